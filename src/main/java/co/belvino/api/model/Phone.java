/*
 * Moves a phone model between processes as compressed Gson JSON, with the compressed length
 * written first. CREATOR reads the length, reads exactly that many bytes, and parses the
 * decompressed text.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A phone number (IBelvinoCustomerService, Transaction's receipt phone). It crosses the binder as
 * compressed JSON, like the other models.
 */
public class Phone implements Parcelable {
    public static final String TAG = "Phone";

    public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>() {
        @Override public Phone createFromParcel(Parcel source) {
            try {
                // Sizing the array from the prefix satisfies readByteArray, which rejects a length
                // mismatch.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), Phone.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling Phone object", e);
            }
            // Reached only after a logged exception, so callers must handle a null phone.
            return null;
        }

        @Override public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // The compressed bytes, not the JSON text, are what the length prefix counts.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling Phone object", e);
        }
    }
}
