/*
 * A receipt passed to the decorator service's decorateV2 call. It crosses the binder as gzipped
 * JSON built by the shared Gson and written as a byte count followed by the bytes; CREATOR reads
 * both back in the same order.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A receipt for IBelvinoReceiptDecoratorService.decorateV2. It crosses the binder as compressed
 * JSON, like the other models.
 */
public class PrintedReceiptV2 implements Parcelable {
    public static final String TAG = "PrintedReceiptV2";

    public static final Parcelable.Creator<PrintedReceiptV2> CREATOR = new Parcelable.Creator<PrintedReceiptV2>() {
        @Override public PrintedReceiptV2 createFromParcel(Parcel source) {
            try {
                // The count sets the size of the array that readByteArray fills. On any failure
                // the error is logged and null is returned.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), PrintedReceiptV2.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling PrintedReceiptV2 object", e);
            }
            return null;
        }

        @Override public PrintedReceiptV2[] newArray(int size) {
            return new PrintedReceiptV2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Gson leaves out static fields, so TAG and CREATOR are not written. An IOException
            // from compressing is logged and not rethrown.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling PrintedReceiptV2 object", e);
        }
    }
}
