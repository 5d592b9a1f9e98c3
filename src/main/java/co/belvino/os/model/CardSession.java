/*
 * Holds one card session: an id plus either a list of EMV applications or a BIN range string, and
 * classifies the session by which of those two is present. To cross process boundaries, the whole
 * object is turned into JSON with the shared Gson instance from Utils, compressed, and written as
 * a byte count followed by the bytes. CREATOR reads the count, sizes a buffer, reads and
 * decompresses the bytes, and parses the JSON into a new instance. Failures on either side are
 * logged rather than thrown.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.List;

public class CardSession implements Parcelable {

    private static final String TAG = "ContentValues";

    private String cardSessionId;
    private List<EMVApplication> applicationList;
    private String binRange;

    public CardSession() {
    }

    /**
     * Leaves binRange null, so getCardSessionType returns EMV whenever the list is non-empty.
     */
    public CardSession(String cardSessionId, List<EMVApplication> applicationList) {
        this.cardSessionId = cardSessionId;
        this.applicationList = applicationList;
    }

    /**
     * A non-empty binRange makes getCardSessionType return MSR, whatever the application list
     * holds.
     */
    public CardSession(String cardSessionId, String binRange) {
        this.cardSessionId = cardSessionId;
        this.binRange = binRange;
    }

    /**
     * On IOException or ConcurrentModificationException the error is logged and an empty byte
     * count and array are written in place of the payload.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String json = gson.toJson(this);

            byte[] bytes = Utils.compress(json);
            // The count lets createFromParcel size its buffer. readByteArray also checks the
            // length that writeByteArray stored.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);

            long finishTime = System.currentTimeMillis();
            long duration = finishTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + duration
                    + " size:" + json.length()
                    + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            Log.e(TAG, "Failed to parcel Payment object", e);
            dest.writeInt(0);
            dest.writeByteArray(new byte[0]);
        } catch (ConcurrentModificationException e) {
            Log.e(TAG, "Failed to parcel Payment object", e);
            dest.writeInt(0);
            dest.writeByteArray(new byte[0]);
        }
    }

    public static final Parcelable.Creator<CardSession> CREATOR = new Parcelable.Creator<CardSession>() {
        @Override
        public CardSession createFromParcel(Parcel in) {
            try {
                long startTime = System.currentTimeMillis();
                int howMany = in.readInt();
                byte[] bytes = new byte[howMany];
                in.readByteArray(bytes);
                String json = null;
                try {
                    // Any exception from decompress or Gson is logged and becomes a null result.
                    // Errors while reading the count or bytes reach the outer RuntimeException
                    // handler, which also returns null.
                    json = Utils.decompress(bytes);
                    Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length
                            + " json size:" + json.length());
                    Gson gson = Utils.getGsonObject();
                    CardSession o = gson.fromJson(json, CardSession.class);
                    Log.d(TAG, " Gson Json string size:" + json.length());
                    long finishTime = System.currentTimeMillis();
                    long duration = finishTime - startTime;
                    Log.d(TAG, " MEASURE_TIME Total read time " + duration);
                    return o;
                } catch (Exception e) {
                    Log.e(TAG, "Exception occured while unparceling CardSession object", e);
                    return null;
                }
            } catch (RuntimeException ex) {
                Log.e(TAG, "Error while unparceling CardSession object", ex);
                return null;
            }

        }

        @Override
        public CardSession[] newArray(int size) {
            return new CardSession[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardSessionId() {
        return cardSessionId;
    }

    public void setCardSessionId(String cardSessionId) {
        this.cardSessionId = cardSessionId;
    }

    public List<EMVApplication> getApplicationList() {
        return applicationList;
    }

    public void setApplicationList(List<EMVApplication> applicationList) {
        this.applicationList = applicationList;
    }

    public void setBinRange(String binRange) {
        this.binRange = binRange;
    }

    public String getBinRange() {
        return binRange;
    }

    public CardSessionType getCardSessionType() {
        // A non-empty binRange takes precedence, so a session with both a range and applications
        // is MSR. Empty strings and empty lists count as absent: binRange "" with two applications
        // gives EMV, and with neither present the result is UNDEFINED.
        if (null != binRange && binRange.length() > 0) {
            return CardSessionType.MSR;
        } else if (null != applicationList && applicationList.size() > 0) {
            return CardSessionType.EMV;
        }
        return CardSessionType.UNDEFINED;
    }

    public enum CardSessionType {
        EMV,
        MSR,
        UNDEFINED
    }

}
