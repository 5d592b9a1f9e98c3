/*
 * Holds process-wide mutable state as public static fields. Any code can read or write these
 * fields, and they are shared by all callers. String fields start empty rather than null, and the
 * int fields start at zero until assigned.
 */
package valbevan.appwbet.Util;

public class DataModel {
    /**
     * deviceType and language stay at 0 until something assigns them.
     */
    public static int deviceType = 0;

    public static int language = 0;

    public static String accountNum = "";

    public static int fontSize;

    public static String amount = "";

    public static String platformInfo = "";

    public static String hardwareVersion = "";

    public static String deviceInfo = "";

    public static String softwareVersion = "";

    public static String printerSN = "";

    public static String keySerialNumber = "";

    public static String debitPin = "";

    public static String trackData = "";

    public static String smartCardData = "";

    public static String searchName = "";

    public static String deviceName = "";

    public static String balance = "";

    public static String printContent = "";

    public static void resetModel(){

    }
}
