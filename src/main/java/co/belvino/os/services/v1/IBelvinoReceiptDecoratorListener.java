/*
 * Defines the callback that delivers a decorated PrintedReceiptV2 for a request id; decorateV2
 * takes this type as its listener. Proxy makes a two-way call: it passes a reply Parcel with flags
 * 0, so the sender blocks until the receiver's onReceiptDecorated returns. The receiver's Stub
 * then writes a no-exception header, which Proxy reads before returning.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.PrintedReceiptV2;

public interface IBelvinoReceiptDecoratorListener extends IInterface {
    void onReceiptDecorated(String reqId, PrintedReceiptV2 printedReceipt) throws RemoteException;

    public abstract static class Stub extends Binder implements IBelvinoReceiptDecoratorListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoReceiptDecoratorListener";
        /**
         * The only method code, FIRST_CALL_TRANSACTION + 0. Apart from it, onTransact answers only
         * INTERFACE_TRANSACTION.
         */
        static final int TRANSACTION_onReceiptDecorated = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBelvinoReceiptDecoratorListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // Returns the attached Stub itself for a binder in this process; any other binder
                // is wrapped in a Proxy.
                return (iin != null && iin instanceof IBelvinoReceiptDecoratorListener) ? (IBelvinoReceiptDecoratorListener) iin : new IBelvinoReceiptDecoratorListener.Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onReceiptDecorated: {
                    data.enforceInterface(DESCRIPTOR);
                    String reqId = data.readString();
                    PrintedReceiptV2 printedReceipt;
                    // 0 means the sender passed null. Otherwise PrintedReceiptV2.CREATOR reads the
                    // fields in the order writeToParcel wrote them.
                    if (0 != data.readInt()) {
                        printedReceipt = PrintedReceiptV2.CREATOR.createFromParcel(data);
                    } else {
                        printedReceipt = null;
                    }
                    this.onReceiptDecorated(reqId, printedReceipt);
                    // Runs only after onReceiptDecorated has completed, and writes the header that
                    // Proxy's readException expects.
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            // Codes not matched above go to Binder, which returns false for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoReceiptDecoratorListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onReceiptDecorated(String reqId, PrintedReceiptV2 printedReceipt) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(this.getInterfaceDescriptor());
                    _data.writeString(reqId);
                    if (printedReceipt != null) {
                        _data.writeInt(1);
                        printedReceipt.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 make this a blocking call: transact waits until the receiver has run
                    // onReceiptDecorated and filled _reply.
                    this.mRemote.transact(Stub.TRANSACTION_onReceiptDecorated, _data, _reply, 0);
                    // Reads the header the Stub wrote; if that header carries an exception from
                    // the receiver, readException rethrows it here.
                    _reply.readException();
                } finally {
                    // Both Parcels were taken from the pool, so both are released whether or not
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
