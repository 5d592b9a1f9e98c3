package co.belvino.api.model;

/**
 * A field type of Device and DeviceCommand. The SDK names none of its constants.
 */
public enum DeviceType {
}
