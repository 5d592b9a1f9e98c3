/*
 * Carries up to four optional values, a Boolean, a Float, a Long and a String, and moves them
 * through an Android Parcel. writeToParcel turns the whole object into JSON with the Gson instance
 * from Utils, passes that string to Utils.compress and writes the resulting bytes. CREATOR
 * reverses these steps with Utils.decompress and Gson.fromJson. Both sides share one layout, an
 * int byte count followed by the byte array, so they must change together.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class IntentExtra implements Parcelable {
    private static final String TAG = IntentExtra.class.getSimpleName();

    /**
     * All four fields are boxed, so each can be null. Gson serializes these fields by reflection,
     * so renaming one changes the JSON key that both sides of the parcel depend on.
     */
    protected Boolean booleanExtra;
    protected Float floatExtra;
    protected Long longExtra;
    protected String stringExtra;

    public IntentExtra() {}

    public IntentExtra(Boolean booleanExtra, Float floatExtra, Long longExtra, String stringExtra) {
        this();
        this.booleanExtra = booleanExtra;
        this.floatExtra = floatExtra;
        this.longExtra = longExtra;
        this.stringExtra = stringExtra;
    }

    /**
     * Returns the boxed value, which is null when it was never set, so unboxing it straight into a
     * boolean can throw NullPointerException.
     */
    public Boolean isBooleanExtra() {
        return booleanExtra;
    }

    public void setBooleanExtra(Boolean booleanExtra) {
        this.booleanExtra = booleanExtra;
    }

    public Float getFloatExtra() {
        return floatExtra;
    }

    public void setFloatExtra(Float floatExtra) {
        this.floatExtra = floatExtra;
    }

    public Long getLongExtra() {
        return longExtra;
    }

    public void setLongExtra(Long longExtra) {
        this.longExtra = longExtra;
    }

    public String getStringExtra() {
        return stringExtra;
    }

    public void setStringExtra(String stringExtra) {
        this.stringExtra = stringExtra;
    }

    @Override
    public String toString() {
        return "IntentExtra [booleanExtra=" + booleanExtra + ", floatExtra=" + floatExtra + ", longExtra=" + longExtra
                + ", stringExtra=" + stringExtra + "]";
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
     * Parcelable needs this public static field under exactly this name, because the platform
     * looks it up to rebuild instances.
     */
    public static final Parcelable.Creator<IntentExtra> CREATOR = new Parcelable.Creator<IntentExtra>() {
        public IntentExtra[] newArray(int size) {
            return new IntentExtra[size];
        }

        public IntentExtra createFromParcel(Parcel inObject) {
            long timeStart = System.currentTimeMillis();
            IntentExtra extraObject = null;
            // Reads the count that was written first. Parcel.readByteArray throws when the array
            // passed in is not exactly the stored length, and this read sits outside the try, so
            // such an error reaches the caller.
            int len = inObject.readInt();
            byte[] compressedBytes = new byte[len];
            inObject.readByteArray(compressedBytes);
            // Any exception from decompression or parsing is printed, and the method then returns
            // null instead of an object.
            try {
                String jString = Utils.decompress(compressedBytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + compressedBytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                extraObject = gson.fromJson(jString, IntentExtra.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long timeEnd = System.currentTimeMillis();
                long timeTotal = timeEnd-timeStart;
                Log.d(TAG, " MEASURE_TIME Total read time "+ timeTotal);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return extraObject;
        }
    };
}
