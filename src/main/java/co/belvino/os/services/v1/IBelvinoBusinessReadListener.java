/*
 * Sends a one-way callback across a Binder boundary, carrying a business record, an error, or
 * both. A caller holding a remote binder gets a Proxy from asInterface. The Proxy's onResponse
 * flattens the two arguments into a Parcel and sends it without waiting. In the receiving process,
 * the Stub's onTransact rebuilds the arguments in the same order and calls the implementation's
 * onResponse. When both sides share a process, asInterface returns the Stub itself, so no
 * parceling happens.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.Business;
import co.belvino.os.model.BelvinoError;

public interface IBelvinoBusinessReadListener extends IInterface {

    abstract class Stub extends Binder implements IBelvinoBusinessReadListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoBusinessReadListener";

        static final int TRANSACTION_onResponse = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object when caller and implementation run in one process.
            this.attachInterface(this, Stub.DESCRIPTOR);
        }

        public static IBelvinoBusinessReadListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(Stub.DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoBusinessReadListener))) {
                return ((IBelvinoBusinessReadListener) iin);
            }
            // Any other binder, such as one from another process, is wrapped so that each call
            // goes through transact.
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Business _arg0;
            BelvinoError _arg1;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(Stub.DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onResponse: {
                    // Reads the token the Proxy wrote first and rejects the parcel if it names
                    // another interface, before any argument is read.
                    data.enforceInterface(Stub.DESCRIPTOR);
                    // The Proxy writes a presence int before each argument. For example, a
                    // non-null business and a null error arrive as token, 1, business fields, 0.
                    // That rebuilds _arg0 and leaves _arg1 null. These reads must stay in the
                    // Proxy's write order.
                    if ((0 != data.readInt())) {
                        _arg0 = Business.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    if ((0 != data.readInt())) {
                        _arg1 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onResponse(_arg0, _arg1);
                    return true;
                }
            }
            // Codes not handled here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoBusinessReadListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onResponse(Business business, BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if ((business != null)) {
                        _data.writeInt(1);
                        business.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((error != null)) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply returns without waiting for the receiver, so
                    // anything thrown by the remote onResponse never reaches this caller.
                    mRemote.transact(Stub.TRANSACTION_onResponse, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }

    public void onResponse(Business business, BelvinoError error) throws RemoteException;

}
