/*
 * Builds filters on the processorresponses table, runs them through a ContentResolver and wraps
 * the result in ProcessorresponsesCursor. Each filter method records a condition on one column
 * through the inherited add methods and returns this, so calls can be chained. query reads the
 * accumulated sel() text and args() values at call time, so filters must be added before query
 * runs. Most text columns get equals, not-equals and like forms, the two amount columns get
 * equals, not-equals and ordered comparisons, and id takes one or more primitive longs.
 */
package co.belvino.os.contentproviders.orders.processorresponses;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractSelection;

/**
 * Selection for the {@code processorresponses} table.
 */
public class ProcessorresponsesSelection extends AbstractSelection<ProcessorresponsesSelection> {
    /**
     * Supplies the URI that query passes to the resolver.
     */
    @Override
    public Uri uri() {
        return ProcessorresponsesColumns.CONTENT_URI;
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself).
     *                        Passing null will use the default sort order, which may be unordered.
     * @return A {@code ProcessorresponsesCursor} object, which is positioned before the first entry, or null.
     */
    public ProcessorresponsesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The resolver may return null, for example when the provider itself returns null. In that
        // case null is passed on rather than wrapped. A non-null cursor goes into the wrapper,
        // which the caller then owns and should close.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new ProcessorresponsesCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns.
     * @return A {@code ProcessorresponsesCursor} object, which is positioned before the first entry, or null.
     */
    public ProcessorresponsesCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves ordering to the provider;
        // ProcessorresponsesColumns.DEFAULT_ORDER is not applied here, so pass it explicitly to
        // get rows ordered by id.
        return query(contentResolver, projection, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code ProcessorresponsesCursor} object, which is positioned before the first entry, or null.
     */
    public ProcessorresponsesCursor query(ContentResolver contentResolver) {
        // A null projection asks for all columns, and a null sort order leaves ordering to the
        // provider's default.
        return query(contentResolver, null, null);
    }


    /**
     * Primitive longs are boxed by toObjectArray because the add methods take object arrays, as
     * the String and Long overloads show; id(3, 7) passes _id with the boxed values 3 and 7 to
     * addEquals.
     */
    public ProcessorresponsesSelection id(long... value) {
        addEquals(ProcessorresponsesColumns._ID, toObjectArray(value));
        return this;
    }

    /**
     * Transaction ids are matched as text, in contrast to id, which takes numbers.
     */
    public ProcessorresponsesSelection transactionid(String... value) {
        addEquals(ProcessorresponsesColumns.TRANSACTIONID, value);
        return this;
    }

    /**
     * The inverse of transactionid: it hands the same values to addNotEquals.
     */
    public ProcessorresponsesSelection transactionidNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.TRANSACTIONID, value);
        return this;
    }

    /**
     * The values go to addLike as patterns rather than as exact strings.
     */
    public ProcessorresponsesSelection transactionidLike(String... value) {
        addLike(ProcessorresponsesColumns.TRANSACTIONID, value);
        return this;
    }

    /**
     * Filters on the processor status text; the statusNot and statusLike forms below follow the
     * same pattern.
     */
    public ProcessorresponsesSelection status(String... value) {
        addEquals(ProcessorresponsesColumns.STATUS, value);
        return this;
    }

    public ProcessorresponsesSelection statusNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.STATUS, value);
        return this;
    }

    public ProcessorresponsesSelection statusLike(String... value) {
        addLike(ProcessorresponsesColumns.STATUS, value);
        return this;
    }

    /**
     * Status codes are compared as text, so callers pass them as strings.
     */
    public ProcessorresponsesSelection statuscode(String... value) {
        addEquals(ProcessorresponsesColumns.STATUSCODE, value);
        return this;
    }

    public ProcessorresponsesSelection statuscodeNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.STATUSCODE, value);
        return this;
    }

    public ProcessorresponsesSelection statuscodeLike(String... value) {
        addLike(ProcessorresponsesColumns.STATUSCODE, value);
        return this;
    }

    public ProcessorresponsesSelection statusmessage(String... value) {
        addEquals(ProcessorresponsesColumns.STATUSMESSAGE, value);
        return this;
    }

    public ProcessorresponsesSelection statusmessageNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.STATUSMESSAGE, value);
        return this;
    }

    public ProcessorresponsesSelection statusmessageLike(String... value) {
        addLike(ProcessorresponsesColumns.STATUSMESSAGE, value);
        return this;
    }

    /**
     * Approval code filters come in equals, not-equals and like forms, all on the text column.
     */
    public ProcessorresponsesSelection approvalcode(String... value) {
        addEquals(ProcessorresponsesColumns.APPROVALCODE, value);
        return this;
    }

    public ProcessorresponsesSelection approvalcodeNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.APPROVALCODE, value);
        return this;
    }

    public ProcessorresponsesSelection approvalcodeLike(String... value) {
        addLike(ProcessorresponsesColumns.APPROVALCODE, value);
        return this;
    }

    /**
     * These filter the EMV authorization code; the response code filters below use a separate
     * column.
     */
    public ProcessorresponsesSelection emvauthorizationcode(String... value) {
        addEquals(ProcessorresponsesColumns.EMVAUTHORIZATIONCODE, value);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationcodeNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.EMVAUTHORIZATIONCODE, value);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationcodeLike(String... value) {
        addLike(ProcessorresponsesColumns.EMVAUTHORIZATIONCODE, value);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationresponsecode(String... value) {
        addEquals(ProcessorresponsesColumns.EMVAUTHORIZATIONRESPONSECODE, value);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationresponsecodeNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.EMVAUTHORIZATIONRESPONSECODE, value);
        return this;
    }

    public ProcessorresponsesSelection emvauthorizationresponsecodeLike(String... value) {
        addLike(ProcessorresponsesColumns.EMVAUTHORIZATIONRESPONSECODE, value);
        return this;
    }

    /**
     * Takes boxed Long values directly, so no toObjectArray step is needed, unlike id.
     */
    public ProcessorresponsesSelection approvedamount(Long... value) {
        addEquals(ProcessorresponsesColumns.APPROVEDAMOUNT, value);
        return this;
    }

    public ProcessorresponsesSelection approvedamountNot(Long... value) {
        addNotEquals(ProcessorresponsesColumns.APPROVEDAMOUNT, value);
        return this;
    }

    /**
     * Each ordered comparison takes a single primitive bound; chain two calls, such as
     * approvedamountGtEq(100) and approvedamountLt(500), to record both bounds of a range.
     */
    public ProcessorresponsesSelection approvedamountGt(long value) {
        addGreaterThan(ProcessorresponsesColumns.APPROVEDAMOUNT, value);
        return this;
    }

    public ProcessorresponsesSelection approvedamountGtEq(long value) {
        addGreaterThanOrEquals(ProcessorresponsesColumns.APPROVEDAMOUNT, value);
        return this;
    }

    /**
     * A strict upper bound: approvedamountLt(500) leaves out an amount of exactly 500, which
     * approvedamountLtEq(500) keeps.
     */
    public ProcessorresponsesSelection approvedamountLt(long value) {
        addLessThan(ProcessorresponsesColumns.APPROVEDAMOUNT, value);
        return this;
    }

    public ProcessorresponsesSelection approvedamountLtEq(long value) {
        addLessThanOrEquals(ProcessorresponsesColumns.APPROVEDAMOUNT, value);
        return this;
    }

    public ProcessorresponsesSelection cvresult(String... value) {
        addEquals(ProcessorresponsesColumns.CVRESULT, value);
        return this;
    }

    public ProcessorresponsesSelection cvresultNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.CVRESULT, value);
        return this;
    }

    public ProcessorresponsesSelection cvresultLike(String... value) {
        addLike(ProcessorresponsesColumns.CVRESULT, value);
        return this;
    }

    /**
     * Equality filter on the EMVTAGS column; its not-equals and like forms follow as emvtagsNot
     * and emvtagsLike.
     */
    public ProcessorresponsesSelection emtags(String... value) {
        addEquals(ProcessorresponsesColumns.EMVTAGS, value);
        return this;
    }

    public ProcessorresponsesSelection emvtagsNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.EMVTAGS, value);
        return this;
    }

    public ProcessorresponsesSelection emvtagsLike(String... value) {
        addLike(ProcessorresponsesColumns.EMVTAGS, value);
        return this;
    }

    /**
     * The remaining balance filters mirror the approved amount set: boxed Long values for equals
     * and not-equals, and a single long for each ordered bound.
     */
    public ProcessorresponsesSelection remainingbalance(Long... value) {
        addEquals(ProcessorresponsesColumns.REMAININGBALANCE, value);
        return this;
    }

    public ProcessorresponsesSelection remainingbalanceNot(Long... value) {
        addNotEquals(ProcessorresponsesColumns.REMAININGBALANCE, value);
        return this;
    }

    /**
     * For example, remainingbalanceGt(0) keeps balances above zero.
     */
    public ProcessorresponsesSelection remainingbalanceGt(long value) {
        addGreaterThan(ProcessorresponsesColumns.REMAININGBALANCE, value);
        return this;
    }

    public ProcessorresponsesSelection remainingbalanceGtEq(long value) {
        addGreaterThanOrEquals(ProcessorresponsesColumns.REMAININGBALANCE, value);
        return this;
    }

    public ProcessorresponsesSelection remainingbalanceLt(long value) {
        addLessThan(ProcessorresponsesColumns.REMAININGBALANCE, value);
        return this;
    }

    public ProcessorresponsesSelection remainingbalanceLtEq(long value) {
        addLessThanOrEquals(ProcessorresponsesColumns.REMAININGBALANCE, value);
        return this;
    }

    /**
     * Provider verification offers equals, not-equals and a greater-than form, but no like form.
     */
    public ProcessorresponsesSelection providerVerification(String... value) {
        addEquals(ProcessorresponsesColumns.PROVIDERVERIFICATION, value);
        return this;
    }

    public ProcessorresponsesSelection providerVerificationNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.PROVIDERVERIFICATION, value);
        return this;
    }

    /**
     * Hands a String bound to addGreaterThan, whereas the amount columns pass long bounds.
     */
    public ProcessorresponsesSelection providerVerificationGt(String value) {
        addGreaterThan(ProcessorresponsesColumns.PROVIDERVERIFICATION, value);
        return this;
    }


    /**
     * Matches against the retrievalreferencenum column key defined by RETRIEVALREFNUM.
     */
    public ProcessorresponsesSelection retrievalRefNum(String... value) {
        addEquals(ProcessorresponsesColumns.RETRIEVALREFNUM, value);
        return this;
    }

    public ProcessorresponsesSelection retrievalRefNumNot(String... value) {
        addNotEquals(ProcessorresponsesColumns.RETRIEVALREFNUM, value);
        return this;
    }

    /**
     * The like form for the retrieval reference number, passing the values to addLike.
     */
    public ProcessorresponsesSelection retrievalRefNumLike(String... value) {
        addLike(ProcessorresponsesColumns.RETRIEVALREFNUM, value);
        return this;
    }

}
