package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Store terminal record sent between processes as a Parcelable. The parcel carries only
 * length-prefixed, compressed Gson JSON of the whole object, so the writer's and reader's field
 * sets must match.
 */
public class StoreTerminal implements Parcelable {
    private static final String TAG = "StoreTerminal";

    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected List<TerminalId> terminalIds;
    protected String serial;
    protected String deviceId;
    protected String name;
    protected String publicKey;
    protected String catalogId;
    protected java.util.UUID storeId;


    /**
     * Keeps every argument by reference, with no copying or validation, and null is accepted for
     * each one.
     */
    public StoreTerminal(Calendar createdAt, Calendar updatedAt, List<TerminalId> terminalIds,
                         String serial, String deviceId, String name, String publicKey,
                         String catalogId, java.util.UUID storeId) {
        // Runs the no-argument constructor first, so setup added there also applies here.
        this();

        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.terminalIds = terminalIds;
        this.serial = serial;
        this.deviceId = deviceId;
        this.name = name;
        this.publicKey = publicKey;
        this.catalogId = catalogId;
        this.storeId = storeId;
    }


    /**
     * Gson creates instances through this constructor when reading a parcel, and fields missing
     * from the JSON stay null.
     */
    public StoreTerminal() {
        super();
    }


    /**
     * Gets the createdAt value for this StoreTerminal.
     *
     * @return createdAt
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }


    /**
     * Sets the createdAt value for this StoreTerminal.
     *
     * @param createdAt
     */
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }


    /**
     * Gets the updatedAt value for this StoreTerminal.
     *
     * @return updatedAt
     */
    public Calendar getUpdatedAt() {
        return updatedAt;
    }


    /**
     * Sets the updatedAt value for this StoreTerminal.
     *
     * @param updatedAt
     */
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }


    /**
     * Gets the terminalIds value for this StoreTerminal.
     *
     * @return terminalIds
     */
    public List<TerminalId> getTerminalIds() {
        return terminalIds;
    }


    /**
     * Sets the terminalIds value for this StoreTerminal.
     *
     * @param terminalIds
     */
    public void setTerminalIds(List<TerminalId> terminalIds) {
        this.terminalIds = terminalIds;
    }


    /**
     * Gets the serial value for this StoreTerminal.
     *
     * @return serial
     */
    public String getSerial() {
        return serial;
    }


    /**
     * Sets the serial value for this StoreTerminal.
     *
     * @param serial
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }


    /**
     * Gets the deviceId value for this StoreTerminal.
     *
     * @return deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }


    /**
     * Sets the deviceId value for this StoreTerminal.
     *
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    /**
     * Gets the name value for this StoreTerminal.
     *
     * @return name
     */
    public String getName() {
        return name;
    }


    /**
     * Sets the name value for this StoreTerminal.
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gets the publicKey value for this StoreTerminal.
     *
     * @return publicKey
     */
    public String getPublicKey() {
        return publicKey;
    }


    /**
     * Sets the publicKey value for this StoreTerminal.
     *
     * @param publicKey
     */
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }


    /**
     * Gets the catalogId value for this StoreTerminal.
     *
     * @return catalogId
     */
    public String getCatalogId() {
        return catalogId;
    }


    /**
     * Sets the catalogId value for this StoreTerminal.
     *
     * @param catalogId
     */
    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }


    /**
     * Gets the storeId value for this StoreTerminal.
     *
     * @return storeId
     */
    public java.util.UUID getStoreId() {
        return storeId;
    }


    /**
     * Sets the storeId value for this StoreTerminal.
     *
     * @param storeId
     */
    public void setStoreId(java.util.UUID storeId) {
        this.storeId = storeId;
    }


    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
     * 12-hour pattern prints 14:05 as 02:05 PM, using the default time zone.
     */
    @Override
    public String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // Calendars are null-checked because getTime() would throw on null; other fields print
        // "null" through concatenation.
        return "StoreTerminal [createdAt=" +
                (createdAt == null ? "null" : sdf.format(createdAt.getTime())) + ", updatedAt=" +
                (updatedAt == null ? "null" : sdf.format(updatedAt.getTime())) + ", terminalIds=" +
                terminalIds + ", serial=" + serial + ", deviceId=" + deviceId + ", name=" + name +
                ", publicKey=" + publicKey + ", catalogId=" + catalogId + ", storeId=" + storeId +
                "]";
    }


    /**
     * No file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The output is an int length followed by the compressed bytes, and createFromParcel must read
     * them in the same order. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {


        long start = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String json = gson.toJson(this);
            byte[] compressed = Utils.compress(json);

            // The length comes first so the reader can size its array exactly, which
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
     * Android finds this creator by the field name CREATOR.
     */
    public static final Parcelable.Creator<StoreTerminal> CREATOR =
            new Parcelable.Creator<StoreTerminal>() {
                public StoreTerminal[] newArray(int size) {
                    return new StoreTerminal[size];
                }


                // Decompression or parse errors return null instead of throwing; errors in the two
                // reads before the try are not caught.
                public StoreTerminal createFromParcel(android.os.Parcel source) {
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
                        StoreTerminal object = gson.fromJson(jString, StoreTerminal.class);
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
