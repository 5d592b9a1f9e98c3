/*
 * Names the activetime table of a content provider: its content URI, bare column names, a default
 * sort, and a projection that prefixes each column with the table name. A static set of the bare
 * names backs hasColumns, which tells whether a projection asks for anything from this table. The
 * static block fills that set before any call can reach it.
 */
package co.belvino.os.contentproviders.products.activetime;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class ActivetimeColumns implements BaseColumns {
    public static final String TABLE_NAME = "activetime";

    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String _ID = "_id";
    public static final String LINKEDID = "linkedid";
    public static final String REPEAT = "repeat";
    public static final String STARTAT = "startat";
    public static final String ENDAT = "endat";
    public static final String STARTHOUR = "starthour";
    public static final String ENDHOUR = "endhour";
    public static final String REPEATTYPE = "repeattype";
    public static final String EVERY = "every";

    /**
     * Evaluates to activetime._id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + LINKEDID,
            TABLE_NAME + "." + REPEAT,
            TABLE_NAME + "." + STARTAT,
            TABLE_NAME + "." + ENDAT,
            TABLE_NAME + "." + STARTHOUR,
            TABLE_NAME + "." + ENDHOUR,
            TABLE_NAME + "." + REPEATTYPE,
            TABLE_NAME + "." + EVERY
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        // Holds bare names only, so lookups must use unqualified column names.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(LINKEDID);
        ALL_COLUMNS.add(REPEAT);
        ALL_COLUMNS.add(STARTAT);
        ALL_COLUMNS.add(ENDAT);
        ALL_COLUMNS.add(STARTHOUR);
        ALL_COLUMNS.add(ENDHOUR);
        ALL_COLUMNS.add(REPEATTYPE);
        ALL_COLUMNS.add(EVERY);
    }

    /**
     * Null counts as every column and returns true. Otherwise the first exact match returns true,
     * and an empty array or no match gives false. For example, {"x", "repeat"} is true at its
     * second entry, while {"activetime.repeat"} is false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c)) return true;
        }
        return false;
    }
}
