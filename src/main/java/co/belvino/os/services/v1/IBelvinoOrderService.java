/*
 * Sends order operations from a client to a service process through Binder and dispatches them on
 * the service side. Stub.asInterface turns a service binder into either the local implementation
 * or a Proxy. Each Proxy method packs its arguments and the caller's IBelvinoOrderServiceListener
 * binder into a Parcel and sends it one-way with its own transaction code. Stub.onTransact matches
 * the code, checks the interface token and unpacks the arguments in the same order. It rebuilds
 * the listener through IBelvinoOrderServiceListener.Stub.asInterface and then calls the service's
 * implementation. The order of writes in each Proxy method must match the order of reads in the
 * matching case.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.Order;

/**
 * Order operations sent to a remote service. Every call is one-way, so results arrive only through
 * the IBelvinoOrderServiceListener passed in. A null callback leaves the caller with no way to learn
 * the outcome.
 */
public interface IBelvinoOrderService extends IInterface {

    /**
     * The parcel holds a null marker with the Order, then requestId, then the callback binder.
     * createOrder and processOrder use this same layout under their own codes.
     */
    void saveOrder(Order order, String requestId,
                   IBelvinoOrderServiceListener callback) throws RemoteException;

    void createOrder(Order order, String requestId,
                     IBelvinoOrderServiceListener callback) throws RemoteException;

    void processOrder(Order order, String requestId,
                      IBelvinoOrderServiceListener callback) throws RemoteException;

    /**
     * Only an order id is passed, so the parcel holds orderId, requestId and the callback binder
     * with no Order marker. getOrder uses the same layout.
     */
    void cancelOrder(String orderId, String requestId,
                     IBelvinoOrderServiceListener callback) throws RemoteException;

    /**
     * orderId comes first, then the marked Order, requestId and the callback binder. completeOrder
     * and updateOrder use the same layout.
     */
    void captureOrder(String orderId, Order order, String requestId,
                      IBelvinoOrderServiceListener callback) throws RemoteException;

    void completeOrder(String orderId, Order order, String requestId,
                       IBelvinoOrderServiceListener callback) throws RemoteException;

    void getOrder(String orderId, String requestId,
                  IBelvinoOrderServiceListener callback) throws RemoteException;

    void updateOrder(String orderId, Order order, String requestId,
                     IBelvinoOrderServiceListener callback) throws RemoteException;

    abstract class Stub extends Binder implements IBelvinoOrderService {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoOrderService";
        /**
         * onTransact routes calls by these codes alone. The eight values must match on both sides,
         * and a renumbered peer would reach the wrong operation.
         */
        static final int TRANSACTION_saveOrder = 1;
        static final int TRANSACTION_createOrder = 2;
        static final int TRANSACTION_processOrder = 3;
        static final int TRANSACTION_cancelOrder = 4;
        static final int TRANSACTION_captureOrder = 5;
        static final int TRANSACTION_completeOrder = 6;
        static final int TRANSACTION_getOrder = 7;
        static final int TRANSACTION_updateOrder = 8;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets asInterface return this service object directly to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * co.belvino.os.services.v1.IBelvinoOrderService interface,
         * generating a proxy if needed.
         */
        public static IBelvinoOrderService asInterface(IBinder obj) {
            // A null binder, for example from a service that was not bound, yields null rather
            // than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object is used only if it implements this interface. Any other binder is
            // treated as remote and wrapped in a Proxy.
            if (((iin != null) && (iin instanceof IBelvinoOrderService))) {
                return ((IBelvinoOrderService) iin);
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
                    // Answers a descriptor query with DESCRIPTOR so a peer can check which
                    // interface this binder serves.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_saveOrder: {
                    // The Proxy's interface token must equal DESCRIPTOR, or an exception is raised
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    Order _arg0;
                    // A marker of 0 means the client passed a null Order, so no Order body follows
                    // and the next field read is requestId.
                    if ((0 != data.readInt())) {
                        _arg0 = Order.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    IBelvinoOrderServiceListener _arg2;
                    // A null binder gives a null listener. A listener from this same process comes
                    // back as the caller's own object, and a remote one comes back as a listener
                    // Proxy.
                    _arg2 = IBelvinoOrderServiceListener.Stub.asInterface(data
                            .readStrongBinder());
                    // Only the service implementation is called here; any answer reaches the
                    // client later through the listener, since no reply parcel is written.
                    this.saveOrder(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_createOrder: {
                    data.enforceInterface(DESCRIPTOR);
                    Order _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Order.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    IBelvinoOrderServiceListener _arg2;
                    _arg2 = IBelvinoOrderServiceListener.Stub.asInterface(data
                            .readStrongBinder());
                    this.createOrder(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_processOrder: {
                    // The layout is the same as saveOrder and createOrder, so only the code and
                    // the method called differ.
                    data.enforceInterface(DESCRIPTOR);
                    Order _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Order.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    IBelvinoOrderServiceListener _arg2;
                    _arg2 = IBelvinoOrderServiceListener.Stub.asInterface(data
                            .readStrongBinder());
                    this.processOrder(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_cancelOrder: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // This case has no null marker, because the first field is a plain string and
                    // a null orderId is read back as null.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    IBelvinoOrderServiceListener _arg2;
                    _arg2 = IBelvinoOrderServiceListener.Stub.asInterface(data
                            .readStrongBinder());
                    this.cancelOrder(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_captureOrder: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // orderId is read before the Order marker, mirroring the Proxy, where orderId
                    // is written before the marker.
                    _arg0 = data.readString();
                    Order _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = Order.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String _arg2;
                    _arg2 = data.readString();
                    IBelvinoOrderServiceListener _arg3;
                    _arg3 = IBelvinoOrderServiceListener.Stub.asInterface(data
                            .readStrongBinder());
                    this.captureOrder(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                case TRANSACTION_completeOrder: {
                    // The read sequence is identical to captureOrder, and only the method called
                    // at the end differs.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    Order _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = Order.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String _arg2;
                    _arg2 = data.readString();
                    IBelvinoOrderServiceListener _arg3;
                    _arg3 = IBelvinoOrderServiceListener.Stub.asInterface(data
                            .readStrongBinder());
                    this.completeOrder(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                case TRANSACTION_getOrder: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // This shares cancelOrder's layout: orderId, requestId, then the callback
                    // binder.
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    IBelvinoOrderServiceListener _arg2;
                    _arg2 = IBelvinoOrderServiceListener.Stub.asInterface(data
                            .readStrongBinder());
                    this.getOrder(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_updateOrder: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // This follows the captureOrder layout, so an update with a null Order arrives
                    // with a 0 marker and _arg1 stays null.
                    _arg0 = data.readString();
                    Order _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = Order.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String _arg2;
                    _arg2 = data.readString();
                    IBelvinoOrderServiceListener _arg3;
                    _arg3 = IBelvinoOrderServiceListener.Stub.asInterface(data
                            .readStrongBinder());
                    this.updateOrder(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
            }
            // Unknown codes are passed to Binder's default handling and are not treated as an
            // order call.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoOrderService {
            /**
             * The remote service binder that every call goes through; asBinder returns it, so it
             * represents the remote side.
             */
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
            public void saveOrder(Order order, String requestId,
                                  IBelvinoOrderServiceListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A present Order is written after a 1 marker, and a null Order becomes a
                    // single 0. For example, saveOrder(null, "r1", cb) writes the token, then 0,
                    // then "r1", then cb's binder.
                    if ((order != null)) {
                        _data.writeInt(1);
                        order.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // A null callback is sent as a null binder, which the Stub turns back into a
                    // null listener.
                    _data.writeStrongBinder((((callback != null)) ? (callback
                            .asBinder()) : (null)));
                    // One-way and without a reply parcel, so this returns without waiting for the
                    // service and results come only through the callback.
                    mRemote.transact(Stub.TRANSACTION_saveOrder, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    // Runs even if writing or transact throws, so the parcel is always recycled.
                    _data.recycle();
                }
            }

            @Override
            public void createOrder(Order order, String requestId,
                                    IBelvinoOrderServiceListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((order != null)) {
                        _data.writeInt(1);
                        order.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback
                            .asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_createOrder, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void processOrder(Order order, String requestId,
                                     IBelvinoOrderServiceListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((order != null)) {
                        _data.writeInt(1);
                        order.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback
                            .asBinder()) : (null)));
                    // Same parcel layout as saveOrder, sent under TRANSACTION_processOrder.
                    mRemote.transact(Stub.TRANSACTION_processOrder, _data,
                            null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void cancelOrder(String orderId, String requestId,
                                    IBelvinoOrderServiceListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No Order marker is written, since cancelOrder's Stub case reads orderId
                    // directly as its first field.
                    _data.writeString(orderId);
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback
                            .asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_cancelOrder, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void captureOrder(String orderId, Order order,
                                     String requestId, IBelvinoOrderServiceListener callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // orderId must be written before the Order marker, because the Stub reads the
                    // string first for this code.
                    _data.writeString(orderId);
                    if ((order != null)) {
                        _data.writeInt(1);
                        order.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback
                            .asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_captureOrder, _data,
                            null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void completeOrder(String orderId, Order order,
                                      String requestId, IBelvinoOrderServiceListener callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(orderId);
                    if ((order != null)) {
                        _data.writeInt(1);
                        order.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback
                            .asBinder()) : (null)));
                    // Sent one-way like every call here, so the completion outcome is only visible
                    // through the callback's orderResponse.
                    mRemote.transact(Stub.TRANSACTION_completeOrder, _data,
                            null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getOrder(String orderId, String requestId,
                                 IBelvinoOrderServiceListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(orderId);
                    _data.writeString(requestId);
                    _data.writeStrongBinder((((callback != null)) ? (callback
                            .asBinder()) : (null)));
                    // A lookup that still returns nothing here; the fetched Order can only arrive
                    // through the callback.
                    mRemote.transact(Stub.TRANSACTION_getOrder, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void updateOrder(String orderId, Order order,
                                    String requestId, IBelvinoOrderServiceListener callback)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(orderId);
                    if ((order != null)) {
                        _data.writeInt(1);
                        order.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // A null callback is still written as a null binder, so the Stub reads the
                    // same number of fields either way.
                    _data.writeStrongBinder((((callback != null)) ? (callback
                            .asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_updateOrder, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, matching every other Proxy method in this class.
                    _data.recycle();
                }
            }
        }
    }
}
