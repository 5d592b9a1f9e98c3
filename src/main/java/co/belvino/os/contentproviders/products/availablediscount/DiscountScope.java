package co.belvino.os.contentproviders.products.availablediscount;

/**
 * The scope of an available discount; stored as its ordinal. The SDK names none of its constants.
 */
public enum DiscountScope {
}
