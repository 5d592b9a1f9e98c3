/*
 * Reads rows of the selectablevariations table through the products cursor, which finds columns by
 * name and gives null for NULL cells.
 */
package co.belvino.os.contentproviders.products.selectablevariations;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code selectablevariations} table.
 */
public class SelectablevariationsCursor extends AbstractCursor {
    public SelectablevariationsCursor(Cursor cursor) {
        super(cursor);
    }
}
