/*
 * Carries one order item over a binder as a length-prefixed, compressed JSON blob. The reader
 * reverses the writer's steps: read the int, read the bytes, decompress, parse.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * An item of an order (v1 IBelvinoSecondScreenService). It crosses the binder as compressed JSON,
 * like the other models.
 */
public class OrderItem implements Parcelable {
    public static final String TAG = "OrderItem";

    public static final Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
        @Override public OrderItem createFromParcel(Parcel source) {
            try {
                // A prefix of 48, for example, allocates a byte[48]; any other stored length makes
                // readByteArray fail.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), OrderItem.class);
            } catch (Exception e) {
                // Failures while reading, decompressing or parsing are logged, and null is
                // returned.
                Log.e(TAG, "Exception occured while unparceling OrderItem object", e);
            }
            return null;
        }

        @Override public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Only IOException from compression is handled; it is logged, because this method
            // cannot throw checked exceptions.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling OrderItem object", e);
        }
    }
}
