/*
 * Pairs a list of deliveries with a list of links, and moves both through a Parcel as one
 * compressed JSON document. The JSON comes from the shared Gson in Utils and is written as an int
 * length followed by the bytes; CREATOR reads them back in the same order and parses them. Each
 * contained Delivery is serialized by Gson as part of this document and not through its own
 * writeToParcel, so the whole list is compressed together.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class DeliveryList implements Parcelable {
    private static final String TAG = DeliveryList.class.getSimpleName();

    protected List<Delivery> deliveries;

    protected List<Link> links;

    /**
     * Both lists are kept by reference, so the caller and this object share them.
     */
    public DeliveryList(List<Delivery> deliveries, List<Link> links) {
        this();
        this.deliveries = deliveries;
        this.links = links;
    }

    /**
     * Leaves both lists null. Gson can use this constructor when it rebuilds the object in
     * createFromParcel.
     */
    public DeliveryList() {
    }

    /**
     * deliveries field
     */
    public List<Delivery> getDeliveries() {
        return deliveries;
    }

    public void setDeliveries(List<Delivery> deliveries) {
        this.deliveries = deliveries;
    }

    /**
     * links field
     */
    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * Each element's own toString is used, so every Delivery prints its full field dump, secret
     * included.
     */
    @Override
    public String toString() {
        return "DeliveryList [deliveries=" + deliveries + ", links=" + links + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();

        try {
            Gson gson = Utils.getGsonObject();
            // The nested Delivery objects become JSON objects inside the deliveries array. A null
            // list is handled by the Gson configuration that Utils supplies.
            String jsonString = gson.toJson(this);
            byte[] data = Utils.compress(jsonString);
            // The length prefix lets createFromParcel allocate an array of exactly the size that
            // readByteArray(byte[]) requires.
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<DeliveryList> CREATOR = new Creator<DeliveryList>() {

        public DeliveryList[] newArray(int size) {
            return new DeliveryList[size];
        }

        public DeliveryList createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();

            // The int and the byte array are read in the order writeToParcel wrote them, and
            // outside the try block, so errors from these reads propagate to the caller.
            int length = source.readInt();
            byte[] data = new byte[length];
            source.readByteArray(data);
            try {
                String jString = Utils.decompress(data);
                Log.d(TAG, " MEASURE_TIME Received bytes " + data.length + " json size:"
                        + jString.length());

                Gson gson = Utils.getGsonObject();
                // Rebuilds the list together with new Delivery instances parsed from the nested
                // JSON.
                DeliveryList object = gson.fromJson(jString, DeliveryList.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in decompressing or parsing is printed and turned into a null
                // result.
                return null;
            }
        }
    };

}
