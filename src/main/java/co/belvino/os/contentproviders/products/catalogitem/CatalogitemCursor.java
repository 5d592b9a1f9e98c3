package co.belvino.os.contentproviders.products.catalogitem;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code catalogitem} table.
 */
public class CatalogitemCursor extends AbstractCursor {
    public CatalogitemCursor(Cursor cursor) {
        super(cursor);
    }
}
