/*
 * Bundles a list of Customer objects with a list of Link objects and a count so they can cross
 * Android component boundaries in a Parcel. writeToParcel serializes the whole object to one JSON
 * string with the Gson from Utils, compresses it, and writes the byte length then the bytes.
 * CREATOR.createFromParcel reads them back in that order and rebuilds a new CustomerList,
 * returning null when decompression or parsing throws.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

/**
 * Represents a list of {@link co.belvino.api.model.Customer} objects.
 * 
 */
public class CustomerList implements Parcelable {
    private static final String TAG = CustomerList.class.getSimpleName();
    protected List<Customer> customers;
    protected java.util.List<Link> links;
    /**
     * Stored as given; nothing here checks it against customers.size(), so the two values may
     * differ.
     */
    protected Long count;

    /**
     * Constructor.
     */
    public CustomerList(List<Customer> customers,
            java.util.List<Link> links, Long count) {
        // The lists are kept by reference, so later changes the caller makes to them show through
        // here.
        this();
        this.customers = customers;
        this.links = links;
        this.count = count;
    }

    /**
     * Leaves all three fields null.
     */
    public CustomerList() {
    }

    /**
     * @return the customers
     */
    public List<Customer> getCustomers() {
        return customers;
    }

    /**
     * @param customers
     *            the customers to set
     */
    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
    }

    /**
     * @return the links
     */
    public java.util.List<Link> getLinks() {
        return links;
    }

    /**
     * @param links
     *            the links to set
     */
    public void setLinks(java.util.List<Link> links) {
        this.links = links;
    }

    /**
     * @return the count
     */
    public Long getCount() {
        return count;
    }

    /**
     * @param count
     *            the count to set
     */
    public void setCount(Long count) {
        this.count = count;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each Customer and Link is printed through List.toString and then its own toString.
        builder.append("CustomerList [customers=").append(customers)
                .append(", links=").append(links).append(", count=")
                .append(count).append("]");
        return builder.toString();
    }

    @Override
    public int describeContents(){
    	return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] bytes = Utils.compress(jsonString);
            // Writing the length before the array lets the reader allocate a matching array, which
            // Parcel.readByteArray requires or it throws.
            out.writeInt(bytes.length);
            out.writeByteArray(bytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime
                    + " size:" + jsonString.length() + " compressedSize:"
                    + bytes.length);
        } catch (IOException e) {
            // On a compression failure nothing is written for this object and only the trace
            // prints.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CustomerList> CREATOR = new Parcelable.Creator<CustomerList>() {
        public CustomerList[] newArray(int size) {
            return new CustomerList[size];
        }

        public CustomerList createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            // Reads follow the write order: the int, then the bytes. They run outside the try, so
            // failures here propagate to the caller.
            int byteLen = in.readInt();
            byte[] received = new byte[byteLen];
            in.readByteArray(received);
            try {
                // Decompression or Gson failures are caught below and turned into a null result.
                String jsonStr = Utils.decompress(received);
                Log.d(TAG, " MEASURE_TIME Received bytes " + received.length
                        + " json size:" + jsonStr.length());
                Gson gson = Utils.getGsonObject();
                // Fields missing from the JSON stay null on the new object.
                CustomerList object = gson.fromJson(jsonStr,
                        CustomerList.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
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
