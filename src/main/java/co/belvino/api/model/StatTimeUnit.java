package co.belvino.api.model;

/**
 * A field type of Stats. The SDK names none of its constants.
 */
public enum StatTimeUnit {
}
