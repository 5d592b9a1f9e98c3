/*
 * Describes one manual entry input field: its id, display and encryption flags, data encoding,
 * length limits, date format, timeout and validation options. It travels between components field
 * by field through writeToParcel and the private Parcel constructor. The constructor must read in
 * exactly the order written, with enums stored as ordinals and -1 for null. getBytes packs the
 * same settings into a fixed 8-byte record.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Manual Entry Input Fields data structure
 */
public class ManualEntryInputField implements Parcelable {
    ManualEntryFieldType inputFieldId;
    /**
     * Defaults to 0xFF until set; it is copied as-is into byte 1 of getBytes.
     */
    byte redeFieldId = (byte) 0xFF;
    boolean hideDigits;
    boolean encrypt;
    DataEncodingType dataEncoding;
    int minLength;
    int maxLength;
    /**
     * Defaults to NA rather than null because getBytes calls dateFormat.getType(); a parcelled
     * null comes back as null.
     */
    DateFormatType dateFormat = DateFormatType.NA;
    /**
     * Default of 60; getBytes keeps only its low 16 bits.
     */
    int timeout = 60;
    boolean optional;
    boolean cancelReasonCodeRequired;
    boolean validate;
    boolean validateSelectValues;

    public enum DataEncodingType {
        ASCII, BCD
    }

    public DataEncodingType getDataEncoding() {
        return dataEncoding;
    }

    public void setDataEncoding(DataEncodingType dataEncoding) {
        this.dataEncoding = dataEncoding;
    }

    public DateFormatType getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(DateFormatType dateFormat) {
        this.dateFormat = dateFormat;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isHideDigits() {
        return hideDigits;
    }

    public void setHideDigits(boolean hideDigits) {
        this.hideDigits = hideDigits;
    }

    public ManualEntryFieldType getInputFieldId() {
        return inputFieldId;
    }

    public void setInputFieldId(ManualEntryFieldType inputFieldId) {
        this.inputFieldId = inputFieldId;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public byte getRedeFieldId() {
        return redeFieldId;
    }

    public void setRedeFieldId(byte redeFieldId) {
        this.redeFieldId = redeFieldId;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public boolean isCancelReasonCodeRequired() {
        return cancelReasonCodeRequired;
    }

    public void setCancelReasonCodeRequired(boolean cancelReasonCodeRequired) {
        this.cancelReasonCodeRequired = cancelReasonCodeRequired;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public boolean isValidateSelectValues() {
        return validateSelectValues;
    }

    public void setValidateSelectValues(boolean validateSelectValues) {
        this.validateSelectValues = validateSelectValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enum values are written as ordinals with -1 for null; the constructor below decodes them
        // with values(), so both sides need the same enum order.
        dest.writeInt(this.inputFieldId == null ? -1 : this.inputFieldId.ordinal());
        dest.writeByte(this.redeFieldId);
        // Booleans are written as single bytes, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.hideDigits ? (byte) 1 : (byte) 0);
        dest.writeByte(this.encrypt ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dataEncoding == null ? -1 : this.dataEncoding.ordinal());
        dest.writeInt(this.minLength);
        dest.writeInt(this.maxLength);
        dest.writeInt(this.dateFormat != null ? this.dateFormat.ordinal() : -1);
        dest.writeInt(this.timeout);
        dest.writeByte(this.optional ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelReasonCodeRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.validate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.validateSelectValues ? (byte) 1 : (byte) 0);
    }

    public ManualEntryInputField() {
    }

    private ManualEntryInputField(Parcel in) {
        int tmpInputFieldId = in.readInt();
        this.inputFieldId = tmpInputFieldId == -1 ? null : ManualEntryFieldType.values()[tmpInputFieldId];
        this.redeFieldId = in.readByte();
        this.hideDigits = in.readByte() != 0;
        this.encrypt = in.readByte() != 0;
        int tmpDataEncoding = in.readInt();
        this.dataEncoding = tmpDataEncoding == -1 ? null : DataEncodingType.values()[tmpDataEncoding];
        this.minLength = in.readInt();
        this.maxLength = in.readInt();
        int tmpDateFormat = in.readInt();
        // Decodes -1 to null, so a parcelled null dateFormat does not fall back to the NA default.
        this.dateFormat = tmpDateFormat == -1 ? null : DateFormatType.values()[tmpDateFormat];
        this.timeout = in.readInt();
        this.optional = in.readByte() != 0;
        this.cancelReasonCodeRequired = in.readByte() != 0;
        this.validate = in.readByte() != 0;
        this.validateSelectValues = in.readByte() != 0;
    }

    public static final Creator<ManualEntryInputField> CREATOR = new Creator<ManualEntryInputField>() {
        @Override
        public ManualEntryInputField createFromParcel(final Parcel source) {
            return new ManualEntryInputField(source);
        }

        @Override
        public ManualEntryInputField[] newArray(final int size) {
            return new ManualEntryInputField[size];
        }
    };

    /**
     * Builds the 8-byte record: byte 0 the field type id, 1 the redeFieldId, 2 a flag byte, 3 and
     * 4 the min and max length, 5 the date format type, and 6 to 7 the timeout with the low byte
     * first. inputFieldId, dataEncoding and dateFormat must be non-null, since each is
     * dereferenced or switched on.
     */
    public byte[] getBytes() {
        byte bytes[] = new byte[8];
        bytes[0] = inputFieldId.getId();
        bytes[1] = redeFieldId;
        int bits = 0x00;
        if (hideDigits)
            bits |= 0x01;
        if (encrypt)
            bits |= 0x02;
        switch (dataEncoding) {
            case BCD:
                bits |= 0x04;
                break;
            case ASCII:
            default:
                break;
        }
        // The 0x08 bit is inverted relative to the field: it is set when the input is required,
        // that is when optional is false.
        if (!optional)
            bits |= 0x08;
        if (cancelReasonCodeRequired)
            bits |= 0x10;
        if (validate) {
            bits |= 0x20;
        }
        if (validateSelectValues) {
            bits |= 0x40;
        }
        // For example, hideDigits and encrypt true, BCD encoding, optional false and the other
        // flags false give 0x01|0x02|0x04|0x08 = 0x0F.
        bytes[2] = (byte) bits;
        // Only the low 8 bits of each length survive the cast, so 300 would be stored as 44.
        bytes[3] = (byte) minLength;
        bytes[4] = (byte) maxLength;
        bytes[5] = dateFormat.getType();
        // The timeout is stored little-endian: the default 60 gives 0x3C then 0x00, and 300 gives
        // 0x2C then 0x01.
        bytes[6] = (byte) (timeout & 0xFF);
        bytes[7] = (byte) ((timeout >> 8) & 0xFF);
        return bytes;
    }

}
