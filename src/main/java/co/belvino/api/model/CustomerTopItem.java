/*
 * Describes one item among a customer's top purchases: an amount with its unit, product and
 * variation ids, two purchase times and a name. It carries this data through Android Parcels as
 * JSON. writeToParcel serializes the object with the Gson from Utils, compresses the text, and
 * writes the byte count then the bytes. CREATOR.createFromParcel reads those back in the same
 * order, decompresses and parses a new CustomerTopItem, or returns null when that fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Represents information about a customer: ex. top items purchased.
 * 
 */
public class CustomerTopItem implements Parcelable {
    private static final String TAG = CustomerTopItem.class.getSimpleName();
    /**
     * A BigDecimal, so fractional amounts are kept exactly. Read it together with countUnit, since
     * the number itself carries no unit.
     */
    protected BigDecimal count;
    /**
     * Both ids are boxed Long values and may be null; nothing here requires either of them.
     */
    protected Long productId;
    protected Long variationId;
    /**
     * Both purchase times are stored as raw Long values, and toString prints them as plain numbers
     * rather than formatted times. No check keeps first before last.
     */
    protected Long firstPurchasedAt;
    protected Long lastPurchasedAt;
    protected String name;
    protected UnitOfMeasure countUnit;

    /**
     * Constructor.
     */
    public CustomerTopItem(BigDecimal count, Long productId, Long variationId,
            Long firstPurchasedAt, Long lastPurchasedAt, String name,
            UnitOfMeasure countUnit) {
        // Each of the seven arguments is stored unchanged, nulls included.
        this();
        this.count = count;
        this.productId = productId;
        this.variationId = variationId;
        this.firstPurchasedAt = firstPurchasedAt;
        this.lastPurchasedAt = lastPurchasedAt;
        this.name = name;
        this.countUnit = countUnit;
    }

    /**
     * Leaves all seven fields null for setter-based construction.
     */
    public CustomerTopItem() {
    }

    /**
     * @return the count
     */
    public BigDecimal getCount() {
        return count;
    }

    /**
     * @param count
     *            the count to set
     */
    public void setCount(BigDecimal count) {
        this.count = count;
    }

    /**
     * @return the productId
     */
    public Long getProductId() {
        return productId;
    }

    /**
     * @param productId
     *            the productId to set
     */
    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * @return the variationId
     */
    public Long getVariationId() {
        return variationId;
    }

    /**
     * @param variationId
     *            the variationId to set
     */
    public void setVariationId(Long variationId) {
        this.variationId = variationId;
    }

    /**
     * @return the firstPurchasedAt
     */
    public Long getFirstPurchasedAt() {
        return firstPurchasedAt;
    }

    /**
     * @param firstPurchasedAt
     *            the firstPurchasedAt to set
     */
    public void setFirstPurchasedAt(Long firstPurchasedAt) {
        this.firstPurchasedAt = firstPurchasedAt;
    }

    /**
     * @return the lastPurchasedAt
     */
    public Long getLastPurchasedAt() {
        return lastPurchasedAt;
    }

    /**
     * @param lastPurchasedAt
     *            the lastPurchasedAt to set
     */
    public void setLastPurchasedAt(Long lastPurchasedAt) {
        this.lastPurchasedAt = lastPurchasedAt;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the countUnit
     */
    public UnitOfMeasure getCountUnit() {
        return countUnit;
    }

    /**
     * @param countUnit
     *            the countUnit to set
     */
    public void setCountUnit(UnitOfMeasure countUnit) {
        this.countUnit = countUnit;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints every field in declaration order, and null fields show as null.
        builder.append("CustomerTopItem [count=").append(count)
                .append(", productId=").append(productId)
                .append(", variationId=").append(variationId)
                .append(", firstPurchasedAt=").append(firstPurchasedAt)
                .append(", lastPurchasedAt=").append(lastPurchasedAt)
                .append(", name=").append(name).append(", countUnit=")
                .append(countUnit).append("]");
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
            // The explicit length is what lets createFromParcel allocate an array of exactly that
            // size, which Parcel.readByteArray requires or it throws.
            out.writeInt(bytes.length);
            out.writeByteArray(bytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime
                    + " size:" + jsonString.length() + " compressedSize:"
                    + bytes.length);
        } catch (IOException e) {
            // When compress fails, the parcel receives nothing from this object and only a trace
            // prints.
            e.printStackTrace();
        }
    }

    /**
     * Required by Parcelable; Android looks this field up by its name CREATOR.
     */
    public static final Parcelable.Creator<CustomerTopItem> CREATOR = new Parcelable.Creator<CustomerTopItem>() {
        public CustomerTopItem[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new CustomerTopItem[size];
        }

        public CustomerTopItem createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            // Read order matches the write order. These calls and the allocation are outside the
            // try, so their exceptions are not turned into null.
            int byteLen = in.readInt();
            byte[] received = new byte[byteLen];
            in.readByteArray(received);
            try {
                // Decompression or parsing errors are caught below, and the method then returns
                // null.
                String jsonStr = Utils.decompress(received);
                Log.d(TAG, " MEASURE_TIME Received bytes " + received.length
                        + " json size:" + jsonStr.length());
                Gson gson = Utils.getGsonObject();
                // Gson builds the new item, and fields absent from the JSON stay null.
                CustomerTopItem object = gson.fromJson(jsonStr,
                        CustomerTopItem.class);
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
