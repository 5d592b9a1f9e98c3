package co.belvino.api.model;

/**
 * A field type of StoreDevice and TerminalId (the key of their businessAgreements map). The SDK
 * names none of its constants.
 */
public enum BusinessAgreementType {
}
