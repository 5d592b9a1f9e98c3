package co.belvino.os.contentproviders.products.activetime;

/**
 * How an active time repeats; stored as its ordinal. The SDK names none of its constants.
 */
public enum RepeatType {
}
