package co.belvino.os.contentproviders.orders.processorresponses;

import android.database.Cursor;

import co.belvino.os.contentproviders.orders.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code processorresponses} table.
 */
public class ProcessorresponsesCursor extends AbstractCursor {
    /**
     * The getters read the wrapped cursor's current row, so move it onto a row first. A cursor
     * returned from query() sits before the first entry.
     */
    public ProcessorresponsesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * The transaction ID
     * Cannot be {@code null}.
     */
    public String getTransactionid() {
        // Column indexes are cached per name. The lookup fails if the column was left out of the
        // query's projection.
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.TRANSACTIONID);
        // Returns null if the stored value is NULL, though putTransactionid never writes one.
        return getString(index);
    }

    /**
     * The processor status
     * Can be {@code null}.
     */
    public String getStatus() {
        // String columns are read with getString, which yields null for NULL values.
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.STATUS);
        return getString(index);
    }

    /**
     * The processor status code
     * Can be {@code null}.
     */
    public String getStatuscode() {
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.STATUSCODE);
        return getString(index);
    }

    /**
     * The processor status message
     * Can be {@code null}.
     */
    public String getStatusmessage() {
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.STATUSMESSAGE);
        return getString(index);
    }

    /**
     * The Approval code
     * Can be {@code null}.
     */
    public String getApprovalcode() {
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.APPROVALCODE);
        return getString(index);
    }

    /**
     * The EMV authorization code
     * Can be {@code null}.
     */
    public String getEmvauthorizationcode() {
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.EMVAUTHORIZATIONCODE);
        return getString(index);
    }

    /**
     * The emv response code
     * Can be {@code null}.
     */
    public String getEmvauthorizationresponsecode() {
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.EMVAUTHORIZATIONRESPONSECODE);
        return getString(index);
    }

    /**
     * The approved amount
     * Can be {@code null}.
     */
    public Long getApprovedamount() {
        // getLongOrNull keeps a NULL amount distinct from zero, which plain getLong would report
        // as 0.
        return getLongOrNull(ProcessorresponsesColumns.APPROVEDAMOUNT);
    }

    /**
     * The remaining balance
     * Can be {@code null}.
     */
    public Long getRemainingbalance() {
        // Same NULL handling as getApprovedamount.
        return getLongOrNull(ProcessorresponsesColumns.REMAININGBALANCE);
    }

    /**
     * The card verification result
     * Can be {@code null}.
     */
    public String getCvresult() {
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.CVRESULT);
        return getString(index);
    }

    /**
     * The returned emv tags
     * Can be {@code null}.
     */
    public String getEmvtags() {
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.EMVTAGS);
        return getString(index);
    }

    /**
     * The processor specific provider verification data
     * Can be {@code null}.
     */
    public String getProviderVerification() {
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.PROVIDERVERIFICATION);
        return getString(index);
    }

    /**
     * The retrieval reference number of the transaction
     * Can be {@code null}.
     */
    public String getRetrievalRefNum() {
        Integer index = getCachedColumnIndexOrThrow(ProcessorresponsesColumns.RETRIEVALREFNUM);
        return getString(index);
    }
}
