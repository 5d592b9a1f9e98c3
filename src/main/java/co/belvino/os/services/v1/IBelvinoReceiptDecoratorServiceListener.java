/*
 * Defines the callback that returns a decorated PrintedReceipt for a request id to the caller of
 * decorate. Proxy sends it as a blocking two-way call with a reply Parcel. The receiver's
 * Stub.onTransact rebuilds the id and receipt, then runs the subclass's onReceiptDecorated.
 * Afterwards it writes a no-exception header, which Proxy reads before returning.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.PrintedReceipt;

public interface IBelvinoReceiptDecoratorServiceListener extends IInterface {

    void onReceiptDecorated(String requestId, PrintedReceipt printedReceipt) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoReceiptDecoratorServiceListener {

        /**
         * Proxy writes it as the token, onTransact enforces it, and asInterface uses it to find a
         * local Stub.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoReceiptDecoratorServiceListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoReceiptDecoratorServiceListener interface, generating a proxy if needed.
         */
        public static IBelvinoReceiptDecoratorServiceListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder in this process yields the attached Stub; any other is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoReceiptDecoratorServiceListener))) {
                return ((IBelvinoReceiptDecoratorServiceListener) iin);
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
                    return true;
                }
                case TRANSACTION_onReceiptDecorated: {
                    data.enforceInterface(DESCRIPTOR);
                    // Here the id comes before the receipt, the reverse of the decorate call's
                    // layout; Proxy writes them in this same order.
                    String requestId = data.readString();
                    PrintedReceipt printedReceipt;
                    // 0 means the sender passed null. Otherwise PrintedReceipt.CREATOR reads the
                    // fields that writeToParcel wrote.
                    if (0 != data.readInt()) {
                        printedReceipt = PrintedReceipt.CREATOR.createFromParcel(data);
                    } else {
                        printedReceipt = null;
                    }
                    this.onReceiptDecorated(requestId, printedReceipt);
                    // Runs after onReceiptDecorated has completed, and writes the header that
                    // readException in Proxy reads.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unmatched codes go to Binder, which returns false for ones it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The interface's only method code, FIRST_CALL_TRANSACTION + 0.
         */
        static final int TRANSACTION_onReceiptDecorated = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * Proxy that forwards calls to a remote IBelvinoReceiptDecoratorServiceListener.
         */
        private static class Proxy implements IBelvinoReceiptDecoratorServiceListener {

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
            public void onReceiptDecorated(String requestId, PrintedReceipt printedReceipt) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(requestId);
                    if (printedReceipt != null) {
                        _data.writeInt(1);
                        printedReceipt.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 with a reply Parcel: transact blocks until the receiver's
                    // onReceiptDecorated has finished.
                    mRemote.transact(TRANSACTION_onReceiptDecorated, _data, _reply, 0);
                    // Rethrows an exception here if the receiver's reply header carries one;
                    // otherwise it returns normally.
                    _reply.readException();
                } finally {
                    // Both pooled Parcels are released whether or not transact or readException
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
