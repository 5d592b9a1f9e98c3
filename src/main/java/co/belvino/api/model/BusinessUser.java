/*
 * Sends the user over a binder as a compressed JSON blob with a length prefix. CREATOR reverses
 * writeToParcel step by step: length, bytes, decompress, Gson parse.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A user of a business (IBelvinoBusinessService). It crosses the binder as compressed JSON, like
 * the other models.
 */
public class BusinessUser implements Parcelable {
    public static final String TAG = "BusinessUser";

    public static final Parcelable.Creator<BusinessUser> CREATOR = new Parcelable.Creator<BusinessUser>() {
        @Override public BusinessUser createFromParcel(Parcel source) {
            try {
                // Reads the prefix that writeToParcel wrote first; the array length must match the
                // stored one exactly, or readByteArray throws.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), BusinessUser.class);
            } catch (Exception e) {
                // Malformed, truncated or mismatched data is logged here, and null is returned.
                Log.e(TAG, "Exception occured while unparceling BusinessUser object", e);
            }
            return null;
        }

        @Override public BusinessUser[] newArray(int size) {
            return new BusinessUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Compression can fail with IOException, which is caught below.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling BusinessUser object", e);
        }
    }
}
