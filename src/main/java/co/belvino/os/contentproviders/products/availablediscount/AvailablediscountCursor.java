package co.belvino.os.contentproviders.products.availablediscount;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code availablediscount} table.
 */
public class AvailablediscountCursor extends AbstractCursor {
    public AvailablediscountCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code linkedid} value.
     */
    public String getLinkedid() {
        Integer index = getCachedColumnIndexOrThrow(AvailablediscountColumns.LINKEDID);
        return getString(index);
    }

    /**
     * Get the {@code availablediscountid} value.
     */
    public String getAvailablediscountid() {
        Integer index = getCachedColumnIndexOrThrow(AvailablediscountColumns.AVAILABLEDISCOUNTID);
        return getString(index);
    }


    /**
     * Get the {@code type} value.
     * Can be {@code null}.
     */
    public DiscountType getType() {
        // The stored ordinal indexes DiscountType.values(), so 0 maps to the first constant. A
        // value outside the range throws ArrayIndexOutOfBoundsException instead of returning null.
        Integer intValue = getIntegerOrNull(AvailablediscountColumns.TYPE);
        if (intValue == null) return null;
        return DiscountType.values()[intValue];
    }

    /**
     * Get the {@code scope} value.
     * Can be {@code null}.
     */
    public DiscountScope getScope() {
        // Same ordinal mapping as getType, using DiscountScope.values().
        Integer intValue = getIntegerOrNull(AvailablediscountColumns.SCOPE);
        if (intValue == null) return null;
        return DiscountScope.values()[intValue];
    }

    /**
     * Get the {@code fixed} value.
     * Can be {@code null}.
     */
    public Integer getFixed() {
        return getIntegerOrNull(AvailablediscountColumns.FIXED);
    }

    /**
     * Get the {@code percentage} value.
     * Can be {@code null}.
     */
    public Float getPercentage() {
        return getFloatOrNull(AvailablediscountColumns.PERCENTAGE);
    }

    /**
     * Get the {@code code} value.
     * Can be {@code null}.
     */
    public String getCode() {
        Integer index = getCachedColumnIndexOrThrow(AvailablediscountColumns.CODE);
        return getString(index);
    }

    /**
     * Get the {@code appliedBeforeTax} value.
     */
    public Boolean getAppliedBeforeTax() {
        return getBoolean(AvailablediscountColumns.APPLIED_BEFORE_TAX);
    }
}
