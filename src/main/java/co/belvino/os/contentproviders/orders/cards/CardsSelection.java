/*
 * Builds filters on the cards table by chaining calls, then runs them through a ContentResolver.
 * Each filter method passes its column name and values to an inherited add method and returns
 * this, so calls chain. query sends the cards content URI with the inherited sel() and args() as
 * selection and selection arguments, then wraps any non-null result in a CardsCursor. String
 * columns get equals, not-equals and Like filters, numeric columns get equals, not-equals and four
 * comparison filters, and _id gets only equality.
 */
package co.belvino.os.contentproviders.orders.cards;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code cards} table.
 */
public class CardsSelection extends AbstractSelection<CardsSelection> {
    /**
     * Every query overload goes through uri(), so this fixes all of them to the cards content URI.
     */
    @Override
    public Uri uri() {
        return CardsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     * 
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL {@code ORDER BY} clause (excluding the {@code ORDER BY} itself). Passing null
     *        will use the default sort order, which may be unordered.
     * @return A {@code CardsCursor} object, which is positioned before the first entry, or null.
     */
    public CardsCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() are read at this moment, so only filters added before the call affect
        // the result.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for example when no provider is registered for
        // the URI, and that null goes back to the caller unwrapped.
        if (cursor == null) {
            return null;
        }
        // The caller receives only the typed wrapper around the raw cursor.
        return new CardsCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     * 
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code CardsCursor} object, which is positioned before the first entry, or null.
     */
    public CardsCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves ordering to the provider; nothing here substitutes
        // CardsColumns.DEFAULT_ORDER.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     * 
     * @param contentResolver The content resolver to query.
     * @return A {@code CardsCursor} object, which is positioned before the first entry, or null.
     */
    public CardsCursor query(ContentResolver contentResolver) {
        // With both left null, the query returns every column in whatever order the provider
        // gives.
        return query(contentResolver, null, null);
    }

    /**
     * id takes primitive longs and runs them through toObjectArray, while cardid below takes Long
     * values and passes them straight on. Both forward every value given in one call.
     */
    public CardsSelection id(long... value) {
        addEquals("_id", toObjectArray(value));
        return this;
    }

    /**
     * The column names in these filters are string literals equal to the CardsColumns constants,
     * so renaming a column means changing both places.
     */
    public CardsSelection transactionid(String... value) {
        addEquals("transactionid", value);
        return this;
    }

    public CardsSelection transactionidNot(String... value) {
        addNotEquals("transactionid", value);
        return this;
    }

    /**
     * Values reach addLike unchanged; this method adds no pattern characters of its own.
     */
    public CardsSelection transactionidLike(String... value) {
        addLike("transactionid", value);
        return this;
    }

    /**
     * Equality takes boxed Long values and the comparisons take primitive long, so only the
     * equality filters can receive a null element.
     */
    public CardsSelection cardid(Long... value) {
        addEquals("cardid", value);
        return this;
    }

    public CardsSelection cardidNot(Long... value) {
        addNotEquals("cardid", value);
        return this;
    }

    /**
     * Each comparison takes a single value, so a range needs two calls on the same selection, for
     * example cardidGtEq(100) and cardidLtEq(199).
     */
    public CardsSelection cardidGt(long value) {
        addGreaterThan("cardid", value);
        return this;
    }

    public CardsSelection cardidGtEq(long value) {
        addGreaterThanOrEquals("cardid", value);
        return this;
    }

    public CardsSelection cardidLt(long value) {
        addLessThan("cardid", value);
        return this;
    }

    public CardsSelection cardidLtEq(long value) {
        addLessThanOrEquals("cardid", value);
        return this;
    }

    public CardsSelection number(String... value) {
        addEquals("number", value);
        return this;
    }

    public CardsSelection numberNot(String... value) {
        addNotEquals("number", value);
        return this;
    }

    public CardsSelection numberLike(String... value) {
        addLike("number", value);
        return this;
    }

    public CardsSelection numberfirst6(String... value) {
        addEquals("numberfirst6", value);
        return this;
    }

    public CardsSelection numberfirst6Not(String... value) {
        addNotEquals("numberfirst6", value);
        return this;
    }

    public CardsSelection numberfirst6Like(String... value) {
        addLike("numberfirst6", value);
        return this;
    }

    public CardsSelection numberlast4(String... value) {
        addEquals("numberlast4", value);
        return this;
    }

    public CardsSelection numberlast4Not(String... value) {
        addNotEquals("numberlast4", value);
        return this;
    }

    public CardsSelection numberlast4Like(String... value) {
        addLike("numberlast4", value);
        return this;
    }

    public CardsSelection numbermasked(String... value) {
        addEquals("numbermasked", value);
        return this;
    }

    public CardsSelection numbermaskedNot(String... value) {
        addNotEquals("numbermasked", value);
        return this;
    }

    public CardsSelection numbermaskedLike(String... value) {
        addLike("numbermasked", value);
        return this;
    }

    /**
     * Each cardholder name column is filtered on its own; first or last name filters put no
     * condition on cardholderfullname.
     */
    public CardsSelection cardholderfirstname(String... value) {
        addEquals("cardholderfirstname", value);
        return this;
    }

    public CardsSelection cardholderfirstnameNot(String... value) {
        addNotEquals("cardholderfirstname", value);
        return this;
    }

    public CardsSelection cardholderfirstnameLike(String... value) {
        addLike("cardholderfirstname", value);
        return this;
    }

    public CardsSelection cardholderlastname(String... value) {
        addEquals("cardholderlastname", value);
        return this;
    }

    public CardsSelection cardholderlastnameNot(String... value) {
        addNotEquals("cardholderlastname", value);
        return this;
    }

    public CardsSelection cardholderlastnameLike(String... value) {
        addLike("cardholderlastname", value);
        return this;
    }

    public CardsSelection cardholderfullname(String... value) {
        addEquals("cardholderfullname", value);
        return this;
    }

    public CardsSelection cardholderfullnameNot(String... value) {
        addNotEquals("cardholderfullname", value);
        return this;
    }

    public CardsSelection cardholderfullnameLike(String... value) {
        addLike("cardholderfullname", value);
        return this;
    }

    /**
     * sequencenumber and servicecode take String values and offer Like, but no ordering
     * comparisons, unlike the numeric columns.
     */
    public CardsSelection sequencenumber(String... value) {
        addEquals("sequencenumber", value);
        return this;
    }

    public CardsSelection sequencenumberNot(String... value) {
        addNotEquals("sequencenumber", value);
        return this;
    }

    public CardsSelection sequencenumberLike(String... value) {
        addLike("sequencenumber", value);
        return this;
    }

    public CardsSelection servicecode(String... value) {
        addEquals("servicecode", value);
        return this;
    }

    public CardsSelection servicecodeNot(String... value) {
        addNotEquals("servicecode", value);
        return this;
    }

    public CardsSelection servicecodeLike(String... value) {
        addLike("servicecode", value);
        return this;
    }

    /**
     * expirationmonth and expirationyear use Integer for equality and int for comparisons. These
     * methods check no bounds, so a call such as expirationmonthGt(12) is passed on as is.
     */
    public CardsSelection expirationmonth(Integer... value) {
        addEquals("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationmonthNot(Integer... value) {
        addNotEquals("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationmonthGt(int value) {
        addGreaterThan("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationmonthGtEq(int value) {
        addGreaterThanOrEquals("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationmonthLt(int value) {
        addLessThan("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationmonthLtEq(int value) {
        addLessThanOrEquals("expirationmonth", value);
        return this;
    }

    public CardsSelection expirationyear(Integer... value) {
        addEquals("expirationyear", value);
        return this;
    }

    public CardsSelection expirationyearNot(Integer... value) {
        addNotEquals("expirationyear", value);
        return this;
    }

    public CardsSelection expirationyearGt(int value) {
        addGreaterThan("expirationyear", value);
        return this;
    }

    public CardsSelection expirationyearGtEq(int value) {
        addGreaterThanOrEquals("expirationyear", value);
        return this;
    }

    public CardsSelection expirationyearLt(int value) {
        addLessThan("expirationyear", value);
        return this;
    }

    public CardsSelection expirationyearLtEq(int value) {
        addLessThanOrEquals("expirationyear", value);
        return this;
    }

    public CardsSelection type(String... value) {
        addEquals("type", value);
        return this;
    }

    public CardsSelection typeNot(String... value) {
        addNotEquals("type", value);
        return this;
    }

    public CardsSelection typeLike(String... value) {
        addLike("type", value);
        return this;
    }

    /**
     * status, like type, is matched as a String. Adding a column means adding its filters here as
     * well as its constant, set entry and projection entry in CardsColumns.
     */
    public CardsSelection status(String... value) {
        addEquals("status", value);
        return this;
    }

    public CardsSelection statusNot(String... value) {
        addNotEquals("status", value);
        return this;
    }

    public CardsSelection statusLike(String... value) {
        addLike("status", value);
        return this;
    }
}
