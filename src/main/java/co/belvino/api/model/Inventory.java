/*
 * Holds a stock record for a store: creation and update times, total, available, reorder-point and
 * reorder-level counts, and the store UUID. To travel in an Android Parcel, it serializes itself
 * to JSON with the Gson instance from Utils and passes that string to Utils.compress. It then
 * writes the byte count and the bytes. CREATOR reads the count, reads that many bytes, and
 * rebuilds the object through Utils.decompress and Gson.fromJson. The write and read sides must
 * keep the same int-then-bytes order.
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
import java.util.UUID;

public class Inventory implements Parcelable {
    private static final String TAG = Inventory.class.getSimpleName();

    /**
     * Calendar and UUID values go through whatever adapters Utils.getGsonObject sets up, so their
     * JSON form depends on that configuration and not on this class.
     */
    protected Calendar createdAt;
    protected Calendar updatedAt;
    /**
     * Counts are Float rather than whole numbers, so fractional quantities survive the round trip.
     * A null count comes back as null, because Gson leaves unset fields at their default.
     */
    protected Float stockCount;
    protected Float availableCount;
    protected Float reOrderPoint;
    protected Float reOrderLevel;
    protected UUID storeId;

    public Inventory() {}

    public Inventory(Calendar createdAt, Calendar updatedAt, Float stockCount, Float availableCount, Float reOrderPoint, Float reOrderLevel, UUID storeId) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.stockCount = stockCount;
        this.availableCount = availableCount;
        this.reOrderPoint = reOrderPoint;
        this.reOrderLevel = reOrderLevel;
        this.storeId = storeId;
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

    public UUID getStoreId() {
        return storeId;
    }

    public void setStoreId(UUID storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // A fresh SimpleDateFormat is built on every call. The pattern uses a 12-hour clock with
        // an AM/PM marker, so 14:05 prints as 02:05 PM. Times are shown in the JVM's default time
        // zone, not each Calendar's own zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // A null timestamp prints as the word null instead of failing on getTime().
        return "Inventory [createdAt=" + ((createdAt == null) ? "null" : sdf.format(createdAt.getTime())) +
        ", updatedAt=" + ((updatedAt == null) ? "null" : sdf.format(updatedAt.getTime())) +
        ", stockCount=" + stockCount + ", availableCount=" + availableCount + ", reOrderPoint=" + reOrderPoint +
        ", reOrderLevel=" + reOrderLevel + ", storeId=" + storeId + "]";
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

    public static final Parcelable.Creator<Inventory> CREATOR = new Parcelable.Creator<Inventory>() {
        public Inventory[] newArray(int size) {
            return new Inventory[size];
        }

        // The byte count is read first to allocate an exact-size buffer, because
        // Parcel.readByteArray throws when the lengths differ. That read is outside the try, so a
        // length mismatch is not caught here.
        public Inventory createFromParcel(Parcel inObject) {
            long timeStart = System.currentTimeMillis();
            Inventory reciptObject = null;
            int len = inObject.readInt();
            byte[] compressedBytes = new byte[len];
            inObject.readByteArray(compressedBytes);
            // If decompression or Gson throws, the trace is printed and null is returned, so code
            // that receives this object must allow for null.
            try {
                String jString = Utils.decompress(compressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedBytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                reciptObject = gson.fromJson(jString, Inventory.class);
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
