/*
 * Holds three Calendar timestamps, two Processor values, two session key strings, a reference
 * number and a debit response code, and makes them Parcelable. Writing converts the whole object
 * to JSON through the Gson instance from Utils, passes it to Utils.compress, and stores an int
 * count followed by the byte array. CREATOR reverses this by reading the count and the bytes,
 * decompressing them and parsing the result back with the same Gson. The Calendar and Processor
 * fields travel inside that JSON, so their encoding depends on that Gson's configuration. toString
 * formats the three timestamps for display instead of printing raw Calendar objects.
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

public class SessionKeysResponse implements Parcelable {
    private static final String TAG = "SessionKeysResponse";
    protected Calendar authorizationAt;
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected Processor acquirer;
    protected Processor processor;
    protected String pinSessionKey;
    protected String macSessionKey;
    protected String referenceNumber;
    protected String debitResponseCode;

    public SessionKeysResponse(Calendar authorizationAt, Calendar createdAt, Calendar updatedAt,
            Processor acquirer, Processor processor, String pinSessionKey, String macSessionKey,
            String referenceNumber, String debitResponseCode) {
        // The no-arg constructor is empty, so this call only keeps both constructors on one path.
        this();
        this.authorizationAt = authorizationAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.acquirer = acquirer;
        this.processor = processor;
        this.pinSessionKey = pinSessionKey;
        this.macSessionKey = macSessionKey;
        this.referenceNumber = referenceNumber;
        this.debitResponseCode = debitResponseCode;

    }

    public SessionKeysResponse() {
    }

    public Calendar getAuthorizationAt() {
        return authorizationAt;
    }

    public void setAuthorizationAt(Calendar authorizationAt) {
        this.authorizationAt = authorizationAt;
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

    public Processor getAcquirer() {
        return acquirer;
    }

    public void setAcquirer(Processor acquirer) {
        this.acquirer = acquirer;
    }

    public Processor getProcessor() {
        return processor;
    }

    public void setProcessor(Processor processor) {
        this.processor = processor;
    }

    public String getPinSessionKey() {
        return pinSessionKey;
    }

    public void setPinSessionKey(String pinSessionKey) {
        this.pinSessionKey = pinSessionKey;
    }

    public String getMacSessionKey() {
        return macSessionKey;
    }

    public void setMacSessionKey(String macSessionKey) {
        this.macSessionKey = macSessionKey;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getDebitResponseCode() {
        return debitResponseCode;
    }

    public void setDebitResponseCode(String debitResponseCode) {
        this.debitResponseCode = debitResponseCode;
    }

    @Override
    public String toString() {
        // A new formatter is built on each call, since SimpleDateFormat is not thread-safe and
        // sharing one would need synchronization. The pattern uses a 12-hour clock with an AM/PM
        // marker, so a time of 14:05 prints as 02:05 PM. It uses the default locale and time zone
        // rather than each Calendar's own zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");

        // Each timestamp is checked for null before getTime() is called, which would otherwise
        // throw NullPointerException.
        return "SessionKeysResponse [authorizationAt="
                + (authorizationAt == null ? "null" : sdf.format(authorizationAt.getTime()))
                + ", createdAt="
                + (createdAt == null ? "null" : sdf.format(createdAt.getTime()))
                + ", updatedAt="
                + (updatedAt == null ? "null" : sdf.format(updatedAt.getTime()))
                + ", acquirer=" + acquirer + ", processor=" + processor + ", pinSessionKey="
                + pinSessionKey + ", macSessionKey=" + macSessionKey + ", referenceNumber="
                + referenceNumber + ", debitResponseCode=" + debitResponseCode + "]";
    }

    @Override
    public int describeContents() {
        // Only an int and bytes are written, with no file descriptors, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) { // write - serialize

        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            // The count is written before the bytes because createFromParcel needs it first to
            // allocate the receiving array.
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException ex) {
            // The stack trace is printed and the method returns normally, so callers get no signal
            // that the write failed.
            ex.printStackTrace();
        }
    }

    public static final Creator<SessionKeysResponse> CREATOR = new Creator<SessionKeysResponse>() {

        @Override
        public SessionKeysResponse[] newArray(int size) {
            return new SessionKeysResponse[size];
        }

        @Override
        public SessionKeysResponse createFromParcel(Parcel source) {

            long startTime = System.currentTimeMillis();
            // Reads must mirror the write order: first the int count, then the byte array sized
            // from it. A negative count throws NegativeArraySizeException outside the try.
            int length = source.readInt();
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);

                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:"
                        + jString.length());
                Gson gson = Utils.getGsonObject();
                // The Calendar fields are rebuilt by whatever adapter the Utils Gson uses, the
                // same one that wrote them.
                SessionKeysResponse object = gson.fromJson(jString, SessionKeysResponse.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());

                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);

                return object;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any exception from decompression or parsing lands here and the caller receives null.
            return null;
        }
    };

}
