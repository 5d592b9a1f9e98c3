package co.belvino.os.contentproviders.products.base;

/**
 * The products provider's content values gather their columns as the orders provider's do.
 */
public abstract class AbstractContentValues extends co.belvino.os.contentproviders.orders.base.AbstractContentValues {
}
