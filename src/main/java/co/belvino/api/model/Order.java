/*
 * Moves an order across a binder as compressed JSON. writeToParcel emits the length and then the
 * bytes, and CREATOR reads the length, fills an exact-size buffer, and rebuilds the order with
 * Gson.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * An order (IBelvinoOrderService, its listener and the v1 second screen). It crosses the binder as
 * compressed JSON, like the other models.
 */
public class Order implements Parcelable {
    public static final String TAG = "Order";

    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override public Order createFromParcel(Parcel source) {
            try {
                // The length must come first; readByteArray throws unless the stored array has
                // exactly this size.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), Order.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling Order object", e);
            }
            // Any earlier exception has been logged; null signals that the order could not be
            // rebuilt.
            return null;
        }

        @Override public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // The shared Gson serializes every field it reaches before compression.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling Order object", e);
        }
    }
}
