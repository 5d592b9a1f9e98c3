/*
 * Names the orderstatuses table, its content URI and its five columns, and provides a default sort
 * order and a full projection for queries against it. A static set of the unqualified column names
 * is filled once when the class loads and backs hasColumns.
 */
package co.belvino.os.contentproviders.orders.orderstatuses;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Columns for the {@code orderstatuses} table.
 */
public class OrderstatusesColumns implements BaseColumns {
    public static final String TABLE_NAME = "orderstatuses";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://co.belvino.os.contentproviders.orders";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/orderstatuses");
    public static final String _ID = "_id";
    public static final String ORDERID = "orderid";
    public static final String STATUS = "status";
    public static final String FULFILLMENTSTATUS = "fulfillmentstatus";
    public static final String TRANSACTIONSTATUSSUMMARY = "transactionStatusSummary";

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
    /**
     * The id entry is qualified with the table name and aliased back to _id, so the resulting
     * cursor column is still called plain _id.
     */
    public static final String[] FULL_PROJECTION = new String[]{TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + ORDERID, TABLE_NAME + "." + STATUS, TABLE_NAME + "." + FULFILLMENTSTATUS,
            TABLE_NAME + "." + TRANSACTIONSTATUSSUMMARY};

    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ORDERID);
        ALL_COLUMNS.add(STATUS);
        ALL_COLUMNS.add(FULFILLMENTSTATUS);
        ALL_COLUMNS.add(TRANSACTIONSTATUSSUMMARY);
    }

    /**
     * A null projection, meaning all columns, gives true; otherwise one exact string match is
     * enough, so {"status", "x"} gives true while {"orderstatuses.status"} gives false.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c)) return true;
        }
        return false;
    }
}
