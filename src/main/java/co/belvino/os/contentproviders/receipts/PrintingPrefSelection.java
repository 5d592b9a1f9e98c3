package co.belvino.os.contentproviders.receipts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Query builder for printing_pref. Filters chain by returning this.
 */
public class PrintingPrefSelection extends AbstractSelection<PrintingPrefSelection> {
    @Override
    public Uri uri() {
        return PrintingPrefColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code PrintingPrefCursor} object, which is positioned before the first entry, or null.
     */
    public PrintingPrefCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() carry the conditions built so far. A null cursor from the resolver is
        // passed through as null.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        return new PrintingPrefCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code PrintingPrefCursor} object, which is positioned before the first entry, or null.
     */
    public PrintingPrefCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code PrintingPrefCursor} object, which is positioned before the first entry, or null.
     */
    public PrintingPrefCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    /**
     * The primitive longs are turned into an object array before being added, as addEquals
     * expects.
     */
    public PrintingPrefSelection id(long... value) {
        addEquals(PrintingPrefColumns._ID, toObjectArray(value));
        return this;
    }


    public PrintingPrefSelection receiptType(String... value) {
        addEquals(PrintingPrefColumns.RECEIPT_TYPE, value);
        return this;
    }

    public PrintingPrefSelection receiptTypeNot(String... value) {
        addNotEquals(PrintingPrefColumns.RECEIPT_TYPE, value);
        return this;
    }

    public PrintingPrefSelection receiptTypeLike(String... value) {
        addLike(PrintingPrefColumns.RECEIPT_TYPE, value);
        return this;
    }


    /**
     * Filters on receipt_values with Integer arguments. The equality forms take several values,
     * while the range forms below take one int bound each.
     */
    public PrintingPrefSelection values(Integer... value) {
        addEquals(PrintingPrefColumns.VALUES, value);
        return this;
    }

    public PrintingPrefSelection valuesNot(Integer... value) {
        addNotEquals(PrintingPrefColumns.VALUES, value);
        return this;
    }

    /**
     * Strictly greater. Use valuesGtEq to include the bound itself.
     */
    public PrintingPrefSelection valuesGt(int value) {
        addGreaterThan(PrintingPrefColumns.VALUES, value);
        return this;
    }

    public PrintingPrefSelection valuesGtEq(int value) {
        addGreaterThanOrEquals(PrintingPrefColumns.VALUES, value);
        return this;
    }

    /**
     * Strictly less. Use valuesLtEq to include the bound itself.
     */
    public PrintingPrefSelection valuesLt(int value) {
        addLessThan(PrintingPrefColumns.VALUES, value);
        return this;
    }

    public PrintingPrefSelection valuesLtEq(int value) {
        addLessThanOrEquals(PrintingPrefColumns.VALUES, value);
        return this;
    }
}
