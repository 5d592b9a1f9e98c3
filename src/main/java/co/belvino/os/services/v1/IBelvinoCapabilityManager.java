/*
 * Passes an optional filter and a listener to an implementation over Binder. The answer can only
 * be delivered later through that listener. The Proxy writes the interface token, a presence int
 * and the filter, then the listener binder, and sends them one-way. The Stub's onTransact checks
 * the token, rebuilds the filter or null, and calls getCapabilityProviders on the local
 * implementation. Within one process, asInterface returns the Stub itself and the call is direct.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.CapabilityProviderFilter;

public interface IBelvinoCapabilityManager extends IInterface {

    abstract class Stub extends Binder implements IBelvinoCapabilityManager {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoCapabilityManager";

        /**
         * The only code this interface adds. A Proxy and the Stub it reaches must agree on it
         * because onTransact dispatches by code alone.
         */
        static final int TRANSACTION_getCapabilityProviders = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registering under the descriptor lets same-process callers get this object from
            // asInterface instead of a Proxy.
            this.attachInterface(this, Stub.DESCRIPTOR);
        }

        public static IBelvinoCapabilityManager asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(Stub.DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoCapabilityManager))) {
                return ((IBelvinoCapabilityManager) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            CapabilityProviderFilter _arg0;
            IBelvinoCapabilityManagerListener _arg1;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(Stub.DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_getCapabilityProviders: {
                    // Reads the token the Proxy wrote first and rejects the parcel if it names
                    // another interface.
                    data.enforceInterface(Stub.DESCRIPTOR);
                    // A flag of 0 yields a null filter and skips the filter fields; 1 means the
                    // filter's fields follow directly.
                    if ((0 != data.readInt())) {
                        _arg0 = CapabilityProviderFilter.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // A null listener from the sender arrives as a null binder and becomes null
                    // here.
                    _arg1 = IBelvinoCapabilityManagerListener.Stub.asInterface(data.readStrongBinder());
                    this.getCapabilityProviders(_arg0, _arg1);
                    return true;
                }
            }
            // Unrecognised codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoCapabilityManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder means passing this Proxy onward passes the
                // underlying service binder.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void getCapabilityProviders(CapabilityProviderFilter filter,
                                               IBelvinoCapabilityManagerListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Writes 1 and the filter's fields, or only 0 for null, matching the flag test
                    // in onTransact.
                    if ((filter != null)) {
                        _data.writeInt(1);
                        filter.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    // FLAG_ONEWAY with a null reply returns without waiting, so exceptions thrown
                    // by the remote implementation never reach this caller.
                    mRemote.transact(Stub.TRANSACTION_getCapabilityProviders, _data, null,
                            FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Returns nothing; any result must come through the listener, which receives whatever the
     * implementation sends after the call is dispatched.
     */
    public void getCapabilityProviders(CapabilityProviderFilter filter,
                                       IBelvinoCapabilityManagerListener callback) throws RemoteException;

}
