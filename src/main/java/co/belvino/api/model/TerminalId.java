/*
 * Holds one terminal-id record: its business, its store, two Processor references (acquirer and
 * processor), business agreements keyed by BusinessAgreementType, free-form string properties,
 * device details, three timestamps and a UUID. The object travels through Android Parcels only as
 * a whole. writeToParcel turns it into JSON with the Gson from Utils.getGsonObject, runs that
 * through Utils.compress, and writes the byte count before the bytes. CREATOR reverses each step
 * in the same order to produce a new TerminalId, and nested objects such as Business, Store and
 * Processor ride inside the same JSON rather than being parcelled on their own.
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
import java.util.Map;
import java.util.UUID;

public class TerminalId implements Parcelable {
    protected Business business;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected Calendar activatedAt;
    /**
     * Keys are BusinessAgreementType values, so each type maps to at most one agreement.
     */
    protected Map<BusinessAgreementType, BusinessAgreement> businessAgreements;
    protected Map<String, String> properties;
    protected Processor acquirer;
    protected Processor processor;
    protected Store store;
    protected String tid;
    protected String mid;
    protected String deviceId;
    protected String deviceSerial;
    protected String deviceName;
    protected String catalogId;
    protected UUID id;

    public TerminalId(Business business, Calendar createdAt,
                      Calendar updatedAt, Calendar activatedAt,
                      Map<BusinessAgreementType, BusinessAgreement> businessAgreements,
                      Map<String, String> properties, Processor acquirer,
                      Processor processor, Store store, String tid, String mid,
                      String deviceId, String deviceSerial, String deviceName,
                      String catalogId, UUID id) {
        // Runs the empty constructor first. The fields are then set one by one with no checks, so
        // any of them may be null.
        this();
        this.business = business;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.activatedAt = activatedAt;
        this.businessAgreements = businessAgreements;
        this.properties = properties;
        this.acquirer = acquirer;
        this.processor = processor;
        this.store = store;
        this.tid = tid;
        this.mid = mid;
        this.deviceId = deviceId;
        this.deviceSerial = deviceSerial;
        this.deviceName = deviceName;
        this.catalogId = catalogId;
        this.id = id;
    }

    public TerminalId() {
    }

    public Business getBusiness() {
        return business;
    }

    public void setBusiness(Business business) {
        this.business = business;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Calendar getActivatedAt() {
        return activatedAt;
    }

    public void setActivatedAt(Calendar activatedAt) {
        this.activatedAt = activatedAt;
    }

    public Map<BusinessAgreementType, BusinessAgreement> getBusinessAgreements() {
        return businessAgreements;
    }

    public void setBusinessAgreements(
            Map<BusinessAgreementType, BusinessAgreement> businessAgreements) {
        this.businessAgreements = businessAgreements;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public Processor getAcquirer() {
        return acquirer;
    }

    public void setAcquirer(Processor acquirer) {
        this.acquirer = acquirer;
    }

    public Processor getProcessor() {
        return processor;
    }

    public void setProcessor(Processor processor) {
        this.processor = processor;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Built per call because SimpleDateFormat keeps mutable state and is not thread-safe. The
        // hh and a letters give a 12-hour clock with AM/PM, so 21:30 prints as 09:30 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // Nested objects and maps print through their own toString. Each timestamp is checked for
        // null first, so a missing activatedAt prints as null rather than throwing.
        return "TerminalId [business=" + business + ", createdAt=" +
                (createdAt == null ? "null" : sdf.format(createdAt.getTime())) +
                ", updatedAt=" + (updatedAt == null ? "null" : sdf.format(updatedAt.getTime()))
                + ", activatedAt=" +
                (activatedAt == null ? "null" : sdf.format(activatedAt.getTime())) +
                ", businessAgreements=" + businessAgreements
                + ", properties=" + properties + ", acquirer=" + acquirer
                + ", processor=" + processor + ", store=" + store + ", tid="
                + tid + ", mid=" + mid + ", deviceId=" + deviceId
                + ", deviceSerial=" + deviceSerial + ", deviceName="
                + deviceName + ", catalogId=" + catalogId + ", id=" + id + "]";
    }

    private static final String TAG = "TerminalId";
    /**
     * Android finds this field by its exact name, CREATOR. newArray only allocates an array whose
     * slots start out null.
     */
    public static final Creator<TerminalId> CREATOR = new Creator<TerminalId>() {
        public TerminalId[] newArray(int size) {
            return new TerminalId[size];
        }

        @Override
        public TerminalId createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // Reads the count written by writeToParcel. The buffer must match it exactly, because
            // Parcel.readByteArray compares sizes and throws on a mismatch, and that call sits
            // outside the try.
            int length = source.readInt();
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            try {
                // Anything thrown from here to the return, whether from decompression or Gson
                // parsing, is caught, printed and turned into a null result.
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                TerminalId object = gson.fromJson(jString, TerminalId.class);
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
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            // Serializes every nested value, including the agreements map and the properties, into
            // one string, so the write cost grows with their size.
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            // The size goes first so the reader can allocate a buffer of the right length before
            // reading the bytes.
            parcel.writeInt(compressedBytes.length); // first write the bytes length
            parcel.writeByteArray(compressedBytes); // then write the compressed bytes
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            // Only IOException is caught here; the method then returns quietly without signalling
            // the caller.
            e.printStackTrace();
        }
    }

}
