/*
 * Carries a cash drawer state as a code and an optional message, and parcels them directly: first
 * the code's ordinal, or -1 for null, then the message string. The private Parcel constructor
 * reads them in that same order and maps -1 back to null. The sender and receiver must therefore
 * share the same order of Code constants.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CashDrawerStatus implements Parcelable {
  Code code;
  String message;

  public enum Code{
    CONNECTED,
    DISCONNECTED,
    UNAVAILABLE,
    OPENEND,
    CLOSED,
    ERROR;
  }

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
    dest.writeInt(this.code == null ? -1 : this.code.ordinal());
    dest.writeString(this.message);
  }

  public CashDrawerStatus(Code code, String message) {
    this.code = code;
    this.message = message;
  }

  private CashDrawerStatus(Parcel in) {
    int tmpCode = in.readInt();
    this.code = tmpCode == -1 ? null : Code.values()[tmpCode];
    this.message = in.readString();
  }

  public static final Creator<CashDrawerStatus> CREATOR = new Creator<CashDrawerStatus>() {
    @Override
    public CashDrawerStatus createFromParcel(Parcel source) {
      return new CashDrawerStatus(source);
    }

    @Override
    public CashDrawerStatus[] newArray(int size) {
      return new CashDrawerStatus[size];
    }
  };
}
