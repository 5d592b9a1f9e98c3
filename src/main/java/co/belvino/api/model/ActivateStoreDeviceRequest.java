/*
 * Sends the request across a binder as one length-prefixed, compressed JSON blob. writeToParcel
 * serializes it with the shared Gson and Utils.compress, and CREATOR undoes both steps in the same
 * order.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A request to activate a store device (IBelvinoBusinessService). It crosses the binder as
 * compressed JSON, like the other models.
 */
public class ActivateStoreDeviceRequest implements Parcelable {
    public static final String TAG = "ActivateStoreDeviceRequest";

    public static final Parcelable.Creator<ActivateStoreDeviceRequest> CREATOR = new Parcelable.Creator<ActivateStoreDeviceRequest>() {
        @Override public ActivateStoreDeviceRequest createFromParcel(Parcel source) {
            try {
                // The int written first sizes the array, and readByteArray then requires the
                // stored array to have exactly that length; for example, a 120-byte blob is read
                // back into a byte[120].
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), ActivateStoreDeviceRequest.class);
            } catch (Exception e) {
                // Any failure, including a length mismatch or JSON that does not parse, is logged,
                // and null is returned instead of a request.
                Log.e(TAG, "Exception occured while unparceling ActivateStoreDeviceRequest object", e);
            }
            return null;
        }

        @Override public ActivateStoreDeviceRequest[] newArray(int size) {
            return new ActivateStoreDeviceRequest[size];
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
            Log.e(TAG, "Exception occured while parceling ActivateStoreDeviceRequest object", e);
        }
    }
}
