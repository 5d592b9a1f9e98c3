/*
 * Carries three string values, mid, tid and a system trace audit number, and makes them
 * Parcelable. writeToParcel serializes the whole object to JSON with the Gson from Utils, passes
 * the text through Utils.compress, and writes an int count followed by the byte array. CREATOR
 * rebuilds an instance by reading the count and the bytes, decompressing them and parsing the
 * JSON. Write and read times and sizes are logged at debug level.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class SessionKeysRequest implements Parcelable {
    private static final String TAG = "SessionKeysRequest";
    protected String mid;
    protected String tid;
    protected String systemTraceAuditNumber;

    public SessionKeysRequest(String mid, String tid, String systemTraceAuditNumber) {
        this();
        this.mid = mid;
        this.tid = tid;
        this.systemTraceAuditNumber = systemTraceAuditNumber;
    }

    public SessionKeysRequest() {
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getSystemTraceAuditNumber() {
        return systemTraceAuditNumber;
    }

    public void setSystemTraceAuditNumber(String systemTraceAuditNumber) {
        this.systemTraceAuditNumber = systemTraceAuditNumber;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null because plain string concatenation is used.
        return "SessionKeysRequest [mid=" + mid + ", tid=" + tid + ", systemTraceAuditNumber="
                + systemTraceAuditNumber + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) { // write - serialize

        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            // Must precede the array, because createFromParcel reads this int first to allocate a
            // byte array of exactly that size.
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // size counts JSON characters while compressedSize counts bytes; for example, a
            // 90-character JSON that compresses to 70 bytes logs size:90 compressedSize:70.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static final Creator<SessionKeysRequest> CREATOR = new Creator<SessionKeysRequest>() {

        @Override
        public SessionKeysRequest[] newArray(int size) {
            return new SessionKeysRequest[size];
        }

        @Override
        public SessionKeysRequest createFromParcel(Parcel source) {

            long startTime = System.currentTimeMillis();
            int length = source.readInt();
            byte[] bytes = new byte[length];
            // readByteArray compares the length stored with the array against bytes.length, so the
            // explicit count and the stored array length must agree or Parcel throws.
            source.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);

                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:"
                        + jString.length());
                Gson gson = Utils.getGsonObject();
                // Gson fills the fields named in the JSON; any field absent from it stays null.
                SessionKeysRequest object = gson.fromJson(jString, SessionKeysRequest.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());

                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);

                return object;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any failure inside the try, including a bad compressed stream, ends here and the
            // caller receives null.
            return null;
        }
    };

}
