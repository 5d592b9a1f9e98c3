package co.belvino.os.contentproviders.orders.binrange;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code binrange} table.
 */
public class BinrangeCursor extends AbstractCursor {
    public BinrangeCursor(Cursor cursor) {
        super(cursor);
    }
}
