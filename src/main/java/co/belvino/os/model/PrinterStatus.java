/*
 * Reports why a printer could not take a job. Unlike the JSON models, it parcels its one message
 * as a plain string.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a printer could not take a job, as the printing services report it.
 */
public class PrinterStatus implements Parcelable {
  String message;

  public PrinterStatus(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.message);
  }

  public static final Creator<PrinterStatus> CREATOR = new Creator<PrinterStatus>() {
    @Override
    public PrinterStatus createFromParcel(Parcel source) {
      // Reads the single string that writeToParcel wrote, so a null message comes back as null.
      return new PrinterStatus(source.readString());
    }

    @Override
    public PrinterStatus[] newArray(int size) {
      return new PrinterStatus[size];
    }
  };

  @Override
  public String toString() {
    return "PrinterStatus{" + message + "}";
  }
}
