/*
 * Wraps a cursor from one of the terminal's content providers and reads nullable values by column
 * name, returning null instead of a default when a cell is NULL. Each column name's index is
 * looked up once and then cached for the life of the wrapper, so reads inside a row loop skip the
 * name search.
 */
package co.belvino.os.contentproviders.orders.base;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Date;
import java.util.HashMap;

/**
 * A cursor over a table of the terminal's content providers, reading its columns by name: enums
 * stored as ordinals, dates as epoch milliseconds, booleans as 1 or 0.
 */
public abstract class AbstractCursor extends CursorWrapper {
    private final HashMap<String, Integer> mColumnIndexes = new HashMap<>();

    public AbstractCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for a column the cursor lacks, and
     * only indexes that were found get cached.
     */
    protected int getCachedColumnIndexOrThrow(String colName) {
        Integer index = mColumnIndexes.get(colName);
        if (index == null) {
            index = getColumnIndexOrThrow(colName);
            mColumnIndexes.put(colName, index);
        }
        return index;
    }

    public Integer getIntegerOrNull(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        return isNull(index) ? null : getInt(index);
    }

    public Long getLongOrNull(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        return isNull(index) ? null : getLong(index);
    }

    public Float getFloatOrNull(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        return isNull(index) ? null : getFloat(index);
    }

    public Double getDoubleOrNull(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        return isNull(index) ? null : getDouble(index);
    }

    public Boolean getBoolean(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        // Any nonzero integer reads as true, so a stored 2 gives true and 0 gives false.
        return isNull(index) ? null : getInt(index) != 0;
    }

    public Date getDate(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        return isNull(index) ? null : new Date(getLong(index));
    }
}
