/*
 * Holds two strings, a slot and a key serial number, with getters and setters. To cross a Parcel
 * it is serialized to JSON by the shared Gson from Utils, compressed, and written as an int length
 * followed by the bytes. CREATOR reads the length and the bytes in that order, decompresses them
 * and parses a new DeviceKekData.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class DeviceKekData implements Parcelable {
    private static final String TAG = DeviceKekData.class.getSimpleName();

    /**
     * Kept as a string, so any text is accepted and none is parsed as a number here.
     */
    protected String slot;

    protected String keySerialNumber;

    /**
     * Both values are stored exactly as passed, and null is allowed.
     */
    public DeviceKekData(String slot, String keySerialNumber) {
        this();
        this.slot = slot;
        this.keySerialNumber = keySerialNumber;
    }

    /**
     * Leaves both fields null. Gson can use this constructor when it rebuilds the object from the
     * parcelled JSON.
     */
    public DeviceKekData() {
    }

    /**
     * slot field
     */
    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    /**
     * keySerialNumber field
     */
    public String getKeySerialNumber() {
        return keySerialNumber;
    }

    public void setKeySerialNumber(String keySerialNumber) {
        this.keySerialNumber = keySerialNumber;
    }

    @Override
    public String toString() {
        return "DeviceKekData [slot=" + slot + ", keySerialNumber=" + keySerialNumber + "]";
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();

        try {
            Gson gson = Utils.getGsonObject();
            // The JSON holds only the two string fields of this object.
            String jsonString = gson.toJson(this);
            byte[] data = Utils.compress(jsonString);
            // The length prefix lets the reader size its array exactly, because
            // Parcel.readByteArray(byte[]) throws when the sizes differ.
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // For a small object like this one, the logged compressed size can come out larger
            // than the JSON length.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<DeviceKekData> CREATOR = new Creator<DeviceKekData>() {

        public DeviceKekData[] newArray(int size) {
            return new DeviceKekData[size];
        }

        public DeviceKekData createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();

            // Read in the same order as the writes. These reads are outside the try block, so
            // their errors reach the caller.
            int length = source.readInt();
            byte[] data = new byte[length];
            source.readByteArray(data);
            try {
                String jString = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + data.length + " json size:"
                        + jString.length());

                Gson gson = Utils.getGsonObject();
                // Keys missing from the JSON leave the matching field null.
                DeviceKekData object = gson.fromJson(jString, DeviceKekData.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
                // If decompression or parsing fails, the stack trace is printed and null is
                // returned.
                return null;
            }
        }
    };

}
