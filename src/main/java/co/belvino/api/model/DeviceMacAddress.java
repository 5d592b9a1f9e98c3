/*
 * Pairs one MAC address string with a network interface type and a Long id, and Device and
 * DeviceCommand keep lists of these entries. On its own it crosses a Parcel as compressed JSON:
 * the shared Gson from Utils serializes it, Utils compresses the text, and an int length is
 * written before the byte array. CREATOR reads the length and the bytes in the same order,
 * decompresses them and parses a new DeviceMacAddress.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class DeviceMacAddress implements Parcelable {
    private static final String TAG = DeviceMacAddress.class.getSimpleName();

    /**
     * A boxed Long, so null stands for an entry without an id.
     */
    protected Long id;

    protected NetworkInterfaceType networkInterface;

    /**
     * Stored as given, with no check on its format here.
     */
    protected String macAddress;

    /**
     * The three arguments are assigned directly, and any of them may be null.
     */
    public DeviceMacAddress(Long id, NetworkInterfaceType networkInterface, String macAddress) {
        this();
        this.id = id;
        this.networkInterface = networkInterface;
        this.macAddress = macAddress;
    }

    /**
     * Leaves every field null. Gson can use this constructor when it creates the instance in
     * createFromParcel.
     */
    public DeviceMacAddress() {
    }

    /**
     * id field
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * networkInterface field
     */
    public NetworkInterfaceType getNetworkInterface() {
        return networkInterface;
    }

    public void setNetworkInterface(NetworkInterfaceType networkInterface) {
        this.networkInterface = networkInterface;
    }

    /**
     * macAddress field
     */
    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public String toString() {
        return "DeviceMacAddress [id=" + id + ", networkInterface=" + networkInterface
                + ", macAddress=" + macAddress + "]";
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
            // Gson writes the id, the interface type and the MAC string as one JSON object.
            String jsonString = gson.toJson(this);
            byte[] data = Utils.compress(jsonString);
            // The count comes first so the reader can allocate an array of exactly that length,
            // which readByteArray(byte[]) requires.
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // Logs the elapsed milliseconds, the JSON length in characters and the compressed
            // length in bytes.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<DeviceMacAddress> CREATOR = new Creator<DeviceMacAddress>() {

        public DeviceMacAddress[] newArray(int size) {
            return new DeviceMacAddress[size];
        }

        public DeviceMacAddress createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();

            // The int and the bytes are read in the order they were written. These reads are
            // outside the try block, so a failure propagates instead of yielding null.
            int length = source.readInt();
            byte[] data = new byte[length];
            source.readByteArray(data);
            try {
                String jString = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + data.length + " json size:"
                        + jString.length());

                Gson gson = Utils.getGsonObject();
                // Gson creates a new DeviceMacAddress, and keys absent from the JSON leave their
                // fields null.
                DeviceMacAddress object = gson.fromJson(jString, DeviceMacAddress.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
                // When decompression or parsing throws, the trace is printed and the caller
                // receives null.
                return null;
            }
        }
    };

}
