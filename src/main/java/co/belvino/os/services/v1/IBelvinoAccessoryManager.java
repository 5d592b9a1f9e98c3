/*
 * A binder interface that asks the accessory manager service which providers exist for one
 * accessory type. A client passes the service's IBinder to Stub.asInterface. The Proxy it gets
 * back marshals the type string into a transaction, and the service's Stub.onTransact unmarshals
 * it, calls getAccessoryProviders and writes the list into the reply. Both sides must agree on the
 * descriptor and the transaction code.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import co.belvino.os.model.AccessoryProvider;

/**
 * The terminal's accessory manager: lists the providers of one accessory type (AccessoryType.type()).
 */
public interface IBelvinoAccessoryManager extends IInterface {

    List<AccessoryProvider> getAccessoryProviders(String type) throws RemoteException;

    public static abstract class Stub extends Binder implements IBelvinoAccessoryManager {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoAccessoryManager";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the object itself when the binder lives in the same process, so calls skip
         * parceling; otherwise it wraps the remote binder in a Proxy. A null binder gives null.
         */
        public static IBelvinoAccessoryManager asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoAccessoryManager))) {
                return ((IBelvinoAccessoryManager) iin);
            }
            return new IBelvinoAccessoryManager.Stub.Proxy(obj);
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
                case TRANSACTION_getAccessoryProviders: {
                    // Throws SecurityException when the caller's interface token does not match
                    // this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    String type = data.readString();
                    List<AccessoryProvider> _result = this.getAccessoryProviders(type);
                    // The no-exception header comes before the list, so the proxy's readException
                    // finds it first.
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * This is the first user transaction code. Stub and Proxy both use it, so the two must
         * match.
         */
        static final int TRANSACTION_getAccessoryProviders = IBinder.FIRST_CALL_TRANSACTION;

        private static class Proxy implements IBelvinoAccessoryManager {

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
            public List<AccessoryProvider> getAccessoryProviders(String type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(type);
                    // Flags of 0 make the call synchronous, so it blocks until the service
                    // replies.
                    mRemote.transact(TRANSACTION_getAccessoryProviders, _data, _reply, 0);
                    _reply.readException();
                    // readException rethrows an exception the service reported. A null list
                    // written by writeTypedList comes back as null.
                    return _reply.createTypedArrayList(AccessoryProvider.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
