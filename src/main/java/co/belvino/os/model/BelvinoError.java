/*
 * Carries an error from a terminal service to its listener across the binder. writeToParcel turns
 * the object into JSON with the shared Gson, gzips it, and writes its length and then its bytes;
 * CREATOR reads them back in that order.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * The error a terminal service hands its listener. It crosses the binder as compressed JSON, like
 * the other models.
 */
public class BelvinoError implements Parcelable {
    public static final String TAG = "BelvinoError";

    public static final Parcelable.Creator<BelvinoError> CREATOR = new Parcelable.Creator<BelvinoError>() {
        @Override public BelvinoError createFromParcel(Parcel source) {
            try {
                // The leading int sets the array size before readByteArray fills it. Any failure
                // while reading, decompressing or parsing is logged and gives null.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), BelvinoError.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling BelvinoError object", e);
            }
            return null;
        }

        @Override public BelvinoError[] newArray(int size) {
            return new BelvinoError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Gson skips static fields, so TAG and CREATOR stay out of the JSON.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling BelvinoError object", e);
        }
    }
}
