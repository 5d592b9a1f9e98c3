package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback of the v1 IBelvinoSecondScreenService's CodeScan prompt. The SDK's files call no method
 * on it, so it declares none; it crosses the binder as the caller's Stub.
 */
public interface IBelvinoSecondScreenCodeScanListener extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoSecondScreenCodeScanListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoSecondScreenCodeScanListener interface, generating
         * a proxy if needed.
         */
        public static IBelvinoSecondScreenCodeScanListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoSecondScreenCodeScanListener))) {
                return ((IBelvinoSecondScreenCodeScanListener) iin);
            }
            return new IBelvinoSecondScreenCodeScanListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBelvinoSecondScreenCodeScanListener {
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
