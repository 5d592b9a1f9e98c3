package co.belvino.api.model;

/**
 * A field type of Delivery. The SDK names none of its constants.
 */
public enum DeliveryStatus {
}
