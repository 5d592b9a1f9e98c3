package co.belvino.os.contentproviders.products.activetime;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code activetime} table.
 */
public class ActivetimeCursor extends AbstractCursor {
    /**
     * Wraps the given cursor. Closing this wrapper is the caller's job.
     */
    public ActivetimeCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code linkedid} value.
     */
    public String getLinkedid() {
        Integer index = getCachedColumnIndexOrThrow(ActivetimeColumns.LINKEDID);
        return getString(index);
    }

    /**
     * Get the {@code repeat} value.
     */
    public Boolean getRepeat() {
        return getBoolean(ActivetimeColumns.REPEAT);
    }

    /**
     * Get the {@code startat} value.
     */
    public Date getStartat() {
        return getDate(ActivetimeColumns.STARTAT);
    }

    /**
     * Get the {@code endat} value.
     */
    public Date getEndat() {
        return getDate(ActivetimeColumns.ENDAT);
    }

    /**
     * Get the {@code starthour} value.
     * Can be {@code null}.
     */
    public Integer getStarthour() {
        return getIntegerOrNull(ActivetimeColumns.STARTHOUR);
    }

    /**
     * Get the {@code endhour} value.
     * Can be {@code null}.
     */
    public Integer getEndhour() {
        return getIntegerOrNull(ActivetimeColumns.ENDHOUR);
    }

    /**
     * Get the {@code repeattype} value.
     * Can be {@code null}.
     */
    public RepeatType getRepeattype() {
        // The column holds the enum ordinal. Reordering or inserting RepeatType constants changes
        // the meaning of stored rows. A value outside 0..values().length-1 throws
        // ArrayIndexOutOfBoundsException; for example, 3 with three constants throws.
        Integer intValue = getIntegerOrNull(ActivetimeColumns.REPEATTYPE);
        if (intValue == null) return null;
        return RepeatType.values()[intValue];
    }

    /**
     * Get the {@code every} value.
     * Can be {@code null}.
     */
    public String getEvery() {
        Integer index = getCachedColumnIndexOrThrow(ActivetimeColumns.EVERY);
        return getString(index);
    }
}
