/*
 * Holds one credential: a CredentialType, a Long id, a public value, and a private value with its
 * salt. toString prints the type, id and public value, but masks the private value and salt
 * whenever they are set. The Parcelable implementation carries the object as one compressed Gson
 * JSON blob. writeToParcel writes it length-first, and CREATOR.createFromParcel reads it back in
 * the same order.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class UserCredential implements Parcelable {

    private static final String TAG = UserCredential.class.getSimpleName();

    protected CredentialType publicCredentialType;

    protected Long id;

    /**
     * Printed as is by toString, unlike the two private fields below.
     */
    protected String publicCredentialValue;

    /**
     * toString masks this and privateCredentialSalt whenever they are non-null.
     */
    protected String privateCredentialValue;

    protected String privateCredentialSalt;

    /**
     * Assigns the five values as given, with no checks.
     */
    public UserCredential(CredentialType publicCredentialType,
                          Long id,
                          String publicCredentialValue,
                          String privateCredentialValue,
                          String privateCredentialSalt) {
        this();
        this.publicCredentialType = publicCredentialType;
        this.id = id;
        this.publicCredentialValue = publicCredentialValue;
        this.privateCredentialValue = privateCredentialValue;
        this.privateCredentialSalt = privateCredentialSalt;
    }

    public UserCredential() {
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
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the publicCredentialValue
     */
    public String getPublicCredentialValue() {
        return publicCredentialValue;
    }

    /**
     * @param publicCredentialValue the publicCredentialValue to set
     */
    public void setPublicCredentialValue(String publicCredentialValue) {
        this.publicCredentialValue = publicCredentialValue;
    }

    /**
     * @return the privateCredentialValue
     */
    public String getPrivateCredentialValue() {
        return privateCredentialValue;
    }

    /**
     * @param privateCredentialValue the privateCredentialValue to set
     */
    public void setPrivateCredentialValue(String privateCredentialValue) {
        this.privateCredentialValue = privateCredentialValue;
    }

    /**
     * @return the privateCredentialSalt
     */
    public String getPrivateCredentialSalt() {
        return privateCredentialSalt;
    }

    /**
     * @param privateCredentialSalt the privateCredentialSalt to set
     */
    public void setPrivateCredentialSalt(String privateCredentialSalt) {
        this.privateCredentialSalt = privateCredentialSalt;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // A null private value or salt prints as null, and any other value prints as ***masked***.
        // The output therefore tells set from unset without showing the content.
        return "UserCredential [publicCredentialType=" + publicCredentialType + ", id=" + id
                + ", publicCredentialValue=" + publicCredentialValue + ", privateCredentialValue="
                + (privateCredentialValue == null ? "null" : "***masked***") + ", privateCredentialSalt="
                + (privateCredentialSalt == null ? "null" : "***masked***") + "]";
    }

    /**
     * Returns 0 because the flattened form holds only an int and a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Serializes to JSON, compresses, then writes the byte count before the bytes. Reversing this
     * order would break createFromParcel, which reads the count first to size its buffer.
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
            // Only timing and sizes are logged, not the JSON text.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild UserCredential objects and
     * arrays.
     */
    public static final Creator<UserCredential> CREATOR = new Creator<UserCredential>() {

        @Override
        public UserCredential[] newArray(int size) {
            return new UserCredential[size];
        }

        // Reads the length, allocates that many bytes and fills them. For example, a parcel
        // holding 64 followed by 64 bytes yields a 64-byte buffer that readByteArray accepts.
        // Decompression or parse errors are printed and return null. readInt and readByteArray
        // failures propagate because they sit outside the try.
        @Override
        public UserCredential createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            int length = parcel.readInt();
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                UserCredential object = gson.fromJson(jString, UserCredential.class);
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
