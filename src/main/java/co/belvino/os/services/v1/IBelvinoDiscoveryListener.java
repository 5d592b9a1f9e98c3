/*
 * Returns the result of a discovery request across a Binder boundary through a single callback
 * carrying a flag and an optional error object. The Proxy writes the flag as an int, then a
 * presence marker and the error, and sends them under code 1. Stub.onTransact reads the same three
 * pieces in order and calls onResponse. asInterface picks the local Stub subclass in-process and a
 * Proxy otherwise.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

public interface IBelvinoDiscoveryListener extends IInterface {

    void onResponse(boolean discoveryActivated, BelvinoError error) throws RemoteException;

    abstract class Stub extends Binder implements IBelvinoDiscoveryListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoDiscoveryListener";
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
            this.attachInterface(this, "co.belvino.os.services.v1.IBelvinoDiscoveryListener");
        }

        /**
         * Null gives null; otherwise this returns the local object when one is attached under the
         * descriptor, else a new Proxy.
         */
        public static IBelvinoDiscoveryListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("co.belvino.os.services.v1.IBelvinoDiscoveryListener");
                return iin != null && iin instanceof IBelvinoDiscoveryListener?(IBelvinoDiscoveryListener)iin:new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            BelvinoError _arg1;
            switch (code){

                case TRANSACTION_onResponse:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoDiscoveryListener");
                    // The flag travels as an int, with 1 for true and 0 for false, and any nonzero
                    // value is read as true. The next int is the error's presence marker, so both
                    // reads must stay in this order.
                    boolean _arg0 = data.readInt() != 0;
                    if(data.readInt() != 0) {
                        _arg1 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    this.onResponse(_arg0, _arg1);
                    return true;
                // Writes the descriptor into the reply so a caller can check which interface it
                // reached.
                case 1598968902:
                    reply.writeString("co.belvino.os.services.v1.IBelvinoDiscoveryListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoDiscoveryListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoDiscoveryListener";
            }

            public void onResponse(boolean discoveryActivated, BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoDiscoveryListener");
                    // For example, onResponse(true, null) writes the token, then 1, then 0, and
                    // sends nothing more.
                    _data.writeInt(discoveryActivated?1:0);
                    if(error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // No reply Parcel is passed, so the call gives nothing back; the Parcel is
                    // recycled in finally even when transact throws.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
