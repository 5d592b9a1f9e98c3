/*
 * Defines a service reached over Binder with thirteen operations, each taking a callback listener
 * and returning nothing, so results can only come back through that listener. A client gets an
 * implementation through Stub.asInterface: the Stub subclass itself in the same process, otherwise
 * a Proxy. The Proxy writes the interface token, any plain or Parcelable arguments, and finally
 * the callback's binder into a Parcel, then sends it one-way under a fixed transaction code. The
 * receiving Stub's onTransact matches the code, checks the token, reads the arguments back in the
 * same order and invokes the abstract method.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.ActivateStoreDeviceRequest;
import co.belvino.api.model.BusinessAgreement;
import co.belvino.api.model.BusinessUser;
import co.belvino.api.model.UserCredentialRequest;

public interface IBelvinoBusinessService extends IInterface {

    abstract class Stub extends Binder implements IBelvinoBusinessService {

        /**
         * The Proxy writes this same string and enforceInterface checks it on receipt, so both
         * ends must hold an identical value.
         */
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoBusinessService";

        /**
         * Codes run from FIRST_CALL_TRANSACTION plus 0 to plus 12, one per method. onTransact
         * dispatches on the code alone, so a Proxy and the Stub it talks to must agree on every
         * number.
         */
        static final int TRANSACTION_getBusiness = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_getBusinessUsersFromCloud = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_getBusinessUsers = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_getBusinessUser = (IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_activateTerminal = (IBinder.FIRST_CALL_TRANSACTION + 4);

        static final int TRANSACTION_discoverServices = (IBinder.FIRST_CALL_TRANSACTION + 5);

        static final int TRANSACTION_discoverTerminal = (IBinder.FIRST_CALL_TRANSACTION + 6);

        static final int TRANSACTION_getActivationState = (IBinder.FIRST_CALL_TRANSACTION + 7);

        static final int TRANSACTION_createBusinessUser = (IBinder.FIRST_CALL_TRANSACTION + 8);

        static final int TRANSACTION_updateBusinessUserCredential = (IBinder.FIRST_CALL_TRANSACTION + 9);

        static final int TRANSACTION_recordBusinessAgreement = (IBinder.FIRST_CALL_TRANSACTION + 10);

        static final int TRANSACTION_getBusinessById = (IBinder.FIRST_CALL_TRANSACTION + 11);

        static final int TRANSACTION_getAllBusinesses = (IBinder.FIRST_CALL_TRANSACTION + 12);

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface find this object, so
            // same-process callers skip parceling entirely.
            this.attachInterface(this, Stub.DESCRIPTOR);
        }

        public static IBelvinoBusinessService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result that implements this interface means the binder belongs to this
            // process, so calls go straight to the object.
            android.os.IInterface iin = obj.queryLocalInterface(Stub.DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBelvinoBusinessService))) {
                return ((IBelvinoBusinessService) iin);
            }
            // Any other binder is wrapped so that each call is packed and sent through transact.
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Several cases share these locals. Each case assigns them before its call, so no
            // value carries over from one transaction to the next.
            IBelvinoBusinessAgreementListener _arg2;
            IBelvinoBusinessCustomerListener _arg1;
            IBelvinoBusinessCustomersListListener _arg01;
            ActivateStoreDeviceRequest _arg03;
            switch (code) {
                // Answers the descriptor query Binder sends to learn which interface this object
                // implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(Stub.DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_getBusiness: {
                    // Reads the token the Proxy wrote first and rejects the parcel if it names
                    // another interface, before any argument is touched.
                    data.enforceInterface(Stub.DESCRIPTOR);
                    IBelvinoBusinessReadListener _arg0;
                    // A null callback on the sending side arrives as a null binder, and
                    // asInterface turns that back into null, so the implementation can receive a
                    // missing listener.
                    _arg0 = IBelvinoBusinessReadListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusiness(_arg0);
                    return true;
                }

                case TRANSACTION_getBusinessUsersFromCloud: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    // This case and the next read the same single binder argument and differ only
                    // in which method they invoke.
                    _arg01 = IBelvinoBusinessCustomersListListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessUsersFromCloud(_arg01);
                    return true;
                }

                case TRANSACTION_getBusinessUsers: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    _arg01 = IBelvinoBusinessCustomersListListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessUsers(_arg01);
                    return true;
                }

                case TRANSACTION_getBusinessUser: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    long _arg02;
                    // The long is read before the listener because the Proxy writes businessUserId
                    // first. Swapping the reads would treat binder data as the id.
                    _arg02 = data.readLong();
                    _arg1 = IBelvinoBusinessCustomerListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessUser(_arg02, _arg1);
                    return true;
                }

                case TRANSACTION_activateTerminal: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    // The presence int is 1 when the Proxy had a request and 0 for null. Only on 1
                    // are the request's fields read, so a null request arrives as null, not as an
                    // empty object.
                    if ((0 != data.readInt())) {
                        _arg03 = ActivateStoreDeviceRequest.CREATOR.createFromParcel(data);
                    } else {
                        _arg03 = null;
                    }
                    IBelvinoBusinessActivationListener _arg11;
                    // The listener binder is read last, matching its position after the optional
                    // request.
                    _arg11 = IBelvinoBusinessActivationListener.Stub.asInterface(data.readStrongBinder());
                    this.activateTerminal(_arg03, _arg11);
                    return true;
                }

                case TRANSACTION_discoverServices: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    IBelvinoDiscoveryListener _arg04;
                    _arg04 = IBelvinoDiscoveryListener.Stub.asInterface(data.readStrongBinder());
                    this.discoverServices(_arg04);
                    return true;
                }

                case TRANSACTION_discoverTerminal: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    IBelvinoTerminalDiscoveryListener _arg010;
                    _arg010 = IBelvinoTerminalDiscoveryListener.Stub.asInterface(data.readStrongBinder());
                    this.discoverTerminal(_arg010);
                    return true;
                }

                case TRANSACTION_getActivationState: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    IBelvinoBusinessActivationListener _arg011;
                    _arg011 = IBelvinoBusinessActivationListener.Stub.asInterface(data.readStrongBinder());
                    this.getActivationState(_arg011);
                    return true;
                }

                case TRANSACTION_createBusinessUser: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    BusinessUser _arg05;
                    // Uses the same flag-then-fields scheme, so a null user on the sending side
                    // reaches createBusinessUser as null.
                    if ((0 != data.readInt())) {
                        _arg05 = BusinessUser.CREATOR.createFromParcel(data);
                    } else {
                        _arg05 = null;
                    }
                    _arg1 = IBelvinoBusinessCustomerListener.Stub.asInterface(data.readStrongBinder());
                    this.createBusinessUser(_arg05, _arg1);
                    return true;
                }

                case TRANSACTION_updateBusinessUserCredential: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    long _arg06;
                    // Three values arrive in order: the user id, the presence flag with the
                    // optional credential request, then the listener binder.
                    _arg06 = data.readLong();
                    UserCredentialRequest _arg12;
                    if ((0 != data.readInt())) {
                        _arg12 = UserCredentialRequest.CREATOR.createFromParcel(data);
                    } else {
                        _arg12 = null;
                    }
                    _arg1 = IBelvinoBusinessCustomerListener.Stub.asInterface(data.readStrongBinder());
                    this.updateBusinessUserCredential(_arg06, _arg12, _arg1);
                    return true;
                }

                case TRANSACTION_recordBusinessAgreement: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    BusinessAgreement _arg07;
                    // A flag of 0 gives a null agreement and skips straight to the listener
                    // binder.
                    if ((0 != data.readInt())) {
                        _arg07 = BusinessAgreement.CREATOR.createFromParcel(data);
                    } else {
                        _arg07 = null;
                    }
                    _arg2 = IBelvinoBusinessAgreementListener.Stub.asInterface(data.readStrongBinder());
                    this.recordBusinessAgreement(_arg07, _arg2);
                    return true;
                }

                case TRANSACTION_getBusinessById: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    String _arg08;
                    // readString returns null when the Proxy wrote a null businessId, so the
                    // implementation can receive a null id.
                    _arg08 = data.readString();
                    IBelvinoBusinessReadListener _arg13;
                    _arg13 = IBelvinoBusinessReadListener.Stub.asInterface(data.readStrongBinder());
                    this.getBusinessById(_arg08, _arg13);
                    return true;
                }

                case TRANSACTION_getAllBusinesses: {
                    data.enforceInterface(Stub.DESCRIPTOR);
                    IBelvinoAllBusinessReadListener _arg09;
                    // The listener type differs from the single-business read listener, so results
                    // for this call come back through a separate callback interface.
                    _arg09 = IBelvinoAllBusinessReadListener.Stub.asInterface(data.readStrongBinder());
                    this.getAllBusinesses(_arg09);
                    return true;
                }
            }
            // Unrecognised codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Used when the service lives in another process. Each method packs its arguments and
         * sends them without blocking.
         */
        private static class Proxy implements IBelvinoBusinessService {

            /**
             * Every transact goes through this remote binder. asBinder returns it, so passing this
             * Proxy onward passes the underlying service binder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Reports the same descriptor that the Stub registers and checks.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void getBusiness(IBelvinoBusinessReadListener callback) throws RemoteException {
                // Only a request Parcel is obtained, because one-way calls pass a null reply. No
                // result comes back here; any answer arrives later through the callback.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The listener travels as its binder so the service can call back into this
                    // process; a null listener is sent as a null binder.
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    // FLAG_ONEWAY makes transact return once the data is handed off, so callers
                    // must not assume the service has acted when this returns.
                    mRemote.transact(Stub.TRANSACTION_getBusiness, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessUsersFromCloud(
                    IBelvinoBusinessCustomersListListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_getBusinessUsersFromCloud, _data, null,
                            FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessUsers(
                    IBelvinoBusinessCustomersListListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_getBusinessUsers, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessUser(long businessUserId,
                                        IBelvinoBusinessCustomerListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The id goes before the callback to match the read order in onTransact.
                    _data.writeLong(businessUserId);
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_getBusinessUser, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void activateTerminal(ActivateStoreDeviceRequest activateStoreDeviceRequest,
                                         IBelvinoBusinessActivationListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Writes 1 followed by the request's fields, or only 0 for null. onTransact
                    // tests this flag before rebuilding the object.
                    if ((activateStoreDeviceRequest != null)) {
                        _data.writeInt(1);
                        activateStoreDeviceRequest.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Written after the request so it is the last item read on the receiving side.
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_activateTerminal, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void discoverServices(IBelvinoDiscoveryListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_discoverServices, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void discoverTerminal(
                    IBelvinoTerminalDiscoveryListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_discoverTerminal, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getActivationState(
                    IBelvinoBusinessActivationListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_getActivationState, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void createBusinessUser(BusinessUser businessUser,
                                           IBelvinoBusinessCustomerListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same presence-flag scheme as the other Parcelable arguments; the receiver
                    // reads the flag before deciding whether to rebuild a user.
                    if ((businessUser != null)) {
                        _data.writeInt(1);
                        businessUser.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_createBusinessUser, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void updateBusinessUserCredential(long businessUserId,
                                                     UserCredentialRequest request,
                                                     IBelvinoBusinessCustomerListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Order is id, flag with credential request, then listener. For example, id 42
                    // with a null request writes token, 42, 0, binder. onTransact reads 42, sees
                    // 0, sets the request to null, then reads the binder.
                    _data.writeLong(businessUserId);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_updateBusinessUserCredential, _data, null,
                            FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordBusinessAgreement(BusinessAgreement businessAgreement,
                                                IBelvinoBusinessAgreementListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A flag of 1 is followed by the agreement's own fields. The receiver relies
                    // on that to rebuild it before reading the listener.
                    if ((businessAgreement != null)) {
                        _data.writeInt(1);
                        businessAgreement.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_recordBusinessAgreement, _data, null,
                            FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBusinessById(String businessId,
                                        IBelvinoBusinessReadListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeString accepts null, so a missing id is carried through as null rather
                    // than rejected here.
                    _data.writeString(businessId);
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_getBusinessById, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getAllBusinesses(IBelvinoAllBusinessReadListener callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_getAllBusinesses, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * The result arrives through the read listener's onResponse, which carries a business and an
     * error, either possibly null.
     */
    public void getBusiness(IBelvinoBusinessReadListener callback) throws RemoteException;

    /**
     * This method and the next share the listener type and argument layout and differ only in
     * transaction code, so only the implementation distinguishes them.
     */
    public void getBusinessUsersFromCloud(IBelvinoBusinessCustomersListListener callback) throws RemoteException;

    public void getBusinessUsers(IBelvinoBusinessCustomersListListener callback) throws RemoteException;

    /**
     * Takes the id as a long; the single-user listener receives the outcome.
     */
    public void getBusinessUser(long businessUserId,
                                IBelvinoBusinessCustomerListener callback) throws RemoteException;

    /**
     * Shares its listener type with getActivationState, so one listener can serve both activation
     * calls.
     */
    public void activateTerminal(ActivateStoreDeviceRequest activateStoreDeviceRequest,
                                 IBelvinoBusinessActivationListener callback) throws RemoteException;

    public void discoverServices(IBelvinoDiscoveryListener callback) throws RemoteException;

    public void discoverTerminal(IBelvinoTerminalDiscoveryListener callback) throws RemoteException;

    public void getActivationState(IBelvinoBusinessActivationListener callback) throws RemoteException;

    /**
     * Shares the single-user listener with getBusinessUser and updateBusinessUserCredential.
     */
    public void createBusinessUser(BusinessUser businessUser,
                                   IBelvinoBusinessCustomerListener callback) throws RemoteException;

    public void updateBusinessUserCredential(long businessUserId,
                                             UserCredentialRequest request,
                                             IBelvinoBusinessCustomerListener callback) throws RemoteException;

    public void recordBusinessAgreement(BusinessAgreement businessAgreement,
                                        IBelvinoBusinessAgreementListener callback) throws RemoteException;

    /**
     * Uses the same listener type as getBusiness, so one receiver can handle both lookups.
     */
    public void getBusinessById(String businessId,
                                IBelvinoBusinessReadListener callback) throws RemoteException;

    public void getAllBusinesses(IBelvinoAllBusinessReadListener callback) throws RemoteException;

}
