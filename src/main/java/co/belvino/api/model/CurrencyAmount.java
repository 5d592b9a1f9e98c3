package co.belvino.api.model;

/**
 * A field type of CustomerInsights, InventoryAdjustmentItem, ProductRelation and ProductSummary,
 * carried in their JSON. The SDK reads none of its members.
 */
public class CurrencyAmount {
}
