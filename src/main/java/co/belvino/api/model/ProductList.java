/*
 * Holds a list of products and a list of links, and passes them between Android components as a
 * Parcelable. writeToParcel does not write each field on its own: it turns the whole object into
 * JSON with the Gson from Utils, runs that string through Utils.compress, and writes the byte
 * count followed by the bytes. CREATOR reads those two items back in the same order, decompresses
 * them and parses the JSON into a new ProductList. Both directions log elapsed milliseconds and
 * sizes at debug level.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class ProductList implements Parcelable{

    private static final String TAG = "ProductList";
	protected List<Link> links;

    protected List<Product> products;

    public ProductList(List<Link> links, List<Product> products) {
        this();
        this.links = links;
        this.products = products;
    }

    /**
     * Leaves both lists null, and Gson can build instances through it when createFromParcel parses
     * the JSON.
     */
    public ProductList() {
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public String toString() {
        return "ProductList [links=" + links + ", products=" + products + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long start = System.currentTimeMillis();
        try
        {
            Gson gson  = Utils.getGsonObject();
            String jObject  = gson.toJson(this);
            byte[] bytes = Utils.compress(jObject);
            // The extra int lets the reader size its array before readByteArray, which needs an
            // array whose length matches the length stored with the bytes.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            long end = System.currentTimeMillis();
            long diff = end - start;
            Log.d(TAG, " MEASURE_TIME Total write time " + diff + " size:"+ jObject.length() + " compressedSize:" + bytes.length);
        } catch (IOException e)
        {
            // If compression throws, nothing reaches the parcel and only a stack trace is printed.
            e.printStackTrace();
        }
    }

    public static final Creator<ProductList> CREATOR = new Creator<ProductList>() {
        public ProductList[] newArray(int size) {
            return new ProductList[size];
        }

        public ProductList createFromParcel(Parcel parcel) {
            long start = System.currentTimeMillis();
            int blobLength = parcel.readInt();
            // Rejects a negative length, or one larger than the unread data; for example, 5000
            // with 200 bytes left returns null before any array is allocated.
            if (blobLength < 0 || blobLength > parcel.dataAvail()) {
                Log.e(TAG, "Invalid blob length: " + blobLength);
                return null;
            }
            byte[] bBytes = new byte[blobLength];
            parcel.readByteArray(bBytes);
            try
            {
                String jObject = Utils.decompress(bBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bBytes.length + " json size:"+jObject.length());
                Gson gson  = Utils.getGsonObject();
                ProductList object = gson.fromJson(jObject, ProductList.class);
                Log.d(TAG, " Gson Json string size:"+jObject.length());
                long end = System.currentTimeMillis();
                long diff = end - start;
                Log.d(TAG, " MEASURE_TIME Total read time " + diff);
                return object;
            } catch (Exception e)
            {
                // A failure in decompressing or parsing lands here, and the creator returns null
                // rather than throwing.
                e.printStackTrace();
            }
            return null;
        }
    };

}
