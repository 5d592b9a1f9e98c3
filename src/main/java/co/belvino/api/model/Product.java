/*
 * Sends a product across a binder as one compressed JSON blob preceded by its length. The CREATOR
 * reads both in the same order, decompresses them, and lets Gson rebuild the product.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A product (the product listeners, ProductList). It crosses the binder as compressed JSON, like
 * the other models.
 */
public class Product implements Parcelable {
    public static final String TAG = "Product";

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override public Product createFromParcel(Parcel source) {
            try {
                // The prefix allocates a buffer of exactly the stored length; readByteArray throws
                // on any mismatch.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), Product.class);
            } catch (Exception e) {
                // Every exception type is caught here, so bad input yields a log entry and null.
                Log.e(TAG, "Exception occured while unparceling Product object", e);
            }
            return null;
        }

        @Override public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // The flags argument is ignored, and the same compressed JSON is written every time.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling Product object", e);
        }
    }
}
