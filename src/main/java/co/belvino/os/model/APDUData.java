/*
 * Holds one command APDU to send over a chosen contact interface with a timeout, and carries it
 * between processes as a Parcelable. Rather than writing fields one by one, writeToParcel
 * serializes the whole object to JSON with the shared Gson instance, compresses it and writes the
 * byte count followed by the bytes. CREATOR reverses those steps in the same order and rebuilds
 * the object with Gson.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class APDUData implements Parcelable {
    private static final String TAG = "APDUData";
    private String commandAPDU;
    private ContactInterfaceType contactInterface;
    private long timeout;

    public ContactInterfaceType getContactInterface() {
        return contactInterface;
    }

    public void setContactInterface(ContactInterfaceType contactInterface) {
        this.contactInterface = contactInterface;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getCommandAPDU() {
        return commandAPDU;
    }

    public void setCommandAPDU(String commandAPDU) {
        this.commandAPDU = commandAPDU;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);

            // The explicit length goes first so the reader can allocate a buffer of exactly this
            // size, since readByteArray into an existing array needs the sizes to match.
            byte[] compressedBytes = Utils.compress(jsonString);
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length()
                    + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<APDUData> CREATOR = new Parcelable.Creator<APDUData>() {
        public APDUData createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // Reads in write order: the int length first, then the array into a buffer of that
            // size.
            int length = source.readInt();
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            String jString;
            try {
                jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                APDUData object = gson.fromJson(jString, APDUData.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public APDUData[] newArray(int size) {
            return new APDUData[size];
        }
    };

    @Override public String toString() {
        return "APDUData{" +
                "commandAPDU='" + commandAPDU + '\'' +
                ", contactInterface=" + contactInterface +
                ", timeout=" + timeout +
                '}';
    }


    public enum ContactInterfaceType {
        EMV,
        GSM,
    }
}
