/*
 * Carries the outcome of a card connection: the ATR data string and whether the card was reached
 * over the contact or the contactless interface. It passes between processes as compressed JSON.
 * writeToParcel serializes the object with the shared Gson instance from Utils, compresses it, and
 * writes the byte count and then the bytes. CREATOR reads the count, sizes a buffer, reads the
 * bytes, decompresses them, and parses the JSON into a new instance.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class ConnectionResult implements Parcelable {
    private static final String TAG = "ConnectionResult";
    private String atrData;
    private CardInterface cardInterface;

    public CardInterface getCardInterface() {
        return cardInterface;
    }

    public void setCardInterface(CardInterface cardInterface) {
        this.cardInterface = cardInterface;
    }

    public String getAtrData() {
        return atrData;
    }

    public void setAtrData(String atrData) {
        this.atrData = atrData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String json = gson.toJson(this);

            byte[] bytes = Utils.compress(json);
            // The count lets createFromParcel size its buffer. readByteArray also checks the
            // length that writeByteArray stored.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);

            long finishTime = System.currentTimeMillis();
            long duration = finishTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + duration
                    + " size:" + json.length()
                    + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            // On IOException only the stack trace is printed, and neither the count nor the bytes
            // are written for this object.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator() {
        @Override
        public ConnectionResult[] newArray(int i) {
            return new ConnectionResult[i];
        }

        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            // The count and the bytes are read outside the try block, so any exception there
            // reaches the caller. Only decompression and Gson errors are caught below, and they
            // lead to a null result.
            int howMany = parcel.readInt();
            byte[] bytes = new byte[howMany];
            parcel.readByteArray(bytes);
            String json = null;
            try {
                json = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length
                        + " json size:" + json.length());
                Gson gson = Utils.getGsonObject();
                ConnectionResult o = gson.fromJson(json, ConnectionResult.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                long finishTime = System.currentTimeMillis();
                long duration = finishTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + duration);
                return o;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    @Override
    public String toString() {
        return "ConnectionResult{" +
                "atrData='" + atrData + '\'' +
                ", cardInterface=" + cardInterface +
                '}';
    }

    public enum CardInterface {
        Contact,
        Contactless;
    }
}
