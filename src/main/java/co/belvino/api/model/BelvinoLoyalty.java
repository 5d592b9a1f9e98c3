package co.belvino.api.model;

/**
 * A field type of Transaction and CustomerInsights, carried in their JSON. The SDK reads none of
 * its members.
 */
public class BelvinoLoyalty {
}
