package co.belvino.api.model;

/**
 * A field type of ProductRelation. The SDK names none of its constants.
 */
public enum ProductRelationType {
}
