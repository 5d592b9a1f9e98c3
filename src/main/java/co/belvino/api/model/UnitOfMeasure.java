package co.belvino.api.model;

/**
 * A field type of CustomerTopItem. The SDK names none of its constants.
 */
public enum UnitOfMeasure {
}
