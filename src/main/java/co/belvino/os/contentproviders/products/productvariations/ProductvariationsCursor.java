package co.belvino.os.contentproviders.products.productvariations;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code productvariations} table.
 */
public class ProductvariationsCursor extends AbstractCursor {
    public ProductvariationsCursor(Cursor cursor) {
        super(cursor);
    }
}
