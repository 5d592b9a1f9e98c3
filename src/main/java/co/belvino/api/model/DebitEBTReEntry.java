/*
 * Holds five values, origCreatedAt, origNetworkId, origTraceNumber, origRetrievalRefNumber and
 * origApprovalCode, and passes them through Android Parcels. writeToParcel serializes the object
 * to JSON with the Gson from Utils, compresses it, and writes the byte length then the bytes.
 * CREATOR.createFromParcel reads those two values in the same order, decompresses them and parses
 * a new DebitEBTReEntry, returning null if that throws.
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

/**
 * Every field is a plain value with no validation. The number-like fields are Strings, so leading
 * zeros and any formatting pass through unchanged.
 */
public class DebitEBTReEntry implements Parcelable {
    private static final String TAG = DebitEBTReEntry.class.getSimpleName();
    /**
     * This is the only Calendar field. toString formats it with a 12-hour pattern and prints null
     * as the word null.
     */
    protected Calendar origCreatedAt;
    protected String origNetworkId;
    protected String origTraceNumber;
    protected String origRetrievalRefNumber;
    protected String origApprovalCode;

    /**
     * Constructor.
     */
    public DebitEBTReEntry(Calendar origCreatedAt, String origNetworkId,
            String origTraceNumber, String origRetrievalRefNumber,
            String origApprovalCode) {
        // Stores the five values exactly as passed, with no checks and nulls allowed.
        this();
        this.origCreatedAt = origCreatedAt;
        this.origNetworkId = origNetworkId;
        this.origTraceNumber = origTraceNumber;
        this.origRetrievalRefNumber = origRetrievalRefNumber;
        this.origApprovalCode = origApprovalCode;
    }

    /**
     * Leaves every field null.
     */
    public DebitEBTReEntry() {
    }

    /**
     * @return the origCreatedAt
     */
    public Calendar getOrigCreatedAt() {
        return origCreatedAt;
    }

    /**
     * @param origCreatedAt
     *            the origCreatedAt to set
     */
    public void setOrigCreatedAt(Calendar origCreatedAt) {
        this.origCreatedAt = origCreatedAt;
    }

    /**
     * @return the origNetworkId
     */
    public String getOrigNetworkId() {
        return origNetworkId;
    }

    /**
     * @param origNetworkId
     *            the origNetworkId to set
     */
    public void setOrigNetworkId(String origNetworkId) {
        this.origNetworkId = origNetworkId;
    }

    /**
     * @return the origTraceNumber
     */
    public String getOrigTraceNumber() {
        return origTraceNumber;
    }

    /**
     * @param origTraceNumber
     *            the origTraceNumber to set
     */
    public void setOrigTraceNumber(String origTraceNumber) {
        this.origTraceNumber = origTraceNumber;
    }

    /**
     * @return the origRetrievalRefNumber
     */
    public String getOrigRetrievalRefNumber() {
        return origRetrievalRefNumber;
    }

    /**
     * @param origRetrievalRefNumber
     *            the origRetrievalRefNumber to set
     */
    public void setOrigRetrievalRefNumber(String origRetrievalRefNumber) {
        this.origRetrievalRefNumber = origRetrievalRefNumber;
    }

    /**
     * @return the origApprovalCode
     */
    public String getOrigApprovalCode() {
        return origApprovalCode;
    }

    /**
     * @param origApprovalCode
     *            the origApprovalCode to set
     */
    public void setOrigApprovalCode(String origApprovalCode) {
        this.origApprovalCode = origApprovalCode;
    }

    @Override
    public String toString() {
        // A new formatter on each call avoids sharing one across threads. With hh and a, 21:30
        // prints as 09:30 PM in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");

        StringBuilder builder = new StringBuilder();
        builder.append("DebitEBTReEntry [origCreatedAt=")
                .append(origCreatedAt == null ? "null" : sdf
                        .format(origCreatedAt.getTime()))
                .append(", origNetworkId=").append(origNetworkId)
                .append(", origTraceNumber=").append(origTraceNumber)
                .append(", origRetrievalRefNumber=")
                .append(origRetrievalRefNumber).append(", origApprovalCode=")
                .append(origApprovalCode).append("]");
        return builder.toString();
    }

    @Override
    public int describeContents(){
    	// No file descriptors are written, so this returns zero.
    	return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] bytes = Utils.compress(jsonString);
            // Writing the length first lets the reader allocate the exact array that
            // Parcel.readByteArray insists on.
            out.writeInt(bytes.length);
            out.writeByteArray(bytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime
                    + " size:" + jsonString.length() + " compressedSize:"
                    + bytes.length);
        } catch (IOException e) {
            // If compress throws, no length or bytes reach the parcel and the trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Android finds this public static final field by the name CREATOR.
     */
    public static final Parcelable.Creator<DebitEBTReEntry> CREATOR = new Parcelable.Creator<DebitEBTReEntry>() {
        public DebitEBTReEntry[] newArray(int size) {
            return new DebitEBTReEntry[size];
        }

        public DebitEBTReEntry createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            // Reads in write order. A bad length fails at the allocation or read, outside the try,
            // so that exception propagates.
            int byteLen = in.readInt();
            byte[] received = new byte[byteLen];
            in.readByteArray(received);
            try {
                // From here any exception is caught and the method returns null.
                String jsonStr = Utils.decompress(received);
                Log.d(TAG, " MEASURE_TIME Received bytes " + received.length
                        + " json size:" + jsonStr.length());
                Gson gson = Utils.getGsonObject();
                // Fields missing from the JSON are left null on the result.
                DebitEBTReEntry object = gson.fromJson(jsonStr,
                        DebitEBTReEntry.class);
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
