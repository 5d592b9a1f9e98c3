/*
 * Names the processorresponses table in the same orders provider, its content URI and its fourteen
 * columns, plus a default sort order and a full projection. The unqualified names also go into a
 * static set, filled when the class loads, which hasColumns consults.
 */
package co.belvino.os.contentproviders.orders.processorresponses;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Columns for the {@code processorresponses} table.
 */
public class ProcessorresponsesColumns implements BaseColumns {
    public static final String TABLE_NAME = "processorresponses";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://co.belvino.os.contentproviders.orders";
    /**
     * Resolves to the shared provider base followed by /processorresponses, the URI that this
     * table's selection and content-values classes return from uri().
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/processorresponses");
    public static final String _ID = "_id";
    public static final String TRANSACTIONID = "transactionid";
    public static final String STATUS = "status";
    public static final String STATUSCODE = "statuscode";
    public static final String STATUSMESSAGE = "statusmessage";
    public static final String APPROVALCODE = "approvalcode";
    public static final String EMVAUTHORIZATIONCODE = "emvauthorizationcode";
    public static final String EMVAUTHORIZATIONRESPONSECODE = "emvauthorizationresponsecode";
    public static final String APPROVEDAMOUNT = "approvedamount";
    /**
     * The stored key keeps its mixed case, unlike the other keys of this table, which are all
     * lowercase.
     */
    public static final String REMAININGBALANCE = "remainingBalance";
    public static final String CVRESULT = "cvresult";
    public static final String PROVIDERVERIFICATION = "providerverification";
    public static final String EMVTAGS = "emvtags";
    /**
     * The stored key is retrievalreferencenum, which is longer than the constant's name, so code
     * should go through this constant rather than spell the key itself.
     */
    public static final String RETRIEVALREFNUM = "retrievalreferencenum";

    /**
     * Sorts by the table-qualified id, giving processorresponses._id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;
    /**
     * Lists all fourteen columns in declaration order, each qualified by the table name, with _id
     * aliased back so the cursor column keeps the plain name.
     */
    public static final String[] FULL_PROJECTION = new String[]{TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + TRANSACTIONID, TABLE_NAME + "." + STATUS, TABLE_NAME + "." + STATUSCODE,
            TABLE_NAME + "." + STATUSMESSAGE, TABLE_NAME + "." + APPROVALCODE,
            TABLE_NAME + "." + EMVAUTHORIZATIONCODE, TABLE_NAME + "." + EMVAUTHORIZATIONRESPONSECODE,
            TABLE_NAME + "." + APPROVEDAMOUNT, TABLE_NAME + "." + REMAININGBALANCE, TABLE_NAME + "." + CVRESULT,
            TABLE_NAME + "." + PROVIDERVERIFICATION, TABLE_NAME + "." + EMVTAGS,
            TABLE_NAME + "." + RETRIEVALREFNUM};

    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TRANSACTIONID);
        ALL_COLUMNS.add(STATUS);
        ALL_COLUMNS.add(STATUSCODE);
        ALL_COLUMNS.add(STATUSMESSAGE);
        ALL_COLUMNS.add(APPROVALCODE);
        ALL_COLUMNS.add(EMVAUTHORIZATIONCODE);
        ALL_COLUMNS.add(EMVAUTHORIZATIONRESPONSECODE);
        ALL_COLUMNS.add(APPROVEDAMOUNT);
        ALL_COLUMNS.add(REMAININGBALANCE);
        ALL_COLUMNS.add(CVRESULT);
        ALL_COLUMNS.add(PROVIDERVERIFICATION);
        ALL_COLUMNS.add(EMVTAGS);
        ALL_COLUMNS.add(RETRIEVALREFNUM);
    }

    /**
     * Returns true for null and for any projection with at least one exact, unqualified match;
     * entries taken from FULL_PROJECTION, such as processorresponses.status, do not match.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c)) return true;
        }
        return false;
    }
}
