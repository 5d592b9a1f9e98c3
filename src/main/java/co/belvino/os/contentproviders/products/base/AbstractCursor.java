package co.belvino.os.contentproviders.products.base;

import android.database.Cursor;

/**
 * The products provider's cursors read their columns as the orders provider's do.
 */
public abstract class AbstractCursor extends co.belvino.os.contentproviders.orders.base.AbstractCursor {
    public AbstractCursor(Cursor cursor) {
        super(cursor);
    }
}
