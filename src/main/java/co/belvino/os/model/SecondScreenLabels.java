/*
 * Holds the labels for a version 1 second-screen prompt and sends them across the binder as
 * gzipped JSON from the shared Gson. writeToParcel writes the byte count and then the bytes, and
 * CREATOR reads both back in that order.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;

/**
 * The labels of a v1 second-screen prompt. It crosses the binder as compressed JSON, like the other
 * models.
 */
public class SecondScreenLabels implements Parcelable {
    public static final String TAG = "SecondScreenLabels";

    public static final Parcelable.Creator<SecondScreenLabels> CREATOR = new Parcelable.Creator<SecondScreenLabels>() {
        @Override public SecondScreenLabels createFromParcel(Parcel source) {
            try {
                // The count has to match the length that readByteArray expects. A failure in
                // reading, decompressing or parsing is logged, and the caller gets null.
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), SecondScreenLabels.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling SecondScreenLabels object", e);
            }
            return null;
        }

        @Override public SecondScreenLabels[] newArray(int size) {
            return new SecondScreenLabels[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Gson does not serialise static fields, so TAG and CREATOR are absent from the JSON.
            byte[] bytes = Utils.compress(Utils.getGsonObject().toJson(this));
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Exception occured while parceling SecondScreenLabels object", e);
        }
    }
}
