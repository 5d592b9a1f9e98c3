/*
 * Holds a terminal's two timestamps, its TerminalId list, and its serial, device, name, key and
 * catalog strings, and moves the whole object through Android Parcels as a single payload.
 * writeToParcel serializes the object with the shared Gson from Utils.getGsonObject, runs the JSON
 * through Utils.compress, and writes the length followed by the bytes. CREATOR reads them back in
 * that order, reverses them with Utils.decompress, and lets Gson rebuild a Terminal, nested
 * TerminalId list included. Timings and sizes for both directions go to the debug log.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class Terminal implements Parcelable {
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected List<TerminalId> terminalIds;
    protected String serial;
    protected String deviceId;
    protected String name;
    protected String publicKey;
    protected String catalogId;

    public Terminal(Calendar createdAt, Calendar updatedAt,
                    List<TerminalId> terminalIds, String serial, String deviceId,
                    String name, String publicKey, String catalogId) {
        // Chains to the empty constructor so that any setup placed there also applies here.
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.terminalIds = terminalIds;
        this.serial = serial;
        this.deviceId = deviceId;
        this.name = name;
        this.publicKey = publicKey;
        this.catalogId = catalogId;
    }

    public Terminal() {
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<TerminalId> getTerminalIds() {
        return terminalIds;
    }

    public void setTerminalIds(List<TerminalId> terminalIds) {
        this.terminalIds = terminalIds;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    @Override
    public String toString() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // pattern uses a 12-hour clock with an AM/PM marker, so 14:05 prints as 02:05 PM, and null
        // timestamps print as the word null instead of throwing.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        return "Terminal [createdAt=" +
                (createdAt == null ? "null" : sdf.format(createdAt.getTime())) + ", updatedAt=" +
                (updatedAt == null ? "null" : sdf.format(updatedAt.getTime())) +
                ", terminalIds=" + terminalIds + ", serial=" + serial
                + ", deviceId=" + deviceId + ", name=" + name + ", publicKey="
                + publicKey + ", catalogId=" + catalogId + "]";
    }

    private static final String TAG = "Terminal";
    public static final Creator<Terminal> CREATOR = new Creator<Terminal>() {

        public Terminal[] newArray(int size) {
            return new Terminal[size];
        }

        @Override
        public Terminal createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // The int written first tells how large a buffer to allocate. Parcel.readByteArray
            // then requires this exact size and throws, outside the try, if it differs from the
            // stored array length.
            int length = source.readInt();
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                Terminal object = gson.fromJson(jString, Terminal.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                // Any exception from decompressing or parsing is printed and turns into the null
                // result below instead.
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            // The whole object, including every TerminalId in the list, becomes one JSON string,
            // so the parcel size grows with that list.
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            parcel.writeInt(compressedBytes.length); // first write the bytes length
            parcel.writeByteArray(compressedBytes); // then write the compressed bytes
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            // If serialization or compression throws an IOException, the trace is printed and the
            // method returns without rethrowing.
            e.printStackTrace();
        }
    }

}
