package co.belvino.os.contentproviders.products.relatedproductskus;

import android.database.Cursor;

import co.belvino.os.contentproviders.products.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code relatedproductskus} table.
 */
public class RelatedproductskusCursor extends AbstractCursor {


    public RelatedproductskusCursor(Cursor cursor) {
        super(cursor);
    }

            /**
            * Get the {@code relatedproductid} value.
        */
            public String getRelatedproductid() {
            Integer index = getCachedColumnIndexOrThrow(RelatedproductskusColumns.RELATEDPRODUCTID);
            return getString(index);
        }


            /**
            * Get the {@code relatedproductsku} value.
        */
            public String getRelatedproductsku() {
            Integer index = getCachedColumnIndexOrThrow(RelatedproductskusColumns.RELATEDPRODUCTSKU);
            return getString(index);
        }


            /**
            * Get the {@code type} value.
            * Can be {@code null}.
        */
            public ProductRelationType getType() {
        // The column stores the enum's ordinal. Reordering or inserting ProductRelationType
        // constants changes what existing rows mean. A stored number outside values() throws
        // ArrayIndexOutOfBoundsException.
        Integer intValue = getIntegerOrNull(RelatedproductskusColumns.TYPE);
        // A NULL column maps to null rather than to the constant at ordinal 0.
        if (intValue == null) {
        return null;
    }
    return ProductRelationType.values()[intValue];
    }




}
