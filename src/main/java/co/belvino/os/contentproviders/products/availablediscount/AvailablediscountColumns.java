/*
 * Names the availablediscount table under the same authority as activetime, so the two content
 * URIs differ only in their last path segment. It holds the bare column names, a default sort by
 * the qualified _id, and a projection that aliases the qualified _id back to _id. A static set of
 * the bare names lets hasColumns tell whether a projection touches this table.
 */
package co.belvino.os.contentproviders.products.availablediscount;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class AvailablediscountColumns implements BaseColumns {
    public static final String TABLE_NAME = "availablediscount";

    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String _ID = "_id";
    public static final String LINKEDID = "linkedid";
    public static final String AVAILABLEDISCOUNTID = "availablediscountid";
    public static final String TYPE = "type";
    public static final String FIXED = "fixed";
    public static final String PERCENTAGE = "percentage";
    public static final String CODE = "code";
    public static final String SCOPE = "scope";
    /**
     * Unlike the other column names this one is camel case, and the HashSet lookup is
     * case-sensitive, so "appliedbeforetax" would not match.
     */
    public static final String APPLIED_BEFORE_TAX = "appliedBeforeTax";

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + LINKEDID,
            TABLE_NAME + "." + AVAILABLEDISCOUNTID,
            TABLE_NAME + "." + TYPE,
            TABLE_NAME + "." + FIXED,
            TABLE_NAME + "." + PERCENTAGE,
            TABLE_NAME + "." + CODE,
            TABLE_NAME + "." + SCOPE,
            TABLE_NAME + "." + APPLIED_BEFORE_TAX
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        // Holds bare names only, without the table prefix.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(LINKEDID);
        ALL_COLUMNS.add(AVAILABLEDISCOUNTID);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(FIXED);
        ALL_COLUMNS.add(PERCENTAGE);
        ALL_COLUMNS.add(CODE);
        ALL_COLUMNS.add(SCOPE);
        ALL_COLUMNS.add(APPLIED_BEFORE_TAX);
    }

    /**
     * Returns true for a null projection or on the first exact match. An empty array or an array
     * of names such as "availablediscount.code" returns false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c)) return true;
        }
        return false;
    }
}
