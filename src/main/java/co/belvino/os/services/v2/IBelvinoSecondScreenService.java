/*
 * Sends second-screen requests across a binder: displayMessage carries a message with optional
 * extras, and captureAgreement also carries an IBelvinoActionButtonListener through which the
 * screen reports the pressed button. Proxy flattens the arguments into a parcel in a fixed order
 * and sends it one-way, and Stub.onTransact reads them back in that same order before calling the
 * implementing service. Both calls are fire-and-forget, so a button press comes back later only
 * through the listener's own one-way calls.
 */
package co.belvino.os.services.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.os.Bundle;

/**
 * Second screen, version 2: shows a message, or content with two buttons whose press reaches the listener.
 */
public interface IBelvinoSecondScreenService extends IInterface {

    void displayMessage(String message, Bundle extras) throws RemoteException;

    void captureAgreement(String content, Bundle extras, IBelvinoActionButtonListener listener) throws RemoteException;

    public static abstract class Stub extends Binder implements IBelvinoSecondScreenService {

        private static final String DESCRIPTOR = "co.belvino.os.services.v2.IBelvinoSecondScreenService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Yields null for a null binder, the local service when it runs in this process, and
         * otherwise a Proxy over the binder.
         */
        public static IBelvinoSecondScreenService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoSecondScreenService))) {
                return ((IBelvinoSecondScreenService) iin);
            }
            return new IBelvinoSecondScreenService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Replies to the framework's descriptor query; no other code here writes to reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_displayMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String message = data.readString();
                    Bundle extras;
                    // A leading int says whether a Bundle follows: a nonzero value means the
                    // Bundle's bytes come next, and 0 means extras was null. This must mirror the
                    // Proxy's writeInt(1) and writeInt(0).
                    if (0 != data.readInt()) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    this.displayMessage(message, extras);
                    return true;
                }
                case TRANSACTION_captureAgreement: {
                    data.enforceInterface(DESCRIPTOR);
                    String content = data.readString();
                    Bundle extras;
                    if (0 != data.readInt()) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    // Rebuilds the listener from the strong binder the Proxy wrote. A null binder
                    // gives a null listener, and a binder from another process becomes an
                    // IBelvinoActionButtonListener Proxy.
                    IBelvinoActionButtonListener listener = IBelvinoActionButtonListener.Stub.asInterface(data.readStrongBinder());
                    this.captureAgreement(content, extras, listener);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Codes are positional and shared with every peer: displayMessage is
         * FIRST_CALL_TRANSACTION and captureAgreement is one more.
         */
        static final int TRANSACTION_displayMessage = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_captureAgreement = (IBinder.FIRST_CALL_TRANSACTION + 1);

        private static class Proxy implements IBelvinoSecondScreenService {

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
            public void displayMessage(String message, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(message);
                    // With null extras the parcel holds the token, the message and 0. With extras
                    // present it holds the token, the message, 1 and then the Bundle's bytes.
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_displayMessage, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void captureAgreement(String content, Bundle extras, IBelvinoActionButtonListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(content);
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Writes null when no listener is given, which avoids calling asBinder on null
                    // and lets the Stub side receive a null listener.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // The call is one-way with no reply, so the caller returns before the screen
                    // shows anything; recycle in finally releases _data even if transact throws.
                    mRemote.transact(TRANSACTION_captureAgreement, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
