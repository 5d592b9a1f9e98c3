package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback of the v1 IBelvinoSecondScreenService's TipEntry prompt. The SDK's files call no method
 * on it, so it declares none; it crosses the binder as the caller's Stub.
 */
public interface IBelvinoSecondScreenTipEntryListener extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoSecondScreenTipEntryListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoSecondScreenTipEntryListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoSecondScreenTipEntryListener interface, generating
         * a proxy if needed.
         */
        public static IBelvinoSecondScreenTipEntryListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoSecondScreenTipEntryListener))) {
                return ((IBelvinoSecondScreenTipEntryListener) iin);
            }
            return new IBelvinoSecondScreenTipEntryListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBelvinoSecondScreenTipEntryListener {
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
