/*
 * Maps single-letter codes to transaction kinds, with findByAction for the reverse lookup.
 */
package co.belvino.api.model;

public enum TransactionAction {
    /**
     * Value: A
     */
    AUTHORIZE("A"),

    /**
     * Value: C
     */
    CAPTURE("C"),

    /**
     * Value: D
     */
    VOID("D"),

    /**
     * Value: O
     */
    OFFLINE_AUTHORIZE("O"),

    /**
     * Value: R
     */
    REFUND("R"),

    /**
     * Value: S
     */
    SALE("S"),

    /**
     * Value: V
     */
    VERIFY("V"),
    ;

    private String action;

    private TransactionAction(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    /**
     * Linear, case-sensitive scan over values(): "S" gives SALE, but "s", an unknown code or null
     * gives null.
     */
    public static TransactionAction findByAction(String action) {
        for (TransactionAction v : values()) {
            if (v.action().equals(action)) {
                return v;
            }
        }
        return null;
    }

}
