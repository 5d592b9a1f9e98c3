package co.belvino.os.model;

/**
 * The date format of a manual entry field; its type is byte 5 of ManualEntryInputField.getBytes.
 */
public enum DateFormatType {
    NA((byte) 0);

    private final byte type;

    DateFormatType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }
}
