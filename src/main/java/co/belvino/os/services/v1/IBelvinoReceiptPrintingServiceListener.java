/*
 * Carries a print job's answer back to whoever asked for the print. The requester builds a Stub
 * and sends its binder with the print request. The printing side wraps that binder with
 * asInterface and calls printQueued or printFailed on the resulting Proxy. Both calls are one-way
 * and write only the interface token, plus an optional PrinterStatus for printFailed. The Stub's
 * onTransact reads that data back and invokes the requester's implementation.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.PrinterStatus;

/**
 * Answer of a print job: queued on the printer, or failed with the printer's status.
 */
public interface IBelvinoReceiptPrintingServiceListener extends IInterface {

    /**
     * Delivered one-way with nothing but the interface token, so the caller never learns whether
     * it ran.
     */
    void printQueued() throws RemoteException;

    /**
     * status may be null: the Proxy then sends only a 0 flag, and the Stub passes null to the
     * implementation.
     */
    void printFailed(PrinterStatus status) throws RemoteException;

    public static abstract class Stub extends Binder implements IBelvinoReceiptPrintingServiceListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoReceiptPrintingServiceListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a binder living in this process gives the object itself, and
         * any other binder gives a Proxy.
         */
        public static IBelvinoReceiptPrintingServiceListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoReceiptPrintingServiceListener))) {
                return ((IBelvinoReceiptPrintingServiceListener) iin);
            }
            return new IBelvinoReceiptPrintingServiceListener.Stub.Proxy(obj);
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
                // Reads nothing after the token, matching the Proxy's printQueued, which writes
                // only the token.
                case TRANSACTION_printQueued: {
                    data.enforceInterface(DESCRIPTOR);
                    this.printQueued();
                    return true;
                }
                case TRANSACTION_printFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    PrinterStatus status;
                    // A nonzero flag means a PrinterStatus follows in the Parcel, and 0 means the
                    // sender passed null.
                    if (0 != data.readInt()) {
                        status = PrinterStatus.CREATOR.createFromParcel(data);
                    } else {
                        status = null;
                    }
                    this.printFailed(status);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Each end maps codes to methods by these two values, so both must hold the same pair. A
         * printQueued sent as the second code would be read as printFailed, with the status flag
         * read from past the token.
         */
        static final int TRANSACTION_printQueued = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_printFailed = (IBinder.FIRST_CALL_TRANSACTION + 1);

        private static class Proxy implements IBelvinoReceiptPrintingServiceListener {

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
            public void printQueued() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    // One-way with a null reply, so this returns without waiting for the
                    // requester's implementation.
                    mRemote.transact(TRANSACTION_printQueued, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void printFailed(PrinterStatus status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    // Writes 1 and then the status, or 0 alone, matching the flag test in
                    // onTransact.
                    if (status != null) {
                        _data.writeInt(1);
                        status.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_printFailed, _data, null, FLAG_ONEWAY);
                } finally {
                    // Always runs, so the Parcel goes back to the pool even when transact throws.
                    _data.recycle();
                }
            }
        }
    }
}
