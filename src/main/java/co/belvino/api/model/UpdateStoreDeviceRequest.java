/*
 * Holds three nullable Boolean flags, a Processor, a StoreDevice and an external store id, and
 * moves them across Android Parcel boundaries. writeToParcel does not write the fields one by one.
 * It turns the whole object, nested objects included, into one Gson JSON string, compresses it
 * with Utils.compress, and writes a length followed by the bytes. CREATOR.createFromParcel reads
 * them back in that same order, decompresses, and rebuilds the object with Gson. Both directions
 * log timing and sizes under TAG.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class UpdateStoreDeviceRequest implements Parcelable {

    private static final String TAG = UpdateStoreDeviceRequest.class.getSimpleName();

    /**
     * Boolean wrapper, so this and the next two flags each have three states: true, false and
     * null. Unboxing a null into a primitive boolean throws NullPointerException.
     */
    protected Boolean nullSerialNumberAndDeviceId;

    protected Boolean nullName;

    protected Boolean nullCatalogId;

    protected Processor acquirer;

    protected StoreDevice storeDevice;

    protected String externalStoreId;

    /**
     * Assigns every field straight from the arguments, with no checks. Nulls are stored as given.
     */
    public UpdateStoreDeviceRequest(Boolean nullSerialNumberAndDeviceId,
                                    Boolean nullName,
                                    Boolean nullCatalogId,
                                    Processor acquirer,
                                    StoreDevice storeDevice,
                                    String externalStoreId) {
        this();
        this.nullSerialNumberAndDeviceId = nullSerialNumberAndDeviceId;
        this.nullName = nullName;
        this.nullCatalogId = nullCatalogId;
        this.acquirer = acquirer;
        this.storeDevice = storeDevice;
        this.externalStoreId = externalStoreId;
    }

    /**
     * Leaves every field null. Gson builds instances through a no-argument constructor when one
     * exists, as in createFromParcel.
     */
    public UpdateStoreDeviceRequest() {
    }

    /**
     * @return the nullSerialNumberAndDeviceId
     */
    public Boolean isNullSerialNumberAndDeviceId() {
        // Returns the wrapper as stored, which may be null. A caller that writes if
        // (isNullSerialNumberAndDeviceId()) unboxes it and throws on null.
        return nullSerialNumberAndDeviceId;
    }

    /**
     * @param nullSerialNumberAndDeviceId the nullSerialNumberAndDeviceId to set
     */
    public void setNullSerialNumberAndDeviceId(Boolean nullSerialNumberAndDeviceId) {
        this.nullSerialNumberAndDeviceId = nullSerialNumberAndDeviceId;
    }

    /**
     * @return the nullName
     */
    public Boolean isNullName() {
        return nullName;
    }

    /**
     * @param nullName the nullName to set
     */
    public void setNullName(Boolean nullName) {
        this.nullName = nullName;
    }

    /**
     * @return the nullCatalogId
     */
    public Boolean isNullCatalogId() {
        return nullCatalogId;
    }

    /**
     * @param nullCatalogId the nullCatalogId to set
     */
    public void setNullCatalogId(Boolean nullCatalogId) {
        this.nullCatalogId = nullCatalogId;
    }

    /**
     * @return the acquirer
     */
    public Processor getAcquirer() {
        return acquirer;
    }

    /**
     * @param acquirer the acquirer to set
     */
    public void setAcquirer(Processor acquirer) {
        this.acquirer = acquirer;
    }

    /**
     * @return the storeDevice
     */
    public StoreDevice getStoreDevice() {
        return storeDevice;
    }

    /**
     * @param storeDevice the storeDevice to set
     */
    public void setStoreDevice(StoreDevice storeDevice) {
        this.storeDevice = storeDevice;
    }

    /**
     * @return the externalStoreId
     */
    public String getExternalStoreId() {
        return externalStoreId;
    }

    /**
     * @param externalStoreId the externalStoreId to set
     */
    public void setExternalStoreId(String externalStoreId) {
        this.externalStoreId = externalStoreId;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints every field unmasked. Nested acquirer and storeDevice appear through their own
        // toString.
        return "UpdateStoreDeviceRequest [nullSerialNumberAndDeviceId=" + nullSerialNumberAndDeviceId + ", nullName="
                + nullName + ", nullCatalogId=" + nullCatalogId + ", acquirer=" + acquirer + ", storeDevice="
                + storeDevice + ", externalStoreId=" + externalStoreId + "]";
    }

    /**
     * Returns 0 because the flattened form is only an int and a byte array, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes the compressed length first and then the array. createFromParcel needs the length up
     * front to size its buffer, because readByteArray requires the buffer length to match what was
     * written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            // Serializes the whole object, nested acquirer and storeDevice included, into one JSON
            // string. They travel inside this blob rather than as separate parcel entries.
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // size is the JSON length in chars and compressedSize is the byte count. For example,
            // size:2000 with compressedSize:400 means the blob is a fifth the length of the text.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<UpdateStoreDeviceRequest> CREATOR = new Creator<UpdateStoreDeviceRequest>() {

        @Override
        public UpdateStoreDeviceRequest[] newArray(int size) {
            return new UpdateStoreDeviceRequest[size];
        }

        // Mirrors writeToParcel: it reads the int length, allocates exactly that many bytes, fills
        // them, then decompresses and parses. For example, a stored length of 400 gives a 400-byte
        // buffer that matches the written array. readInt and readByteArray sit outside the try, so
        // their failures propagate. Any exception while decompressing or parsing is printed and
        // turned into a null return.
        @Override
        public UpdateStoreDeviceRequest createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            int length = parcel.readInt();
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                UpdateStoreDeviceRequest object = gson.fromJson(jString, UpdateStoreDeviceRequest.class);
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
