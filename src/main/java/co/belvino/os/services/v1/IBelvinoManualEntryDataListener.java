/*
 * Delivers manual-entry results across a Binder boundary as one-way callbacks. Success carries a
 * byte array and a partial flag, and failure carries a BelvinoError. Stub.asInterface returns the
 * receiver itself when it was attached in the same process, and wraps a remote binder in a Proxy
 * otherwise. The Proxy writes the interface token and each argument into a Parcel in a fixed
 * order. The Stub's onTransact checks that token, reads the fields back in the same order and
 * calls the receiver's own method, so write order, read order and transaction codes must change
 * together.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

public interface IBelvinoManualEntryDataListener extends IInterface {

    /**
     * Over Binder this call is sent one-way, so the sender returns before the receiver runs and
     * learns nothing of how the data is handled.
     */
    void onSuccess(byte[] encryptedData, boolean partial)
            throws RemoteException;

    void onError(BelvinoError belvinoError) throws RemoteException;

    abstract class Stub extends Binder implements IBelvinoManualEntryDataListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoManualEntryDataListener";
        /**
         * Stub and Proxy share these codes to select the method. A peer built with different
         * numbers would have its calls routed to the wrong method.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onError = 2;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object, so same-process callers call it directly with no Parcel round trip.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * co.belvino.os.services.v1.IBelvinoManualEntryDataListener interface,
         * generating a proxy if needed.
         */
        public static IBelvinoManualEntryDataListener asInterface(
                IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoManualEntryDataListener))) {
                return ((IBelvinoManualEntryDataListener) iin);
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
                case TRANSACTION_onSuccess: {
                    // The token written by the Proxy's writeInterfaceToken is checked against
                    // DESCRIPTOR before any argument is read, so a parcel for another interface
                    // raises an exception instead of being misread.
                    data.enforceInterface(DESCRIPTOR);
                    // A null array sent by the Proxy comes back as null, and an empty array comes
                    // back empty.
                    byte[] _arg0 = data.createByteArray();
                    boolean _arg1;
                    // The Proxy writes 1 for true and 0 for false, and any nonzero value reads as
                    // true.
                    _arg1 = (0 != data.readInt());
                    this.onSuccess(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    BelvinoError _arg0;
                    // A leading int of 0 stands for a null error. Any other value means a
                    // BelvinoError follows in the parcel.
                    if ((0 != data.readInt())) {
                        _arg0 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onError(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBelvinoManualEntryDataListener {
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
            public void onSuccess(byte[] encryptedData, boolean partial)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(encryptedData);
                    _data.writeInt(((partial) ? (1) : (0)));
                    // FLAG_ONEWAY with a null reply parcel makes transact return without waiting,
                    // so no result and no receiver-side exception come back to this caller.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    // Runs even when transact throws, so the obtained parcel always goes back to
                    // the pool.
                    _data.recycle();
                }
            }

            @Override
            public void onError(BelvinoError belvinoError) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((belvinoError != null)) {
                        _data.writeInt(1);
                        belvinoError.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onError, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
