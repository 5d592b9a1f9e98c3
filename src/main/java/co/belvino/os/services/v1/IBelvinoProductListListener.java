/*
 * Sends a list of Product objects and an optional BelvinoError to a listener that may live in
 * another process. A caller turns a binder into this interface through Stub.asInterface. For a
 * remote binder it gets a Proxy, which writes the list and an error-presence marker into a Parcel
 * and issues one one-way transaction. Stub.onTransact on the other side reverses those steps
 * before calling onResponse. The Proxy's write order and the Stub's read order must change
 * together.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.Product;
import co.belvino.os.model.BelvinoError;

import java.util.List;

public interface IBelvinoProductListListener extends IInterface {
    public void onResponse(List<Product> products, BelvinoError error) throws RemoteException;

    public static abstract class Stub extends Binder implements IBelvinoProductListListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoProductListListener";
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder registered by a Stub in this process is returned directly, so onResponse runs
         * as a plain method call. Other non-null binders get a new Proxy, and null maps to null.
         */
        public static IBelvinoProductListListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IBelvinoProductListListener)) {
                return new Proxy(obj);
            }
            return (IBelvinoProductListListener) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // The typed list comes first, then an int that is nonzero only when an error
                    // object follows. For example, a null error is written as a single 0 and
                    // reaches onResponse as null.
                    onResponse(
                            data.createTypedArrayList(Product.CREATOR),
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

        private static class Proxy implements IBelvinoProductListListener {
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

            public void onResponse(List<Product> products, BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeTypedList(products);
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 1 makes the call one-way: no reply parcel exists, and the caller is not
                    // blocked while the listener runs.
                    this.mRemote.transact(Stub.TRANSACTION_onResponse, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
