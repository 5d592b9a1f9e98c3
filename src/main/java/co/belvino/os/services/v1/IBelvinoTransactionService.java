package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.AdjustTransactionRequest;
import co.belvino.api.model.BalanceInquiry;
import co.belvino.api.model.EMVData;
import co.belvino.api.model.Transaction;
import co.belvino.os.model.Payment;

/**
 * Binder interface of the Belvino transaction service. All calls are one-way;
 * results are delivered through the supplied listeners.
 */
public interface IBelvinoTransactionService extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoTransactionService {
        /**
         * Every proxy call writes this token first, and the stub checks it before reading any
         * argument. It is also the key that queryLocalInterface looks up, so both sides must use
         * exactly this string.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoTransactionService";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR. A later queryLocalInterface on the same
            // binder in the same process then returns it directly instead of going through a
            // proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * co.belvino.os.services.v1.IBelvinoTransactionService interface,
         * generating a proxy if needed.
         */
        public static IBelvinoTransactionService asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result
            // before calling through it.
            if ((obj == null)) {
                return null;
            }
            // If the binder lives in this process, its own implementation is returned, and calls
            // reach it as plain Java calls without being written to a Parcel. A Proxy is built
            // only when no local interface is registered under DESCRIPTOR.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoTransactionService))) {
                return ((IBelvinoTransactionService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is itself the binder that gets handed out to clients.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            // Each case must read values in exactly the order and with exactly the types that the
            // matching Proxy method writes them. A Parcel carries no field names, so one misplaced
            // read shifts every value after it.
            switch (code) {
                // Answers descriptor queries from the binder framework. This is the only case that
                // writes to reply, because every other call arrives one-way and has no reply to
                // fill.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_createTransaction: {
                    // Rejects, with a SecurityException, any parcel whose leading token is not
                    // DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);

                    Transaction _arg0;
                    // Presence flag. The proxy writes 1 before a non-null parcelable and 0 for
                    // null. Any nonzero value here is taken as present and the object is read.
                    if ((0 != data.readInt())) {
                        _arg0 = Transaction.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    String _arg1;
                    _arg1 = data.readString();
                    // A null binder on the wire becomes a null listener here, so the
                    // implementation receives null when the caller passed no callback.
                    IBelvinoTransactionServiceListener _arg2 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.createTransaction(_arg0, _arg1, _arg2);
                    // Returning true marks the code as handled. Nothing is written to reply for
                    // one-way calls.
                    return true;
                }
                case TRANSACTION_processTransaction: {
                    data.enforceInterface(DESCRIPTOR);

                    Transaction _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Transaction.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    String _arg1;
                    _arg1 = data.readString();
                    IBelvinoTransactionServiceListener _arg2 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.processTransaction(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_voidTransaction: {
                    data.enforceInterface(DESCRIPTOR);

                    String _arg0;
                    _arg0 = data.readString();

                    EMVData _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = EMVData.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    String _arg2;
                    _arg2 = data.readString();
                    IBelvinoTransactionServiceListener _arg3 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.voidTransaction(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                case TRANSACTION_captureTransaction: {
                    data.enforceInterface(DESCRIPTOR);

                    String _arg0;
                    _arg0 = data.readString();

                    AdjustTransactionRequest _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = AdjustTransactionRequest.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    String _arg2;
                    _arg2 = data.readString();
                    IBelvinoTransactionServiceListener _arg3 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.captureTransaction(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // This call carries only a request id and no listener, so the caller gets no
                // result back through this interface.
                case TRANSACTION_captureAllTransactions: {
                    data.enforceInterface(DESCRIPTOR);

                    String _arg0;
                    _arg0 = data.readString();
                    this.captureAllTransactions(_arg0);
                    return true;
                }
                case TRANSACTION_updateTransaction: {
                    data.enforceInterface(DESCRIPTOR);

                    String _arg0;
                    _arg0 = data.readString();

                    AdjustTransactionRequest _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = AdjustTransactionRequest.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    String _arg2;
                    _arg2 = data.readString();
                    IBelvinoTransactionServiceListener _arg3 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.updateTransaction(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // Both leading values are strings: the original request id, then the original
                // transaction id. Swapping them on either side still reads cleanly and goes
                // undetected.
                case TRANSACTION_reverseTransaction: {
                    data.enforceInterface(DESCRIPTOR);

                    String _arg0;
                    _arg0 = data.readString();

                    String _arg1;
                    _arg1 = data.readString();

                    EMVData _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = EMVData.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }

                    String _arg3;
                    _arg3 = data.readString();
                    // No listener is read for a reversal, so its outcome is not reported back
                    // through this call.
                    this.reverseTransaction(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                case TRANSACTION_getTransaction: {
                    data.enforceInterface(DESCRIPTOR);

                    String _arg0;
                    _arg0 = data.readString();

                    String _arg1;
                    _arg1 = data.readString();
                    IBelvinoTransactionServiceListener _arg2 = IBelvinoTransactionServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.getTransaction(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_saveTransaction: {
                    data.enforceInterface(DESCRIPTOR);

                    Transaction _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Transaction.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    String _arg1;
                    _arg1 = data.readString();
                    // Saving carries no listener, so the caller gets no result from this call.
                    this.saveTransaction(_arg0, _arg1);
                    return true;
                }
                // Reads 17 values in order. These are a presence flag with the Payment, eleven
                // strings, one int, three more strings, and finally the listener binder. The int
                // sits between encryptedTrack2 and applicationPreferredName. Moving it on either
                // side misreads every later field.
                case TRANSACTION_checkCard: {
                    data.enforceInterface(DESCRIPTOR);

                    Payment _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Payment.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    String _arg1;
                    _arg1 = data.readString();

                    String _arg2;
                    _arg2 = data.readString();

                    String _arg3;
                    _arg3 = data.readString();

                    String _arg4;
                    _arg4 = data.readString();

                    String _arg5;
                    _arg5 = data.readString();

                    String _arg6;
                    _arg6 = data.readString();

                    String _arg7;
                    _arg7 = data.readString();

                    String _arg8;
                    _arg8 = data.readString();

                    String _arg9;
                    _arg9 = data.readString();

                    String _arg10;
                    _arg10 = data.readString();

                    String _arg11;
                    _arg11 = data.readString();

                    int _arg12;
                    // issuerCodeTableIndex travels as a raw int with no presence flag, so it is
                    // never null and defaults to whatever the caller wrote.
                    _arg12 = data.readInt();

                    String _arg13;
                    _arg13 = data.readString();

                    String _arg14;
                    _arg14 = data.readString();

                    String _arg15;
                    _arg15 = data.readString();

                    IBelvinoCheckCardListener _arg16 = IBelvinoCheckCardListener.Stub.asInterface(data.readStrongBinder());
                    this.checkCard(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9, _arg10, _arg11, _arg12, _arg13, _arg14, _arg15,
                                   _arg16);
                    return true;
                }
                case TRANSACTION_captureEmvData: {
                    data.enforceInterface(DESCRIPTOR);

                    String _arg0;
                    _arg0 = data.readString();

                    EMVData _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = EMVData.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    String _arg2;
                    _arg2 = data.readString();
                    // EMV data capture carries no listener, so the caller gets no result from this
                    // call.
                    this.captureEmvData(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_getBalanceInquiry: {
                    data.enforceInterface(DESCRIPTOR);

                    BalanceInquiry _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = BalanceInquiry.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    String _arg1;
                    _arg1 = data.readString();
                    // Balance inquiries report through their own listener type rather than
                    // IBelvinoTransactionServiceListener.
                    IBelvinoTransactionBalanceInquiryListener _arg2 =
                            IBelvinoTransactionBalanceInquiryListener.Stub.asInterface(data.readStrongBinder());
                    this.getBalanceInquiry(_arg0, _arg1, _arg2);
                    return true;
                }
            }
            // Codes not matched above go to Binder.onTransact. It handles the framework's reserved
            // codes and returns false for anything else.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoTransactionService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder, not this object. Passing it back to asInterface in
                // another process therefore reaches the same service.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Creates a payment transaction.
             * @param transaction
             *            transaction object containing payment details
             * @param requestId
             *            request id correlation
             * @param callback
             *            callback listener
             */
            @Override
            public void createTransaction(Transaction transaction, String requestId,
                                          IBelvinoTransactionServiceListener callback) throws RemoteException {
                // The parcel comes from a shared pool. It is recycled in finally so it goes back
                // to the pool even if writeToParcel or transact throws.
                Parcel _data = Parcel.obtain();
                try {
                    // The token must be the first thing written, because the stub's
                    // enforceInterface reads it before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag written here, 1 or 0, is what the stub's presence check reads.
                    // Omitting it for a non-null object would make the stub treat the first field
                    // of the object as the flag.
                    if ((transaction != null)) {
                        _data.writeInt(1);
                        // Flags of 0 write the object as an ordinary argument, not as a return
                        // value.
                        transaction.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // A null callback is sent as a null binder and arrives at the service as a
                    // null listener.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // FLAG_ONEWAY makes transact return without waiting for the service, which is
                    // why the reply parcel is null. Exceptions thrown by the service
                    // implementation never reach this caller. A RemoteException can still be
                    // thrown here if the transaction cannot be delivered.
                    mRemote.transact(Stub.TRANSACTION_createTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Processes a payment transaction.
             *
             * @param transaction
             *            transaction object containing payment details
             * @param requestId
             *            request id correlation
             * @param callback
             *            callback listener
             */
            @Override
            public void processTransaction(Transaction transaction, String requestId,
                                           IBelvinoTransactionServiceListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((transaction != null)) {
                        _data.writeInt(1);
                        transaction.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Like createTransaction, this returns as soon as the call is queued. Success
                    // or failure only arrives through callback.
                    mRemote.transact(Stub.TRANSACTION_processTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Use this method to void a transaction.
             * @param transactionId
             *            transaction id
             * @param emvData the EMV data
             * @param requestId
             *            request id correlation
             * @param callback
             *            callback listener
             */
            @Override
            public void voidTransaction(String transactionId, EMVData emvData, String requestId,
                                        IBelvinoTransactionServiceListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The transaction id goes first and the EMV presence flag second, matching the
                    // read order in the voidTransaction case.
                    _data.writeString(transactionId);
                    if ((emvData != null)) {
                        _data.writeInt(1);
                        emvData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_voidTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Captures a single transaction.
             *
             * @param transactionId  transaction id
             * @param captureRequest the capture request
             * @param requestId      request id correlation
             * @param callback       callback listener
             */
            @Override
            public void captureTransaction(String transactionId, AdjustTransactionRequest captureRequest,
                                           String requestId, IBelvinoTransactionServiceListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The order is transaction id, presence flag with the request, request id,
                    // then listener. It must match the captureTransaction case.
                    _data.writeString(transactionId);
                    if ((captureRequest != null)) {
                        _data.writeInt(1);
                        captureRequest.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_captureTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Used for batch capture of transactions.
             *
             * @param requestId
             *            request id correlation
             */
            @Override
            public void captureAllTransactions(String requestId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the request id is sent. Because there is no listener, this call gives
                    // the caller no completion signal.
                    _data.writeString(requestId);
                    mRemote.transact(Stub.TRANSACTION_captureAllTransactions, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Update the transaction, typically to adjust amounts.
             * @param transactionId
             *            transaction id
             * @param updateRequest
             *            the update request
             * @param requestId
             *            request id correlation
             * @param callback
             *            callback listener
             */
            @Override
            public void updateTransaction(String transactionId, AdjustTransactionRequest updateRequest,
                                          String requestId, IBelvinoTransactionServiceListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as captureTransaction but dispatched under its own code. Using
                    // the wrong code would run a capture instead of an update, or the reverse.
                    _data.writeString(transactionId);
                    if ((updateRequest != null)) {
                        _data.writeInt(1);
                        updateRequest.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_updateTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Use this method to reverse a transaction.
             *
             * @param originalRequestId
             *            originating request id of the transaction to be reversed
             * @param originalTransactionId
             *            id of the transaction to be reversed
             * @param emvData
             *            the EMV data
             * @param requestId
             *            request id correlation
             */
            @Override
            public void reverseTransaction(String originalRequestId,
                                           String originalTransactionId, EMVData emvData, String requestId)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The original request id is written before the original transaction id. Both
                    // are strings, so reversing this order would not fail on the wire.
                    _data.writeString(originalRequestId);
                    _data.writeString(originalTransactionId);
                    if ((emvData != null)) {
                        _data.writeInt(1);
                        emvData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // No callback is sent. The caller cannot learn the outcome of the reversal
                    // through this interface.
                    mRemote.transact(Stub.TRANSACTION_reverseTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Get the transaction.
             * @param transactionId
             *            transaction id
             * @param requestId
             *            request id correlation
             * @param callback
             *            callback listener
             */
            @Override
            public void getTransaction(String transactionId, String requestId,
                                       IBelvinoTransactionServiceListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The transaction id is written before the request id. Both are strings, so
                    // only their order tells them apart on the stub side.
                    _data.writeString(transactionId);
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Use this method to save the transaction record, but not submit a payment to a processor.
             * @param transaction transaction object
             * @param requestId request id correlation
             */
            @Override
            public void saveTransaction(Transaction transaction, String requestId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((transaction != null)) {
                        _data.writeInt(1);
                        transaction.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // No callback is sent. The saved record is not reported back to the caller
                    // through this call.
                    mRemote.transact(Stub.TRANSACTION_saveTransaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Use this method to pre-validate a card without processing payment
             * @param paymentContext
             *            the payment
             * @param serviceCode
             *            service code of the card
             * @param cardHolderName
             *            name of the card holder
             * @param expirationDate
             *            expiration date of the card
             * @param last4
             *            last 4 digits of the card
             * @param binRange
             *            bin range of the card
             * @param AID
             *            extracted from EMV tag
             * @param applicationLabel
             *            extracted from EMV tag
             * @param panSequenceNumber
             *            extracted from EMV tag
             * @param issuerCountryCode
             *            extracted from EMV tag
             * @param encryptedPAN
             *            encrypted PAN
             * @param encryptedTrack2
             *            encrypted track 2
             * @param issuerCodeTableIndex
             *            extracted from EMV tag
             * @param applicationPreferredName
             *            extracted from EMV tag
             * @param keyIdentifier
             *            key identifier
             * @param appCurrencyCode
             *            extracted from EMV tag
             * @param transactionResults
             *            callback listener for the card check result
             */
            @Override
            public void checkCard(Payment paymentContext, String serviceCode,
                                  String cardHolderName, String expirationDate, String last4,
                                  String binRange, String AID, String applicationLabel,
                                  String panSequenceNumber, String issuerCountryCode,
                                  String encryptedPAN, String encryptedTrack2,
                                  int issuerCodeTableIndex, String applicationPreferredName,
                                  String keyIdentifier, String appCurrencyCode,
                                  IBelvinoCheckCardListener transactionResults) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Presence flag as in the other calls. A null paymentContext still sends the
                    // remaining sixteen values.
                    if (paymentContext != null) {
                        _data.writeInt(1);
                        paymentContext.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(serviceCode);
                    _data.writeString(cardHolderName);
                    _data.writeString(expirationDate);
                    _data.writeString(last4);
                    _data.writeString(binRange);
                    _data.writeString(AID);
                    _data.writeString(applicationLabel);
                    _data.writeString(panSequenceNumber);
                    _data.writeString(issuerCountryCode);
                    _data.writeString(encryptedPAN);
                    _data.writeString(encryptedTrack2);
                    // The only int among the card fields. Its position between encryptedTrack2 and
                    // applicationPreferredName must match the read in the checkCard case.
                    _data.writeInt(issuerCodeTableIndex);
                    _data.writeString(applicationPreferredName);
                    _data.writeString(keyIdentifier);
                    _data.writeString(appCurrencyCode);
                    // The listener binder is the last value written, and the stub reads it last.
                    _data.writeStrongBinder((((transactionResults != null)) ? (transactionResults.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_checkCard, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Use this method to update a transaction's EMV data.
             *
             * @param transactionId the transaction id
             * @param emvData       the EMV data
             * @param requestId     request id correlation
             */
            @Override
            public void captureEmvData(String transactionId, EMVData emvData, String requestId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(transactionId);
                    if ((emvData != null)) {
                        _data.writeInt(1);
                        emvData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // There is no listener, so an update of EMV data gives the caller no result
                    // from this call.
                    mRemote.transact(Stub.TRANSACTION_captureEmvData, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Use this method to fetch the balance on a card.
             *
             * @param balanceInquiry balance inquiry object
             * @param requestId request id correlation
             * @param callBack the service callback
             */
            @Override
            public void getBalanceInquiry(BalanceInquiry balanceInquiry, String requestId,
                                          IBelvinoTransactionBalanceInquiryListener callBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((balanceInquiry != null)) {
                        _data.writeInt(1);
                        balanceInquiry.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // This sends an IBelvinoTransactionBalanceInquiryListener, which the stub
                    // rebuilds with that type's own asInterface.
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_getBalanceInquiry, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Both sides must agree on these codes. FIRST_CALL_TRANSACTION is 1, so createTransaction
         * is 1 and getBalanceInquiry is 12. Inserting or reordering a method renumbers every later
         * call. A peer built with the old numbering would then dispatch to the wrong case, so new
         * methods belong at the end.
         */
        static final int TRANSACTION_createTransaction = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_processTransaction = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_voidTransaction = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_captureTransaction = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_captureAllTransactions = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_updateTransaction = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_reverseTransaction = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getTransaction = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_saveTransaction = (IBinder.FIRST_CALL_TRANSACTION + 8);
        /**
         * checkCard is code 10 (1 + 9). A peer that sends the 17-value layout under any other code
         * would have it misread by a different case.
         */
        static final int TRANSACTION_checkCard = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_captureEmvData = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getBalanceInquiry = (IBinder.FIRST_CALL_TRANSACTION + 11);
    }

    /**
     * Creates a payment transaction.
     *
     * @param transaction transaction object containing payment details
     * @param requestId   request id correlation
     * @param callback    callback listener
     */
    public void createTransaction(Transaction transaction, String requestId,
                                  IBelvinoTransactionServiceListener callback) throws RemoteException;

    /**
     * Processes a payment transaction.
     *
     * @param transaction transaction object containing payment details
     * @param requestId   request id correlation
     * @param callback    callback listener
     */
    public void processTransaction(Transaction transaction, String requestId,
                                   IBelvinoTransactionServiceListener callback) throws RemoteException;

    /**
     * Use this method to void a transaction.
     *
     * @param transactionId transaction id
     * @param emvData       the EMV data
     * @param requestId     request id correlation
     * @param callback      callback listener
     */
    public void voidTransaction(String transactionId, EMVData emvData, String requestId, IBelvinoTransactionServiceListener callback) throws RemoteException;

    /**
     * Captures a single transaction.
     *
     * @param transactionId  transaction id
     * @param captureRequest the capture request
     * @param requestId      request id correlation
     * @param callback       callback listener
     */
    public void captureTransaction(String transactionId, AdjustTransactionRequest captureRequest, String requestId,
                                   IBelvinoTransactionServiceListener callback) throws RemoteException;

    /**
     * Used for batch capture of transactions.
     *
     * @param requestId request id correlation
     */
    public void captureAllTransactions(String requestId) throws RemoteException;

    /**
     * Update the transaction, typically to adjust amounts.
     *
     * @param transactionId transaction id
     * @param updateRequest the update request
     * @param requestId     request id correlation
     * @param callback      callback listener
     */
    public void updateTransaction(String transactionId, AdjustTransactionRequest updateRequest, String requestId,
                                  IBelvinoTransactionServiceListener callback) throws RemoteException;

    /**
     * Use this method to reverse a transaction.
     *
     * @param originalRequestId     originating request id of the transaction to be reversed
     * @param originalTransactionId id of the transaction to be reversed
     * @param emvData               the EMV data
     * @param requestId             request id correlation
     */
    public void reverseTransaction(String originalRequestId, String originalTransactionId, EMVData emvData, String requestId)
            throws RemoteException;

    /**
     * Get the transaction.
     *
     * @param transactionId transaction id
     * @param requestId     request id correlation
     * @param callback      callback listener
     */
    public void getTransaction(String transactionId, String requestId, IBelvinoTransactionServiceListener callback)
            throws RemoteException;

    /**
     * Use this method to save the transaction record, but not submit a payment
     * to a processor.
     *
     * @param transactionIn transaction object
     * @param requestId     request id correlation
     */
    public void saveTransaction(Transaction transactionIn, String requestId)
            throws RemoteException;

    /**
     * Use this method to pre-validate a card without processing payment
     *
     * @param paymentContext            the payment
     * @param serviceCode               service code of the card
     * @param cardHolderName            name of the card holder
     * @param expirationDate            expiration date of the card
     * @param last4                     last 4 digits of the card
     * @param binRange                  bin range of the card
     * @param AID                       extracted from EMV tag
     * @param applicationLabel          extracted from EMV tag
     * @param panSequenceNumber         extracted from EMV tag
     * @param issuerCountryCode         extracted from EMV tag
     * @param encryptedPAN              encrypted PAN
     * @param encryptedTrack2           encrypted track 2
     * @param issuerCodeTableIndex      extracted from EMV tag
     * @param applicationPreferredName  extracted from EMV tag
     * @param keyIdentifier             key identifier
     * @param appCurrencyCode           extracted from EMV tag
     * @param iBelvinoCheckCardListener   callback listener for card verification result
     */
    void checkCard(Payment paymentContext, String serviceCode,
                   String cardHolderName, String expirationDate, String last4,
                   String binRange, String AID, String applicationLabel,
                   String panSequenceNumber, String issuerCountryCode,
                   String encryptedPAN, String encryptedTrack2,
                   int issuerCodeTableIndex, String applicationPreferredName,
                   String keyIdentifier, String appCurrencyCode,
                   IBelvinoCheckCardListener iBelvinoCheckCardListener) throws RemoteException;

    /**
     * Use this method to update a transaction's EMV data.
     *
     * @param transactionId the transaction id
     * @param emvData       the EMV data
     * @param requestId     request id correlation
     */
    void captureEmvData(String transactionId, EMVData emvData, String requestId) throws RemoteException;

    /**
     * Use this method to fetch the balance on a card.
     * 
     * @param balanceInquiry balance inquiry object
     * @param requestId request id correlation
     * @param callBack the service callback
     */
    void getBalanceInquiry(BalanceInquiry balanceInquiry, String requestId,
                           IBelvinoTransactionBalanceInquiryListener callBack) throws RemoteException;
}
