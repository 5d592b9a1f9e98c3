/*
 * Reports a disconnect from a card across a Binder boundary, with onDisconnect for a plain
 * disconnect and onError carrying an optional error object. asInterface returns the receiver's own
 * Stub subclass when in the same process and otherwise a Proxy. The Proxy writes the interface
 * token and any argument into a Parcel and sends it under code 1 or 2. Stub.onTransact checks the
 * token and calls the matching method.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

public interface IBelvinoDisconnectFromCardListener extends IInterface {
    void onDisconnect() throws RemoteException;

    void onError(BelvinoError error) throws RemoteException;

    /**
     * Receivers extend this; the constructor attaches the instance under the descriptor so
     * queryLocalInterface can return it in-process.
     */
    abstract class Stub extends Binder implements IBelvinoDisconnectFromCardListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener";
        static final int TRANSACTION_onDisconnect = 1;
        static final int TRANSACTION_onError = 2;

        public Stub() {
            this.attachInterface(this, "co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
        }

        /**
         * Null yields null; a binder from this process yields its attached object, and any other
         * binder is wrapped in a new Proxy.
         */
        public static IBelvinoDisconnectFromCardListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                return iin != null && iin instanceof IBelvinoDisconnectFromCardListener ? (IBelvinoDisconnectFromCardListener) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface rejects a Parcel whose token belongs to another interface
                    // before anything is read. onDisconnect has no arguments, so the token is all
                    // the Parcel holds.
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                    this.onDisconnect();
                    return true;
                case 2:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                    BelvinoError _arg0;
                    // Nullable marker: 0 means the error was null, and any other value means a
                    // BelvinoError follows.
                    if (data.readInt() != 0) {
                        _arg0 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onError(_arg0);
                    return true;
                // Sends back the descriptor string so a caller can learn which interface this
                // binder serves.
                case 1598968902:
                    reply.writeString("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }

        }

        private static class Proxy implements IBelvinoDisconnectFromCardListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener";
            }

            public void onDisconnect() throws RemoteException {
                // Obtained from the pool; the finally block recycles it whether or not transact
                // throws.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                    // Code 1 must match the onDisconnect case; no reply Parcel is passed, so
                    // nothing is read back.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void onError(BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoDisconnectFromCardListener");
                    // Marker 1 precedes the error's fields and 0 stands alone for null, in step
                    // with the read in case 2.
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
