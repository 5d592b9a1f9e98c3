/*
 * Builds filters on the relatedproductskus table and queries it through a ContentResolver,
 * wrapping any non-null result in a RelatedproductskusCursor. Filter methods add conditions to the
 * inherited AbstractSelection state and return this for chaining, and query reads that state
 * through sel() and args(). The type column is filtered with ProductRelationType values. When
 * reading, the cursor turns the stored integer back into an enum by indexing
 * ProductRelationType.values().
 */
package co.belvino.os.contentproviders.products.relatedproductskus;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

public class RelatedproductskusSelection extends AbstractSelection<RelatedproductskusSelection>  {
    @Override
    public Uri uri() {
        return RelatedproductskusColumns.CONTENT_URI;
    }

    public RelatedproductskusCursor query(ContentResolver contentResolver, String[] projection, String sortOrder){
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // A null from the resolver, such as when no provider serves the URI, is returned as null,
        // so callers must check it before reading rows.
        if (cursor == null) {
            return null;
        }
        return new RelatedproductskusCursor(cursor);
    }

        /**
         * Passes a null sort order, leaving row order to the provider.
         */
        public RelatedproductskusCursor query(ContentResolver contentResolver, String[] projection){
        return query(contentResolver, projection, null);
    }


    /**
     * A null projection and a null sort order request every column in the provider's default
     * order.
     */
    public RelatedproductskusCursor query(ContentResolver contentResolver){
    return query(contentResolver, null, null);
    }


                    /**
                     * The long values are converted with toObjectArray before addEquals, in line
                     * with the object arrays the other filters pass.
                     */
                    public RelatedproductskusSelection id(long ... value) {
        addEquals("_id", toObjectArray(value));
        return this;
    }



    public RelatedproductskusSelection relatedproductid(String... value) {
        addEquals("relatedproductid", value);
        return this;
    }

    public RelatedproductskusSelection relatedproductidNot(String... value) {
        addNotEquals("relatedproductid", value);
        return this;
    }

    public RelatedproductskusSelection relatedproductidLike(String... value) {
        addLike("relatedproductid", value);
        return this;
    }



    public RelatedproductskusSelection relatedproductsku(String... value) {
        addEquals("relatedproductsku", value);
        return this;
    }

    public RelatedproductskusSelection relatedproductskuNot(String... value) {
        addNotEquals("relatedproductsku", value);
        return this;
    }

    public RelatedproductskusSelection relatedproductskuLike(String... value) {
        addLike("relatedproductsku", value);
        return this;
    }






    /**
     * Unlike the String columns, type has no Like variant; only exact match and exclusion on enum
     * values are offered.
     */
    public RelatedproductskusSelection type(ProductRelationType... value) {
        addEquals("type", value);
        return this;
    }

    public RelatedproductskusSelection typeNot(ProductRelationType... value) {
        addNotEquals("type", value);
        return this;
    }




}
