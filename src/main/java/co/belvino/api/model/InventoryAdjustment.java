/*
 * Describes a stock adjustment with creation and update timestamps, a status, an adjustment type,
 * an id and a name, and lets it travel in an Android Parcel. writeToParcel turns the object into
 * JSON using Utils.getGsonObject, hands the string to Utils.compress, and writes the byte count
 * followed by the bytes. CREATOR reads them back in that order, then rebuilds the object through
 * Utils.decompress and Gson.fromJson.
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

public class InventoryAdjustment implements Parcelable {
    private static final String TAG = InventoryAdjustment.class.getSimpleName();

    protected Calendar createdAt;
    protected Calendar updatedAt;
    /**
     * status and type are serialized inside the same JSON string along with the other fields.
     * Their form therefore depends on how the configured Gson instance handles those types.
     */
    protected InventoryAdjustmentStatus status;
    protected StockAdjustmentType type;
    /**
     * id is a String here, unlike the UUID store ids in Inventory, so its format is not checked
     * when parsing.
     */
    protected String id;
    protected String name;

    public InventoryAdjustment() {}

    public InventoryAdjustment(Calendar createdAt, Calendar updatedAt, InventoryAdjustmentStatus status, StockAdjustmentType type, String id, String name) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.type = type;
        this.id = id;
        this.name = name;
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

    public InventoryAdjustmentStatus getStatus() {
        return status;
    }

    public void setStatus(InventoryAdjustmentStatus status) {
        this.status = status;
    }

    public StockAdjustmentType getType() {
        return type;
    }

    public void setType(StockAdjustmentType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints month/day/year with a 12-hour clock, so 09:30 shows as 09:30 AM and 21:30 as
        // 09:30 PM. The time zone is the JVM default, and status and type appear through their own
        // toString.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // A null timestamp is printed as null, which avoids calling getTime() on it.
        return "InventoryAdjustment [createdAt=" + ((createdAt == null) ? "null" : sdf.format(createdAt.getTime())) +
        ", updatedAt=" + ((updatedAt == null) ? "null" : sdf.format(updatedAt.getTime())) +
        ", status=" + status + ", type=" + type + ", id=" + id + ", name=" + name + "]";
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

    public static final Parcelable.Creator<InventoryAdjustment> CREATOR = new Parcelable.Creator<InventoryAdjustment>() {
        public InventoryAdjustment[] newArray(int size) {
            return new InventoryAdjustment[size];
        }

        // The count is read before the bytes so the buffer exactly matches the stored array, which
        // Parcel.readByteArray requires. A mismatch throws outside the try and is not caught.
        public InventoryAdjustment createFromParcel(Parcel inObject) {
            long timeStart = System.currentTimeMillis();
            InventoryAdjustment reciptObject = null;
            int len = inObject.readInt();
            byte[] compressedBytes = new byte[len];
            inObject.readByteArray(compressedBytes);
            // Any exception from Utils.decompress or Gson is printed, and the method returns null
            // instead of an object.
            try {
                String jString = Utils.decompress(compressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedBytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                reciptObject = gson.fromJson(jString, InventoryAdjustment.class);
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
