/*
 * Passes a customer between processes as compressed JSON. writeToParcel writes the compressed
 * length, then the bytes; CREATOR reads them back in that order and decompresses and parses them.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A customer (IBelvinoCustomerService, CustomerList). It crosses the binder as compressed JSON,
 * like the other models.
 */
public class Customer implements Parcelable {
    public static final String TAG = "Customer";

    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override public Customer createFromParcel(Parcel source) {
            try {
                // For example, a prefix of 200 yields a byte[200]; a stored array of another size
                // makes readByteArray throw.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), Customer.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling Customer object", e);
            }
            // The caller receives null whenever reading, decompression or parsing fails.
            return null;
        }

        @Override public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            // IOException is logged because the Parcelable method cannot throw it.
            Log.e(TAG, "Exception occured while parceling Customer object", e);
        }
    }
}
