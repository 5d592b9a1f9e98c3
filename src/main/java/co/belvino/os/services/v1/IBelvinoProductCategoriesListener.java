/*
 * Carries a one-way callback across a Binder boundary that delivers a list of Category objects
 * plus an optional BelvinoError. Stub.asInterface gives a caller either the local object or a
 * Proxy. The Proxy flattens the arguments into a Parcel and sends transaction 1. On the receiving
 * side, Stub.onTransact reads the values back in the same order and calls onResponse on the
 * implementing subclass. Both ends must agree on the descriptor string and the transaction number.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.Category;
import co.belvino.os.model.BelvinoError;

import java.util.List;

public interface IBelvinoProductCategoriesListener extends IInterface {
    public void onResponse(List<Category> categories, BelvinoError error) throws RemoteException;

    public static abstract class Stub extends Binder implements IBelvinoProductCategoriesListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoProductCategoriesListener";
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If a Stub in this process registered the binder,
         * queryLocalInterface returns that object and calls skip parceling. Otherwise a new Proxy
         * wraps the remote binder.
         */
        public static IBelvinoProductCategoriesListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IBelvinoProductCategoriesListener)) {
                return new Proxy(obj);
            }
            return (IBelvinoProductCategoriesListener) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the list is read before the
                    // error-presence int, matching the Proxy's write order. A null list written by
                    // the Proxy is read back as null.
                    onResponse(
                            data.createTypedArrayList(Category.CREATOR),
                            data.readInt() != 0 ? BelvinoError.CREATOR.createFromParcel(data) : null
                    );
                    return true;
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoProductCategoriesListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void onResponse(List<Category> categories, BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeTypedList(categories);
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 1 is the one-way flag, so transact returns without waiting for the
                    // receiver and no reply parcel is passed.
                    this.mRemote.transact(Stub.TRANSACTION_onResponse, _data, null, 1);
                } finally {
                    // Recycling in finally returns the pooled parcel even when transact throws
                    // RemoteException.
                    _data.recycle();
                }
            }
        }
    }
}
