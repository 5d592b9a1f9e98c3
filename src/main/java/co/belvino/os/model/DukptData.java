/*
 * Bundles the settings and input for an encryption request: the algorithm, mode and padding
 * choices, the bytes to encrypt, a list of placeholder positions, an amount and a stan string.
 * Instead of writing each field, writeToParcel turns the whole object into JSON with the Gson
 * instance from Utils, runs it through Utils.compress and writes a length followed by the bytes.
 * CREATOR reverses those steps with Utils.decompress and Gson. Both directions log elapsed time
 * and sizes under the tag below, and reading returns null when decoding fails.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

/**
 * Encapsulates the algorithms and data to be used by the cryptographic service to encrypt
 */
public class DukptData implements Parcelable {

    private static final String TAG = "DukptData";

    public enum EncryptionAlgorithm {
        DES, TRIPLE_DES
    }

    public enum EncryptionMode {
        ECB, CBC
    }

    public enum PaddingAlgorithm {
        PKCS5, PKCS7, ZERO_PADDING
    }

    private EncryptionAlgorithm encryptionAlgorithm;
    private EncryptionMode encryptionMode;
    private PaddingAlgorithm paddingAlgorithm;
    private byte[] dataToEncrypt;
    private List<DukptPlaceholderData> dukptPlaceholderDataList;
    private long amount;
    private String stan;

    public EncryptionAlgorithm getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    public void setEncryptionAlgorithm(
            EncryptionAlgorithm encryptionAlgorithm) {
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public EncryptionMode getEncryptionMode() {
        return encryptionMode;
    }

    public void setEncryptionMode(EncryptionMode encryptionMode) {
        this.encryptionMode = encryptionMode;
    }

    public PaddingAlgorithm getPaddingAlgorithm() {
        return paddingAlgorithm;
    }

    public void setPaddingAlgorithm(PaddingAlgorithm paddingAlgorithm) {
        this.paddingAlgorithm = paddingAlgorithm;
    }

    public byte[] getDataToEncrypt() {
        return dataToEncrypt;
    }

    public void setDataToEncrypt(byte[] dataToEncrypt) {
        this.dataToEncrypt = dataToEncrypt;
    }

    public List<DukptPlaceholderData> getDukptPlaceholderDataList() {
        return dukptPlaceholderDataList;
    }

    public void setDukptPlaceholderDataList(
            List<DukptPlaceholderData> dukptPlaceholderDataList) {
        this.dukptPlaceholderDataList = dukptPlaceholderDataList;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }


    public String getStan() {
        return stan;
    }


    public void setStan(String stan) {
        this.stan = stan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            // Gson serializes the instance fields, including the placeholder list, so no per-field
            // Parcel code is needed; static members such as TAG and CREATOR are skipped.
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            // The length comes first so the reader can allocate an array of exactly that size
            // before readByteArray fills it.
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG,
                    " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString
                            .length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static final Parcelable.Creator<DukptData> CREATOR = new Parcelable.Creator() {
        public DukptData[] newArray(int size) {
            return new DukptData[size];
        }

        public DukptData createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // Mirrors writeToParcel: the int prefix sizes the array that readByteArray then fills,
            // so both sides must keep this order.
            int length = source.readInt();
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            try {
                // Any exception from decompressing or parsing is caught below and yields null
                // rather than a DukptData.
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                // Gson rebuilds the object from the JSON fields, so the placeholder list comes
                // back as DukptPlaceholderData instances without going through their own CREATOR.
                DukptData object = gson.fromJson(jString, DukptData.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);

                return object;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };


}
