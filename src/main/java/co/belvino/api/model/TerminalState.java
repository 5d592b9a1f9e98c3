/*
 * Holds five string readings about a terminal: GPS location, keys state, tamper state, Android
 * build type and boot security. The values are plain strings with no parsing or checks. The object
 * crosses Android Parcels as one Gson JSON string passed through Utils.compress, written as a
 * length followed by the bytes. CREATOR reads the same two items back, calls Utils.decompress, and
 * parses a new TerminalState.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class TerminalState implements Parcelable {
    protected String gpsLocation;
    protected String keysState;
    protected String tamperState;
    protected String androidBuildType;
    protected String bootSecurity;

    public TerminalState(String gpsLocation, String keysState,
                         String tamperState, String androidBuildType, String bootSecurity) {
        // Chains to the empty constructor, which Gson can also use when building instances from
        // JSON.
        this();
        this.gpsLocation = gpsLocation;
        this.keysState = keysState;
        this.tamperState = tamperState;
        this.androidBuildType = androidBuildType;
        this.bootSecurity = bootSecurity;
    }

    public TerminalState() {
    }

    public String getGpsLocation() {
        return gpsLocation;
    }

    public void setGpsLocation(String gpsLocation) {
        this.gpsLocation = gpsLocation;
    }

    public String getKeysState() {
        return keysState;
    }

    public void setKeysState(String keysState) {
        this.keysState = keysState;
    }

    public String getTamperState() {
        return tamperState;
    }

    public void setTamperState(String tamperState) {
        this.tamperState = tamperState;
    }

    public String getAndroidBuildType() {
        return androidBuildType;
    }

    public void setAndroidBuildType(String androidBuildType) {
        this.androidBuildType = androidBuildType;
    }

    public String getBootSecurity() {
        return bootSecurity;
    }

    public void setBootSecurity(String bootSecurity) {
        this.bootSecurity = bootSecurity;
    }

    @Override
    public String toString() {
        // Fields are joined as they are, so a null value appears as the text null.
        return "TerminalState [gpsLocation=" + gpsLocation + ", keysState="
                + keysState + ", tamperState=" + tamperState
                + ", androidBuildType=" + androidBuildType + ", bootSecurity="
                + bootSecurity + "]";
    }

    private static final String TAG = "TerminalState";
    /**
     * Android looks for a static field with exactly this name to recreate TerminalState objects.
     */
    public static final Creator<TerminalState> CREATOR = new Creator<TerminalState>() {

        public TerminalState[] newArray(int size) {
            return new TerminalState[size];
        }

        @Override
        public TerminalState createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            int length = source.readInt();
            // Allocated from the count written first. Parcel.readByteArray needs the array to
            // match the stored length exactly, and it throws outside the try otherwise.
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                TerminalState object = gson.fromJson(jString, TerminalState.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after a decompression or parsing error has been printed, so callers must
            // handle a null TerminalState.
            return null;
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are included, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            // Length first, bytes second: createFromParcel reads in this same order and would
            // misread the parcel if the two were swapped.
            parcel.writeInt(compressedBytes.length); // first write the bytes length
            parcel.writeByteArray(compressedBytes); // then write the compressed bytes
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            // A failed compression is only printed; nothing is rethrown to the caller.
            e.printStackTrace();
        }
    }

}
