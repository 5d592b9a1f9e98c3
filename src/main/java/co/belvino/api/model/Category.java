/*
 * Flattens the category into a length-prefixed, compressed JSON blob for a binder call. Its
 * CREATOR allocates exactly the prefixed length, reads the bytes, and lets Gson rebuild the
 * object.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A product category (IBelvinoProductCategoriesListener). It crosses the binder as compressed JSON,
 * like the other models.
 */
public class Category implements Parcelable {
    public static final String TAG = "Category";

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override public Category createFromParcel(Parcel source) {
            try {
                // Reading the int first is required; without it the buffer could not match the
                // stored array, and readByteArray would throw.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), Category.class);
            } catch (Exception e) {
                // Any exception is turned into a logged message and a null result.
                Log.e(TAG, "Exception occured while unparceling Category object", e);
            }
            return null;
        }

        @Override public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // JSON is compressed before writing, so the parcel holds the compressed length, not
            // the text length.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling Category object", e);
        }
    }
}
