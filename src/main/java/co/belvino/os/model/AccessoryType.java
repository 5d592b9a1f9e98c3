/*
 * Lists the accessory kinds, each carrying a string value identical to its constant name, with
 * lookups by either that value or the name.
 */
package co.belvino.os.model;

public enum AccessoryType {

    CASH_DRAWER("CASH_DRAWER"),
    CASH_REGISTER("CASH_REGISTER"),
    PRINTER("PRINTER"),
    SCALE("SCALE"),
    SCANNER("SCANNER");
    private String value;

    private AccessoryType(String v) {
        value = v;
    }

    public String type() {
        return value;
    }

    public static AccessoryType findByValue(String v) {
        for (AccessoryType s : AccessoryType.values()) {
            if (s.type().equals(v)) {
                return s;
            }
        }
        // No match, including a null argument, returns null instead of throwing, and findByName
        // below behaves the same way.
        return null;
    }

    public static AccessoryType findByName(String name) {
        for (AccessoryType s : AccessoryType.values()) {
            if (s.name().equals(name)) {
                return s;
            }
        }
        return null;
    }
}
