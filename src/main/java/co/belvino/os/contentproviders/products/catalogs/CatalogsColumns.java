/*
 * Holds the provider authority, content URI, column names, default sort order and table-qualified
 * full projection for the catalogs table. hasColumns tests a projection against a set of bare
 * column names. That set is declared before the static block that fills it, so it exists before
 * any add runs. CatalogsSelection takes its query URI from CONTENT_URI.
 */
package co.belvino.os.contentproviders.products.catalogs;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Columns of the {@code catalogs} table.
 */
public class CatalogsColumns implements BaseColumns {
    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String TABLE_NAME = "catalogs";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String CATALOGID = "catalogid";

    public static final String CREATEDAT = "createdat";

    public static final String UPDATEDAT = "updatedat";

    public static final String BUSINESSID = "businessid";

    public static final String NAME = "name";

    public static final String PRICEBOOKID = "pricebookid";

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + CATALOGID,
            TABLE_NAME + "." + CREATEDAT,
            TABLE_NAME + "." + UPDATEDAT,
            TABLE_NAME + "." + BUSINESSID,
            TABLE_NAME + "." + NAME,
            TABLE_NAME + "." + PRICEBOOKID
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection asks for all columns, so it is treated as touching this table.
        if (projection == null) return true;
        for (String c : projection) {
            // One known bare name is enough: {"name", "other"} returns true, while an empty array
            // or {"catalogs.name"} returns false.
            if (ALL_COLUMNS.contains(c)) return true;
        }
        return false;
    }

    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(CATALOGID);
        ALL_COLUMNS.add(CREATEDAT);
        ALL_COLUMNS.add(UPDATEDAT);
        ALL_COLUMNS.add(BUSINESSID);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(PRICEBOOKID);
    }
}
