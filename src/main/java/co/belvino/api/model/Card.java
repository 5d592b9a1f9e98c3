/*
 * Converts the card to Gson JSON, compresses it, and writes the length and then the bytes. CREATOR
 * reads them in that order and parses the decompressed text back into a Card.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * A customer's card (IBelvinoCustomerService, CustomerLookup). It crosses the binder as compressed
 * JSON, like the other models.
 */
public class Card implements Parcelable {
    public static final String TAG = "Card";

    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override public Card createFromParcel(Parcel source) {
            try {
                // The buffer is sized from the prefix because readByteArray only accepts an array
                // of the stored length.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), Card.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling Card object", e);
            }
            // Null here means the blob could not be read, decompressed or parsed; the cause has
            // already been logged.
            return null;
        }

        @Override public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Every field reachable by the shared Gson goes into the JSON before compression.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling Card object", e);
        }
    }
}
