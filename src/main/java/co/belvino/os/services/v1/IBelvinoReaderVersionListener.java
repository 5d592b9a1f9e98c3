/*
 * Defines a callback that reports one of two outcomes: a version string through onSuccess, or a
 * BelvinoError through onFailure. The sender holds a Proxy that writes each callback into a Parcel
 * and sends it one-way. The receiver's Stub.onTransact rebuilds the argument and calls the
 * abstract method of its subclass. The error travels behind an int presence flag so that null
 * survives the trip, while the version is written as a plain string.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

public interface IBelvinoReaderVersionListener extends IInterface {

    void onSuccess(String version) throws RemoteException;

    void onFailure(BelvinoError error) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoReaderVersionListener {

        /**
         * Written as the token by Proxy and checked by enforceInterface; it is also the key
         * asInterface uses to find a local Stub.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoReaderVersionListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoReaderVersionListener interface, generating a proxy if needed.
         */
        public static IBelvinoReaderVersionListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder in this process yields the attached Stub itself; any other binder is
            // wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoReaderVersionListener))) {
                return ((IBelvinoReaderVersionListener) iin);
            }
            return new Stub.Proxy(obj);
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
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read with no presence flag, so a null version sent by Proxy arrives as null.
                    String version = data.readString();
                    this.onSuccess(version);
                    return true;
                }
                case TRANSACTION_onFailure: {
                    // Rejects the transaction with SecurityException unless the sender wrote this
                    // interface's token.
                    data.enforceInterface(DESCRIPTOR);
                    BelvinoError error;
                    // 0 means the sender passed a null error. Otherwise BelvinoError.CREATOR reads
                    // the fields that error.writeToParcel wrote, which must be in the same order.
                    if (0 != data.readInt()) {
                        error = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        error = null;
                    }
                    this.onFailure(error);
                    return true;
                }
                default: {
                    // Unmatched codes go to Binder, which returns false for codes it does not
                    // know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * onSuccess is +0 and onFailure is +1; both peers must use the same numbering.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onFailure = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * Proxy that forwards calls to a remote IBelvinoReaderVersionListener.
         */
        private static class Proxy implements IBelvinoReaderVersionListener {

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
            public void onSuccess(String version) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(version);
                    // One-way: no reply Parcel is passed, so the receiver's handler runs after
                    // this returns and its exceptions are not seen here.
                    mRemote.transact(TRANSACTION_onSuccess, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onFailure(BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    // Writes 1 followed by the error, or 0 alone for null, to match the flag check
                    // in onTransact.
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onFailure, _data, null, FLAG_ONEWAY);
                } finally {
                    // Released in finally, so the Parcel goes back to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }
}
