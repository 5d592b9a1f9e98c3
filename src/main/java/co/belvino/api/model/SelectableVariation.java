/*
 * Holds a list of SelectableValue entries together with an attribute string and a cardinality
 * string, and lets Android pass them between components as a Parcelable. Parceling does not write
 * the fields one by one. writeToParcel turns the whole object into JSON with the Gson instance
 * from Utils, runs it through Utils.compress, and writes the byte count followed by the bytes.
 * CREATOR.createFromParcel reads them back in the same order, decompresses them and parses the
 * JSON into a new instance. Both directions log their elapsed milliseconds and sizes under the
 * class TAG.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class SelectableVariation implements Parcelable {
    private static final String TAG = "SelectableVariation";
    protected List<SelectableValue> values;
    protected String attribute;
    protected String cardinality;

    public SelectableVariation(List<SelectableValue> values, String attribute, String cardinality) {
        // Delegates to the empty constructor, so any setup later added there also runs for fully
        // specified instances.
        this();
        this.values = values;
        this.attribute = attribute;
        this.cardinality = cardinality;
    }

    public SelectableVariation() {
    }

    public List<SelectableValue> getValues() {
        return values;
    }

    public void setValues(List<SelectableValue> values) {
        this.values = values;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getCardinality() {
        return cardinality;
    }

    public void setCardinality(String cardinality) {
        this.cardinality = cardinality;
    }

    @Override
    public String toString() {
        return "SelectableVariation [values=" + values + ", attribute=" + attribute
                + ", cardinality=" + cardinality + "]";
    }

    @Override
    public int describeContents() {
        // Zero because only an int and a byte array go into the parcel, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) { // write - serialize

        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            // The count goes first so the reader can size its array before reading the bytes.
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException ex) {
            // The exception is printed, not rethrown, so writeToParcel returns normally to its
            // caller.
            ex.printStackTrace();
        }
    }

    public static final Creator<SelectableVariation> CREATOR = new Creator<SelectableVariation>() {

        @Override
        public SelectableVariation[] newArray(int size) {
            return new SelectableVariation[size];
        }

        @Override
        public SelectableVariation createFromParcel(Parcel source) {

            long startTime = System.currentTimeMillis();
            int length = source.readInt();
            // A negative count throws NegativeArraySizeException here, outside the try, so it
            // reaches the caller instead of producing null.
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);

                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:"
                        + jString.length());
                Gson gson = Utils.getGsonObject();
                SelectableVariation object = gson.fromJson(jString, SelectableVariation.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());

                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);

                return object;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when decompression or JSON parsing throws anything; the caller gets null
            // rather than an exception.
            return null;
        }
    };

}
