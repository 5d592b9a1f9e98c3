/*
 * Carries one product relation (a price, a list of SKUs, a count, a relation type and a related
 * product id) and moves it across Android parcels as a single compressed JSON blob. On the write
 * side, Gson from Utils turns the whole object into text, Utils.compress turns the text into
 * bytes, and the parcel gets the byte count followed by the bytes. CREATOR reads the count, checks
 * it against the unread data, then decompresses and parses the bytes back into a new instance.
 * Both sides must keep this layout identical, because nothing else in the parcel identifies the
 * fields.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class ProductRelation implements Parcelable {

    private static final String TAG = "ProductRelation";
	protected CurrencyAmount price;

    protected List<String> relatedProductSku;
    /**
     * A boxed Long, so it stays null when the no-arg constructor is used and nothing sets it.
     */
    protected Long count;
    protected ProductRelationType type;
    protected String relatedProductId;

    public ProductRelation(CurrencyAmount price, List<String> relatedProductSku, Long count,
                           ProductRelationType type, String relatedProductId) {
        // Runs the empty no-arg constructor first; the list argument is stored as the same
        // reference, not copied, so later changes by the caller show through here.
        this();
        this.price = price;
        this.relatedProductSku = relatedProductSku;
        this.count = count;
        this.type = type;
        this.relatedProductId = relatedProductId;
    }

    public ProductRelation() {
    }

    public CurrencyAmount getPrice() {
        return price;
    }

    public void setPrice(CurrencyAmount price) {
        this.price = price;
    }

    public List<String> getRelatedProductSku() {
        return relatedProductSku;
    }

    public void setRelatedProductSku(List<String> relatedProductSku) {
        this.relatedProductSku = relatedProductSku;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public ProductRelationType getType() {
        return type;
    }

    public void setType(ProductRelationType type) {
        this.type = type;
    }

    public String getRelatedProductId() {
        return relatedProductId;
    }

    public void setRelatedProductId(String relatedProductId) {
        this.relatedProductId = relatedProductId;
    }

    public String toString() {
        return "ProductRelation [price=" + price + ", relatedProductSku=" + relatedProductSku + ", count=" + count + ", type=" + type + ", relatedProductId=" + relatedProductId + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Wall-clock start time, used only for the debug timing log at the end.
        long start = System.currentTimeMillis();
        try
        {
            Gson gson = Utils.getGsonObject();
            String jObject = gson.toJson(this);
            byte[] bytes = Utils.compress(jObject);
            // Length goes in first so createFromParcel can check it and allocate an array of
            // exactly that size.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            long end = System.currentTimeMillis();
            long diff = end - start;
            Log.d(TAG, " MEASURE_TIME Total write time " + diff + " size:" + jObject.length() + " compressedSize:" + bytes.length);
        } catch(IOException e) {
            // On an IOException from compression, the parcel is left without this object's data
            // and the error is only printed.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ProductRelation> CREATOR = new Parcelable.Creator<ProductRelation>() {
        public ProductRelation[] newArray(int size)
        {
            return new ProductRelation[size];
        }

        public ProductRelation createFromParcel(Parcel parcel)
        {
            long start = System.currentTimeMillis();
            int blobLength = parcel.readInt();
            // A negative value, or one such as 300 with only 100 bytes unread, is logged as an
            // error and yields null.
            if (blobLength < 0 || blobLength > parcel.dataAvail()) {
                Log.e(TAG, "Invalid blob length: " + blobLength);
                return null;
            }
            byte[] bBytes = new byte[blobLength];
            // This call sits outside the try, so an exception it raises is not caught by the
            // handler below.
            parcel.readByteArray(bBytes);
            try {
                String jObject = Utils.decompress(bBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bBytes.length + " json size:" + jObject.length());
                Gson gson  = Utils.getGsonObject();
                ProductRelation object = gson.fromJson(jObject, ProductRelation.class);
                Log.d(TAG, " Gson Json string size:" + jObject.length());
                long end = System.currentTimeMillis();
                long diff = end - start;
                Log.d(TAG, " MEASURE_TIME Total read time " + diff);
                return object;
            } catch (Exception e) {
                // Decompression or Gson parse errors end up here and give a null result.
                e.printStackTrace();
            }
            return null;
        }
    };

}
