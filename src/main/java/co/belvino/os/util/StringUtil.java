package co.belvino.os.util;

/**
 * Reading the string attributes of a business and its stores.
 */
public class StringUtil {

    /**
     * True for "true" in any case and for "1"; false for anything else and for null.
     */
    public static boolean isStringValueTrue(String value) {
        return value != null && (value.trim().equalsIgnoreCase("true") || value.trim().equals("1"));
    }

    public static boolean notEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
