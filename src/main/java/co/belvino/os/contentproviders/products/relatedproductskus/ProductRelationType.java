package co.belvino.os.contentproviders.products.relatedproductskus;

/**
 * How a related product relates; stored as its ordinal. The SDK names none of its constants.
 */
public enum ProductRelationType {
}
