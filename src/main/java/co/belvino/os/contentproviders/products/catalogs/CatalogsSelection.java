package co.belvino.os.contentproviders.products.catalogs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.products.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code catalogs} table.
 */
public class CatalogsSelection extends AbstractSelection<CatalogsSelection> {
    @Override
    public Uri uri() {
        return CatalogsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code CatalogsCursor} object, which is positioned before the first entry, or null.
     */
    public CatalogsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Filter conditions built by the methods below reach the provider through sel() and
        // args().
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // A null from the resolver is returned as is. The caller must close any cursor it gets
        // back.
        if (cursor == null) {
            return null;
        }
        return new CatalogsCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code CatalogsCursor} object, which is positioned before the first entry, or null.
     */
    public CatalogsCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves ordering to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code CatalogsCursor} object, which is positioned before the first entry, or null.
     */
    public CatalogsCursor query(ContentResolver contentResolver) {
        // A null projection requests every column.
        return query(contentResolver, null, null);
    }

    public CatalogsSelection id(long... value) {
        // The longs are boxed, because a primitive long[] cannot be spread into object varargs.
        addEquals(CatalogsColumns._ID, toObjectArray(value));
        return this;
    }

    /**
     * Every filter returns this so calls can be chained, for example new
     * CatalogsSelection().catalogid("a").nameLike("b").
     */
    public CatalogsSelection catalogid(String... value) {
        addEquals(CatalogsColumns.CATALOGID, value);
        return this;
    }

    public CatalogsSelection catalogidNot(String... value) {
        addNotEquals(CatalogsColumns.CATALOGID, value);
        return this;
    }

    public CatalogsSelection catalogidLike(String... value) {
        addLike(CatalogsColumns.CATALOGID, value);
        return this;
    }

    /**
     * Calling createdat() with no arguments does not compile, since both the Date and the Long
     * overloads match. Pass a typed empty array instead.
     */
    public CatalogsSelection createdat(Date... value) {
        addEquals(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    public CatalogsSelection createdatNot(Date... value) {
        addNotEquals(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    /**
     * This overload compares against a Long value as given, with no Date conversion at this level.
     */
    public CatalogsSelection createdat(Long... value) {
        addEquals(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    /**
     * The bound is excluded here; createdatAfterEq includes it.
     */
    public CatalogsSelection createdatAfter(Date value) {
        addGreaterThan(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    public CatalogsSelection createdatAfterEq(Date value) {
        addGreaterThanOrEquals(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    /**
     * The bound is excluded here; createdatBeforeEq includes it.
     */
    public CatalogsSelection createdatBefore(Date value) {
        addLessThan(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    public CatalogsSelection createdatBeforeEq(Date value) {
        addLessThanOrEquals(CatalogsColumns.CREATEDAT, value);
        return this;
    }

    /**
     * As with createdat, an empty call is ambiguous between the Date and the Long overloads.
     */
    public CatalogsSelection updatedat(Date... value) {
        addEquals(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedatNot(Date... value) {
        addNotEquals(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    /**
     * Matches updatedat against Long values passed as given.
     */
    public CatalogsSelection updatedat(Long... value) {
        addEquals(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedatAfter(Date value) {
        addGreaterThan(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedatAfterEq(Date value) {
        addGreaterThanOrEquals(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedatBefore(Date value) {
        addLessThan(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    public CatalogsSelection updatedatBeforeEq(Date value) {
        addLessThanOrEquals(CatalogsColumns.UPDATEDAT, value);
        return this;
    }

    /**
     * Equality takes any number of Integer values, while the range filters below take a single
     * int.
     */
    public CatalogsSelection businessid(Integer... value) {
        addEquals(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection businessidNot(Integer... value) {
        addNotEquals(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    /**
     * This is a strict comparison; businessidGtEq includes the bound.
     */
    public CatalogsSelection businessidGt(int value) {
        addGreaterThan(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection businessidGtEq(int value) {
        addGreaterThanOrEquals(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection businessidLt(int value) {
        addLessThan(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection businessidLtEq(int value) {
        addLessThanOrEquals(CatalogsColumns.BUSINESSID, value);
        return this;
    }

    public CatalogsSelection name(String... value) {
        addEquals(CatalogsColumns.NAME, value);
        return this;
    }

    public CatalogsSelection nameNot(String... value) {
        addNotEquals(CatalogsColumns.NAME, value);
        return this;
    }

    /**
     * The pattern is passed through as given, so the caller supplies any wildcards.
     */
    public CatalogsSelection nameLike(String... value) {
        addLike(CatalogsColumns.NAME, value);
        return this;
    }

    public CatalogsSelection pricebookid(String... value) {
        addEquals(CatalogsColumns.PRICEBOOKID, value);
        return this;
    }

    public CatalogsSelection pricebookidNot(String... value) {
        addNotEquals(CatalogsColumns.PRICEBOOKID, value);
        return this;
    }

    public CatalogsSelection pricebookidLike(String... value) {
        addLike(CatalogsColumns.PRICEBOOKID, value);
        return this;
    }
}
