/*
 * Flattens the request into an int length followed by the compressed Gson JSON of the whole
 * object. Its CREATOR reads the length, fills an array of that size, then decompresses and parses
 * it back.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A request to adjust a transaction (IBelvinoTransactionService). It crosses the binder as
 * compressed JSON, like the other models.
 */
public class AdjustTransactionRequest implements Parcelable {
    public static final String TAG = "AdjustTransactionRequest";

    public static final Parcelable.Creator<AdjustTransactionRequest> CREATOR = new Parcelable.Creator<AdjustTransactionRequest>() {
        @Override public AdjustTransactionRequest createFromParcel(Parcel source) {
            try {
                // The length must be read before the array; readByteArray throws unless the stored
                // array is exactly this long.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), AdjustTransactionRequest.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling AdjustTransactionRequest object", e);
            }
            // Reached only after an exception was caught and logged, so callers receive null.
            return null;
        }

        @Override public AdjustTransactionRequest[] newArray(int size) {
            return new AdjustTransactionRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // An IOException is logged rather than rethrown, because writeToParcel cannot declare
            // checked exceptions.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling AdjustTransactionRequest object", e);
        }
    }
}
