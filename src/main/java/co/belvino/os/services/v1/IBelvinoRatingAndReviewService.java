/*
 * Defines a Binder interface through which a client hands a Payment, a request id and a listener
 * to a rating service, and can later cancel that request by the same id. On the client,
 * Stub.asInterface wraps the service binder in a Proxy. The Proxy writes each call into a Parcel
 * and sends it one-way. In the service, Stub.onTransact reads the Parcel back in the same field
 * order and calls the abstract collect or cancel of a subclass. Results come back only through the
 * listener binder, which the service wraps as an IBelvinoRatingAndReviewServiceListener.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.Payment;

public interface IBelvinoRatingAndReviewService extends IInterface {

    /**
     * Through the proxy this returns without waiting for the service, so the outcome for requestId
     * reaches the caller only through listener.
     */
    void collect(Payment payment, String requestId, IBelvinoRatingAndReviewServiceListener listener) throws RemoteException;

    /**
     * Takes only the requestId string given to collect. No reply comes back, so the caller cannot
     * tell whether a matching request existed.
     */
    void cancel(String requestId) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoRatingAndReviewService {

        /**
         * Serves as the interface token written before every call's arguments and as the key that
         * attachInterface registers. Both processes must use exactly this string.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoRatingAndReviewService";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoRatingAndReviewService interface, generating a proxy if needed.
         */
        public static IBelvinoRatingAndReviewService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Finds the Stub itself when the binder lives in this process, because the constructor
            // attached it under DESCRIPTOR; calls then run directly with no Parcel. Any other
            // binder gets wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoRatingAndReviewService))) {
                return ((IBelvinoRatingAndReviewService) iin);
            }
            return new IBelvinoRatingAndReviewService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the descriptor query a peer makes through
                    // IBinder.getInterfaceDescriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_collect: {
                    // Throws SecurityException if the token Proxy wrote is not DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    Payment payment;
                    // 0 means Proxy was given a null Payment and wrote nothing more for it; any
                    // other value means Payment fields follow.
                    if (0 != data.readInt()) {
                        payment = Payment.CREATOR.createFromParcel(data);
                    } else {
                        payment = null;
                    }
                    String requestId = data.readString();
                    // A null binder stays null, and a binder from another process is wrapped in a
                    // listener proxy.
                    IBelvinoRatingAndReviewServiceListener listener = IBelvinoRatingAndReviewServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.collect(payment, requestId, listener);
                    // Nothing is written to reply, because Proxy sends this call one-way with no
                    // reply Parcel.
                    return true;
                }
                case TRANSACTION_cancel: {
                    data.enforceInterface(DESCRIPTOR);
                    String requestId = data.readString();
                    this.cancel(requestId);
                    return true;
                }
                default: {
                    // Unmatched codes go to Binder, which handles its built-in codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION: collect is +0 and cancel is +1. Renumbering
         * them makes a peer built with the old numbers run the wrong method.
         */
        static final int TRANSACTION_collect = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_cancel = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * Proxy that forwards calls to a remote IBelvinoRatingAndReviewService.
         */
        private static class Proxy implements IBelvinoRatingAndReviewService {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void collect(Payment payment, String requestId, IBelvinoRatingAndReviewServiceListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    if (payment != null) {
                        _data.writeInt(1);
                        payment.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // Sends the listener's binder so the service can call back into this process;
                    // for a local Stub that binder is the Stub itself.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // With FLAG_ONEWAY and a null reply, transact returns before collect runs, and
                    // exceptions thrown by the service are not delivered here.
                    mRemote.transact(TRANSACTION_collect, _data, null, FLAG_ONEWAY);
                } finally {
                    // Returns the Parcel to the pool in every case, including when transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override
            public void cancel(String requestId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(requestId);
                    mRemote.transact(TRANSACTION_cancel, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
