/*
 * Holds a customer's summary figures (a start time, spend amounts, scores, top items, an order
 * count and a loyalty object) and carries them through Android Parcels. writeToParcel turns the
 * whole object into JSON with the Gson instance from Utils, passes that string to Utils.compress,
 * and writes the byte count followed by the bytes. CREATOR.createFromParcel reads those two values
 * in the same order, passes the bytes to Utils.decompress and has Gson build a new object. The
 * nested lists travel inside that single JSON text, not as separate parcel entries.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Represents information about a customer: ex. score, lifetime value, etc..
 * 
 */
public class CustomerInsights implements Parcelable {
    private static final String TAG = CustomerInsights.class.getSimpleName();
    /**
     * Only this field gets special formatting in toString, and a null value prints as the word
     * null instead of throwing.
     */
    protected Calendar since;
    protected List<CurrencyAmount> lifetimeSpend;
    protected List<CustomerScore> scores;
    protected List<CustomerTopItem> topItems;
    protected Long totalOrders;
    protected BelvinoLoyalty belvinoLoyalty;

    /**
     * Constructor.
     */
    public CustomerInsights(Calendar since,
            List<CurrencyAmount> lifetimeSpend, List<CustomerScore> scores,
            List<CustomerTopItem> topItems, Long totalOrders,
            BelvinoLoyalty belvinoLoyalty) {
        // The no-arg constructor is empty, so this() sets nothing. Every argument, null included,
        // is stored as passed, and the lists are kept by reference rather than copied.
        this();
        this.since = since;
        this.lifetimeSpend = lifetimeSpend;
        this.scores = scores;
        this.topItems = topItems;
        this.totalOrders = totalOrders;
        this.belvinoLoyalty = belvinoLoyalty;
    }

    /**
     * Leaves every field null, so callers that use it must fill the object through the setters.
     */
    public CustomerInsights() {
    }

    /**
     * @return the since
     */
    public Calendar getSince() {
        return since;
    }

    /**
     * @param since
     *            the since to set
     */
    public void setSince(Calendar since) {
        this.since = since;
    }

    /**
     * @return the lifetimeSpend
     */
    public List<CurrencyAmount> getLifetimeSpend() {
        return lifetimeSpend;
    }

    /**
     * @param lifetimeSpend
     *            the lifetimeSpend to set
     */
    public void setLifetimeSpend(List<CurrencyAmount> lifetimeSpend) {
        this.lifetimeSpend = lifetimeSpend;
    }

    /**
     * @return the scores
     */
    public List<CustomerScore> getScores() {
        return scores;
    }

    /**
     * @param scores
     *            the scores to set
     */
    public void setScores(List<CustomerScore> scores) {
        this.scores = scores;
    }

    /**
     * @return the topItems
     */
    public List<CustomerTopItem> getTopItems() {
        return topItems;
    }

    /**
     * @param topItems
     *            the topItems to set
     */
    public void setTopItems(List<CustomerTopItem> topItems) {
        this.topItems = topItems;
    }

    /**
     * @return the totalOrders
     */
    public Long getTotalOrders() {
        return totalOrders;
    }

    /**
     * @param totalOrders
     *            the totalOrders to set
     */
    public void setTotalOrders(Long totalOrders) {
        this.totalOrders = totalOrders;
    }

    /**
     * @return the belvinoLoyalty
     */
    public BelvinoLoyalty getBelvinoLoyalty() {
        return belvinoLoyalty;
    }

    /**
     * @param belvinoLoyalty
     *            the belvinoLoyalty to set
     */
    public void setBelvinoLoyalty(BelvinoLoyalty belvinoLoyalty) {
        this.belvinoLoyalty = belvinoLoyalty;
    }

    @Override
    public String toString() {
        // A new formatter is made on each call, so none is shared between threads. With hh and a,
        // 14:05 prints as 02:05 PM, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");

        StringBuilder builder = new StringBuilder();
        builder.append("CustomerInsights [since=")
                .append(since == null ? "null" : sdf.format(since.getTime()))
                .append(", lifetimeSpend=").append(lifetimeSpend)
                .append(", scores=").append(scores).append(", topItems=")
                .append(topItems).append(", totalOrders=").append(totalOrders)
                .append(", belvinoLoyalty=").append(belvinoLoyalty).append("]");
        return builder.toString();
    }

    @Override
    public int describeContents(){
    	// Returns zero because the flattened form holds no file descriptors.
    	return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] bytes = Utils.compress(jsonString);
            // The count goes first so the reader can size its array, because Parcel.readByteArray
            // throws when the array it is given differs in length from the stored one.
            out.writeInt(bytes.length);
            out.writeByteArray(bytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime
                    + " size:" + jsonString.length() + " compressedSize:"
                    + bytes.length);
        } catch (IOException e) {
            // If compress throws, neither the count nor the bytes have been written yet, so this
            // object adds nothing to the parcel and only a stack trace results.
            e.printStackTrace();
        }
    }

    /**
     * Android locates this public static final field by the name CREATOR, so renaming it breaks
     * reading from a Parcel.
     */
    public static final Parcelable.Creator<CustomerInsights> CREATOR = new Parcelable.Creator<CustomerInsights>() {
        public CustomerInsights[] newArray(int size) {
            return new CustomerInsights[size];
        }

        public CustomerInsights createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            // Must read the int and then the bytes, as writeToParcel wrote them. These reads and
            // the allocation sit outside the try, so an exception here, such as from a negative
            // count, is not caught.
            int byteLen = in.readInt();
            byte[] received = new byte[byteLen];
            in.readByteArray(received);
            try {
                // From here on any exception, such as a malformed JSON error from Gson, is caught
                // and makes this method return null.
                String jsonStr = Utils.decompress(received);
                Log.d(TAG, " MEASURE_TIME Received bytes " + received.length
                        + " json size:" + jsonStr.length());
                Gson gson = Utils.getGsonObject();
                CustomerInsights object = gson.fromJson(jsonStr,
                        CustomerInsights.class);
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
