package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback of the v1 IBelvinoSecondScreenService's EmailEntry prompt. The SDK's files call no
 * method on it, so it declares none; it crosses the binder as the caller's Stub.
 */
public interface IBelvinoSecondScreenEmailEntryListener extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoSecondScreenEmailEntryListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoSecondScreenEmailEntryListener interface,
         * generating a proxy if needed.
         */
        public static IBelvinoSecondScreenEmailEntryListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoSecondScreenEmailEntryListener))) {
                return ((IBelvinoSecondScreenEmailEntryListener) iin);
            }
            return new IBelvinoSecondScreenEmailEntryListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBelvinoSecondScreenEmailEntryListener {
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
