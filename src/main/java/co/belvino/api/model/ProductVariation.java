/*
 * Holds one attribute/value pair of strings and makes it an Android Parcelable. Writing the pair
 * to the parcel goes through JSON: Gson from Utils renders the object as text, Utils.compress
 * turns the text into bytes, and the parcel gets an int length and then the bytes. CREATOR reads
 * the int, checks that it fits the unread data, then reads, decompresses and parses the bytes back
 * into a ProductVariation. The read and write steps must stay in the same order.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class ProductVariation implements Parcelable {

    private static final String TAG = "ProductVariation";
	protected String attribute;
    protected String value;

    public ProductVariation(String attribute, String value) {
        // Calls the empty no-arg constructor, then stores both strings unchanged, nulls included.
        this();
        this.attribute = attribute;
        this.value = value;
    }

    public ProductVariation() {
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toString() {
        return "ProductVariation [attribute=" + attribute + ", value=" + value + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Starts the timer whose result, along with the JSON and compressed lengths, goes to the
        // debug log.
        long start = System.currentTimeMillis();
        try
        {
            Gson gson = Utils.getGsonObject();
            String jObject = gson.toJson(this);
            byte[] bytes = Utils.compress(jObject);
            // Stored length first, so the reader can size its array before reading.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            long end = System.currentTimeMillis();
            long diff = end - start;
            Log.d(TAG, " MEASURE_TIME Total write time " + diff + " size:" + jObject.length() + " compressedSize:" + bytes.length);
        } catch(IOException e) {
            // A compression failure leaves the parcel without this object's data and only prints
            // the error.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ProductVariation> CREATOR = new Parcelable.Creator<ProductVariation>() {
        public ProductVariation[] newArray(int size)
        {
            return new ProductVariation[size];
        }

        public ProductVariation createFromParcel(Parcel parcel) {
            long start = System.currentTimeMillis();
            int blobLength = parcel.readInt();
            // A negative length, or one above dataAvail(), such as 64 with 10 bytes left, is
            // logged and returns null.
            if (blobLength < 0 || blobLength > parcel.dataAvail()) {
                Log.e(TAG, "Invalid blob length: " + blobLength);
                return null;
            }
            byte[] bBytes = new byte[blobLength];
            parcel.readByteArray(bBytes);
            try {
                String jObject = Utils.decompress(bBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bBytes.length + " json size:" + jObject.length());
                Gson gson  = Utils.getGsonObject();
                ProductVariation object = gson.fromJson(jObject, ProductVariation.class);
                Log.d(TAG, " Gson Json string size:" + jObject.length());
                long end = System.currentTimeMillis();
                long diff = end - start;
                Log.d(TAG, " MEASURE_TIME Total read time " + diff);
                return object;
            } catch (Exception e) {
                // Any exception while decompressing or parsing is printed, and null follows.
                e.printStackTrace();
            }
            return null;
        }
    };

}
