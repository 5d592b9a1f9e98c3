/*
 * Builds filters on the selectablevariations table and queries it through a ContentResolver,
 * wrapping any non-null result in a SelectablevariationsCursor. Each filter appends a condition to
 * the inherited AbstractSelection state and returns this. For example, new
 * SelectablevariationsSelection().attribute("size").cardinality("1").query(resolver) sends both
 * conditions, via sel() and args(), to the table's URI. All filters take String values except id,
 * which takes longs.
 */
package co.belvino.os.contentproviders.products.selectablevariations;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

public class SelectablevariationsSelection extends AbstractSelection<SelectablevariationsSelection>  {
    @Override
    public Uri uri() {
        return SelectablevariationsColumns.CONTENT_URI;
    }

    public SelectablevariationsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder){
        // sel() and args() are read when query runs, so filters added afterwards do not affect the
        // cursor already returned.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // A null from the resolver is passed through unwrapped rather than wrapped in a cursor.
        if (cursor == null) {
            return null;
        }
        return new SelectablevariationsCursor(cursor);
    }

        /**
         * A null sort order leaves row ordering to the provider.
         */
        public SelectablevariationsCursor query(ContentResolver contentResolver, String[] projection){
        return query(contentResolver, projection, null);
    }


    /**
     * A null projection requests all columns, and a null sort order uses the provider's default
     * order.
     */
    public SelectablevariationsCursor query(ContentResolver contentResolver){
    return query(contentResolver, null, null);
    }


                    /**
                     * Longs are converted with toObjectArray before addEquals, since the other
                     * filters pass object arrays.
                     */
                    public SelectablevariationsSelection id(long ... value) {
        addEquals("_id", toObjectArray(value));
        return this;
    }



    public SelectablevariationsSelection linkedsku(String... value) {
        addEquals("linkedsku", value);
        return this;
    }

    public SelectablevariationsSelection linkedskuNot(String... value) {
        addNotEquals("linkedsku", value);
        return this;
    }

    public SelectablevariationsSelection linkedskuLike(String... value) {
        addLike("linkedsku", value);
        return this;
    }



    public SelectablevariationsSelection attribute(String... value) {
        addEquals("attribute", value);
        return this;
    }

    public SelectablevariationsSelection attributeNot(String... value) {
        addNotEquals("attribute", value);
        return this;
    }

    public SelectablevariationsSelection attributeLike(String... value) {
        addLike("attribute", value);
        return this;
    }



    /**
     * Although named value, this filter and the two after it target the values_list column,
     * matching SelectablevariationsColumns.VALUES.
     */
    public SelectablevariationsSelection value(String... value) {
        addEquals("values_list", value);
        return this;
    }

    public SelectablevariationsSelection valueNot(String... value) {
        addNotEquals("values_list", value);
        return this;
    }

    public SelectablevariationsSelection valueLike(String... value) {
        addLike("values_list", value);
        return this;
    }



    /**
     * cardinality is filtered with String values, like the other text columns, including a Like
     * variant.
     */
    public SelectablevariationsSelection cardinality(String... value) {
        addEquals("cardinality", value);
        return this;
    }

    public SelectablevariationsSelection cardinalityNot(String... value) {
        addNotEquals("cardinality", value);
        return this;
    }

    public SelectablevariationsSelection cardinalityLike(String... value) {
        addLike("cardinality", value);
        return this;
    }


}
