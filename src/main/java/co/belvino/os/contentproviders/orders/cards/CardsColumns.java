/*
 * Defines the cards table's name, content URI, column-name constants, default sort order, and a
 * full projection that prefixes every column with the table name. A static set holds the bare
 * names of all sixteen columns, and hasColumns tests a projection against that set. The URI is the
 * shared authority followed by a slash and the table name, the same pattern the binrange table
 * uses.
 */
package co.belvino.os.contentproviders.orders.cards;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class CardsColumns implements BaseColumns {
    public static final String AUTHORITY = "co.belvino.os.contentproviders.orders";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final String TABLE_NAME = "cards";
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String _ID = BaseColumns._ID;
    public static final String TRANSACTIONID = "transactionid";
    public static final String CARDID = "cardid";
    public static final String NUMBER = "number";
    public static final String NUMBERFIRST6 = "numberfirst6";
    public static final String NUMBERLAST4 = "numberlast4";
    public static final String NUMBERMASKED = "numbermasked";
    public static final String CARDHOLDERFIRSTNAME = "cardholderfirstname";
    public static final String CARDHOLDERLASTNAME = "cardholderlastname";
    public static final String CARDHOLDERFULLNAME = "cardholderfullname";
    public static final String SEQUENCENUMBER = "sequencenumber";
    public static final String SERVICECODE = "servicecode";
    public static final String EXPIRATIONMONTH = "expirationmonth";
    public static final String EXPIRATIONYEAR = "expirationyear";
    public static final String TYPE = "type";
    public static final String STATUS = "status";

    /**
     * This is an ORDER BY expression without the keywords, as the sortOrder parameter of a query
     * expects, naming the table-qualified id cards._id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] { 
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + TRANSACTIONID,
            TABLE_NAME + "." + CARDID,
            TABLE_NAME + "." + NUMBER,
            TABLE_NAME + "." + NUMBERFIRST6,
            TABLE_NAME + "." + NUMBERLAST4,
            TABLE_NAME + "." + NUMBERMASKED,
            TABLE_NAME + "." + CARDHOLDERFIRSTNAME,
            TABLE_NAME + "." + CARDHOLDERLASTNAME,
            TABLE_NAME + "." + CARDHOLDERFULLNAME,
            TABLE_NAME + "." + SEQUENCENUMBER,
            TABLE_NAME + "." + SERVICECODE,
            TABLE_NAME + "." + EXPIRATIONMONTH,
            TABLE_NAME + "." + EXPIRATIONYEAR,
            TABLE_NAME + "." + TYPE,
            TABLE_NAME + "." + STATUS
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        // The set holds only bare names, the same strings as the constants above, and not the
        // qualified FULL_PROJECTION entries. A new column must be added here and to
        // FULL_PROJECTION for both to know about it.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TRANSACTIONID);
        ALL_COLUMNS.add(CARDID);
        ALL_COLUMNS.add(NUMBER);
        ALL_COLUMNS.add(NUMBERFIRST6);
        ALL_COLUMNS.add(NUMBERLAST4);
        ALL_COLUMNS.add(NUMBERMASKED);
        ALL_COLUMNS.add(CARDHOLDERFIRSTNAME);
        ALL_COLUMNS.add(CARDHOLDERLASTNAME);
        ALL_COLUMNS.add(CARDHOLDERFULLNAME);
        ALL_COLUMNS.add(SEQUENCENUMBER);
        ALL_COLUMNS.add(SERVICECODE);
        ALL_COLUMNS.add(EXPIRATIONMONTH);
        ALL_COLUMNS.add(EXPIRATIONYEAR);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(STATUS);
    }

    /**
     * A null projection returns true. Otherwise it returns true once any entry equals a bare name,
     * so {"x", "status"} gives true. {"x"}, an empty array, or a qualified entry such as
     * "cards.status" gives false.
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
