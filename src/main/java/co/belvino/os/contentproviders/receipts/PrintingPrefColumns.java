/*
 * Declares the printing-preference table of the receipts provider: its name, content URI, default
 * order by id, and the receipt type and values columns, with a full projection and a membership
 * test over the bare column names.
 */
package co.belvino.os.contentproviders.receipts;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class PrintingPrefColumns implements BaseColumns {
    public static final String TABLE_NAME = "printing_pref";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.receipts";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + "_id";

    // @formatter:off
    public static final String _ID = "_id";
    public static final String RECEIPT_TYPE = "receipt_type";
    /**
     * The Java constant is VALUES but the column it names is receipt_values, so lookups by the
     * literal word "values" find nothing.
     */
    public static final String VALUES = "receipt_values";
    // @formatter:on

    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + RECEIPT_TYPE,
            TABLE_NAME + "." + VALUES,
    };

    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(RECEIPT_TYPE);
        ALL_COLUMNS.add(VALUES);
    }

    /**
     * A null projection counts as all columns, and a single known bare name in the array is enough
     * for true.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c)) return true;
        }
        return false;
    }
}
