package co.belvino.os.contentproviders.orders.orderstatuses;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code orderstatuses} table.
 */
public class OrderstatusesCursor extends AbstractCursor {
    public OrderstatusesCursor(Cursor cursor) {
        super(cursor);
    }
}
