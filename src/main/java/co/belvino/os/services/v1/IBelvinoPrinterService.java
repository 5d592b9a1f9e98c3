/*
 * Carries one print request to a printer across the binder. Stub.asInterface gives callers either
 * the local object or a Proxy. The Proxy flattens the job id, the optional receipt and the
 * listener into a Parcel. The receiving Stub's onTransact reads them back in the same order and
 * calls the implementer's printReceiptJob. The call is one-way, so the only outcome the caller
 * sees is whatever the printer side later sends through the listener's own binder.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.PrintedReceipt;

/**
 * One printer accessory, reached through the accessory manager.
 */
public interface IBelvinoPrinterService extends IInterface {

    /**
     * When called through the Proxy, this returns before the printer side runs it, and no result
     * or remote exception comes back through this call.
     */
    void printReceiptJob(String jobId, PrintedReceipt receipt, IBelvinoReceiptPrintingServiceListener listener) throws RemoteException;

    public static abstract class Stub extends Binder implements IBelvinoPrinterService {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoPrinterService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * For a null binder this returns null. If the binder lives in this process, it returns the
         * local object directly, with no parceling. Otherwise it wraps the binder in a Proxy.
         */
        public static IBelvinoPrinterService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoPrinterService))) {
                return ((IBelvinoPrinterService) iin);
            }
            return new IBelvinoPrinterService.Stub.Proxy(obj);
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
                case TRANSACTION_printReceiptJob: {
                    // Rejects a Parcel whose leading interface token is not DESCRIPTOR before any
                    // field is read.
                    data.enforceInterface(DESCRIPTOR);
                    String jobId = data.readString();
                    PrintedReceipt receipt;
                    // A nonzero flag means the Proxy wrote a receipt right after it, and 0 stands
                    // for a null receipt.
                    if (0 != data.readInt()) {
                        receipt = PrintedReceipt.CREATOR.createFromParcel(data);
                    } else {
                        receipt = null;
                    }
                    // A null binder in the Parcel yields a null listener here, so the implementer
                    // must allow for that.
                    IBelvinoReceiptPrintingServiceListener listener = IBelvinoReceiptPrintingServiceListener.Stub.asInterface(data.readStrongBinder());
                    this.printReceiptJob(jobId, receipt, listener);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Stub and Proxy both use this code to pick the method, so both ends of the binder must
         * agree on it.
         */
        static final int TRANSACTION_printReceiptJob = IBinder.FIRST_CALL_TRANSACTION;

        private static class Proxy implements IBelvinoPrinterService {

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
            public void printReceiptJob(String jobId, PrintedReceipt receipt, IBelvinoReceiptPrintingServiceListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // Fields go out in exactly the order onTransact reads them: token, job id,
                    // presence flag and receipt, then the listener binder.
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(jobId);
                    if (receipt != null) {
                        _data.writeInt(1);
                        receipt.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    // With FLAG_ONEWAY and a null reply Parcel, transact returns without waiting
                    // for the remote side.
                    mRemote.transact(TRANSACTION_printReceiptJob, _data, null, FLAG_ONEWAY);
                } finally {
                    // Runs even when transact throws, so the obtained Parcel is always returned to
                    // the pool.
                    _data.recycle();
                }
            }
        }
    }
}
