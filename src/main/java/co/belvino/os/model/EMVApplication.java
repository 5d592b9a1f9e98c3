/*
 * Describes a card application: its AID, label, preferred name as text or raw bytes with a code
 * table index, a DF name, terminal capability bytes, an index and a confirmation flag. Parcelling
 * writes the whole object as JSON from the shared Gson instance, passed through Utils.compress and
 * preceded by its length. CREATOR reverses this with Utils.decompress. Failures on either side are
 * logged under a fixed tag rather than thrown: writing falls back to an empty record and reading
 * returns null. getPreferredName prefers decoding the raw bytes over the stored text.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ConcurrentModificationException;

public class EMVApplication implements Parcelable {

    String cardAID;
    boolean confirmationRequired;
    int index;
    String label;
    String preferredName;
    int codeTableIndex;
    byte[] preferredNameBytes;
    String dfName;
    byte[] terminalCapabilities;

    /**
     * IOException from compression and ConcurrentModificationException during serialization are
     * logged, and in those cases an empty record (count 0, no bytes) is written to the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            // Gson serializes every instance field of this object, so adding a field also adds it
            // to the parcel without further code.
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            // The int length precedes the bytes so createFromParcel can allocate an array of
            // matching size for readByteArray.
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d("ContentValues",
                    " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString
                            .length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            Log.e("ContentValues", "Failed to parcel Payment object", e);
            parcel.writeInt(0);
            parcel.writeByteArray(new byte[0]);
        } catch (ConcurrentModificationException e) {
            Log.e("ContentValues", "Failed to parcel Payment object", e);
            parcel.writeInt(0);
            parcel.writeByteArray(new byte[0]);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardAID() {
        return cardAID;
    }

    public void setCardAID(String cardAID) {
        this.cardAID = cardAID;
    }

    public boolean isConfirmationRequired() {
        return confirmationRequired;
    }

    public void setConfirmationRequired(boolean confirmationRequired) {
        this.confirmationRequired = confirmationRequired;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPreferredName() {
        // The charset name is built from codeTableIndex; for example, 1 gives ISO-8859-1. An index
        // with no such charset on the device throws UnsupportedEncodingException.
        String charset = "ISO-8859-" + codeTableIndex;
        try {
            if (preferredNameBytes != null) {
                // When raw bytes are present they win and overwrite the stored preferredName, so a
                // value from setPreferredName is replaced by the decoded text on the next call.
                preferredName = new String(preferredNameBytes, charset);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If the bytes are null or decoding failed, the last stored preferredName is returned
        // unchanged, which may be null.
        return preferredName;
    }

    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    public byte[] getPreferredNameBytes() {
        return preferredNameBytes;
    }

    public void setPreferredNameBytes(byte[] preferredNameBytes) {
        this.preferredNameBytes = preferredNameBytes;
    }

    public String getDfName() {
        return dfName;
    }

    public void setDfName(String dfName) {
        this.dfName = dfName;
    }

    public int getCodeTableIndex() {
        return codeTableIndex;
    }

    public void setCodeTableIndex(int codeTableIndex) {
        this.codeTableIndex = codeTableIndex;
    }

    public byte[] getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public void setTerminalCapabilities(byte[] terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public static final Creator<EMVApplication> CREATOR = new Creator<EMVApplication>() {

        @Override
        public EMVApplication createFromParcel(final Parcel in) {
            try {
                long startTime = System.currentTimeMillis();
                // Errors while reading the length or bytes are RuntimeExceptions handled by the
                // outer catch; for example, a negative length makes the allocation throw
                // NegativeArraySizeException.
                int length = in.readInt();
                byte[] bytes = new byte[length];
                in.readByteArray(bytes);
                try {
                    // A record written by the failure path has length 0, so an empty array reaches
                    // decompress; any exception from here on is logged and returns null.
                    String jString = Utils.decompress(bytes);
                    Log.d("ContentValues", " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                    Gson gson = Utils.getGsonObject();
                    EMVApplication object = gson.fromJson(jString, EMVApplication.class);
                    Log.d("ContentValues", " Gson Json string size:" + jString.length());
                    long stopTime = System.currentTimeMillis();
                    long elapsedTime = stopTime - startTime;
                    Log.d("ContentValues", " MEASURE_TIME Total read time " + elapsedTime);
                    return object;
                } catch (Exception e) {
                    Log.e("ContentValues", "Exception occured while unparceling CardSession object", e);
                    return null;
                }
            } catch (RuntimeException ex) {
                Log.e("ContentValues", "Error while unparceling CardSession object", ex);
                return null;
            }
        }

        @Override
        public EMVApplication[] newArray(final int size) {
            return new EMVApplication[size];
        }
    };

}
