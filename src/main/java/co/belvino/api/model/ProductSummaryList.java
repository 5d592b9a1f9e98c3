/*
 * Pairs a list of ProductSummary entries with a list of links and passes both through an Android
 * Parcel. writeToParcel turns the whole object into one JSON string with Gson from Utils,
 * including every nested summary and link, then compresses it and writes a length followed by the
 * bytes. CREATOR reads the length, checks it against the unread data, then decompresses and parses
 * the bytes back into a ProductSummaryList. Nested summaries therefore travel as JSON and never go
 * through their own parcel code.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class ProductSummaryList implements Parcelable {

    private static final String TAG = "ProductSummaryList";
	protected List<Link> links;

    protected List<ProductSummary> products;

    public ProductSummaryList(List<Link> links, List<ProductSummary> products) {
        // Runs the empty no-arg constructor, then keeps both list references as given, without
        // copying.
        this();
        this.links = links;
        this.products = products;
    }

    public ProductSummaryList() {
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<ProductSummary> getProducts() {
        return products;
    }

    public void setProducts(List<ProductSummary> products) {
        this.products = products;
    }

    public String toString() {
        return "ProductSummaryList [links=" + links + ", products=" + products + "]";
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

            // Gson comes from Utils, so its settings decide how the lists and any nested values
            // turn into JSON.
            Gson gson  = Utils.getGsonObject();
            String jObject  = gson.toJson(this);
            byte[] bytes = Utils.compress(jObject);
            // Writes the length before the bytes, so the reader can check it and size its array
            // before it reads them.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            long end = System.currentTimeMillis();
            long diff = end - start;
            Log.d(TAG, " MEASURE_TIME Total write time " + diff + " size:" + jObject.length() + " compressedSize:" + bytes.length);
        } catch(IOException e) {
            // On an IOException nothing is written, and the exception is only printed.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ProductSummaryList> CREATOR = new Parcelable.Creator<ProductSummaryList>() {
        public ProductSummaryList[] newArray(int size)
        {
            return new ProductSummaryList[size];
        }

        public ProductSummaryList createFromParcel(Parcel parcel) {
            long start = System.currentTimeMillis();
            int blobLength = parcel.readInt();
            // Any length below zero, or above the unread data (for example 900 with 40 bytes
            // left), stops the read here and returns null.
            if (blobLength < 0 || blobLength > parcel.dataAvail()) {
                Log.e(TAG, "Invalid blob length: " + blobLength);
                return null;
            }
            byte[] bBytes = new byte[blobLength];
            // This read is outside the try below, so its own exceptions are not caught by that
            // handler.
            parcel.readByteArray(bBytes);
            try {
                String jObject = Utils.decompress(bBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bBytes.length + " json size:" + jObject.length());
                Gson gson  = Utils.getGsonObject();
                ProductSummaryList object = gson.fromJson(jObject, ProductSummaryList.class);
                Log.d(TAG, " Gson Json string size:" + jObject.length());
                long end = System.currentTimeMillis();
                long diff = end - start;
                Log.d(TAG, " MEASURE_TIME Total read time " + diff);
                return object;
            } catch (Exception e) {
                // Decompression or parse failures are printed, and null is returned to the caller.
                e.printStackTrace();
            }
            return null;
        }
    };

}
