/*
 * Holds the provider authority, content URI, column names, default sort order and table-qualified
 * full projection for the catalogitem table. It also answers whether a projection names any of its
 * columns, by checking it against a set that is filled once when the class loads.
 */
package co.belvino.os.contentproviders.products.catalogitem;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Columns of the {@code catalogitem} table.
 */
public class CatalogitemColumns implements BaseColumns {
    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String TABLE_NAME = "catalogitem";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String CATALOGITEMID = "catalogitemid";

    public static final String LINKEDID = "linkedid";

    public static final String DISPLAYORDER = "displayorder";

    public static final String COLOR = "color";

    /**
     * The sort column is prefixed with the table name, so it stays unambiguous if another table in
     * the query also has _id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + CATALOGITEMID,
            TABLE_NAME + "." + LINKEDID,
            TABLE_NAME + "." + DISPLAYORDER,
            TABLE_NAME + "." + COLOR
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection asks for all columns, so it counts as a match.
        if (projection == null) return true;
        for (String c : projection) {
            // Matching is exact against bare names: "color" matches, but the qualified
            // "catalogitem.color" from FULL_PROJECTION does not.
            if (ALL_COLUMNS.contains(c)) return true;
        }
        return false;
    }

    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(CATALOGITEMID);
        ALL_COLUMNS.add(LINKEDID);
        ALL_COLUMNS.add(DISPLAYORDER);
        ALL_COLUMNS.add(COLOR);
    }
}
