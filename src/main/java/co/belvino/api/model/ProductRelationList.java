/*
 * Wraps a list of ProductRelation objects plus a count and sends them through an Android Parcel in
 * compressed form. writeToParcel converts the whole object, nested relations included, into a
 * single JSON string with Gson from Utils, compresses it, and writes the length and then the
 * bytes. CREATOR reverses each step in the same order, rejecting a bad length before it reads the
 * bytes. Because the relations travel inside this JSON, their own writeToParcel and CREATOR are
 * not used on this path.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class ProductRelationList implements Parcelable {

    private static final String TAG = "ProductRelationList";
	protected List<ProductRelation> relations;

    /**
     * Kept separately from relations and never derived from the list's size, so the two can
     * disagree.
     */
    protected Long count;

    public ProductRelationList(List<ProductRelation> relations, Long count) {
        // The empty no-arg constructor runs first; both arguments are then stored as given, with
        // the list held by reference.
        this();
        this.relations = relations;
        this.count = count;
    }

    public ProductRelationList() {
    }

    public List<ProductRelation> getRelations() {
        return relations;
    }

    public void setRelations(List<ProductRelation> relations) {
        this.relations = relations;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public String toString() {
        return "ProductRelationList [relations=" + relations + ", count=" + count + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Start time for the debug log that reports write time, JSON length and compressed length.
        long start = System.currentTimeMillis();
        try
        {

            Gson gson = Utils.getGsonObject();
            String jObject = gson.toJson(this);
            byte[] bytes = Utils.compress(jObject);
            // Reading code expects this int immediately before the byte array; changing the order
            // on one side only breaks createFromParcel.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            long end = System.currentTimeMillis();
            long diff = end - start;
            Log.d(TAG, " MEASURE_TIME Total write time " + diff + " size:" + jObject.length() + " compressedSize:" + bytes.length);
        } catch(IOException e) {
            // An IOException here means no bytes are written for this object.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ProductRelationList> CREATOR = new Parcelable.Creator<ProductRelationList>() {
        public ProductRelationList[] newArray(int size)
        {
            return new ProductRelationList[size];
        }

        public ProductRelationList createFromParcel(Parcel parcel)
        {
            long start = System.currentTimeMillis();
            int blobLength = parcel.readInt();
            // Guards the allocation below; a length of -1, or any value above dataAvail(), returns
            // null.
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
                ProductRelationList object = gson.fromJson(jObject, ProductRelationList.class);
                Log.d(TAG, " Gson Json string size:" + jObject.length());
                long end = System.currentTimeMillis();
                long diff = end - start;
                Log.d(TAG, " MEASURE_TIME Total read time " + diff);
                return object;
            } catch (Exception e) {
                // Catches every exception from decompressing or parsing, so a malformed blob
                // produces null instead of a crash.
                e.printStackTrace();
            }
            return null;
        }
    };

}
