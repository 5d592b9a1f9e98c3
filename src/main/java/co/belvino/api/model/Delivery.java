/*
 * Holds one delivery record: two timestamps, a status, an attempt count, links, string
 * identifiers, a secret and two UUIDs, all reachable through plain getters and setters. To cross a
 * Parcel, writeToParcel turns the object into JSON with the shared Gson from Utils, compresses it,
 * and writes an int length followed by the byte array. CREATOR reads the same two items in the
 * same order, decompresses them and parses the JSON back into a new Delivery. Nested values such
 * as the links and the status travel only inside that JSON.
 */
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

public class Delivery implements Parcelable {
    /**
     * Tag for the timing lines that writeToParcel and createFromParcel send to logcat.
     */
    private static final String TAG = Delivery.class.getSimpleName();

    protected Calendar createdAt;

    protected Calendar updatedAt;

    protected DeliveryStatus status;

    protected Integer attempt;

    protected List<Link> links;

    protected String id;

    protected String deviceId;

    protected String deliveryUrl;

    protected String hookId;

    protected String applicationId;

    protected String resource;

    protected String resourceId;

    protected String eventType;

    protected String secret;

    protected UUID businessId;

    protected UUID storeId;

    /**
     * Every argument is stored as given, with no copying and no null checks. The links list is
     * shared with the caller, so later changes to that list show through this object.
     */
    public Delivery(Calendar createdAt, Calendar updatedAt, DeliveryStatus status,
            Integer attempt, List<Link> links, String id, String deviceId, String deliveryUrl,
            String hookId, String applicationId, String resource, String resourceId,
            String eventType, String secret, UUID businessId, UUID storeId) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.attempt = attempt;
        this.links = links;
        this.id = id;
        this.deviceId = deviceId;
        this.deliveryUrl = deliveryUrl;
        this.hookId = hookId;
        this.applicationId = applicationId;
        this.resource = resource;
        this.resourceId = resourceId;
        this.eventType = eventType;
        this.secret = secret;
        this.businessId = businessId;
        this.storeId = storeId;
    }

    /**
     * Leaves every field null. Gson can use this constructor in createFromParcel to create the
     * instance before it fills in fields from the JSON.
     */
    public Delivery() {
    }

    /**
     * createdAt field
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * updatedAt field
     */
    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * status field
     */
    public DeliveryStatus getStatus() {
        return status;
    }

    public void setStatus(DeliveryStatus status) {
        this.status = status;
    }

    /**
     * attempt field
     */
    public Integer getAttempt() {
        return attempt;
    }

    /**
     * attempt is a boxed Integer, so null means it was never set, and a caller that unboxes it in
     * that case gets a NullPointerException.
     */
    public void setAttempt(Integer attempt) {
        this.attempt = attempt;
    }

    /**
     * links field
     */
    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * id field
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * deviceId field
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * deliveryUrl field
     */
    public String getDeliveryUrl() {
        return deliveryUrl;
    }

    public void setDeliveryUrl(String deliveryUrl) {
        this.deliveryUrl = deliveryUrl;
    }

    /**
     * hookId field
     */
    public String getHookId() {
        return hookId;
    }

    public void setHookId(String hookId) {
        this.hookId = hookId;
    }

    /**
     * applicationId field
     */
    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * resource field
     */
    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     * resourceId field
     */
    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * eventType field
     */
    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * secret field
     */
    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * businessId field
     */
    public UUID getBusinessId() {
        return businessId;
    }

    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }

    /**
     * storeId field
     */
    public UUID getStoreId() {
        return storeId;
    }

    public void setStoreId(UUID storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // The pattern uses a 12-hour clock with an AM/PM marker and drops seconds. Because it
        // formats the Date from getTime(), it uses the default time zone and locale, not the
        // Calendar's own zone: a time of 14:05 in the default zone prints as 02:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // A null timestamp prints the literal "null" instead of calling getTime(), which would
        // throw. The other fields print null through ordinary string concatenation.
        return "Delivery [createdAt=" + ((createdAt == null) ? "null" : sdf.format(createdAt.getTime()))
                + ", updatedAt=" + ((updatedAt == null) ? "null" : sdf.format(updatedAt.getTime()))
                + ", status=" + status + ", attempt=" + attempt + ", links=" + links
                + ", id=" + id + ", deviceId=" + deviceId + ", deliveryUrl=" + deliveryUrl
                + ", hookId=" + hookId + ", applicationId=" + applicationId + ", resource="
                + resource + ", resourceId=" + resourceId + ", eventType=" + eventType
                + ", secret=" + secret + ", businessId=" + businessId + ", storeId=" + storeId
                + "]";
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
            // Gson serializes this object's fields by reflection, including the nested links list
            // and the status value.
            String jsonString = gson.toJson(this);
            byte[] data = Utils.compress(jsonString);
            // The length goes first so the reader can allocate an array of exactly that size.
            // Parcel.readByteArray(byte[]) throws when the array it is given differs in length
            // from the stored one. writeByteArray also records its own length.
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // Logs the elapsed milliseconds, the JSON length in characters and the compressed
            // length in bytes. For example, 1200 characters of JSON compressed to 400 bytes logs
            // size:1200 compressedSize:400.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android finds this public static final field by the name CREATOR when it rebuilds a Delivery
     * from a Parcel.
     */
    public static final Creator<Delivery> CREATOR = new Creator<Delivery>() {

        public Delivery[] newArray(int size) {
            // Returns an array of nulls of the requested size, which typed-array reads from a
            // Parcel fill in afterwards.
            return new Delivery[size];
        }

        public Delivery createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();

            // Reads must mirror the write order: first the int, then the byte array. These reads
            // sit outside the try block, so a failure here reaches the caller as an exception.
            int length = source.readInt();
            byte[] data = new byte[length];
            source.readByteArray(data);
            try {
                // If decompression or parsing throws, the stack trace is printed and null is
                // returned, so code that reads a Delivery from a Parcel can receive null.
                String jString = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + data.length + " json size:"
                        + jString.length());

                Gson gson = Utils.getGsonObject();
                // Gson builds a new Delivery, and any field missing from the JSON stays null.
                Delivery object = gson.fromJson(jString, Delivery.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };

}
