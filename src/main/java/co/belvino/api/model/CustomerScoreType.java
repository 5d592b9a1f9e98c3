package co.belvino.api.model;

/**
 * A field type of CustomerScore. The SDK names none of its constants.
 */
public enum CustomerScoreType {
}
