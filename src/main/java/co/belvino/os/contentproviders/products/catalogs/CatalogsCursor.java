package co.belvino.os.contentproviders.products.catalogs;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code catalogs} table.
 */
public class CatalogsCursor extends AbstractCursor {
    public CatalogsCursor(Cursor cursor) {
        super(cursor);
    }
}
