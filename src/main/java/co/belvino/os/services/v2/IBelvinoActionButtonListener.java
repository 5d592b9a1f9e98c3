/*
 * Carries a customer's left or right button press across a binder as one of two one-way calls. A
 * caller's Stub subclass implements the two methods, and onTransact maps each incoming transaction
 * code to the matching method after checking the interface token. Proxy is the sending side: it
 * writes only that token and fires the call with FLAG_ONEWAY and no reply parcel, so the sender
 * neither waits for the handler nor learns its outcome. Both sides must agree on DESCRIPTOR and
 * the two transaction codes.
 */
package co.belvino.os.services.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Which of the second screen's two buttons the customer pressed.
 */
public interface IBelvinoActionButtonListener extends IInterface {

    void onLeftButtonClicked() throws RemoteException;

    void onRightButtonClicked() throws RemoteException;

    public static abstract class Stub extends Binder implements IBelvinoActionButtonListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v2.IBelvinoActionButtonListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder lives in this process under this
         * descriptor, it returns the local object itself. Otherwise it returns a Proxy that
         * forwards calls over the binder.
         */
        public static IBelvinoActionButtonListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoActionButtonListener))) {
                return ((IBelvinoActionButtonListener) iin);
            }
            return new IBelvinoActionButtonListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query by writing DESCRIPTOR into reply; the
                // button codes write nothing back.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onLeftButtonClicked: {
                    // Throws SecurityException when the parcel's token differs from DESCRIPTOR, so
                    // a call meant for another interface never reaches the handler.
                    data.enforceInterface(DESCRIPTOR);
                    this.onLeftButtonClicked();
                    return true;
                }
                case TRANSACTION_onRightButtonClicked: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onRightButtonClicked();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Codes are positional: left is FIRST_CALL_TRANSACTION and right is one more, so
         * renumbering or reordering breaks peers built with the old values.
         */
        static final int TRANSACTION_onLeftButtonClicked = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onRightButtonClicked = (IBinder.FIRST_CALL_TRANSACTION + 1);

        private static class Proxy implements IBelvinoActionButtonListener {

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
            public void onLeftButtonClicked() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    // The reply is null because a FLAG_ONEWAY call returns at once without one;
                    // the finally block recycles _data even when transact throws.
                    mRemote.transact(TRANSACTION_onLeftButtonClicked, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onRightButtonClicked() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    mRemote.transact(TRANSACTION_onRightButtonClicked, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
