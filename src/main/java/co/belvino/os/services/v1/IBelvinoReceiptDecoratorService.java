/*
 * Defines a Binder interface for sending a receipt to a decorating service and getting it back
 * through a listener. decorate handles a PrintedReceipt, decorateV2 handles a PrintedReceiptV2,
 * and cancel takes a request id. Proxy writes each call into a Parcel in a fixed order: token,
 * presence flag and receipt, request id, listener binder. Stub.onTransact reads the fields in that
 * order and calls the abstract method. The two decorate paths share this layout and differ only in
 * the transaction code, the receipt CREATOR and the type the listener binder is wrapped as.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.PrintedReceipt;
import co.belvino.os.model.PrintedReceiptV2;

/**
 * Receipt decoration service. All three calls are one-way, so results arrive only through the
 * listener. decorate pairs with IBelvinoReceiptDecoratorServiceListener, and decorateV2 pairs with
 * IBelvinoReceiptDecoratorListener.
 */
public interface IBelvinoReceiptDecoratorService extends IInterface {

    /**
     * The listener binder sent here is wrapped on the service side as
     * IBelvinoReceiptDecoratorServiceListener, whose callback carries a PrintedReceipt.
     */
    void decorate(PrintedReceipt receipt, String requestId, IBelvinoReceiptDecoratorServiceListener listener) throws RemoteException;

    /**
     * Takes only the id passed to decorate or decorateV2; nothing in the call says which of the
     * two started the request.
     */
    void cancel(String requestId) throws RemoteException;

    void decorateV2(PrintedReceiptV2 receipt, String requestId, IBelvinoReceiptDecoratorListener listener) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoReceiptDecoratorService {

        /**
         * Written as the token by Proxy and enforced by onTransact; both processes must use
         * exactly this string.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoReceiptDecoratorService";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoReceiptDecoratorService interface, generating a proxy if needed.
         */
        public static IBelvinoReceiptDecoratorService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Returns the service's own Stub when it lives in this process, so calls skip the
            // Parcel and run directly.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoReceiptDecoratorService))) {
                return ((IBelvinoReceiptDecoratorService) iin);
            }
            return new Stub.Proxy(obj);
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
                    // Answers the descriptor query a peer makes through
                    // IBinder.getInterfaceDescriptor.
                    return true;
                }
                case TRANSACTION_decorate: {
                    // Throws SecurityException if the caller's token is not DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    PrintedReceipt printedReceipt;
                    // 0 means a null receipt with no fields following; otherwise
                    // PrintedReceipt.CREATOR reads the receipt's fields.
                    if (0 != data.readInt()) {
                        printedReceipt = PrintedReceipt.CREATOR.createFromParcel(data);
                    } else {
                        printedReceipt = null;
                    }
                    String requestId = data.readString();
                    // asInterface does not check what a remote binder implements. If the binder is
                    // not this listener type, the callback is rejected later by enforceInterface
                    // on the listener's side.
                    IBelvinoReceiptDecoratorServiceListener listener = IBelvinoReceiptDecoratorServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.decorate(printedReceipt, requestId, listener);
                    // One-way call, so nothing is written to reply.
                    return true;
                }
                case TRANSACTION_cancel: {
                    data.enforceInterface(DESCRIPTOR);
                    String requestId = data.readString();
                    // The id is read as a plain string, so null arrives as null.
                    this.cancel(requestId);
                    return true;
                }
                case TRANSACTION_decorateV2: {
                    data.enforceInterface(DESCRIPTOR);
                    PrintedReceiptV2 printedReceipt;
                    // Same flag scheme as decorate, but the fields are read by
                    // PrintedReceiptV2.CREATOR. A V2 receipt must therefore arrive on this code,
                    // not on TRANSACTION_decorate.
                    if (0 != data.readInt()) {
                        printedReceipt = PrintedReceiptV2.CREATOR.createFromParcel(data);
                    } else {
                        printedReceipt = null;
                    }
                    String requestId = data.readString();
                    // Expects an IBelvinoReceiptDecoratorListener binder, not the listener type used
                    // by decorate.
                    IBelvinoReceiptDecoratorListener listener = IBelvinoReceiptDecoratorListener.Stub.asInterface(
                            data.readStrongBinder());
                    this.decorateV2(printedReceipt, requestId, listener);
                    return true;
                }
                default: {
                    // Unmatched codes go to Binder, which returns false for ones it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * decorate is +0, cancel is +1 and decorateV2 is +2. Adding a method after the last code
         * leaves the existing numbers unchanged for peers that still use them.
         */
        static final int TRANSACTION_decorate = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_cancel = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_decorateV2 = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Proxy that forwards calls to a remote IBelvinoReceiptDecoratorService.
         */
        private static class Proxy implements IBelvinoReceiptDecoratorService {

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
            public void decorate(PrintedReceipt printedReceipt, String requestId, IBelvinoReceiptDecoratorServiceListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    // Writes 1 followed by the receipt, or 0 alone for null, to match the flag
                    // check in onTransact.
                    if (printedReceipt != null) {
                        _data.writeInt(1);
                        printedReceipt.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    // Sends the listener's binder, or null, so the service can call back into this
                    // process.
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // FLAG_ONEWAY with a null reply makes transact return without waiting for the
                    // service to decorate anything.
                    mRemote.transact(TRANSACTION_decorate, _data, null, FLAG_ONEWAY);
                } finally {
                    // Releases the Parcel even when transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void cancel(String requestId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(requestId);
                    mRemote.transact(TRANSACTION_cancel, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void decorateV2(PrintedReceiptV2 printedReceipt, String requestId, IBelvinoReceiptDecoratorListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    if (printedReceipt != null) {
                        _data.writeInt(1);
                        // writeToParcel must write fields in the order PrintedReceiptV2.CREATOR
                        // reads them in onTransact.
                        printedReceipt.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(requestId);
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // Sent one-way under the decorateV2 code, so the service routes it to the V2
                    // reader.
                    mRemote.transact(TRANSACTION_decorateV2, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
