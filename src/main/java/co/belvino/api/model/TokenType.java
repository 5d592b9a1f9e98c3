package co.belvino.api.model;

/**
 * A field type of TokenResponse. The SDK names none of its constants.
 */
public enum TokenType {
}
