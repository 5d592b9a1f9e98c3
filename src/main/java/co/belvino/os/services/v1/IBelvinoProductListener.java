/*
 * Delivers a single Product and an optional BelvinoError to a listener over Binder. Both arguments
 * may be null. Each is written as a presence int, followed by the object only when that int is 1,
 * and Stub.onTransact reads the same sequence back. Stub.asInterface returns a local
 * implementation or a Proxy. The Proxy packs the arguments and sends transaction 1 one-way, so no
 * result comes back to the sender.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.Product;
import co.belvino.os.model.BelvinoError;

public interface IBelvinoProductListener extends IInterface {
    public void onResponse(Product product, BelvinoError error) throws RemoteException;

    public static abstract class Stub extends Binder implements IBelvinoProductListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoProductListener";
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null binder gives null. A same-process Stub is used directly. Any other binder is
         * wrapped in a Proxy that forwards onResponse through transact.
         */
        public static IBelvinoProductListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IBelvinoProductListener)) {
                return new Proxy(obj);
            }
            return (IBelvinoProductListener) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // Left-to-right argument evaluation makes this read product flag, product,
                    // error flag, error in that order. With a null product and a present error,
                    // the parcel holds the token, 0, 1, then the error fields, and onResponse
                    // receives (null, error).
                    onResponse(
                            data.readInt() != 0 ? Product.CREATOR.createFromParcel(data) : null,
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

        private static class Proxy implements IBelvinoProductListener {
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

            public void onResponse(Product product, BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Each nullable object is preceded by 1 or 0 so the receiver knows whether to
                    // parse it. Dropping a marker would shift every later read.
                    if (product != null) {
                        _data.writeInt(1);
                        product.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 1 is the one-way flag, so no reply is requested and transact does not
                    // wait for onResponse to finish.
                    this.mRemote.transact(Stub.TRANSACTION_onResponse, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
