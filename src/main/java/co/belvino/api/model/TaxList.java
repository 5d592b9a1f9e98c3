/*
 * Holds a list of links and a list of taxes and carries them across Android Parcels as one block.
 * writeToParcel turns the whole object into a JSON string with the Gson from Utils.getGsonObject,
 * passes it through Utils.compress, and writes the result's length followed by its bytes. CREATOR
 * reads the length and then the bytes, undoes them with Utils.decompress, and parses the JSON back
 * into a new TaxList. Both sides must use the same int-then-bytes order, or reads fall out of
 * step.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class TaxList implements Parcelable {
    protected List<Link> links;
    protected List<Tax> taxes;

    public TaxList(List<Link> links, List<Tax> taxes) {
        // Delegates to the no-argument constructor, which Gson can also use to build instances
        // when parsing.
        this();
        this.links = links;
        this.taxes = taxes;
    }

    public TaxList() {
    }

    /**
     * Gets the links.
     *
     * @return the links
     */
    public List<Link> getLinks() {
        return links;
    }

    /**
     * Sets the links.
     *
     * @param links the links
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * Gets the Taxes.
     *
     * @return the taxes
     */
    public List<Tax> getTaxes() {
        return taxes;
    }

    /**
     * Sets the taxes
     *
     * @param taxes the taxes
     */
    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    @Override
    public String toString() {
        return "TaxList [links=" + links + ", taxes=" + taxes + "]";
    }

    private static final String TAG = "TaxList";
    /**
     * Android looks up this static field by name to rebuild TaxList objects from a Parcel.
     */
    public static final Creator<TaxList> CREATOR = new Creator<TaxList>() {

        public TaxList[] newArray(int size) {
            return new TaxList[size];
        }

        @Override
        public TaxList createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            int length = source.readInt();
            // The array must be exactly the length that was written, because Parcel.readByteArray
            // checks it against the stored length and throws otherwise; that throw falls outside
            // the try below.
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                TaxList object = gson.fromJson(jString, TaxList.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when decompressing or parsing fails, so the caller receives null
            // instead of a TaxList.
            return null;
        }
    };

    @Override
    public int describeContents() {
        // Zero flags, since the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            parcel.writeInt(compressedBytes.length); // first write the bytes length
            parcel.writeByteArray(compressedBytes); // then write the compressed bytes
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
