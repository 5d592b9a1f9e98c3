/*
 * Builds filters on the productvariations table and runs them through a ContentResolver, returning
 * the result wrapped as a ProductvariationsCursor. Each filter method records a condition on the
 * inherited AbstractSelection state and returns this, so calls chain before a query, as in new
 * ProductvariationsSelection().linkedsku("A1").attribute("color").query(resolver). query then
 * sends the accumulated sel() and args() to the table's content URI.
 */
package co.belvino.os.contentproviders.products.productvariations;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

public class ProductvariationsSelection extends AbstractSelection<ProductvariationsSelection>  {
    /**
     * The URI that query sends to, which ties this selection to the productvariations table.
     */
    @Override
    public Uri uri() {
        return ProductvariationsColumns.CONTENT_URI;
    }

    public ProductvariationsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder){
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for example when no provider answers the URI.
        // That null is passed on rather than wrapped, so callers must check it before reading
        // rows.
        if (cursor == null) {
            return null;
        }
        return new ProductvariationsCursor(cursor);
    }

        /**
         * A null sort order leaves row ordering to the provider.
         */
        public ProductvariationsCursor query(ContentResolver contentResolver, String[] projection){
        return query(contentResolver, projection, null);
    }


    /**
     * A null projection asks the provider for all of its columns, with the provider's default
     * ordering.
     */
    public ProductvariationsCursor query(ContentResolver contentResolver){
    return query(contentResolver, null, null);
    }


                    /**
                     * The primitive long values go through toObjectArray first because the other
                     * filters hand addEquals arrays of objects.
                     */
                    public ProductvariationsSelection id(long ... value) {
        addEquals("_id", toObjectArray(value));
        return this;
    }



    public ProductvariationsSelection linkedsku(String... value) {
        addEquals("linkedsku", value);
        return this;
    }

    public ProductvariationsSelection linkedskuNot(String... value) {
        addNotEquals("linkedsku", value);
        return this;
    }

    public ProductvariationsSelection linkedskuLike(String... value) {
        addLike("linkedsku", value);
        return this;
    }



    public ProductvariationsSelection attribute(String... value) {
        addEquals("attribute", value);
        return this;
    }

    public ProductvariationsSelection attributeNot(String... value) {
        addNotEquals("attribute", value);
        return this;
    }

    public ProductvariationsSelection attributeLike(String... value) {
        addLike("attribute", value);
        return this;
    }



    public ProductvariationsSelection value(String... value) {
        addEquals("value", value);
        return this;
    }

    public ProductvariationsSelection valueNot(String... value) {
        addNotEquals("value", value);
        return this;
    }

    public ProductvariationsSelection valueLike(String... value) {
        addLike("value", value);
        return this;
    }


}
