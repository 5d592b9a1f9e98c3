/*
 * Sends an e-mail model over a binder as compressed JSON, with the byte count written ahead of the
 * bytes. createFromParcel reverses the steps, returning null if any of them fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A customer's e-mail (IBelvinoCustomerService). It crosses the binder as compressed JSON, like the
 * other models.
 */
public class Email implements Parcelable {
    public static final String TAG = "Email";

    public static final Parcelable.Creator<Email> CREATOR = new Parcelable.Creator<Email>() {
        @Override public Email createFromParcel(Parcel source) {
            try {
                // The count allocates a buffer of exactly the stored size, which readByteArray
                // requires.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), Email.class);
            } catch (Exception e) {
                // Catches every exception type, so a parse error never escapes to the binder
                // caller.
                Log.e(TAG, "Exception occured while unparceling Email object", e);
            }
            return null;
        }

        @Override public Email[] newArray(int size) {
            return new Email[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // The int written next is the compressed size; for example, 90 compressed bytes give a
            // prefix of 90.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling Email object", e);
        }
    }
}
