package co.belvino.os.contentproviders.products.activetime;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code activetime} table.
 */
public class ActivetimeSelection extends AbstractSelection<ActivetimeSelection> {
    /**
     * Every query built from this selection targets the activetime table.
     */
    @Override
    public Uri uri() {
        return ActivetimeColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code ActivetimeCursor} object, which is positioned before the first entry, or null.
     */
    public ActivetimeCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The conditions added through the builder methods supply sel() and args(). A null result
        // from the resolver is passed on as null, so callers must check before use.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new ActivetimeCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code ActivetimeCursor} object, which is positioned before the first entry, or null.
     * @see #query(ContentResolver, String[], String)
     */
    public ActivetimeCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code ActivetimeCursor} object, which is positioned before the first entry, or null.
     * @see #query(ContentResolver, String[], String)
     */
    public ActivetimeCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    /**
     * The primitive longs are boxed because addEquals takes an object array.
     */
    public ActivetimeSelection id(long... value) {
        addEquals(ActivetimeColumns._ID, toObjectArray(value));
        return this;
    }

    public ActivetimeSelection linkedid(String... value) {
        addEquals(ActivetimeColumns.LINKEDID, value);
        return this;
    }

    public ActivetimeSelection linkedidNot(String... value) {
        addNotEquals(ActivetimeColumns.LINKEDID, value);
        return this;
    }

    public ActivetimeSelection linkedidLike(String... value) {
        addLike(ActivetimeColumns.LINKEDID, value);
        return this;
    }

    /**
     * This takes a single value, not varargs, so it matches one boolean state per call.
     */
    public ActivetimeSelection repeat(Boolean value) {
        addEquals(ActivetimeColumns.REPEAT, toObjectArray(value));
        return this;
    }

    /**
     * Several ids like this one also have a Long... overload. Calling startat() with no arguments,
     * or startat(null), is a compile-time ambiguity between the two.
     */
    public ActivetimeSelection startat(Date... value) {
        addEquals(ActivetimeColumns.STARTAT, value);
        return this;
    }

    public ActivetimeSelection startatNot(Date... value) {
        addNotEquals(ActivetimeColumns.STARTAT, value);
        return this;
    }

    /**
     * This overload lets callers pass raw Long values for the same column instead of Date objects.
     */
    public ActivetimeSelection startat(Long... value) {
        addEquals(ActivetimeColumns.STARTAT, value);
        return this;
    }

    /**
     * The comparison is strict. Use startatAfterEq to include the boundary value.
     */
    public ActivetimeSelection startatAfter(Date value) {
        addGreaterThan(ActivetimeColumns.STARTAT, value);
        return this;
    }

    public ActivetimeSelection startatAfterEq(Date value) {
        addGreaterThanOrEquals(ActivetimeColumns.STARTAT, value);
        return this;
    }

    /**
     * The comparison is strict. Use startatBeforeEq to include the boundary value.
     */
    public ActivetimeSelection startatBefore(Date value) {
        addLessThan(ActivetimeColumns.STARTAT, value);
        return this;
    }

    public ActivetimeSelection startatBeforeEq(Date value) {
        addLessThanOrEquals(ActivetimeColumns.STARTAT, value);
        return this;
    }

    public ActivetimeSelection endat(Date... value) {
        addEquals(ActivetimeColumns.ENDAT, value);
        return this;
    }

    public ActivetimeSelection endatNot(Date... value) {
        addNotEquals(ActivetimeColumns.ENDAT, value);
        return this;
    }

    public ActivetimeSelection endat(Long... value) {
        addEquals(ActivetimeColumns.ENDAT, value);
        return this;
    }

    public ActivetimeSelection endatAfter(Date value) {
        addGreaterThan(ActivetimeColumns.ENDAT, value);
        return this;
    }

    public ActivetimeSelection endatAfterEq(Date value) {
        addGreaterThanOrEquals(ActivetimeColumns.ENDAT, value);
        return this;
    }

    public ActivetimeSelection endatBefore(Date value) {
        addLessThan(ActivetimeColumns.ENDAT, value);
        return this;
    }

    public ActivetimeSelection endatBeforeEq(Date value) {
        addLessThanOrEquals(ActivetimeColumns.ENDAT, value);
        return this;
    }

    public ActivetimeSelection starthour(Integer... value) {
        addEquals(ActivetimeColumns.STARTHOUR, value);
        return this;
    }

    public ActivetimeSelection starthourNot(Integer... value) {
        addNotEquals(ActivetimeColumns.STARTHOUR, value);
        return this;
    }

    /**
     * The bound is a primitive int, so a null bound cannot be passed here. Equality matching takes
     * Integer values instead.
     */
    public ActivetimeSelection starthourGt(int value) {
        addGreaterThan(ActivetimeColumns.STARTHOUR, value);
        return this;
    }

    public ActivetimeSelection starthourGtEq(int value) {
        addGreaterThanOrEquals(ActivetimeColumns.STARTHOUR, value);
        return this;
    }

    public ActivetimeSelection starthourLt(int value) {
        addLessThan(ActivetimeColumns.STARTHOUR, value);
        return this;
    }

    public ActivetimeSelection starthourLtEq(int value) {
        addLessThanOrEquals(ActivetimeColumns.STARTHOUR, value);
        return this;
    }

    public ActivetimeSelection endhour(Integer... value) {
        addEquals(ActivetimeColumns.ENDHOUR, value);
        return this;
    }

    public ActivetimeSelection endhourNot(Integer... value) {
        addNotEquals(ActivetimeColumns.ENDHOUR, value);
        return this;
    }

    public ActivetimeSelection endhourGt(int value) {
        addGreaterThan(ActivetimeColumns.ENDHOUR, value);
        return this;
    }

    public ActivetimeSelection endhourGtEq(int value) {
        addGreaterThanOrEquals(ActivetimeColumns.ENDHOUR, value);
        return this;
    }

    public ActivetimeSelection endhourLt(int value) {
        addLessThan(ActivetimeColumns.ENDHOUR, value);
        return this;
    }

    public ActivetimeSelection endhourLtEq(int value) {
        addLessThanOrEquals(ActivetimeColumns.ENDHOUR, value);
        return this;
    }

    public ActivetimeSelection repeattype(RepeatType... value) {
        addEquals(ActivetimeColumns.REPEATTYPE, value);
        return this;
    }

    public ActivetimeSelection repeattypeNot(RepeatType... value) {
        addNotEquals(ActivetimeColumns.REPEATTYPE, value);
        return this;
    }

    public ActivetimeSelection every(String... value) {
        addEquals(ActivetimeColumns.EVERY, value);
        return this;
    }

    public ActivetimeSelection everyNot(String... value) {
        addNotEquals(ActivetimeColumns.EVERY, value);
        return this;
    }

    public ActivetimeSelection everyLike(String... value) {
        addLike(ActivetimeColumns.EVERY, value);
        return this;
    }
}
