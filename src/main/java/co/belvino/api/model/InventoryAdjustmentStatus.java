package co.belvino.api.model;

/**
 * A field type of InventoryAdjustment. The SDK names none of its constants.
 */
public enum InventoryAdjustmentStatus {
}
