package co.belvino.os.contentproviders.receipts;

/**
 * The receipts provider's selections build their WHERE clause as the orders provider's do.
 */
public abstract class AbstractSelection<T extends AbstractSelection<T>>
        extends co.belvino.os.contentproviders.orders.base.AbstractSelection<T> {
}
