package co.belvino.api.model;

/**
 * A field type of DeviceMacAddress. The SDK names none of its constants.
 */
public enum NetworkInterfaceType {
}
