package co.belvino.os.contentproviders.products.base;

/**
 * The products provider's selections build their WHERE clause as the orders provider's do.
 */
public abstract class AbstractSelection<T extends AbstractSelection<T>>
        extends co.belvino.os.contentproviders.orders.base.AbstractSelection<T> {
}
