/*
 * Defines the binrange table's name, content URI, four column-name constants, default sort order
 * and a table-qualified full projection. It also keeps a set of the bare column names that
 * hasColumns checks a projection against.
 */
package co.belvino.os.contentproviders.orders.binrange;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class BinrangeColumns implements BaseColumns {
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String TABLE_NAME = "binrange";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String _ID = BaseColumns._ID;
    public static final String BIN_START = "bin_start";
    public static final String BIN_END = "bin_end";
    public static final String COUNTRY = "country";

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] { 
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + BIN_START,
            TABLE_NAME + "." + BIN_END,
            TABLE_NAME + "." + COUNTRY
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(BIN_START);
        ALL_COLUMNS.add(BIN_END);
        ALL_COLUMNS.add(COUNTRY);
    }

    /**
     * A null projection returns true. Otherwise it returns true as soon as any entry equals a bare
     * column name: {"x", "country"} gives true, while {"x"} or an empty array gives false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null)
            return true;

        for (String c : projection) {
            if (ALL_COLUMNS.contains(c))
                return true;
        }
        return false;
    }

}
