package co.belvino.os.contentproviders.orders.orderstatuses;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code orderstatuses} table.
 */
public class OrderstatusesSelection extends AbstractSelection<OrderstatusesSelection> {
    /**
     * Every query built from this selection targets the orderstatuses content URI. That authority
     * is shared with the processorresponses table.
     */
    @Override
    public Uri uri() {
        return OrderstatusesColumns.CONTENT_URI;
    }


    /**
     * Query the given content resolver using this selection.
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code OrderstatusesCursor} object, which is positioned before the first entry, or null.
     */
    public OrderstatusesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() come from this same selection, so each placeholder binds to its
        // argument in order.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // The resolver can return null, for example when no provider answers for the URI. That
        // null is returned as is, so callers must check for it.
        if (cursor == null) return null;
        return new OrderstatusesCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns.
     * @return A {@code OrderstatusesCursor} object, which is positioned before the first entry, or null.
     */
    public OrderstatusesCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves the row order to the provider.
        return query(contentResolver, projection, null);
    }


    /**
     * Query the given content resolver using this selection.
     * @param contentResolver The content resolver to query.
     * @return A {@code OrderstatusesCursor} object, which is positioned before the first entry, or null.
     */
    public OrderstatusesCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    /**
     * Primitive ids are converted with toObjectArray before reaching addEquals. The String filters
     * pass their arrays unchanged.
     */
    public OrderstatusesSelection id(long... value) {
        addEquals(OrderstatusesColumns._ID, toObjectArray(value));
        return this;
    }

    /**
     * Each filter adds its condition to this selection and returns it, so calls can be chained
     * before query.
     */
    public OrderstatusesSelection orderid(String... value) {
        addEquals(OrderstatusesColumns.ORDERID, value);
        return this;
    }

    public OrderstatusesSelection orderidNot(String... value) {
        addNotEquals(OrderstatusesColumns.ORDERID, value);
        return this;
    }

    public OrderstatusesSelection orderidLike(String... value) {
        addLike(OrderstatusesColumns.ORDERID, value);
        return this;
    }

    public OrderstatusesSelection status(String... value) {
        addEquals(OrderstatusesColumns.STATUS, value);
        return this;
    }

    public OrderstatusesSelection statusNot(String... value) {
        addNotEquals(OrderstatusesColumns.STATUS, value);
        return this;
    }

    public OrderstatusesSelection statusLike(String... value) {
        addLike(OrderstatusesColumns.STATUS, value);
        return this;
    }

    public OrderstatusesSelection fulfillmentstatus(String... value) {
        addEquals(OrderstatusesColumns.FULFILLMENTSTATUS, value);
        return this;
    }

    public OrderstatusesSelection fulfillmentstatusNot(String... value) {
        addNotEquals(OrderstatusesColumns.FULFILLMENTSTATUS, value);
        return this;
    }

    public OrderstatusesSelection fulfillmentstatusLike(String... value) {
        addLike(OrderstatusesColumns.FULFILLMENTSTATUS, value);
        return this;
    }

    public OrderstatusesSelection transactionstatussummary(String... value) {
        addEquals(OrderstatusesColumns.TRANSACTIONSTATUSSUMMARY, value);
        return this;
    }

    public OrderstatusesSelection transactionstatussummaryNot(String... value) {
        addNotEquals(OrderstatusesColumns.TRANSACTIONSTATUSSUMMARY, value);
        return this;
    }

    public OrderstatusesSelection transactionstatussummaryLike(String... value) {
        addLike(OrderstatusesColumns.TRANSACTIONSTATUSSUMMARY, value);
        return this;
    }
}
