/*
 * Represents one line of a stock adjustment: timestamps, a unit cost, a count to adjust, and two
 * string ids, one for an adjustment and one for an inventory record. For Android Parcel transport,
 * it serializes itself to JSON with the Gson instance from Utils, passes the text to
 * Utils.compress, and writes an int length followed by the byte array. CREATOR reads the same two
 * parts in that order and rebuilds the object through Utils.decompress and Gson.fromJson,
 * returning null if that fails.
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

public class InventoryAdjustmentItem implements Parcelable {
    private static final String TAG = InventoryAdjustmentItem.class.getSimpleName();

    protected Calendar createdAt;
    protected Calendar updatedAt;
    /**
     * unitCost is a nested CurrencyAmount serialized inside this object's own JSON string, not
     * parceled on its own, so its fields must suit the configured Gson instance.
     */
    protected CurrencyAmount unitCost;
    /**
     * adjustCount is a Long, unlike the Float counts in Inventory, so it carries whole units only.
     * It may be null when unset.
     */
    protected Long adjustCount;
    /**
     * Gson uses the field name as the JSON key unless Utils.getGsonObject sets a naming policy, so
     * renaming this field changes the serialized form.
     */
    protected String investmentAdjustmentId;
    protected String inventoryId;

    public InventoryAdjustmentItem() {}

    public InventoryAdjustmentItem(Calendar createdAt, Calendar updatedAt, CurrencyAmount unitCost, Long adjustCount, String investmentAdjustmentId, String inventoryId) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.unitCost = unitCost;
        this.adjustCount = adjustCount;
        this.investmentAdjustmentId = investmentAdjustmentId;
        this.inventoryId = inventoryId;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public CurrencyAmount getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(CurrencyAmount unitCost) {
        this.unitCost = unitCost;
    }

    public Long getAdjustCount() {
        return adjustCount;
    }

    /**
     * units to adjust
     *
     * @param adjustCount
     */
    public void setAdjustCount(Long adjustCount) {
        this.adjustCount = adjustCount;
    }

    public String getInvestmentAdjustmentId() {
        return investmentAdjustmentId;
    }

    public void setInvestmentAdjustmentId(String investmentAdjustmentId) {
        this.investmentAdjustmentId = investmentAdjustmentId;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    @Override
    public String toString() {
        // Builds a new formatter on each call. The pattern gives a 12-hour clock with AM/PM, so
        // 18:45 prints as 06:45 PM in the JVM default time zone. unitCost is shown through its own
        // toString.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // A null createdAt or updatedAt prints as null rather than failing on getTime().
        return "InventoryAdjustmentItem [createdAt=" + ((createdAt == null) ? "null" : sdf.format(createdAt.getTime())) +
        ", updatedAt=" + ((updatedAt == null) ? "null" : sdf.format(updatedAt.getTime())) +
        ", unitCost=" + unitCost + ", adjustCount=" + adjustCount + ", investmentAdjustmentId=" + investmentAdjustmentId +
        ", inventoryId=" + inventoryId + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long timeStart = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jString);
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);
            long timeEnd = System.currentTimeMillis();

            long timeTotal = timeEnd-timeStart;
            Log.d(TAG, " MEASURE_TIME Total write time " + timeTotal + " size:" + jString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<InventoryAdjustmentItem> CREATOR = new Parcelable.Creator<InventoryAdjustmentItem>() {
        public InventoryAdjustmentItem[] newArray(int size) {
            return new InventoryAdjustmentItem[size];
        }

        // Reads the count before the bytes, because Parcel.readByteArray throws unless the array
        // passed in has exactly the stored length. That read is outside the try, so the error is
        // not caught.
        public InventoryAdjustmentItem createFromParcel(Parcel inObject) {
            long timeStart = System.currentTimeMillis();
            InventoryAdjustmentItem reciptObject = null;
            int len = inObject.readInt();
            byte[] compressedBytes = new byte[len];
            inObject.readByteArray(compressedBytes);
            // Failures in decompression or JSON parsing are printed, and the method then returns
            // null, so callers must handle a null item.
            try {
                String jString = Utils.decompress(compressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedBytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                reciptObject = gson.fromJson(jString, InventoryAdjustmentItem.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long timeEnd = System.currentTimeMillis();
                long timeTotal = timeEnd-timeStart;
                Log.d(TAG, " MEASURE_TIME Total read time "+ timeTotal);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return reciptObject;
        }
    };
}
