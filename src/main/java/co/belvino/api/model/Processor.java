package co.belvino.api.model;

/**
 * The payment processor of a store, a terminal and the payment settings.
 */
public enum Processor {
    REDE
}
