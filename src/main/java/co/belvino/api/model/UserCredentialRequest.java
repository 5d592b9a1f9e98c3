/*
 * Holds a CredentialType plus old and new public and private credential values, four strings that
 * may each be null. toString shows the type and both public values, but masks each private value
 * that is set. The Parcelable methods send the whole object as a compressed Gson JSON blob.
 * writeToParcel writes the byte count then the bytes. CREATOR.createFromParcel reads them in that
 * order, decompresses and parses, returning null if that fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class UserCredentialRequest implements Parcelable {

    private static final String TAG = UserCredentialRequest.class.getSimpleName();

    protected CredentialType publicCredentialType;

    /**
     * Old and new values are independent fields. Nothing here checks that they differ or that both
     * values of a pair are set.
     */
    protected String oldPublicCredentialValue;

    /**
     * Masked in toString when non-null, as is newPrivateCredentialValue.
     */
    protected String oldPrivateCredentialValue;

    protected String newPublicCredentialValue;

    protected String newPrivateCredentialValue;

    /**
     * Argument order is type, old public, old private, new public, new private. Every argument
     * after the type is a String, so swapped arguments still compile.
     */
    public UserCredentialRequest(CredentialType publicCredentialType,
                                 String oldPublicCredentialValue,
                                 String oldPrivateCredentialValue,
                                 String newPublicCredentialValue,
                                 String newPrivateCredentialValue) {
        this();
        this.publicCredentialType = publicCredentialType;
        this.oldPublicCredentialValue = oldPublicCredentialValue;
        this.oldPrivateCredentialValue = oldPrivateCredentialValue;
        this.newPublicCredentialValue = newPublicCredentialValue;
        this.newPrivateCredentialValue = newPrivateCredentialValue;
    }

    public UserCredentialRequest() {
    }

    /**
     * @return the publicCredentialType
     */
    public CredentialType getPublicCredentialType() {
        return publicCredentialType;
    }

    /**
     * @param publicCredentialType the publicCredentialType to set
     */
    public void setPublicCredentialType(CredentialType publicCredentialType) {
        this.publicCredentialType = publicCredentialType;
    }

    /**
     * @return the oldPublicCredentialValue
     */
    public String getOldPublicCredentialValue() {
        return oldPublicCredentialValue;
    }

    /**
     * @param oldPublicCredentialValue the oldPublicCredentialValue to set
     */
    public void setOldPublicCredentialValue(String oldPublicCredentialValue) {
        this.oldPublicCredentialValue = oldPublicCredentialValue;
    }

    /**
     * @return the oldPrivateCredentialValue
     */
    public String getOldPrivateCredentialValue() {
        return oldPrivateCredentialValue;
    }

    /**
     * @param oldPrivateCredentialValue the oldPrivateCredentialValue to set
     */
    public void setOldPrivateCredentialValue(String oldPrivateCredentialValue) {
        this.oldPrivateCredentialValue = oldPrivateCredentialValue;
    }

    /**
     * @return the newPublicCredentialValue
     */
    public String getNewPublicCredentialValue() {
        return newPublicCredentialValue;
    }

    /**
     * @param newPublicCredentialValue the newPublicCredentialValue to set
     */
    public void setNewPublicCredentialValue(String newPublicCredentialValue) {
        this.newPublicCredentialValue = newPublicCredentialValue;
    }

    /**
     * @return the newPrivateCredentialValue
     */
    public String getNewPrivateCredentialValue() {
        return newPrivateCredentialValue;
    }

    /**
     * @param newPrivateCredentialValue the newPrivateCredentialValue to set
     */
    public void setNewPrivateCredentialValue(String newPrivateCredentialValue) {
        this.newPrivateCredentialValue = newPrivateCredentialValue;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Public values appear as they are; each private value shows as ***masked*** when non-null
        // and null otherwise. For example, a request with only the new private value set prints
        // oldPrivateCredentialValue=null and newPrivateCredentialValue=***masked***.
        return "UserCredentialRequest [publicCredentialType=" + publicCredentialType + ", oldPublicCredentialValue="
                + oldPublicCredentialValue + ", oldPrivateCredentialValue="
                + (oldPrivateCredentialValue == null ? "null" : "***masked***") + ", newPublicCredentialValue="
                + newPublicCredentialValue + ", newPrivateCredentialValue="
                + (newPrivateCredentialValue == null ? "null" : "***masked***") + "]";
    }

    /**
     * Returns 0 because only an int and a byte array are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Serializes the object to JSON, compresses it, and writes the length before the bytes.
     * createFromParcel reads in that same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // Logs only elapsed milliseconds, the JSON char count and the compressed byte count,
            // never the JSON text.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances and arrays.
     */
    public static final Creator<UserCredentialRequest> CREATOR = new Creator<UserCredentialRequest>() {

        @Override
        public UserCredentialRequest[] newArray(int size) {
            return new UserCredentialRequest[size];
        }

        // Sizes the buffer from the int written first, which readByteArray needs to match exactly.
        // For example, a stored 120 gives a 120-byte buffer. Any exception while decompressing or
        // parsing is printed and yields null. readInt and readByteArray failures propagate.
        @Override
        public UserCredentialRequest createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            int length = parcel.readInt();
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                UserCredentialRequest object = gson.fromJson(jString, UserCredentialRequest.class);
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
