package co.belvino.api.model;

/**
 * A field type of the list models, Delivery and Transaction, carried in their JSON. The SDK reads
 * none of its members.
 */
public class Link {
}
