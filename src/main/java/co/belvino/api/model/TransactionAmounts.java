package co.belvino.api.model;

/**
 * A transaction's amounts in the currency's smallest unit.
 */
public class TransactionAmounts {
    protected long transactionAmount;

    protected long tipAmount;

    public long getTransactionAmount() {
        return transactionAmount;
    }

    public long getTipAmount() {
        return tipAmount;
    }
}
