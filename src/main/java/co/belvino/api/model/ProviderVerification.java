/*
 * Holds two strings, a signature and a public key hash, and moves them through an Android Parcel.
 * writeToParcel serialises the pair as JSON with Gson from Utils, compresses it, and writes the
 * compressed length followed by the bytes. CREATOR reads the length, rejects a value outside the
 * unread data, then decompresses and parses the bytes into a new ProviderVerification. The values
 * are stored and carried as given; nothing in this class checks the signature against the hash.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class ProviderVerification implements Parcelable {

    private static final String TAG = "ProviderVerification";
	protected String signature;
    protected String publicKeyHash;

    public ProviderVerification(String signature, String publicKeyHash) {
        // The empty no-arg constructor runs first; both strings are then assigned as passed, with
        // null allowed.
        this();
        this.signature = signature;
        this.publicKeyHash = publicKeyHash;
    }

    public ProviderVerification() {
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPublicKeyHash() {
        return publicKeyHash;
    }

    public void setPublicKeyHash(String publicKeyHash) {
        this.publicKeyHash = publicKeyHash;
    }

    public String toString() {
        // Both strings appear in full in this text, and it is unchanged by the parcel code.
        return "ProviderVerification [signature=" + signature + ", publicKeyHash=" + publicKeyHash + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Timestamp for the debug log that reports total write time and the sizes before and after
        // compression.
        long start = System.currentTimeMillis();
        try
        {
            Gson gson = Utils.getGsonObject();
            String jObject = gson.toJson(this);
            byte[] bytes = Utils.compress(jObject);
            // The reader relies on this int to size its array and to reject lengths that exceed
            // the unread data.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            long end = System.currentTimeMillis();
            long diff = end - start;
            Log.d(TAG, " MEASURE_TIME Total write time " + diff + " size:" + jObject.length() + " compressedSize:" + bytes.length);
        } catch(IOException e) {
            // If compression throws, the method returns without writing anything for this object.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ProviderVerification> CREATOR = new Parcelable.Creator<ProviderVerification>() {
        public ProviderVerification[] newArray(int size)
        {
            return new ProviderVerification[size];
        }

        public ProviderVerification createFromParcel(Parcel parcel) {
            long start = System.currentTimeMillis();
            int blobLength = parcel.readInt();
            // Stops before allocating when the length is negative or too large; for example, 128
            // with 30 bytes unread logs an error and returns null.
            if (blobLength < 0 || blobLength > parcel.dataAvail()) {
                Log.e(TAG, "Invalid blob length: " + blobLength);
                return null;
            }
            byte[] bBytes = new byte[blobLength];
            // readByteArray needs an array of exactly the stored length, which the allocation
            // above provides.
            parcel.readByteArray(bBytes);
            try {
                String jObject = Utils.decompress(bBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bBytes.length + " json size:" + jObject.length());
                Gson gson  = Utils.getGsonObject();
                ProviderVerification object = gson.fromJson(jObject, ProviderVerification.class);
                Log.d(TAG, " Gson Json string size:" + jObject.length());
                long end = System.currentTimeMillis();
                long diff = end - start;
                Log.d(TAG, " MEASURE_TIME Total read time " + diff);
                return object;
            } catch (Exception e) {
                // Any decompression or Gson failure is printed here, and the creator returns null.
                e.printStackTrace();
            }
            return null;
        }
    };

}
