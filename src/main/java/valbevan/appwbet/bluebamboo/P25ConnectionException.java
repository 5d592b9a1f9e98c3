package valbevan.appwbet.bluebamboo;

/**
 * A Bluetooth printer connection that could not be opened, used or closed.
 */
public class P25ConnectionException extends Exception {
    public P25ConnectionException(String message) {
        super(message);
    }
}
