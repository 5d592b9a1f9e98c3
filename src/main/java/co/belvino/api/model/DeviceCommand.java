/*
 * Carries the same three fields as Device (a device type, a list of MAC address entries and a Long
 * id) under its own type. It goes through a Parcel as JSON built by the shared Gson from Utils,
 * compressed, and written as an int length followed by the bytes. CREATOR reverses those steps in
 * the same order to produce a new DeviceCommand, with the nested MAC entries restored from the
 * JSON.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class DeviceCommand implements Parcelable {
    private static final String TAG = DeviceCommand.class.getSimpleName();

    protected DeviceType deviceType;

    /**
     * The list is held by reference, and each entry travels as nested JSON when this object is
     * parcelled.
     */
    protected List<DeviceMacAddress> macAddresses;

    /**
     * A boxed Long, so it can be null when no id is set.
     */
    protected Long id;

    /**
     * The values are assigned as given, without copying or null checks.
     */
    public DeviceCommand(DeviceType deviceType, List<DeviceMacAddress> macAddresses, Long id) {
        this();
        this.deviceType = deviceType;
        this.macAddresses = macAddresses;
        this.id = id;
    }

    /**
     * Leaves the fields null. Gson can use this constructor when it creates the instance during
     * createFromParcel.
     */
    public DeviceCommand() {
    }

    /**
     * deviceType field
     */
    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * macAddresses field
     */
    public List<DeviceMacAddress> getMacAddresses() {
        return macAddresses;
    }

    public void setMacAddresses(List<DeviceMacAddress> macAddresses) {
        this.macAddresses = macAddresses;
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

    @Override
    public String toString() {
        return "DeviceCommand [deviceType=" + deviceType + ", macAddresses=" + macAddresses
                + ", id=" + id + "]";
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
            String jsonString = gson.toJson(this);
            byte[] data = Utils.compress(jsonString);
            // Writing the byte count first lets the reader allocate an array of the exact size
            // that Parcel.readByteArray(byte[]) demands.
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // Logs the timing in milliseconds, the JSON length in characters and the compressed
            // length in bytes.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<DeviceCommand> CREATOR = new Creator<DeviceCommand>() {

        public DeviceCommand[] newArray(int size) {
            return new DeviceCommand[size];
        }

        public DeviceCommand createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();

            // These reads must stay in the same order as the writes. They are outside the try
            // block, so their failures are not turned into null.
            int length = source.readInt();
            byte[] data = new byte[length];
            source.readByteArray(data);
            try {
                String jString = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + data.length + " json size:"
                        + jString.length());

                Gson gson = Utils.getGsonObject();
                // Gson parses the JSON into a new DeviceCommand, and keys that are missing leave
                // the matching fields null.
                DeviceCommand object = gson.fromJson(jString, DeviceCommand.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
                // A failure in decompressing or parsing gives a null result after the stack trace
                // is printed.
                return null;
            }
        }
    };

}
