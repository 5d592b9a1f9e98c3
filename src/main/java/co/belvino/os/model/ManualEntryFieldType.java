package co.belvino.os.model;

/**
 * What a manual entry field asks for; its id is byte 0 of ManualEntryInputField.getBytes. The SDK
 * names none of its constants.
 */
public enum ManualEntryFieldType {
    ;

    private byte id;

    public byte getId() {
        return id;
    }
}
