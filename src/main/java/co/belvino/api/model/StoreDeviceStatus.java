package co.belvino.api.model;

/**
 * A field type of StoreDevice. The SDK names none of its constants.
 */
public enum StoreDeviceStatus {
}
