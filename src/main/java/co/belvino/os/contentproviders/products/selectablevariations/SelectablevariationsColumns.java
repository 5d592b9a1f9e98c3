/*
 * Defines the content URI, column names and projection for the selectablevariations table under
 * the shared products authority. It also offers a check that a projection names one of the table's
 * five columns. The VALUES constant maps to the column "values_list", so projections and filters
 * for it must use that stored name.
 */
package co.belvino.os.contentproviders.products.selectablevariations;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

public class SelectablevariationsColumns implements BaseColumns {
    public static final String TABLE_NAME = "selectablevariations";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";
    public static final String CONTENT_URI_BASE =  "content://" + AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String DEFAULT_ORDER = TABLE_NAME + "._id";

        // @formatter:off
        public static final String _ID = "_id";
        public static final String LINKEDSKU = "linkedsku";
        public static final String ATTRIBUTE = "attribute";
        /**
         * The Java name VALUES and the stored column name values_list differ; FULL_PROJECTION and
         * ALL_COLUMNS both use the stored name.
         */
        public static final String VALUES = "values_list";
        public static final String CARDINALITY = "cardinality";

    // @formatter:on

    public static final String[] FULL_PROJECTION = {TABLE_NAME + "." + _ID + " AS " + _ID, TABLE_NAME + "." + LINKEDSKU,TABLE_NAME + "." + ATTRIBUTE,TABLE_NAME + "." + VALUES,TABLE_NAME + "." + CARDINALITY};


    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static{
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(LINKEDSKU);
        ALL_COLUMNS.add(ATTRIBUTE);
        ALL_COLUMNS.add(VALUES);
        ALL_COLUMNS.add(CARDINALITY);
    }


    /**
     * A null projection returns true. Otherwise one exact bare-name hit, e.g. "cardinality", is
     * enough, while "selectablevariations.cardinality" is not.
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
