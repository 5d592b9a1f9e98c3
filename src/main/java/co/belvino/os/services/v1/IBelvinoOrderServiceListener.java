/*
 * Carries the outcome of an order call back to its client as one-way callbacks holding an Order,
 * the requestId and a BelvinoError. The service obtains the client's listener through
 * Stub.asInterface. It gets the client's own object when both share a process and a Proxy
 * otherwise. The Proxy writes each possibly null object behind a 1 or 0 marker, and the Stub's
 * onTransact reads the fields back and calls the client's orderResponse.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.Order;
import co.belvino.os.model.BelvinoError;

public interface IBelvinoOrderServiceListener extends IInterface {

    /**
     * Order and belvinoError both travel with null markers, so either, both or neither may arrive
     * as null; requestId arrives as sent.
     */
    void orderResponse(Order order, String requestId, BelvinoError belvinoError) throws RemoteException;

    abstract class Stub extends Binder implements IBelvinoOrderServiceListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoOrderServiceListener";
        /**
         * This is the only call code, so onTransact handles this value and INTERFACE_TRANSACTION
         * itself and passes every other code to Binder.
         */
        static final int TRANSACTION_orderResponse = 1;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Attaching under DESCRIPTOR lets the order service receive the client's own object
            // when it calls asInterface in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * co.belvino.os.services.v1.IBelvinoOrderServiceListener interface,
         * generating a proxy if needed.
         */
        public static IBelvinoOrderServiceListener asInterface(IBinder obj) {
            // A client that sent no callback ends up here, and the service receives null instead
            // of a listener.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoOrderServiceListener))) {
                return ((IBelvinoOrderServiceListener) iin);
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
                // Reads in the Proxy's write order: Order, requestId, then BelvinoError. Each of the
                // two objects is preceded by its own null marker.
                case TRANSACTION_orderResponse: {
                    // An exception is raised here if the token does not match, before any field is
                    // consumed.
                    data.enforceInterface(DESCRIPTOR);
                    Order _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Order.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    // requestId is read between the two objects, so it is only aligned if the
                    // Order marker and body before it were consumed fully.
                    _arg1 = data.readString();
                    BelvinoError _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    // The client's handler runs on the receiving side; no reply is written, since
                    // the Proxy sends one-way.
                    this.orderResponse(_arg0, _arg1, _arg2);
                    return true;
                }
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoOrderServiceListener {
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
            public void orderResponse(Order order, String requestId,
                                      BelvinoError belvinoError) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null Order is written as a single 0 with no body, which the Stub reads
                    // back as null.
                    if ((order != null)) {
                        _data.writeInt(1);
                        order.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // The error follows requestId with its own marker, so sending an Order and an
                    // error together is encoded the same way as sending either alone.
                    if ((belvinoError != null)) {
                        _data.writeInt(1);
                        belvinoError.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY means the service does not wait for the client to handle the
                    // response.
                    mRemote.transact(Stub.TRANSACTION_orderResponse, _data,
                            null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Always recycles the parcel, even when transact throws.
                    _data.recycle();
                }
            }
        }
    }
}
