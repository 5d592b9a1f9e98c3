/*
 * Names the product-variations table, its columns and a content URI made from the provider
 * authority plus the table name, for building queries against the products provider.
 * FULL_PROJECTION lists every column qualified by the table name, while ALL_COLUMNS holds the bare
 * names that hasColumns checks a projection against.
 */
package co.belvino.os.contentproviders.products.variations;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashSet;
import java.util.Set;

/**
 * Product Variations
 */
public class VariationsColumns implements BaseColumns {
    public static final String TABLE_NAME = "variations";
    public static final String AUTHORITY = "co.belvino.os.contentproviders.products";
    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE + "/" + TABLE_NAME);

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + "_id";

    // @formatter:off
    public static final String _ID = "_id";
    public static final String PRODUCTID = "productid";
    public static final String SKU = "sku";
    public static final String ATTRIBUTE = "attribute"; // product-variation String - e.g. "Color"
    public static final String VALUE = "value"; // product-variation-attribute  String - e.g. "Red"
    // @formatter:on

    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID + " AS " + _ID,
            TABLE_NAME + "." + PRODUCTID,
            TABLE_NAME + "." + SKU,
            TABLE_NAME + "." + ATTRIBUTE,
            TABLE_NAME + "." + VALUE,
    };

    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(PRODUCTID);
        ALL_COLUMNS.add(SKU);
        ALL_COLUMNS.add(ATTRIBUTE);
        ALL_COLUMNS.add(VALUE);
    }

    /**
     * Returns true for a null projection or when at least one entry is a bare column name of this
     * table; e.g. {"sku", "other"} gives true, while {"other"} and an empty array give false, and
     * a qualified entry such as "variations.sku" does not match.
     */
    public static boolean hasColumns(String[] projection) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c)) return true;
        }
        return false;
    }
}
