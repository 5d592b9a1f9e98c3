/*
 * Pairs a mood string with a BigDecimal confidence value and moves the pair through Android
 * Parcels as compressed Gson JSON. writeToParcel writes the length of the Utils.compress output
 * and then the bytes. CREATOR reads both, restores the JSON with Utils.decompress, and parses a
 * new TextSentiment, returning null if either step fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;

public class TextSentiment implements Parcelable {
    /**
     * BigDecimal keeps the confidence exact through the JSON round trip instead of passing it
     * through floating point.
     */
    protected BigDecimal confidence;
    protected String mood;

    public TextSentiment(BigDecimal confidence, String mood) {
        this();
        this.confidence = confidence;
        this.mood = mood;
    }

    public TextSentiment() {
    }

    public BigDecimal getConfidence() {
        return confidence;
    }

    public void setConfidence(BigDecimal confidence) {
        this.confidence = confidence;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    @Override
    public String toString() {
        // BigDecimal.toString may use scientific notation for some values; for example, 0.0000001
        // prints as 1E-7.
        return "TextSentiment [confidence=" + confidence + ", mood=" + mood
                + "]";
    }

    private static final String TAG = "TextSentiment";
    public static final Creator<TextSentiment> CREATOR = new Creator<TextSentiment>() {
        public TextSentiment[] newArray(int size) {
            return new TextSentiment[size];
        }

        @Override
        public TextSentiment createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            int length = source.readInt();
            // Sized from the int written first. Parcel.readByteArray throws, outside the try, if
            // this size differs from the stored array length.
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                TextSentiment object = gson.fromJson(jString, TextSentiment.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                // The logged sizes and elapsed milliseconds come from System.currentTimeMillis,
                // taken at entry and again here.
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            parcel.writeInt(compressedBytes.length); // first write the bytes length
            // The reader depends on this count-then-bytes order to size its buffer.
            parcel.writeByteArray(compressedBytes); // then write the compressed bytes
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            // An IOException is printed and swallowed, so the caller sees a normal return.
            e.printStackTrace();
        }
    }

}
