/*
 * Exposes product and catalog lookups, plus a product update, as a Binder service. Each request
 * carries its arguments and a listener binder, and results come back later through that listener
 * rather than as a return value. A client gets a Proxy from Stub.asInterface, and each Proxy
 * method writes the interface token, its arguments and the listener binder into a Parcel. The
 * Proxy then sends one one-way transaction with that method's code. Stub.onTransact checks the
 * token, reads the arguments in the same order, rewraps the listener with its own interface's
 * asInterface and calls the abstract method on the service subclass. The transaction numbers,
 * descriptor and argument order form the contract both sides must share.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every request method returns void, and any result must be sent through the listener argument
 * because the Proxy sends each call one-way with no reply parcel.
 */
public interface IBelvinoProductService extends IInterface {
    public void getCatalog(String catalogId, IBelvinoProductCatalogListener listener) throws RemoteException;

    public void getCategories(String catalogId, List<String> categoryIds, IBelvinoProductCategoriesListener listener) throws RemoteException;

    public void getProduct(String productId, IBelvinoProductListener listener) throws RemoteException;

    public void getProductBySku(String sku, IBelvinoProductListener listener) throws RemoteException;

    public void getProductByUpc(String upc, IBelvinoProductListener listener) throws RemoteException;

    public void getProducts(List<String> productIds, IBelvinoProductListListener listener) throws RemoteException;

    public void getProductsFromCloud(List<String> productIds, IBelvinoProductListListener listener) throws RemoteException;

    public void getRegisterCatalog(IBelvinoProductCatalogListener listener) throws RemoteException;

    public void getRegisterCatalogFromCloud(IBelvinoProductCatalogListener listener) throws RemoteException;

    public void getRegisterCatalogWithProducts(IBelvinoProductCatalogWithProductListener listener) throws RemoteException;

    public void getRegisterCatalogWithProductsFromCloud(IBelvinoProductCatalogWithProductListener listener) throws RemoteException;

    public void updateProduct(String productId, String patch, IBelvinoProductListener listener) throws RemoteException;

    public static abstract class Stub extends Binder implements IBelvinoProductService {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoProductService";
        /**
         * These codes tie each Proxy method to its case in onTransact, so a value must not change
         * or be reused while peers built with the old value still call in. They do not follow
         * declaration order; for example, getCategories is 11 and getProduct is 6.
         */
        static final int TRANSACTION_getCatalog = 1;
        static final int TRANSACTION_getCategories = 11;
        static final int TRANSACTION_getProduct = 6;
        static final int TRANSACTION_getProductBySku = 7;
        static final int TRANSACTION_getProductByUpc = 8;
        static final int TRANSACTION_getProducts = 9;
        static final int TRANSACTION_getProductsFromCloud = 10;
        static final int TRANSACTION_getRegisterCatalog = 2;
        static final int TRANSACTION_getRegisterCatalogFromCloud = 5;
        static final int TRANSACTION_getRegisterCatalogWithProducts = 3;
        static final int TRANSACTION_getRegisterCatalogWithProductsFromCloud = 4;
        static final int TRANSACTION_updateProduct = 12;

        /**
         * Registering this object under DESCRIPTOR lets asInterface find it through
         * queryLocalInterface, so same-process callers bypass parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null. A binder whose local interface is this service type is returned as is,
         * and any other binder becomes a Proxy.
         */
        public static IBelvinoProductService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IBelvinoProductService)) {
                return new Proxy(obj);
            }
            return (IBelvinoProductService) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads arguments in exactly the order the matching Proxy method wrote them,
         * then returns true without writing a reply. Codes not listed here fall through to
         * Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getCatalog /*1*/:
                    // enforceInterface throws if the leading token in the parcel is not this
                    // DESCRIPTOR, so a parcel meant for a different interface is rejected before
                    // any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a raw binder. A null listener from the Proxy becomes
                    // null here, and a listener in another process becomes its own Proxy, whose
                    // onResponse goes back across Binder.
                    getCatalog(data.readString(), IBelvinoProductCatalogListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getRegisterCatalog /*2*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Here the parcel holds only the token and the listener binder, because
                    // getRegisterCatalog takes no identifier.
                    getRegisterCatalog(IBelvinoProductCatalogListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getRegisterCatalogWithProducts /*3*/:
                    data.enforceInterface(DESCRIPTOR);
                    getRegisterCatalogWithProducts(IBelvinoProductCatalogWithProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getRegisterCatalogWithProductsFromCloud /*4*/:
                    data.enforceInterface(DESCRIPTOR);
                    getRegisterCatalogWithProductsFromCloud(IBelvinoProductCatalogWithProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getRegisterCatalogFromCloud /*5*/:
                    data.enforceInterface(DESCRIPTOR);
                    getRegisterCatalogFromCloud(IBelvinoProductCatalogListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getProduct /*6*/:
                    data.enforceInterface(DESCRIPTOR);
                    getProduct(data.readString(), IBelvinoProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getProductBySku /*7*/:
                    data.enforceInterface(DESCRIPTOR);
                    getProductBySku(data.readString(), IBelvinoProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getProductByUpc /*8*/:
                    data.enforceInterface(DESCRIPTOR);
                    getProductByUpc(data.readString(), IBelvinoProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getProducts /*9*/:
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArrayList gives null when the Proxy wrote a null list and an
                    // empty list when it wrote an empty one, so the implementation must handle
                    // both.
                    getProducts(data.createStringArrayList(), IBelvinoProductListListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getProductsFromCloud /*10*/:
                    data.enforceInterface(DESCRIPTOR);
                    getProductsFromCloud(data.createStringArrayList(), IBelvinoProductListListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_getCategories /*11*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Read order is catalogId string, category id list, then listener binder,
                    // mirroring the Proxy. A call with catalogId "c1" and ids ["a","b"] is read as
                    // "c1", a two-element list, then the binder.
                    getCategories(data.readString(), data.createStringArrayList(), IBelvinoProductCategoriesListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_updateProduct /*12*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Both strings share a type, so swapping the read or write order on one side
                    // would silently exchange productId and patch rather than fail.
                    updateProduct(data.readString(), data.readString(), IBelvinoProductListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                // Answers a descriptor query by writing DESCRIPTOR into the reply, which lets a
                // caller check which interface this binder serves.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBelvinoProductService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void getCatalog(String catalogId, IBelvinoProductCatalogListener listener) throws RemoteException {
                // Parcel.obtain takes a parcel from a pool. The finally block recycles it even
                // when transact throws RemoteException.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(catalogId);
                    // A null listener is sent as a null binder rather than failing on asBinder().
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // FLAG_ONEWAY makes transact return once the call is dispatched. There is no
                    // reply parcel, and exceptions thrown inside the service implementation are
                    // not passed back to this caller.
                    this.mRemote.transact(Stub.TRANSACTION_getCatalog, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void getRegisterCatalog(IBelvinoProductCatalogListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getRegisterCatalog, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void getRegisterCatalogWithProducts(IBelvinoProductCatalogWithProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getRegisterCatalogWithProducts, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Same layout as the other listener-only requests: token, then the listener binder,
             * under a different code.
             */
            public void getRegisterCatalogWithProductsFromCloud(IBelvinoProductCatalogWithProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getRegisterCatalogWithProductsFromCloud, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void getRegisterCatalogFromCloud(IBelvinoProductCatalogListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getRegisterCatalogFromCloud, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Product lookups by id, SKU and UPC share one layout: token, one string, listener
             * binder. Only the transaction code tells the service which lookup to run.
             */
            public void getProduct(String productId, IBelvinoProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(productId);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getProduct, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void getProductBySku(String sku, IBelvinoProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(sku);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getProductBySku, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void getProductByUpc(String upc, IBelvinoProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(upc);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getProductByUpc, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void getProducts(List<String> productIds, IBelvinoProductListListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeStringList records the count followed by each string, and records a
                    // null list distinctly, so the Stub can tell null apart from empty.
                    _data.writeStringList(productIds);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getProducts, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void getProductsFromCloud(List<String> productIds, IBelvinoProductListListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStringList(productIds);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getProductsFromCloud, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * The write order here is catalogId, then categoryIds, then the listener binder, and
             * it must match the getCategories case in onTransact.
             */
            public void getCategories(String catalogId, List<String> categoryIds, IBelvinoProductCategoriesListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(catalogId);
                    _data.writeStringList(categoryIds);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_getCategories, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * The patch string is passed through untouched; nothing here checks or parses its
             * contents.
             */
            public void updateProduct(String productId, String patch, IBelvinoProductListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // productId is written before patch, which is the order the updateProduct case
                    // reads them back.
                    _data.writeString(productId);
                    _data.writeString(patch);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Like every request in this Proxy, the update is sent one-way, so the updated
                    // product or an error can arrive only through the listener.
                    this.mRemote.transact(Stub.TRANSACTION_updateProduct, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
