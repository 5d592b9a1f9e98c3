package co.belvino.os.contentproviders.products.variations;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code variations} table.
 */
public class VariationsCursor extends AbstractCursor {
    public VariationsCursor(Cursor cursor) {
        super(cursor);
    }
}
