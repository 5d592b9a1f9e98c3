/*
 * Carries EMV data across a binder as a length-prefixed, compressed Gson blob. The reader mirrors
 * the writer: it reads the int, then the array, then decompresses and parses it.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A card's EMV data (IBelvinoTransactionService). It crosses the binder as compressed JSON, like
 * the other models.
 */
public class EMVData implements Parcelable {
    public static final String TAG = "EMVData";

    public static final Parcelable.Creator<EMVData> CREATOR = new Parcelable.Creator<EMVData>() {
        @Override public EMVData createFromParcel(Parcel source) {
            try {
                // The prefix written by writeToParcel sizes this buffer; readByteArray insists on
                // an exact match.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), EMVData.class);
            } catch (Exception e) {
                // Corrupt or mismatched input lands here; it is logged, and null is returned
                // below.
                Log.e(TAG, "Exception occured while unparceling EMVData object", e);
            }
            return null;
        }

        @Override public EMVData[] newArray(int size) {
            return new EMVData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // The whole object is reflected to JSON by the shared Gson, then compressed.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling EMVData object", e);
        }
    }
}
