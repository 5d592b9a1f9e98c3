/*
 * Combines stock figures, namely total, available, reorder point and reorder level, with product
 * identity fields (id, name, short code, SKU) and a store UUID, and moves the whole set through an
 * Android Parcel. writeToParcel serializes the object to JSON with the Gson instance from Utils,
 * passes the text to Utils.compress, and writes an int byte count followed by the bytes. CREATOR
 * reads the count, fills an array of exactly that size, and rebuilds the object with
 * Utils.decompress and Gson.fromJson. The int-then-bytes order is shared by both sides and must
 * stay in step.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.UUID;

public class InventorySummary implements Parcelable {
    private static final String TAG = InventorySummary.class.getSimpleName();

    /**
     * The counts are Float so fractional stock survives the round trip. Any of them may be null
     * when the source omitted it, and unboxing a null count throws.
     */
    protected Float stockCount;
    protected Float availableCount;
    protected Float reOrderPoint;
    protected Float reOrderLevel;
    /**
     * The product fields are plain strings with no format checks, so an empty or null value passes
     * through parceling unchanged.
     */
    protected String productId;
    protected String productName;
    protected String productShortCode;
    protected String sku;
    /**
     * storeId is a UUID whose JSON form comes from the Gson configuration in Utils.getGsonObject.
     */
    protected UUID storeId;

    public InventorySummary() {}

    public InventorySummary(Float stockCount, Float availableCount, Float reOrderPoint, Float reOrderLevel, String productId, String productName, String productShortCode, String sku, UUID storeId) {
        this();
        this.stockCount = stockCount;
        this.availableCount = availableCount;
        this.reOrderPoint = reOrderPoint;
        this.reOrderLevel = reOrderLevel;
        this.productId = productId;
        this.productName = productName;
        this.productShortCode = productShortCode;
        this.sku = sku;
        this.storeId = storeId;
    }

    public Float getStockCount() {
        return stockCount;
    }

    /**
     * total stock
     *
     * @param stockCount
     */
    public void setStockCount(Float stockCount) {
        this.stockCount = stockCount;
    }

    public Float getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(Float availableCount) {
        this.availableCount = availableCount;
    }

    public Float getReOrderPoint() {
        return reOrderPoint;
    }

    public void setReOrderPoint(Float reOrderPoint) {
        this.reOrderPoint = reOrderPoint;
    }

    public Float getReOrderLevel() {
        return reOrderLevel;
    }

    public void setReOrderLevel(Float reOrderLevel) {
        this.reOrderLevel = reOrderLevel;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductShortCode() {
        return productShortCode;
    }

    public void setProductShortCode(String productShortCode) {
        this.productShortCode = productShortCode;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public UUID getStoreId() {
        return storeId;
    }

    public void setStoreId(UUID storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // Unlike the timestamped models, this class has no dates to format, and string
        // concatenation prints any null field as null.
        return "InventorySummary [stockCount=" + stockCount + ", availableCount=" + availableCount +
        ", reOrderPoint=" + reOrderPoint + ", reOrderLevel=" + reOrderLevel + ", productId=" + productId +
        ", productName=" + productName + ", productShortCode=" + productShortCode + ", sku=" + sku +
        ", storeId=" + storeId + "]";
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

    /**
     * The platform looks up this public static field by this exact name when it rebuilds
     * InventorySummary objects from a Parcel. newArray only allocates an array of the requested
     * size.
     */
    public static final Parcelable.Creator<InventorySummary> CREATOR = new Parcelable.Creator<InventorySummary>() {
        public InventorySummary[] newArray(int size) {
            return new InventorySummary[size];
        }

        public InventorySummary createFromParcel(Parcel inObject) {
            long timeStart = System.currentTimeMillis();
            InventorySummary reciptObject = null;
            // The length written first sizes the buffer exactly. Parcel.readByteArray throws if
            // the sizes differ, and that happens outside the try, so the caller sees the error.
            int len = inObject.readInt();
            byte[] compressedBytes = new byte[len];
            inObject.readByteArray(compressedBytes);
            // Decompression and Gson parsing share one catch, so any exception from either is
            // printed and the method returns null.
            try {
                String jString = Utils.decompress(compressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedBytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                reciptObject = gson.fromJson(jString, InventorySummary.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long timeEnd = System.currentTimeMillis();
                long timeTotal = timeEnd-timeStart;
                Log.d(TAG, " MEASURE_TIME Total read time "+ timeTotal);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is null when parsing failed, otherwise the object Gson built from the
            // JSON fields.
            return reciptObject;
        }
    };
}
