package co.belvino.os.contentproviders.products.catalogitem;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

/**
 * Selection for the {@code catalogitem} table.
 */
public class CatalogitemSelection extends AbstractSelection<CatalogitemSelection> {
    @Override
    public Uri uri() {
        return CatalogitemColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code CatalogitemCursor} object, which is positioned before the first entry, or null.
     */
    public CatalogitemCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The where clause and its arguments come from sel() and args().
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query may return null, and that null is passed on rather than wrapped.
        // The caller owns any non-null cursor and must close it.
        if (cursor == null) {
            return null;
        }
        return new CatalogitemCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code CatalogitemCursor} object, which is positioned before the first entry, or null.
     */
    public CatalogitemCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves row order to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code CatalogitemCursor} object, which is positioned before the first entry, or null.
     */
    public CatalogitemCursor query(ContentResolver contentResolver) {
        // A null projection requests every column.
        return query(contentResolver, null, null);
    }

    public CatalogitemSelection id(long... value) {
        // The primitive longs are boxed first, because a long[] cannot be passed where object
        // varargs are expected.
        addEquals(CatalogitemColumns._ID, toObjectArray(value));
        return this;
    }

    /**
     * Each filter adds one condition and returns this, so filters can be chained before calling
     * query.
     */
    public CatalogitemSelection catalogitemid(String... value) {
        addEquals(CatalogitemColumns.CATALOGITEMID, value);
        return this;
    }

    public CatalogitemSelection catalogitemidNot(String... value) {
        addNotEquals(CatalogitemColumns.CATALOGITEMID, value);
        return this;
    }

    public CatalogitemSelection catalogitemidLike(String... value) {
        addLike(CatalogitemColumns.CATALOGITEMID, value);
        return this;
    }

    public CatalogitemSelection linkedid(String... value) {
        addEquals(CatalogitemColumns.LINKEDID, value);
        return this;
    }

    public CatalogitemSelection linkedidNot(String... value) {
        addNotEquals(CatalogitemColumns.LINKEDID, value);
        return this;
    }

    public CatalogitemSelection linkedidLike(String... value) {
        addLike(CatalogitemColumns.LINKEDID, value);
        return this;
    }

    /**
     * Equality filters accept any number of values. The range filters below take exactly one int.
     */
    public CatalogitemSelection displayorder(Integer... value) {
        addEquals(CatalogitemColumns.DISPLAYORDER, value);
        return this;
    }

    public CatalogitemSelection displayorderNot(Integer... value) {
        addNotEquals(CatalogitemColumns.DISPLAYORDER, value);
        return this;
    }

    /**
     * This is a strict comparison; use displayorderGtEq to include the bound itself.
     */
    public CatalogitemSelection displayorderGt(int value) {
        addGreaterThan(CatalogitemColumns.DISPLAYORDER, value);
        return this;
    }

    public CatalogitemSelection displayorderGtEq(int value) {
        addGreaterThanOrEquals(CatalogitemColumns.DISPLAYORDER, value);
        return this;
    }

    public CatalogitemSelection displayorderLt(int value) {
        addLessThan(CatalogitemColumns.DISPLAYORDER, value);
        return this;
    }

    public CatalogitemSelection displayorderLtEq(int value) {
        addLessThanOrEquals(CatalogitemColumns.DISPLAYORDER, value);
        return this;
    }

    public CatalogitemSelection color(String... value) {
        addEquals(CatalogitemColumns.COLOR, value);
        return this;
    }

    public CatalogitemSelection colorNot(String... value) {
        addNotEquals(CatalogitemColumns.COLOR, value);
        return this;
    }

    public CatalogitemSelection colorLike(String... value) {
        addLike(CatalogitemColumns.COLOR, value);
        return this;
    }
}
