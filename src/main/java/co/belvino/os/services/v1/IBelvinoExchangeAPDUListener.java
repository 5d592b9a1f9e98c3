/*
 * Returns the response of an APDU exchange across a Binder boundary: onSuccess carries the
 * response data as a string, and onError carries an optional error object. asInterface hands back
 * the receiver's own Stub subclass in-process or a Proxy otherwise. The Proxy writes the token and
 * argument into a Parcel under code 1 or 2, and Stub.onTransact checks the token, reads the
 * argument and calls the matching method. Neither callback returns data to the sender.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

public interface IBelvinoExchangeAPDUListener extends IInterface {
    void onSuccess(String responseAPDUData) throws RemoteException;

    void onError(BelvinoError error) throws RemoteException;

    /**
     * Receivers extend this; the constructor attaches the instance under the descriptor so
     * same-process lookups skip the Proxy.
     */
    abstract class Stub extends Binder implements IBelvinoExchangeAPDUListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoExchangeAPDUListener";
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onError = 2;

        public Stub() {
            this.attachInterface(this, "co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
        }

        /**
         * A null binder gives null; a local attached object is returned as is, and any other
         * binder is wrapped in a new Proxy.
         */
        public static IBelvinoExchangeAPDUListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                return iin != null && iin instanceof IBelvinoExchangeAPDUListener ? (IBelvinoExchangeAPDUListener) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                    // readString yields null when null was written, so onSuccess can receive a
                    // null response string.
                    String _arg0 = data.readString();
                    this.onSuccess(_arg0);
                    return true;
                case 2:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                    BelvinoError _arg01;
                    // Nullable marker: 0 means the error was null, and any other value means a
                    // BelvinoError follows.
                    if (data.readInt() != 0) {
                        _arg01 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg01 = null;
                    }

                    this.onError(_arg01);
                    return true;
                // The descriptor goes into the reply so a caller can ask which interface this
                // binder serves.
                case 1598968902:
                    reply.writeString("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                    return true;
                default:
                    // Any other code falls through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoExchangeAPDUListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoExchangeAPDUListener";
            }

            public void onSuccess(String responseAPDUData) throws RemoteException {
                // The pooled Parcel is recycled in finally, whether transact succeeds or throws
                // RemoteException.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                    _data.writeString(responseAPDUData);
                    // Code 1 must match the onSuccess case; the reply Parcel is null, so nothing
                    // comes back.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void onError(BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoExchangeAPDUListener");
                    // Writes 1 and the error's fields, or 0 alone for null, which is the layout
                    // case 2 reads back.
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
