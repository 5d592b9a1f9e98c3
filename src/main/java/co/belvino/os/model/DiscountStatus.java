/*
 * Holds a discount result code with an optional message and moves them across Android Parcels,
 * writing the code's ordinal (or -1 for none) followed by the message.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountStatus implements Parcelable {

    public enum Code {
        EXPIRED, RESTRICTED, INVALID, CANCELED, DELETED, INACTIVE, CONDITIONS_NOT_MET, SUCCESS,
    }

    Code code;
    String message;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null code is written as -1 so the parcel constructor can restore null; any other value
        // is the enum ordinal, so writer and reader need the same Code order.
        dest.writeInt(this.code == null ? -1 : this.code.ordinal());
        dest.writeString(this.message);
    }

    public DiscountStatus(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    private DiscountStatus(Parcel in) {
        int tmpCode = in.readInt();
        // Rebuilds the code from its ordinal; fields are read in the same order writeToParcel
        // wrote them.
        this.code = tmpCode == -1 ? null : Code.values()[tmpCode];
        this.message = in.readString();
    }

    public static final Creator<DiscountStatus> CREATOR = new Creator<DiscountStatus>() {
        @Override
        public DiscountStatus createFromParcel(final Parcel source) {
            return new DiscountStatus(source);
        }

        @Override
        public DiscountStatus[] newArray(final int size) {
            return new DiscountStatus[size];
        }
    };
}
