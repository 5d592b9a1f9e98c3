package co.belvino.os.contentproviders.orders.binrange;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code binrange} table.
 */
public class BinrangeSelection extends AbstractSelection<BinrangeSelection> {
    /**
     * query() sends its selection to this URI, so every filter here targets the binrange table.
     */
    @Override
    public Uri uri() {
        return BinrangeColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     * 
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL {@code ORDER BY} clause (excluding the {@code ORDER BY} itself). Passing null
     *        will use the default sort order, which may be unordered.
     * @return A {@code BinrangeCursor} object, which is positioned before the first entry, or null.
     */
    public BinrangeCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The placeholders in sel() are bound to args() in order, so the two must be built
        // together.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query may return null. That null is passed on instead of being wrapped.
        if (cursor == null) {
            return null;
        }
        // The returned cursor wraps this one, and the caller must close it.
        return new BinrangeCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     * 
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code BinrangeCursor} object, which is positioned before the first entry, or null.
     */
    public BinrangeCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     * 
     * @param contentResolver The content resolver to query.
     * @return A {@code BinrangeCursor} object, which is positioned before the first entry, or null.
     */
    public BinrangeCursor query(ContentResolver contentResolver) {
        // A null projection asks for all columns, and a null sortOrder leaves the ordering to the
        // provider.
        return query(contentResolver, null, null);
    }

    public BinrangeSelection id(long... value) {
        // A long[] cannot be passed where Object varargs are expected, so it is boxed first. This
        // filter therefore never carries a null value.
        addEquals("_id", toObjectArray(value));
        return this;
    }

    /**
     * Each literal must equal its BinrangeColumns constant, such as BIN_START. A misspelling is
     * not checked here.
     */
    public BinrangeSelection binStart(long... value) {
        addEquals("bin_start", toObjectArray(value));
        return this;
    }

    public BinrangeSelection binStartNot(long... value) {
        addNotEquals("bin_start", toObjectArray(value));
        return this;
    }

    /**
     * Each range filter takes one bound per call. binStartGt(5) excludes 5; binStartGtEq(5)
     * includes it.
     */
    public BinrangeSelection binStartGt(long value) {
        addGreaterThan("bin_start", value);
        return this;
    }

    public BinrangeSelection binStartGtEq(long value) {
        addGreaterThanOrEquals("bin_start", value);
        return this;
    }

    public BinrangeSelection binStartLt(long value) {
        addLessThan("bin_start", value);
        return this;
    }

    public BinrangeSelection binStartLtEq(long value) {
        addLessThanOrEquals("bin_start", value);
        return this;
    }

    /**
     * Unlike binStart, this filter takes boxed Long values, which pass through without conversion
     * and may include null.
     */
    public BinrangeSelection binEnd(Long... value) {
        addEquals("bin_end", value);
        return this;
    }

    public BinrangeSelection binEndNot(Long... value) {
        addNotEquals("bin_end", value);
        return this;
    }

    public BinrangeSelection binEndGt(long value) {
        addGreaterThan("bin_end", value);
        return this;
    }

    public BinrangeSelection binEndGtEq(long value) {
        addGreaterThanOrEquals("bin_end", value);
        return this;
    }

    public BinrangeSelection binEndLt(long value) {
        addLessThan("bin_end", value);
        return this;
    }

    public BinrangeSelection binEndLtEq(long value) {
        addLessThanOrEquals("bin_end", value);
        return this;
    }

    /**
     * Filters return this, so conditions can be chained before query().
     */
    public BinrangeSelection country(String... value) {
        addEquals("country", value);
        return this;
    }

    public BinrangeSelection countryNot(String... value) {
        addNotEquals("country", value);
        return this;
    }

    public BinrangeSelection countryLike(String... value) {
        addLike("country", value);
        return this;
    }
}
