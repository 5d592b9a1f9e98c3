/*
 * Flattens the rate into a compressed JSON blob preceded by its length. CREATOR reads the same two
 * values in order, then decompresses the bytes and parses them with the shared Gson.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A currency exchange rate shown on the second screen (v1 IBelvinoSecondScreenService). It crosses
 * the binder as compressed JSON, like the other models.
 */
public class ExchangeRate implements Parcelable {
    public static final String TAG = "ExchangeRate";

    public static final Parcelable.Creator<ExchangeRate> CREATOR = new Parcelable.Creator<ExchangeRate>() {
        @Override public ExchangeRate createFromParcel(Parcel source) {
            try {
                // Sizing from the prefix keeps the buffer equal to the stored array, which
                // readByteArray checks.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), ExchangeRate.class);
            } catch (Exception e) {
                // Decompression or parse failures are logged, and the method falls through to
                // return null.
                Log.e(TAG, "Exception occured while unparceling ExchangeRate object", e);
            }
            return null;
        }

        @Override public ExchangeRate[] newArray(int size) {
            return new ExchangeRate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // An int and a byte array are the only writes, which is why describeContents reports
            // 0.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling ExchangeRate object", e);
        }
    }
}
