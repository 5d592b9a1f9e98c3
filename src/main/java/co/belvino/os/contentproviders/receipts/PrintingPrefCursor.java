/*
 * Wraps a query cursor over the printing-preference table and reads columns by name, resolving
 * each name to an index once and caching it for later rows. The typed getters share that cache and
 * return null for SQL NULL instead of a default value; getReceiptType and getValues read the two
 * text columns.
 */
package co.belvino.os.contentproviders.receipts;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Date;
import java.util.HashMap;

public class PrintingPrefCursor extends CursorWrapper {
    private HashMap<String, Integer> mColumnIndexes = new HashMap<String, Integer>();

    public PrintingPrefCursor(Cursor c) {
        super(c);
    }

    public long getId() {
        // The Long from getLongOrNull is unboxed here, so this expects a non-null _id in the
        // current row.
        return getLongOrNull(PrintingPrefColumns._ID);
    }

    /**
     * Checks the per-cursor cache first and only calls getColumnIndexOrThrow on a miss, which
     * throws IllegalArgumentException when the projection lacks that column; each found index is
     * stored for later calls.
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
        Integer index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) {
            return null;
        }
        return getInt(index);
    }

    public Long getLongOrNull(String colName) {
        Integer index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) {
            return null;
        }
        return getLong(index);
    }

    public Float getFloatOrNull(String colName) {
        Integer index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) {
            return null;
        }
        return getFloat(index);
    }

    public Double getDoubleOrNull(String colName) {
        Integer index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) {
            return null;
        }
        return getDouble(index);
    }

    public Boolean getBoolean(String colName) {
        Integer index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) {
            return null;
        }
        // Any non-zero integer reads as true, e.g. 2 gives true and 0 gives false.
        return getInt(index) != 0;
    }

    public Date getDate(String colName) {
        Integer index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) {
            return null;
        }
        // The column is read as milliseconds since the epoch.
        return new Date(getLong(index));
    }

    public String getReceiptType() {
        Integer index = getCachedColumnIndexOrThrow(PrintingPrefColumns.RECEIPT_TYPE);
        return getString(index);
    }

    public String getValues() {
        Integer index = getCachedColumnIndexOrThrow(PrintingPrefColumns.VALUES);
        return getString(index);
    }

}
