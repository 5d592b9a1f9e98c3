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
import java.util.Map;
import java.util.UUID;

/**
 * Store device record sent between processes as a Parcelable. The parcel holds only a
 * length-prefixed, compressed Gson JSON form of the whole object, so the writer and reader must
 * agree on the field set. Renaming or retyping a field changes what is written.
 */
public class StoreDevice implements Parcelable {

    private static final String TAG = "StoreDevice";

    protected Calendar lastSeenAt;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected List<DeviceKekData> kekDetails;
    protected Long _id;
    protected Map<BusinessAgreementType, BusinessAgreement> businessAgreements;
    protected Map<String, String> processorData;
    protected PublicKeyVerificationData publicKeyVerification;
    protected StoreDeviceStatus status;
    protected StoreDeviceType type;
    protected String externalTerminalId;
    protected String deviceId;
    protected String serialNumber;
    protected String name;
    protected String publicKey;
    protected String catalogId;
    protected UUID storeId;


    /**
     * Keeps every argument by reference, with no copying or checks. Lists, maps and Calendars stay
     * shared with the caller, and any argument may be null.
     */
    public StoreDevice(Calendar lastSeenAt, Calendar createdAt,
                       Calendar updatedAt, List<DeviceKekData> kekDetails, Long _id,
                       Map<BusinessAgreementType, BusinessAgreement> businessAgreements,
                       Map<String, String> processorData,
                       PublicKeyVerificationData publicKeyVerification, StoreDeviceStatus status,
                       StoreDeviceType type, String externalTerminalId, String deviceId,
                       String serialNumber, String name, String publicKey, String catalogId,
                       UUID storeId) {
        // Runs the no-argument constructor first, so any setup added there also applies here.
        this();

        this.lastSeenAt = lastSeenAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.kekDetails = kekDetails;
        this._id = _id;
        this.businessAgreements = businessAgreements;
        this.processorData = processorData;
        this.publicKeyVerification = publicKeyVerification;
        this.status = status;
        this.type = type;
        this.externalTerminalId = externalTerminalId;
        this.deviceId = deviceId;
        this.serialNumber = serialNumber;
        this.name = name;
        this.publicKey = publicKey;
        this.catalogId = catalogId;
        this.storeId = storeId;
    }


    /**
     * Gson builds instances through this no-argument constructor when a parcel is read. Fields
     * absent from the JSON keep the values set here, which is null for all of them.
     */
    public StoreDevice() {
        super();
    }


    /**
     * Gets the lastSeenAt value for this StoreDevice.
     *
     * @return lastSeenAt
     */
    public Calendar getLastSeenAt() {
        return lastSeenAt;
    }


    /**
     * Sets the lastSeenAt value for this StoreDevice.
     *
     * @param lastSeenAt
     */
    public void setLastSeenAt(Calendar lastSeenAt) {
        this.lastSeenAt = lastSeenAt;
    }


    /**
     * Gets the createdAt value for this StoreDevice.
     *
     * @return createdAt
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }


    /**
     * Sets the createdAt value for this StoreDevice.
     *
     * @param createdAt
     */
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }


    /**
     * Gets the updatedAt value for this StoreDevice.
     *
     * @return updatedAt
     */
    public Calendar getUpdatedAt() {
        return updatedAt;
    }


    /**
     * Sets the updatedAt value for this StoreDevice.
     *
     * @param updatedAt
     */
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }


    /**
     * Gets the kekDetails value for this StoreDevice.
     *
     * @return kekDetails
     */
    public List<DeviceKekData> getKekDetails() {
        return kekDetails;
    }


    /**
     * Sets the kekDetails value for this StoreDevice.
     *
     * @param kekDetails
     */
    public void setKekDetails(List<DeviceKekData> kekDetails) {
        this.kekDetails = kekDetails;
    }


    /**
     * Gets the _id value for this StoreDevice.
     *
     * @return _id
     */
    public Long get_id() {
        return _id;
    }


    /**
     * Sets the _id value for this StoreDevice.
     *
     * @param _id
     */
    public void set_id(Long _id) {
        this._id = _id;
    }


    /**
     * Gets the businessAgreements value for this StoreDevice.
     *
     * @return businessAgreements
     */
    public Map<BusinessAgreementType, BusinessAgreement> getBusinessAgreements() {
        return businessAgreements;
    }


    /**
     * Sets the businessAgreements value for this StoreDevice.
     *
     * @param businessAgreements
     */
    public void setBusinessAgreements(
            Map<BusinessAgreementType, BusinessAgreement> businessAgreements) {
        this.businessAgreements = businessAgreements;
    }


    /**
     * Gets the processorData value for this StoreDevice.
     *
     * @return processorData
     */
    public Map<String, String> getProcessorData() {
        return processorData;
    }


    /**
     * Sets the processorData value for this StoreDevice.
     *
     * @param processorData
     */
    public void setProcessorData(Map<String, String> processorData) {
        this.processorData = processorData;
    }


    /**
     * Gets the publicKeyVerification value for this StoreDevice.
     *
     * @return publicKeyVerification
     */
    public PublicKeyVerificationData getPublicKeyVerification() {
        return publicKeyVerification;
    }


    /**
     * Sets the publicKeyVerification value for this StoreDevice.
     *
     * @param publicKeyVerification
     */
    public void setPublicKeyVerification(PublicKeyVerificationData publicKeyVerification) {
        this.publicKeyVerification = publicKeyVerification;
    }


    /**
     * Gets the status value for this StoreDevice.
     *
     * @return status
     */
    public StoreDeviceStatus getStatus() {
        return status;
    }


    /**
     * Sets the status value for this StoreDevice.
     *
     * @param status
     */
    public void setStatus(StoreDeviceStatus status) {
        this.status = status;
    }


    /**
     * Gets the type value for this StoreDevice.
     *
     * @return type
     */
    public StoreDeviceType getType() {
        return type;
    }


    /**
     * Sets the type value for this StoreDevice.
     *
     * @param type
     */
    public void setType(StoreDeviceType type) {
        this.type = type;
    }


    /**
     * Gets the externalTerminalId value for this StoreDevice.
     *
     * @return externalTerminalId
     */
    public String getExternalTerminalId() {
        return externalTerminalId;
    }


    /**
     * Sets the externalTerminalId value for this StoreDevice.
     *
     * @param externalTerminalId
     */
    public void setExternalTerminalId(String externalTerminalId) {
        this.externalTerminalId = externalTerminalId;
    }


    /**
     * Gets the deviceId value for this StoreDevice.
     *
     * @return deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }


    /**
     * Sets the deviceId value for this StoreDevice.
     *
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    /**
     * Gets the serialNumber value for this StoreDevice.
     *
     * @return serialNumber
     */
    public String getSerialNumber() {
        return serialNumber;
    }


    /**
     * Sets the serialNumber value for this StoreDevice.
     *
     * @param serialNumber
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }


    /**
     * Gets the name value for this StoreDevice.
     *
     * @return name
     */
    public String getName() {
        return name;
    }


    /**
     * Sets the name value for this StoreDevice.
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gets the publicKey value for this StoreDevice.
     *
     * @return publicKey
     */
    public String getPublicKey() {
        return publicKey;
    }


    /**
     * Sets the publicKey value for this StoreDevice.
     *
     * @param publicKey
     */
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }


    /**
     * Gets the catalogId value for this StoreDevice.
     *
     * @return catalogId
     */
    public String getCatalogId() {
        return catalogId;
    }


    /**
     * Sets the catalogId value for this StoreDevice.
     *
     * @param catalogId
     */
    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }


    /**
     * Gets the storeId value for this StoreDevice.
     *
     * @return storeId
     */
    public java.util.UUID getStoreId() {
        return storeId;
    }


    /**
     * Sets the storeId value for this StoreDevice.
     *
     * @param storeId
     */
    public void setStoreId(java.util.UUID storeId) {
        this.storeId = storeId;
    }


    @Override
    public String toString() {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. The pattern
        // uses a 12-hour clock with an AM/PM marker in the default time zone and locale, so 14:05
        // prints as 02:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // Only the Calendars need a null check, because getTime() on null would throw; other
        // fields print "null" through concatenation. The public key itself is never printed, only
        // whether one is set.
        return "StoreDevice [lastSeenAt=" +
                (lastSeenAt == null ? "null" : sdf.format(lastSeenAt.getTime())) + ", createdAt=" +
                (createdAt == null ? "null" : sdf.format(createdAt.getTime())) + ", updatedAt=" +
                (updatedAt == null ? "null" : sdf.format(updatedAt.getTime())) + ", kekDetails=" +
                kekDetails + ", _id=" + _id + ", businessAgreements=" + businessAgreements +
                ", processorData=" + processorData +
                ", publicKeyVerification=" + publicKeyVerification + ", status=" + status +
                ", type=" + type + ", externalTerminalId=" + externalTerminalId + ", deviceId=" +
                deviceId + ", serialNumber=" + serialNumber + ", name=" + name + ", publicKey=" +
                (publicKey != null ? "***masked***" : "null") + ", catalogId=" + catalogId +
                ", storeId=" + storeId + "]";
    }


    /**
     * No file descriptors go into the parcel, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Writes an int length and then the compressed bytes; createFromParcel reads them back in that
     * order, so both sides must change together. The flags argument is not consulted, so the
     * output is the same for every flag.
     */
    public void writeToParcel(Parcel parcel, int i) {

        long start = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String json = gson.toJson(this);
            // The whole JSON string is compressed in one piece, and Utils.decompress must reverse
            // it on the reading side.
            byte[] compressed = Utils.compress(json);

            // The explicit length lets the reader allocate an array of exactly this size.
            // readByteArray(byte[]) compares its array against the length that writeByteArray
            // stores and rejects a mismatch.
            parcel.writeInt(compressed.length);
            parcel.writeByteArray(compressed);
            long done = System.currentTimeMillis();
            long total = done - start;
            // Times are wall-clock milliseconds. size counts JSON characters, while compressedSize
            // counts bytes.
            Log.d(TAG,
                    " MEASURE_TIME Total write time " + total + " size:" + json.length() +
                            " compressedSize:" + compressed.length);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so the name
     * must stay.
     */
    public static final Parcelable.Creator<StoreDevice> CREATOR =
            new Parcelable.Creator<StoreDevice>() {
                public StoreDevice[] newArray(int size) {
                    return new StoreDevice[size];
                }


                // Reads the int written first, then exactly that many bytes. Errors from
                // decompression or JSON parsing are caught and turned into a null return, so
                // callers can receive null. Exceptions from the two reads above the try still
                // propagate.
                public StoreDevice createFromParcel(android.os.Parcel source) {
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

                        // Parses with the same Gson setup the writer used, so both must come from
                        // Utils.getGsonObject.
                        StoreDevice object = gson.fromJson(jString, StoreDevice.class);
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
