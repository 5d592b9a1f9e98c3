/*
 * Defines the callback a rating service uses to report that the request with a given id ended,
 * either with a collected rating or as canceled. The service holds a Proxy built from the listener
 * binder passed to collect, and it calls that Proxy one-way. In the client, Stub.onTransact reads
 * the request id and calls the matching abstract method of the client's subclass. Both callbacks
 * carry only the id, so matching a callback to its request rests on the id alone.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBelvinoRatingAndReviewServiceListener extends IInterface {

    void onRatingCollected(String requestId) throws RemoteException;

    void onRatingCanceled(String requestId) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoRatingAndReviewServiceListener {

        /**
         * Must be identical in both processes: Proxy writes it as the token, onTransact enforces
         * it, and asInterface uses it for the local lookup.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoRatingAndReviewServiceListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoRatingAndReviewServiceListener interface, generating a proxy if needed.
         */
        public static IBelvinoRatingAndReviewServiceListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Returns the caller's own Stub with no Parcel round trip when the binder belongs to
            // this process.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoRatingAndReviewServiceListener))) {
                return ((IBelvinoRatingAndReviewServiceListener) iin);
            }
            return new IBelvinoRatingAndReviewServiceListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onRatingCollected: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the one string Proxy wrote after the token; a null id sent by Proxy
                    // arrives as null.
                    String requestId = data.readString();
                    this.onRatingCollected(requestId);
                    // This is a one-way call, so nothing is written to reply.
                    return true;
                }
                case TRANSACTION_onRatingCanceled: {
                    data.enforceInterface(DESCRIPTOR);
                    String requestId = data.readString();
                    this.onRatingCanceled(requestId);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * onRatingCollected is +0 and onRatingCanceled is +1. The receiver picks the callback by
         * these numbers, not by method name.
         */
        static final int TRANSACTION_onRatingCollected = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onRatingCanceled = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * Proxy that forwards calls to a remote IBelvinoRatingAndReviewServiceListener.
         */
        private static class Proxy implements IBelvinoRatingAndReviewServiceListener {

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
            public void onRatingCollected(String requestId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(requestId);
                    // Returns as soon as the transaction is sent. The client's handler runs later
                    // on one of its Binder threads, and any exception it throws is not reported
                    // back.
                    mRemote.transact(TRANSACTION_onRatingCollected, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onRatingCanceled(String requestId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(requestId);
                    // Same one-way send as onRatingCollected, differing only in the transaction
                    // code.
                    mRemote.transact(TRANSACTION_onRatingCanceled, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
