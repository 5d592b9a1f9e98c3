/*
 * Carries a payment across the binder for the transaction and rating services. writeToParcel
 * writes the gzipped JSON from the shared Gson as a length followed by the bytes, and CREATOR
 * reads them back in that order.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A payment (IBelvinoTransactionService.checkCard, IBelvinoRatingAndReviewService.collect). It
 * crosses the binder as compressed JSON, like the other models.
 */
public class Payment implements Parcelable {
    public static final String TAG = "Payment";

    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
        @Override public Payment createFromParcel(Parcel source) {
            try {
                // The length read first has to match what readByteArray finds, because that call
                // checks the array's size. A bad length, stream or JSON is logged and gives null.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), Payment.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling Payment object", e);
            }
            return null;
        }

        @Override public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Gson does not serialise static fields, so TAG and CREATOR are left out.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling Payment object", e);
        }
    }
}
