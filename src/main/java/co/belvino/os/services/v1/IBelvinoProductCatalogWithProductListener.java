package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback of IBelvinoProductService's catalog-with-products calls. The SDK's files call no method
 * on it, so it declares none; it crosses the binder as the caller's Stub.
 */
public interface IBelvinoProductCatalogWithProductListener extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IBelvinoProductCatalogWithProductListener {

        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoProductCatalogWithProductListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IBelvinoProductCatalogWithProductListener interface,
         * generating a proxy if needed.
         */
        public static IBelvinoProductCatalogWithProductListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoProductCatalogWithProductListener))) {
                return ((IBelvinoProductCatalogWithProductListener) iin);
            }
            return new IBelvinoProductCatalogWithProductListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBelvinoProductCatalogWithProductListener {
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
