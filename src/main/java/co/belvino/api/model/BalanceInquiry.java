/*
 * Serializes the inquiry with Gson and compresses it, then writes the byte count and the bytes.
 * createFromParcel reads these back in the same order and rebuilds the object from the
 * decompressed JSON.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A balance inquiry (IBelvinoTransactionService). It crosses the binder as compressed JSON, like
 * the other models.
 */
public class BalanceInquiry implements Parcelable {
    public static final String TAG = "BalanceInquiry";

    public static final Parcelable.Creator<BalanceInquiry> CREATOR = new Parcelable.Creator<BalanceInquiry>() {
        @Override public BalanceInquiry createFromParcel(Parcel source) {
            try {
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                // Decompression and parsing both happen inside the try block, so corrupt input
                // ends in the catch block, which logs it and returns null.
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), BalanceInquiry.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling BalanceInquiry object", e);
            }
            return null;
        }

        @Override public BalanceInquiry[] newArray(int size) {
            return new BalanceInquiry[size];
        }
    };

    @Override
    public int describeContents() {
        // Only an int and a byte array are written, so no file descriptors need flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not consulted; the same bytes are written for every call.
        try {
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling BalanceInquiry object", e);
        }
    }
}
