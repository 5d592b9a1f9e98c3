/*
 * A receipt to print, with its body held as a list of lines. It crosses the binder as gzipped JSON
 * from the shared Gson: writeToParcel writes the byte count and then the bytes, and CREATOR reads
 * them back in that order before it decompresses and parses them.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import java.io.IOException;
import java.util.List;

/**
 * A receipt for the terminal's printer, its body one PrintedReceiptLine a line. It crosses the
 * binder as compressed JSON, like the other models.
 */
public class PrintedReceipt implements Parcelable {
    public static final String TAG = "PrintedReceipt";

    public static final Parcelable.Creator<PrintedReceipt> CREATOR = new Parcelable.Creator<PrintedReceipt>() {
        @Override public PrintedReceipt createFromParcel(Parcel source) {
            try {
                byte[] bytes = new byte[source.readInt()];
                source.readByteArray(bytes);
                // Any exception from reading, decompressing or parsing is caught and logged, and
                // the receiver gets null in place of a receipt.
                return Utils.getGsonObject().fromJson(Utils.decompress(bytes), PrintedReceipt.class);
            } catch (Exception e) {
                Log.e(TAG, "Exception occured while unparceling PrintedReceipt object", e);
            }
            return null;
        }

        @Override public PrintedReceipt[] newArray(int size) {
            return new PrintedReceipt[size];
        }
    };

    /**
     * This is written as a JSON array of PrintedReceiptLine objects. Gson leaves null fields out
     * by default, so a null body reads back as null.
     */
    private List<PrintedReceiptLine> body;

    public List<PrintedReceiptLine> getBody() {
        return body;
    }

    public void setBody(List<PrintedReceiptLine> body) {
        this.body = body;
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
            Log.e(TAG, "Exception occured while parceling PrintedReceipt object", e);
        }
    }
}
