package co.belvino.os.contentproviders.orders.cards;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code cards} table.
 */
public class CardsCursor extends AbstractCursor {
    public CardsCursor(Cursor cursor) {
        super(cursor);
    }
}
