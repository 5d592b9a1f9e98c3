/*
 * Collects column values for a processorresponses row through chained put calls, each of which
 * writes into the inherited mContentValues and returns this. uri() tells the base class which
 * table URI to target. update hands the collected values, plus an optional selection's SQL text
 * and arguments, to a ContentResolver. Each setter touches only its own key, so columns whose
 * setter is never called are not written.
 */
package co.belvino.os.contentproviders.orders.processorresponses;

import android.content.ContentResolver;
import android.net.Uri;

import co.belvino.os.contentproviders.orders.base.AbstractContentValues;

/**
 * Content values for the {@code processorresponses} table.
 */
public class ProcessorresponsesContentValues extends AbstractContentValues {
    /**
     * Gives update and the inherited code this table's URI.
     */
    @Override
    public Uri uri() {
        return ProcessorresponsesColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, ProcessorresponsesSelection where) {
        // A null where passes null for both the selection and its arguments, so no filter is sent;
        // otherwise the selection's sel() and args() restrict the rows. The result is the row
        // count that the resolver reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }



    public ProcessorresponsesContentValues putTransactionid(String value) {
        // This is the only setter in this class that rejects null, and it fails before anything is
        // written; there is no matching putTransactionidNull.
        if (value == null) throw new IllegalArgumentException("value for transactionid must not be null");
        mContentValues.put(ProcessorresponsesColumns.TRANSACTIONID, value);
        return this;
    }


    /**
     * ContentValues.put accepts a null String and stores NULL for the key, so putStatus(null) has
     * the same effect as putStatusNull.
     */
    public ProcessorresponsesContentValues putStatus(String value) {
        mContentValues.put(ProcessorresponsesColumns.STATUS, value);
        return this;
    }

    public ProcessorresponsesContentValues putStatusNull() {
        mContentValues.putNull(ProcessorresponsesColumns.STATUS);
        return this;
    }

    /**
     * Status codes are stored as text, so callers pass them as strings.
     */
    public ProcessorresponsesContentValues putStatuscode(String value) {
        mContentValues.put(ProcessorresponsesColumns.STATUSCODE, value);
        return this;
    }

    public ProcessorresponsesContentValues putStatuscodeNull() {
        mContentValues.putNull(ProcessorresponsesColumns.STATUSCODE);
        return this;
    }

    public ProcessorresponsesContentValues putStatusmessage(String value) {
        mContentValues.put(ProcessorresponsesColumns.STATUSMESSAGE, value);
        return this;
    }

    public ProcessorresponsesContentValues putStatusmessageNull() {
        mContentValues.putNull(ProcessorresponsesColumns.STATUSMESSAGE);
        return this;
    }

    public ProcessorresponsesContentValues putApprovalcode(String value) {
        mContentValues.put(ProcessorresponsesColumns.APPROVALCODE, value);
        return this;
    }

    public ProcessorresponsesContentValues putApprovalcodeNull() {
        mContentValues.putNull(ProcessorresponsesColumns.APPROVALCODE);
        return this;
    }

    public ProcessorresponsesContentValues putEmvauthorizationcode(String value) {
        mContentValues.put(ProcessorresponsesColumns.EMVAUTHORIZATIONCODE, value);
        return this;
    }

    public ProcessorresponsesContentValues putEmvauthorizationcodeNull() {
        mContentValues.putNull(ProcessorresponsesColumns.EMVAUTHORIZATIONCODE);
        return this;
    }

    public ProcessorresponsesContentValues putEmvauthorizationresponsecode(String value) {
        mContentValues.put(ProcessorresponsesColumns.EMVAUTHORIZATIONRESPONSECODE, value);
        return this;
    }

    public ProcessorresponsesContentValues putEmvauthorizationresponsecodeNull() {
        mContentValues.putNull(ProcessorresponsesColumns.EMVAUTHORIZATIONRESPONSECODE);
        return this;
    }

    /**
     * Amounts are stored as Long; a null argument stores NULL, as putApprovedamountNull does.
     */
    public ProcessorresponsesContentValues putApprovedamount(Long value) {
        mContentValues.put(ProcessorresponsesColumns.APPROVEDAMOUNT, value);
        return this;
    }

    public ProcessorresponsesContentValues putApprovedamountNull() {
        mContentValues.putNull(ProcessorresponsesColumns.APPROVEDAMOUNT);
        return this;
    }

    /**
     * Writes under the mixed-case key remainingBalance taken from the columns class.
     */
    public ProcessorresponsesContentValues putRemainingbalance(Long value) {
        mContentValues.put(ProcessorresponsesColumns.REMAININGBALANCE, value);
        return this;
    }

    public ProcessorresponsesContentValues putRemainingbalanceNull() {
        mContentValues.putNull(ProcessorresponsesColumns.REMAININGBALANCE);
        return this;
    }

    public ProcessorresponsesContentValues putCvresult(String value) {
        mContentValues.put(ProcessorresponsesColumns.CVRESULT, value);
        return this;
    }

    public ProcessorresponsesContentValues putCvresultNull() {
        mContentValues.putNull(ProcessorresponsesColumns.CVRESULT);
        return this;
    }

    public ProcessorresponsesContentValues putEmvtags(String value) {
        mContentValues.put(ProcessorresponsesColumns.EMVTAGS, value);
        return this;
    }

    public ProcessorresponsesContentValues putEmvtagsNull() {
        mContentValues.putNull(ProcessorresponsesColumns.EMVTAGS);
        return this;
    }

    /**
     * This column has no separate null setter; passing null stores NULL through ContentValues.put.
     */
    public ProcessorresponsesContentValues putProviderVerification(String value) {
        mContentValues.put(ProcessorresponsesColumns.PROVIDERVERIFICATION, value);
        return this;
    }

    /**
     * Writes the retrievalreferencenum key; like the setter above, it accepts null and has no
     * null-only variant.
     */
    public ProcessorresponsesContentValues putRetrievalRefNum(String value) {
        mContentValues.put(ProcessorresponsesColumns.RETRIEVALREFNUM, value);
        return this;
    }
}
