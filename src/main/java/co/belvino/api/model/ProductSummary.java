/*
 * Describes one product in brief, with a price, an id, a short code, a name and a business UUID,
 * and makes it parcelable for Android. Every field is flattened together: Gson from Utils writes
 * the object as JSON, Utils.compress turns the JSON into bytes, and the parcel receives an int
 * length followed by those bytes. CREATOR reads the int, checks that it fits the unread data,
 * allocates that many bytes, reads them, decompresses them and lets Gson rebuild a ProductSummary.
 * Reads and writes must keep this int-then-bytes order, and each logs timings and sizes at debug
 * level. ProductSummaryList can carry these summaries inside its own JSON.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.UUID;

public class ProductSummary implements Parcelable {

    private static final String TAG = "ProductSummary";
	protected CurrencyAmount price;
    protected String id;

    protected String shortCode;
    protected String name;
    /**
     * A UUID rather than a String, so the JSON holds it in whatever form the configured Gson uses
     * for UUIDs.
     */
    protected UUID businessId;

    public ProductSummary(CurrencyAmount price, String id, String shortCode, String name,
                          UUID businessId) {
        // The empty no-arg constructor runs first; the five arguments are then assigned unchanged,
        // with no checks for null.
        this();
        this.price = price;
        this.id = id;
        this.shortCode = shortCode;
        this.name = name;
        this.businessId = businessId;
    }

    /**
     * Leaves every field null, and Gson's fromJson can create instances through it.
     */
    public ProductSummary() {
    }

    public CurrencyAmount getPrice() {
        return price;
    }

    public void setPrice(CurrencyAmount price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UUID getBusinessId() {
        return businessId;
    }

    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }

    public String toString() {
        return "ProductSummary [price=" + price + ", id=" + id + ", shortCode=" + shortCode + ", name=" + name + ", businessId=" + businessId + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Millisecond timestamp taken before serialising, so the logged total covers JSON,
        // compression and both parcel writes.
        long start = System.currentTimeMillis();
        try
        {

            Gson gson = Utils.getGsonObject();
            String jObject = gson.toJson(this);
            byte[] bytes = Utils.compress(jObject);
            // The explicit int lets the reader size its array before readByteArray, which requires
            // the array length to match the stored one.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            long end = System.currentTimeMillis();
            long diff = end - start;
            Log.d(TAG, " MEASURE_TIME Total write time " + diff + " size:" + jObject.length() + " compressedSize:" + bytes.length);
        } catch(IOException e) {
            // When compression fails, the method returns normally with nothing written for this
            // object.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ProductSummary> CREATOR = new Parcelable.Creator<ProductSummary>() {
        public ProductSummary[] newArray(int size)
        {
            return new ProductSummary[size];
        }

        public ProductSummary createFromParcel(Parcel parcel)
        {
            long start = System.currentTimeMillis();
            int blobLength = parcel.readInt();
            // Checks the length before allocating; for example, a stored length of 2048 with 512
            // bytes left is logged and returns null.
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
                ProductSummary object = gson.fromJson(jObject, ProductSummary.class);
                Log.d(TAG, " Gson Json string size:" + jObject.length());
                long end = System.currentTimeMillis();
                long diff = end - start;
                Log.d(TAG, " MEASURE_TIME Total read time " + diff);
                return object;
            } catch (Exception e) {
                // Any exception from decompressing or parsing is printed, and the method falls
                // through to return null.
                e.printStackTrace();
            }
            return null;
        }
    };

}
