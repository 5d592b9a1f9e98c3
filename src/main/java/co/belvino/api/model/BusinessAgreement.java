/*
 * Moves an agreement between processes as compressed JSON. The writer puts the byte count ahead of
 * the bytes so the reader can allocate an exact buffer before decompressing and parsing.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * An agreement a business accepted (IBelvinoBusinessService; the values of StoreDevice's and
 * TerminalId's businessAgreements). It crosses the binder as compressed JSON, like the other
 * models.
 */
public class BusinessAgreement implements Parcelable {
    public static final String TAG = "BusinessAgreement";

    public static final Parcelable.Creator<BusinessAgreement> CREATOR = new Parcelable.Creator<BusinessAgreement>() {
        @Override public BusinessAgreement createFromParcel(Parcel source) {
            try {
                // For example, a count of 64 allocates a byte[64]; readByteArray fails if the
                // stored array differs.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), BusinessAgreement.class);
            } catch (Exception e) {
                // Catching Exception covers decompression and Gson errors alike; the caller then
                // gets null.
                Log.e(TAG, "Exception occured while unparceling BusinessAgreement object", e);
            }
            return null;
        }

        @Override public BusinessAgreement[] newArray(int size) {
            return new BusinessAgreement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Serialization reflects the whole object through the shared Gson instance, then
            // compresses the JSON text.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            // Logged only, since writeToParcel declares no checked exceptions.
            Log.e(TAG, "Exception occured while parceling BusinessAgreement object", e);
        }
    }
}
