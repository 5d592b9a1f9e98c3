/*
 * Sends a receipt print request to the terminal's receipt printing service over the binder. A
 * Proxy writes the job id, the optional receipt and the listener into a Parcel. The Stub's
 * onTransact reads them in the same order and calls the implementer's printReceipt. The payload
 * layout matches IBelvinoPrinterService's printReceiptJob, but each interface checks its own
 * descriptor, so a Parcel built for one is rejected by the other. The call is one-way, and the
 * print outcome arrives later through the listener.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.PrintedReceipt;

/**
 * The terminal's receipt printing service: prints a receipt and answers through the listener.
 */
public interface IBelvinoReceiptPrintingService extends IInterface {

    /**
     * Through the Proxy this returns at once, and the caller learns the result only from the
     * listener's printQueued or printFailed.
     */
    void printReceipt(String jobId, PrintedReceipt receipt, IBelvinoReceiptPrintingServiceListener listener) throws RemoteException;

    public static abstract class Stub extends Binder implements IBelvinoReceiptPrintingService {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoReceiptPrintingService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a Proxy that parcels every call.
         */
        public static IBelvinoReceiptPrintingService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoReceiptPrintingService))) {
                return ((IBelvinoReceiptPrintingService) iin);
            }
            return new IBelvinoReceiptPrintingService.Stub.Proxy(obj);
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
                case TRANSACTION_printReceipt: {
                    // Throws before reading anything if the Parcel's interface token does not
                    // match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    String jobId = data.readString();
                    PrintedReceipt receipt;
                    // The Proxy writes 1 followed by the receipt, or 0 alone for a null receipt,
                    // so any nonzero flag means a receipt follows.
                    if (0 != data.readInt()) {
                        receipt = PrintedReceipt.CREATOR.createFromParcel(data);
                    } else {
                        receipt = null;
                    }
                    // The listener is null when the sender wrote a null binder.
                    IBelvinoReceiptPrintingServiceListener listener = IBelvinoReceiptPrintingServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.printReceipt(jobId, receipt, listener);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * This value identifies printReceipt on both ends, so changing it on one side only would
         * leave the other unable to dispatch the call.
         */
        static final int TRANSACTION_printReceipt = IBinder.FIRST_CALL_TRANSACTION;

        private static class Proxy implements IBelvinoReceiptPrintingService {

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
            public void printReceipt(String jobId, PrintedReceipt receipt, IBelvinoReceiptPrintingServiceListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // The write order here must stay in step with the reads in onTransact.
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(jobId);
                    if (receipt != null) {
                        _data.writeInt(1);
                        receipt.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // One-way: the reply Parcel is null and transact does not wait for
                    // printReceipt to run remotely.
                    mRemote.transact(TRANSACTION_printReceipt, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycles the Parcel whether or not transact throws.
                    _data.recycle();
                }
            }
        }
    }
}
