package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

/**
 * Stream message sent between processes as a Parcelable. Its parcel form is length-prefixed,
 * compressed Gson JSON of the whole object, so writer and reader need the same fields.
 */
public class StreamMessage implements Parcelable {
    private static final String TAG = "StreamMessage";

    protected Calendar createdAt;
    protected String deviceId;
    protected String serialNum;
    protected String type;
    protected String body;
    protected UUID businessId;
    protected UUID storeId;


    /**
     * Stores each argument as given, with no validation, and any of them may be null.
     */
    public StreamMessage(Calendar createdAt, String deviceId, String serialNum, String type,
                         String body, UUID businessId, UUID storeId) {
        // Runs the no-argument constructor first so its setup also applies here.
        this();
        this.createdAt = createdAt;
        this.deviceId = deviceId;
        this.serialNum = serialNum;
        this.type = type;
        this.body = body;
        this.businessId = businessId;
        this.storeId = storeId;
    }


    /**
     * Gson creates instances through this constructor when reading a parcel, and missing fields
     * stay null.
     */
    public StreamMessage() {
        super();
    }


    /**
     * Gets the createdAt value for this StreamMessage.
     *
     * @return createdAt
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }


    /**
     * Sets the createdAt value for this StreamMessage.
     *
     * @param createdAt
     */
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }


    /**
     * Gets the deviceId value for this StreamMessage.
     *
     * @return deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }


    /**
     * Sets the deviceId value for this StreamMessage.
     *
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    /**
     * Gets the serialNum value for this StreamMessage.
     *
     * @return serialNum
     */
    public String getSerialNum() {
        return serialNum;
    }


    /**
     * Sets the serialNum value for this StreamMessage.
     *
     * @param serialNum
     */
    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }


    /**
     * Gets the type value for this StreamMessage.
     *
     * @return type
     */
    public String getType() {
        return type;
    }


    /**
     * Sets the type value for this StreamMessage.
     *
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }


    /**
     * Gets the body value for this StreamMessage.
     *
     * @return body
     */
    public String getBody() {
        return body;
    }


    /**
     * Sets the body value for this StreamMessage.
     *
     * @param body
     */
    public void setBody(String body) {
        this.body = body;
    }


    /**
     * Gets the businessId value for this StreamMessage.
     *
     * @return businessId
     */
    public UUID getBusinessId() {
        return businessId;
    }


    /**
     * Sets the businessId value for this StreamMessage.
     *
     * @param businessId
     */
    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }


    /**
     * Gets the storeId value for this StreamMessage.
     *
     * @return storeId
     */
    public UUID getStoreId() {
        return storeId;
    }


    /**
     * Sets the storeId value for this StreamMessage.
     *
     * @param storeId
     */
    public void setStoreId(UUID storeId) {
        this.storeId = storeId;
    }


    /**
     * A new formatter on each call because SimpleDateFormat is not thread-safe. Only createdAt
     * needs a null check, since getTime() would throw on null.
     */
    @Override
    public String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        return "StreamMessage [createdAt=" +
                (createdAt == null ? "null" : sdf.format(createdAt.getTime())) + ", deviceId=" +
                deviceId + ", serialNum=" + serialNum + ", type=" + type + ", body=" + body +
                ", businessId=" + businessId + ", storeId=" + storeId + "]";
    }


    /**
     * No file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes an int length and then the compressed bytes, and createFromParcel reads them in that
     * order. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {


        long start = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String json = gson.toJson(this);
            byte[] compressed = Utils.compress(json);

            // The reader sizes its array from this int, and readByteArray(byte[]) needs an exact
            // match.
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
     * Android finds this creator by the field name CREATOR.
     */
    public static final Parcelable.Creator<StreamMessage> CREATOR =
            new Parcelable.Creator<StreamMessage>() {
                public StreamMessage[] newArray(int size) {
                    return new StreamMessage[size];
                }


                // Decompression or parse failures return null rather than throwing; the two reads
                // before the try are not guarded.
                public StreamMessage createFromParcel(android.os.Parcel source) {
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

                        // Must use the same Gson configuration as the writer.
                        StreamMessage object = gson.fromJson(jString, StreamMessage.class);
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
