package co.belvino.api.model;

/**
 * A field type of Transaction. The SDK names none of its constants.
 */
public enum TransactionReason {
}
