package co.belvino.api.model;

/**
 * A feature a processor may support; the key of PaymentSettings' feature map.
 */
public enum ProcessorFeature {
    REFERENCED_REFUND_FOR_PINDEBIT,
    VOID_SALE,
    VOID_REFUND,
    VOID_CAPTURE,
    VOID_AUTH
}
