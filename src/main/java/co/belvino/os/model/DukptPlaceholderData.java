/*
 * Describes one placeholder within a message: its field length, start and end positions as shorts,
 * and the kind of data it marks. It parcels itself the same way as DukptData. writeToParcel turns
 * the whole object into JSON with the shared Gson instance, passes it through Utils.compress and
 * writes a length then the bytes. CREATOR decompresses, parses and returns null on any failure.
 * The nested MessageFieldIDType enum pairs each kind with a one-byte id and parcels itself by
 * ordinal.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * Position and length of a placeholder field within a message
 */
public class DukptPlaceholderData implements Parcelable {

    private static final String TAG = "Placeholder";
    private byte messageFieldLength;
    private short startPosition;
    private short endPosition;
    private MessageFieldIDType messageFieldIdType;


    public byte getMessageFieldLength() {
        return messageFieldLength;
    }

    public void setMessageFieldLength(byte messageFieldLength) {
        this.messageFieldLength = messageFieldLength;
    }

    public short getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(short startPosition) {
        this.startPosition = startPosition;
    }

    public MessageFieldIDType getMessageFieldIdType() {
        return messageFieldIdType;
    }

    public void setMessageFieldIdType(
            MessageFieldIDType messageFieldIdType) {
        this.messageFieldIdType = messageFieldIdType;
    }

    public short getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(short endPosition) {
        this.endPosition = endPosition;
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
            String jsonString = gson.toJson(this);
            // The length prefix lets createFromParcel allocate an array of exactly the written
            // size before readByteArray fills it.
            byte[] compressedBytes = Utils.compress(jsonString);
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

    public static final Parcelable.Creator<DukptPlaceholderData> CREATOR = new Parcelable.Creator() {

        public DukptPlaceholderData[] newArray(int size) {
            return new DukptPlaceholderData[size];
        }

        public DukptPlaceholderData createFromParcel(Parcel source) {
            long startTime = System.currentTimeMillis();
            // Reads in the same order as writeToParcel wrote: length, then bytes.
            int length = source.readInt();
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                // Decompression or parse failures are caught below and produce null, so callers of
                // createFromParcel must handle a null result.
                DukptPlaceholderData object = gson.fromJson(jString, DukptPlaceholderData.class);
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

    /**
     * Type of data that is used as place holder for Dukpt to paste encrypted data
     */
    public enum MessageFieldIDType implements Parcelable {
        /**
         * The ids are the bytes a caller reads through getId; the two KSN variants equal the first
         * two ids with bit 0x80 set (0x00 to 0x80, 0x01 to 0x81).
         */
        TRACK_ONE_DATA((byte) 0x00),
        CHECK_VALUE((byte) 0x01),
        TRACK1_KSN((byte) 0x80),
        CHECK_VALUE_KSN((byte) 0x81);

        /**
         * Stored as a signed byte, so 0x80 and 0x81 read back as -128 and -127 when widened to
         * int.
         */
        private final byte id;

        MessageFieldIDType(byte id) {
            this.id = id;
        }


        public byte getId() {
            return (byte) id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the ordinal is parcelled, not the id, so reordering the constants changes what
            // a stored parcel decodes to.
            dest.writeInt(this.ordinal());
        }

        public static Parcelable.Creator<MessageFieldIDType> CREATOR = new Parcelable.Creator<MessageFieldIDType>() {

            @Override
            public MessageFieldIDType createFromParcel(Parcel source) {
                // Indexes values() by the ordinal read; a value outside 0 to 3 throws
                // ArrayIndexOutOfBoundsException.
                return MessageFieldIDType.values()[source.readInt()];
            }

            @Override
            public MessageFieldIDType[] newArray(int size) {
                return new MessageFieldIDType[size];
            }
        };
    }

}
