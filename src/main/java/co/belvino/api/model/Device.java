/*
 * Describes a device by its type, its list of MAC address entries and a numeric id. It crosses a
 * Parcel as compressed JSON: writeToParcel serializes it with the shared Gson from Utils,
 * compresses the text and writes an int length followed by the bytes. CREATOR reads the length,
 * reads exactly that many bytes, decompresses them and parses a new Device. The MAC address
 * entries are carried inside that same JSON and not through their own Parcelable code.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class Device implements Parcelable {
    private static final String TAG = Device.class.getSimpleName();

    protected DeviceType deviceType;

    /**
     * Each entry pairs a MAC string with a network interface type and its own id.
     */
    protected List<DeviceMacAddress> macAddresses;

    /**
     * A boxed Long, so null means no id has been assigned.
     */
    protected Long id;

    /**
     * The arguments are stored unchanged, and the macAddresses list is shared with the caller.
     */
    public Device(DeviceType deviceType, List<DeviceMacAddress> macAddresses, Long id) {
        this();
        this.deviceType = deviceType;
        this.macAddresses = macAddresses;
        this.id = id;
    }

    /**
     * Leaves every field null. Gson can use this constructor when it rebuilds a Device in
     * createFromParcel.
     */
    public Device() {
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
        return "Device [deviceType=" + deviceType + ", macAddresses=" + macAddresses + ", id="
                + id + "]";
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
            // Gson turns the device type and each DeviceMacAddress in the list into nested JSON.
            String jsonString = gson.toJson(this);
            byte[] data = Utils.compress(jsonString);
            // The length is written before the bytes because the reader must pass readByteArray an
            // array of exactly the stored size.
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // Logs the elapsed milliseconds, the JSON length in characters and the compressed size
            // in bytes.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {

        public Device[] newArray(int size) {
            return new Device[size];
        }

        public Device createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();

            // The read order matches the write order, int first and then bytes. These reads run
            // outside the try block, so their exceptions propagate to the caller.
            int length = source.readInt();
            byte[] data = new byte[length];
            source.readByteArray(data);
            try {
                String jString = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + data.length + " json size:"
                        + jString.length());

                Gson gson = Utils.getGsonObject();
                // Fields that are absent from the JSON stay null on the new Device.
                Device object = gson.fromJson(jString, Device.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
                // If decompression or parsing throws, the stack trace is printed and the receiver
                // gets null.
                return null;
            }
        }
    };

}
