/*
 * Delivers the outcome of an encryption request across a Binder boundary: either the encrypted
 * bytes with their ksn, iv and two track-1 strings, or an error object. Stub.asInterface gives the
 * receiver's own Stub subclass in-process or a Proxy otherwise. The Proxy writes a callback into a
 * Parcel under code 1 or 2, and Stub.onTransact reads it back in the same order and calls the
 * abstract method. Neither callback returns anything to the sender.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.os.model.BelvinoError;

public interface IBelvinoDataEncryptionListener extends IInterface {
    void onSuccess(byte[] encryptedData, String ksn,
                   byte[] iv, String track1KsnPrefix, String track1CvKsn) throws RemoteException;

    void onError(BelvinoError error) throws RemoteException;

    /**
     * A receiver subclasses this to handle the two callbacks; the constructor attaches the
     * instance under the descriptor so same-process callers reach it directly.
     */
    abstract class Stub extends Binder implements IBelvinoDataEncryptionListener {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoDataEncryptionListener";
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onError = 2;

        public Stub() {
            this.attachInterface(this, "co.belvino.os.services.v1.IBelvinoDataEncryptionListener");
        }

        /**
         * A null binder in gives null out; otherwise this returns the local object when
         * queryLocalInterface finds one, else a new Proxy.
         */
        public static IBelvinoDataEncryptionListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("co.belvino.os.services.v1.IBelvinoDataEncryptionListener");
                return iin != null && iin instanceof IBelvinoDataEncryptionListener ? (IBelvinoDataEncryptionListener) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            BelvinoError _arg0;
            switch (code) {
                case 1:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoDataEncryptionListener");
                    // createByteArray reads the length-prefixed array that writeByteArray produced
                    // and yields null when a null array was sent, so encryptedData and iv may
                    // arrive as null.
                    byte[] _arg00 = data.createByteArray();
                    // The five values must be read in the order they were written: bytes, string,
                    // bytes, string, string. Swapping the two array reads or any two string reads
                    // would pass well-formed but wrong values.
                    String _arg1 = data.readString();
                    byte[] _arg2 = data.createByteArray();
                    String _arg3 = data.readString();
                    String _arg4 = data.readString();
                    this.onSuccess(_arg00, _arg1, _arg2, _arg3, _arg4);
                    return true;
                case 2:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoDataEncryptionListener");
                    // Nullable marker: 0 means the error was null, and any other value means a
                    // BelvinoError follows.
                    if (data.readInt() != 0) {
                        _arg0 = BelvinoError.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onError(_arg0);
                    return true;
                // Replies with the descriptor string so a caller can check which interface it
                // reached.
                case 1598968902:
                    reply.writeString("co.belvino.os.services.v1.IBelvinoDataEncryptionListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoDataEncryptionListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoDataEncryptionListener";
            }

            public void onSuccess(byte[] encryptedData, String ksn,
                                  byte[] iv, String track1KsnPrefix, String track1CvKsn) throws RemoteException {
                // The Parcel is taken from the pool and recycled in finally even if transact
                // throws.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoDataEncryptionListener");
                    _data.writeByteArray(encryptedData);
                    _data.writeString(ksn);
                    _data.writeByteArray(iv);
                    _data.writeString(track1KsnPrefix);
                    _data.writeString(track1CvKsn);
                    // No reply Parcel is passed, so nothing is read back after the call.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void onError(BelvinoError error) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoDataEncryptionListener");
                    // A present error is preceded by 1, and an absent one is written as 0 alone;
                    // case 2 of onTransact depends on this marker.
                    if (error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
