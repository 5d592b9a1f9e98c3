package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * Terminal id record sent between processes as a Parcelable. The parcel carries only compressed
 * Gson JSON with a length prefix, so both ends must share the same fields.
 */
public class StoreTerminalId implements Parcelable {

    private static final String TAG = "StoreTerminalId";

    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected Map<String, String> properties;
    protected Processor acquirer;
    protected String tid;
    protected String mid;
    protected String deviceId;


    /**
     * Keeps every argument as given, with no copy or check; the properties map stays shared with
     * the caller.
     */
    public StoreTerminalId(Calendar createdAt, Calendar updatedAt, Map<String, String> properties,
                           Processor acquirer, String tid, String mid, String deviceId) {
        // Runs the no-argument constructor first so its setup also applies here.
        this();

        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.properties = properties;
        this.acquirer = acquirer;
        this.tid = tid;
        this.mid = mid;
        this.deviceId = deviceId;
    }


    /**
     * Gson builds instances through this constructor when reading, and fields absent from the JSON
     * remain null.
     */
    public StoreTerminalId() {
        super();
    }


    /**
     * Gets the createdAt value for this StoreTerminalId.
     *
     * @return createdAt
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }


    /**
     * Sets the createdAt value for this StoreTerminalId.
     *
     * @param createdAt
     */
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }


    /**
     * Gets the updatedAt value for this StoreTerminalId.
     *
     * @return updatedAt
     */
    public Calendar getUpdatedAt() {
        return updatedAt;
    }


    /**
     * Sets the updatedAt value for this StoreTerminalId.
     *
     * @param updatedAt
     */
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }


    /**
     * Gets the properties value for this StoreTerminalId.
     *
     * @return properties
     */
    public Map<String, String> getProperties() {
        return properties;
    }


    /**
     * Sets the properties value for this StoreTerminalId.
     *
     * @param properties
     */
    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }


    /**
     * Gets the acquirer value for this StoreTerminalId.
     *
     * @return acquirer
     */
    public Processor getAcquirer() {
        return acquirer;
    }


    /**
     * Sets the acquirer value for this StoreTerminalId.
     *
     * @param acquirer
     */
    public void setAcquirer(Processor acquirer) {
        this.acquirer = acquirer;
    }


    /**
     * Gets the tid value for this StoreTerminalId.
     *
     * @return tid
     */
    public String getTid() {
        return tid;
    }


    /**
     * Sets the tid value for this StoreTerminalId.
     *
     * @param tid
     */
    public void setTid(String tid) {
        this.tid = tid;
    }


    /**
     * Gets the mid value for this StoreTerminalId.
     *
     * @return mid
     */
    public String getMid() {
        return mid;
    }


    /**
     * Sets the mid value for this StoreTerminalId.
     *
     * @param mid
     */
    public void setMid(String mid) {
        this.mid = mid;
    }


    /**
     * Gets the deviceId value for this StoreTerminalId.
     *
     * @return deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }


    /**
     * Sets the deviceId value for this StoreTerminalId.
     *
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    /**
     * A new formatter on each call, since SimpleDateFormat is not thread-safe. The 12-hour pattern
     * prints 14:05 as 02:05 PM.
     */
    @Override
    public String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // Only the Calendars need null checks, because getTime() would throw on null.
        return "StoreTerminalId [createdAt=" +
                (createdAt == null ? "null" : sdf.format(createdAt.getTime())) + ", updatedAt=" +
                (updatedAt == null ? "null" : sdf.format(updatedAt.getTime())) + ", properties=" +
                properties + ", acquirer=" + acquirer + ", tid=" + tid + ", mid=" + mid +
                ", deviceId=" + deviceId + "]";
    }


    /**
     * The parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Writes an int length and then the compressed bytes, and the reader relies on that order. The
     * flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {

        long start = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String json = gson.toJson(this);
            byte[] compressed = Utils.compress(json);

            // The length prefix lets the reader allocate an array of exactly this size, which
            // readByteArray(byte[]) requires.
            parcel.writeInt(compressed.length);
            parcel.writeByteArray(compressed);
            long done = System.currentTimeMillis();
            long total = done - start;
            Log.d(TAG,
                    " MEASURE_TIME Total write time " + total + " size:" + json.length() +
                            " compressedSize:" + compressed.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Android looks this creator up by the name CREATOR.
     */
    public static final Parcelable.Creator<StoreTerminalId> CREATOR =
            new Parcelable.Creator<StoreTerminalId>() {
                public StoreTerminalId[] newArray(int size) {
                    return new StoreTerminalId[size];
                }


                // Decompression or JSON errors yield null, so callers may get null back. Failures
                // in the two reads before the try propagate.
                public StoreTerminalId createFromParcel(android.os.Parcel source) {
                    long start = System.currentTimeMillis();

                    int compressedSize = source.readInt();
                    byte[] cBytes = new byte[compressedSize];
                    source.readByteArray(cBytes);
                    String jString = "";
                    try {

                        jString = Utils.decompress(cBytes);
                        Log.d(TAG, " MEASURE_TIME Received bytes " + cBytes.length +
                                " json size:" + jString.length());
                        Gson gson = Utils.getGsonObject();

                        // Parses with the same Gson setup the writer used.
                        StoreTerminalId object = gson.fromJson(jString, StoreTerminalId.class);
                        Log.d(TAG, " Gson Json string size:" + jString.length());
                        long done = System.currentTimeMillis();

                        long total = done - start;
                        Log.d(TAG, " MEASURE_TIME Total read time " + total);
                        return object;

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }

                }
            };
}
