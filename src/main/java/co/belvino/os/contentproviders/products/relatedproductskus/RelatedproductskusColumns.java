/*
 * Defines the content URI, column names and projection for the relatedproductskus table. The table
 * has columns for a related product id, a related product SKU and a type, under the shared
 * products authority. hasColumns reports whether a projection names any of these columns.
 */
package co.belvino.os.contentproviders.products.relatedproductskus;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class RelatedproductskusColumns implements BaseColumns {
    public static final String TABLE_NAME = "relatedproductskus";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";
    public static final String CONTENT_URI_BASE =  "content://" + AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    /**
     * Default ordering is ascending by the table-qualified "relatedproductskus._id".
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "._id";

        // @formatter:off
        public static final String _ID = "_id";
        public static final String RELATEDPRODUCTID = "relatedproductid";
        public static final String RELATEDPRODUCTSKU = "relatedproductsku";
        public static final String TYPE = "type";

    // @formatter:on

    public static final String[] FULL_PROJECTION = {TABLE_NAME + "." + _ID + " AS " + _ID, TABLE_NAME + "." + RELATEDPRODUCTID,TABLE_NAME + "." + RELATEDPRODUCTSKU,TABLE_NAME + "." + TYPE};


    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static{
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(RELATEDPRODUCTID);
        ALL_COLUMNS.add(RELATEDPRODUCTSKU);
        ALL_COLUMNS.add(TYPE);
    }


    /**
     * Returns true for a null projection, which stands for all columns, or when any entry equals a
     * bare column name such as "type". A qualified entry like "relatedproductskus.type" does not
     * match.
     */
    public static boolean hasColumns(String[] projection) {
        if(projection==null) return true;
        for(String c:projection){
            if(ALL_COLUMNS.contains(c)){
                return true;
            }
        }
        return false;
    }



}
