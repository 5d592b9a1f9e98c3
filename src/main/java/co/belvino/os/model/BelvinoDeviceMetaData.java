package co.belvino.os.model;

/**
 * What identifies a terminal: its MAC address, device id and serial.
 */
public class BelvinoDeviceMetaData {
    private final String macAddress;
    private final String deviceId;
    private final String serial;

    public BelvinoDeviceMetaData(String macAddress, String deviceId, String serial) {
        this.macAddress = macAddress;
        this.deviceId = deviceId;
        this.serial = serial;
    }
}
