package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback of IBelvinoBusinessService's terminal activation. The SDK's files call no method on it,
 * so it declares none; it crosses the binder as the caller's Stub.
 */
public interface IBelvinoBusinessActivationListener extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoBusinessActivationListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoBusinessActivationListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoBusinessActivationListener interface, generating a
         * proxy if needed.
         */
        public static IBelvinoBusinessActivationListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoBusinessActivationListener))) {
                return ((IBelvinoBusinessActivationListener) iin);
            }
            return new IBelvinoBusinessActivationListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBelvinoBusinessActivationListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
