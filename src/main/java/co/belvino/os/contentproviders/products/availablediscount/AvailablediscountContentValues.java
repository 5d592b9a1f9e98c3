package co.belvino.os.contentproviders.products.availablediscount;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code availablediscount} table.
 */
public class AvailablediscountContentValues extends AbstractContentValues {
    /**
     * Updates made through this object target the availablediscount table.
     */
    @Override
    public Uri uri() {
        return AvailablediscountColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, AvailablediscountSelection where) {
        // A null selection passes null for both the where clause and its args, which updates every
        // row in the table. Returns the number of rows changed.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Set the {@code linkedid} value.
     * Nullable.
     */
    public AvailablediscountContentValues putLinkedid(String value) {
        mContentValues.put(AvailablediscountColumns.LINKEDID, value);
        return this;
    }

    public AvailablediscountContentValues putLinkedidNull() {
        mContentValues.putNull(AvailablediscountColumns.LINKEDID);
        return this;
    }

    /**
     * Set the {@code availablediscountid} value.
     * Must not be null.
     */
    public AvailablediscountContentValues putAvailablediscountid(String value) {
        // The check runs before anything is stored, so a rejected call leaves the values
        // unchanged. There is no null setter for this column.
        if (value == null)
            throw new IllegalArgumentException("value for availablediscountid must not be null");
        mContentValues.put(AvailablediscountColumns.AVAILABLEDISCOUNTID, value);
        return this;
    }


    /**
     * Set the {@code type} value.
     * Nullable.
     */
    public AvailablediscountContentValues putType(DiscountType value) {
        // Stores the enum ordinal; for example, the second constant is stored as 1.
        // AvailablediscountCursor.getType maps it back by position, so the order of DiscountType
        // constants must stay fixed. Null stores SQL NULL.
        mContentValues.put(AvailablediscountColumns.TYPE, value == null ? null : value.ordinal());
        return this;
    }

    public AvailablediscountContentValues putTypeNull() {
        mContentValues.putNull(AvailablediscountColumns.TYPE);
        return this;
    }

    /**
     * Set the {@code scope} value.
     * Nullable.
     */
    public AvailablediscountContentValues putScope(DiscountScope value) {
        // Stored as an ordinal, like type. AvailablediscountCursor.getScope depends on the order
        // of DiscountScope constants staying fixed.
        mContentValues.put(AvailablediscountColumns.SCOPE, value == null ? null : value.ordinal());
        return this;
    }

    public AvailablediscountContentValues putScopeNull() {
        mContentValues.putNull(AvailablediscountColumns.SCOPE);
        return this;
    }

    /**
     * Set the {@code fixed} value.
     * Nullable.
     */
    public AvailablediscountContentValues putFixed(Integer value) {
        mContentValues.put(AvailablediscountColumns.FIXED, value);
        return this;
    }

    public AvailablediscountContentValues putFixedNull() {
        mContentValues.putNull(AvailablediscountColumns.FIXED);
        return this;
    }

    /**
     * Set the {@code percentage} value.
     * Nullable.
     */
    public AvailablediscountContentValues putPercentage(Float value) {
        mContentValues.put(AvailablediscountColumns.PERCENTAGE, value);
        return this;
    }

    public AvailablediscountContentValues putPercentageNull() {
        mContentValues.putNull(AvailablediscountColumns.PERCENTAGE);
        return this;
    }

    /**
     * Set the {@code appliedBeforeTax} value.
     * Nullable.
     */
    public AvailablediscountContentValues putAppliedBeforeTax(Boolean value) {
        mContentValues.put(AvailablediscountColumns.APPLIED_BEFORE_TAX, value);
        return this;
    }

    public AvailablediscountContentValues putAppliedBeforeTaxNull() {
        mContentValues.putNull(AvailablediscountColumns.APPLIED_BEFORE_TAX);
        return this;
    }

    /**
     * Set the {@code code} value.
     * Can be null.
     */
    public AvailablediscountContentValues putCode(String value) {
        mContentValues.put(AvailablediscountColumns.CODE, value);
        return this;
    }

    public AvailablediscountContentValues putCodeNull() {
        mContentValues.putNull(AvailablediscountColumns.CODE);
        return this;
    }
}
