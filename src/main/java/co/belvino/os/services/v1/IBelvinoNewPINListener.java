/*
 * Delivers the result of a new PIN request across a Binder boundary as one-way callbacks. Success
 * carries two strings, encryptedData and ksn, and failure carries a BelvinoError. Stub.asInterface
 * gives callers either the same-process receiver itself or a Proxy around a remote binder. The
 * Proxy writes the token and the strings in order, and the Stub's onTransact validates the token
 * and reads them back in that order before calling the receiver. Because the order is positional,
 * swapping two writes or two reads silently exchanges values.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

public interface IBelvinoNewPINListener extends IInterface {

    /**
     * Sent one-way over Binder, so the sender does not wait for the receiver and gets no
     * confirmation that either string arrived.
     */
    void onSuccess(String encryptedData, String ksn) throws RemoteException;

    void onError(BelvinoError belvinoError) throws RemoteException;

    abstract class Stub extends Binder implements IBelvinoNewPINListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoNewPINListener";
        /**
         * Stub and Proxy must agree on these numbers, since onTransact picks the method by the
         * code alone.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onError = 2;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // After this registration, asInterface on this object's own binder returns the object
            // itself rather than a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * co.belvino.os.services.v1.IBelvinoNewPINListener interface,
         * generating a proxy if needed.
         */
        public static IBelvinoNewPINListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A hit here means the receiver is in this process. A miss, or an object of another
            // type, falls through to a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoNewPINListener))) {
                return ((IBelvinoNewPINListener) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    // A parcel whose leading token is not DESCRIPTOR raises an exception here, and
                    // neither string is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // encryptedData is read first and ksn second, matching the Proxy's writes, and
                    // null strings come back as null.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onSuccess(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    BelvinoError _arg0;
                    // 0 means the sender passed a null error. Otherwise the BelvinoError body
                    // follows.
                    if ((0 != data.readInt())) {
                        _arg0 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onError(_arg0);
                    return true;
                }
            }
            // Codes other than the two above, and other than INTERFACE_TRANSACTION, get Binder's
            // default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoNewPINListener {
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
            public void onSuccess(String encryptedData, String ksn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(encryptedData);
                    _data.writeString(ksn);
                    // One-way with no reply parcel, so this returns as soon as the transaction is
                    // queued and receiver exceptions are not reported back.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    // Always reached, even if transact throws, so the parcel from obtain is handed
                    // back to the pool.
                    _data.recycle();
                }
            }

            @Override
            public void onError(BelvinoError belvinoError) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes a 1 marker before the error body, or a lone 0 for null, which is the
                    // layout the Stub's read path expects.
                    if ((belvinoError != null)) {
                        _data.writeInt(1);
                        belvinoError.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onError, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
