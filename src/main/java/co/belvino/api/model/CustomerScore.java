/*
 * Holds a numeric score together with its CustomerScoreType and moves the pair through Android
 * Parcels as compressed JSON. writeToParcel turns the object into JSON with the Gson from Utils,
 * compresses it, and writes a length int then the bytes. CREATOR.createFromParcel reverses those
 * steps in the same order, returning a new CustomerScore, or null when decompression or parsing
 * fails.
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
 * Represents a score of a customer and the type of that score.
 * 
 */
public class CustomerScore implements Parcelable {
    private static final String TAG = CustomerScore.class.getSimpleName();
    /**
     * BigDecimal keeps the exact decimal value. toString prints it through BigDecimal.toString, so
     * a score created from 1E+3 prints as 1E+3, not 1000.
     */
    protected BigDecimal score;
    protected CustomerScoreType type;

    /**
     * Constructor.
     */
    public CustomerScore(BigDecimal score, CustomerScoreType type) {
        // Stores both values as passed, with no range or null checks.
        this();
        this.score = score;
        this.type = type;
    }

    /**
     * Leaves score and type null until they are set.
     */
    public CustomerScore() {
    }

    /**
     * @return the score
     */
    public BigDecimal getScore() {
        return score;
    }

    /**
     * @param score
     *            the score to set
     */
    public void setScore(BigDecimal score) {
        this.score = score;
    }

    /**
     * @return the type
     */
    public CustomerScoreType getType() {
        return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(CustomerScoreType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CustomerScore [score=").append(score).append(", type=")
                .append(type).append("]");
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
            // Writing the length before the bytes lets the reader build an array of the exact size
            // that Parcel.readByteArray demands.
            out.writeInt(bytes.length);
            out.writeByteArray(bytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime
                    + " size:" + jsonString.length() + " compressedSize:"
                    + bytes.length);
        } catch (IOException e) {
            // A compression failure is printed and otherwise ignored here.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<CustomerScore> CREATOR = new Parcelable.Creator<CustomerScore>() {
        public CustomerScore[] newArray(int size) {
            return new CustomerScore[size];
        }

        public CustomerScore createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            // Reads in the same order as the write. Exceptions from these reads are outside the
            // try and propagate.
            int byteLen = in.readInt();
            byte[] received = new byte[byteLen];
            in.readByteArray(received);
            try {
                // Anything thrown from here down is caught and gives a null result.
                String jsonStr = Utils.decompress(received);
                Log.d(TAG, " MEASURE_TIME Received bytes " + received.length
                        + " json size:" + jsonStr.length());
                Gson gson = Utils.getGsonObject();
                // Fields missing from the JSON leave the matching fields null.
                CustomerScore object = gson.fromJson(jsonStr,
                        CustomerScore.class);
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
