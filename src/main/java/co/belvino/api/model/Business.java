/*
 * Carries a business's attribute map and store list across a binder as compressed JSON.
 * writeToParcel emits the compressed byte count and then the bytes, and CREATOR reads both back
 * before Gson rebuilds the fields.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A business with its attributes and stores; PaymentSettings.create reads both. It crosses the
 * binder as compressed JSON, like the other models.
 */
public class Business implements Parcelable {
    public static final String TAG = "Business";

    public static final Parcelable.Creator<Business> CREATOR = new Parcelable.Creator<Business>() {
        @Override public Business createFromParcel(Parcel source) {
            try {
                // The leading int sizes the buffer; readByteArray rejects a stored array of any
                // other length.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), Business.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling Business object", e);
            }
            // Returned only after an exception has been logged.
            return null;
        }

        @Override public Business[] newArray(int size) {
            return new Business[size];
        }
    };

    /**
     * Filled by Gson from the JSON; it stays null when the JSON has no matching key.
     */
    protected Map<String, String> attributes;

    protected List<Store> stores;

    /**
     * Returns the field itself, so a caller that changes the map changes this Business.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * May be null for the same reason as attributes; callers should check before iterating.
     */
    public List<Store> getStores() {
        return stores;
    }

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
            Log.e(TAG, "Exception occured while parceling Business object", e);
        }
    }
}
