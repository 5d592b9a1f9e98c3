/*
 * Carries four customer operations (create, update, look up by card, fetch by id) across an
 * Android Binder boundary. A caller gets an implementation from Stub.asInterface: in the same
 * process that is the Stub subclass itself, otherwise a Proxy that flattens the arguments into a
 * Parcel and sends them under a numeric transaction code. On the receiving side Stub.onTransact
 * reads the Parcel back in the same order and calls the matching abstract method. Every method is
 * void and takes a listener binder that the service can use to report back.
 */
package co.belvino.os.services.v1;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import co.belvino.api.model.Card;
import co.belvino.api.model.Customer;
import co.belvino.api.model.Email;
import co.belvino.api.model.Phone;

public interface IBelvinoCustomerService extends IInterface {
    void createCustomer(Customer customer,
                        String idempotencyKey,
                        IBelvinoCustomerReadListener listener) throws RemoteException;

    void updateCustomer(long id,
                        Email email,
                        Phone phone,
                        IBelvinoCustomerReadListener listener) throws RemoteException;

    void lookUpCustomer(Card cardDetails,
                        IBelvinoCustomerListListener listener) throws RemoteException;

    void getCustomer(long id,
                     IBelvinoCustomerReadListener listener) throws RemoteException;

    /**
     * Server-side base: a service subclasses this and implements the four methods, and the
     * constructor attaches the instance under the descriptor so asInterface in the same process
     * finds it without a Proxy.
     */
    abstract class Stub extends Binder implements IBelvinoCustomerService {
        private static final String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoCustomerService";
        /**
         * Codes 1 to 4 must match the numbers Proxy passes to transact and the case labels in
         * onTransact; changing one without the others routes a call to the wrong method or to the
         * default branch.
         */
        static final int TRANSACTION_createCustomer = 1;
        static final int TRANSACTION_getCustomer = 2;
        static final int TRANSACTION_lookUpCustomer = 3;
        static final int TRANSACTION_updateCustomer = 4;

        public Stub() {
            this.attachInterface(this, "co.belvino.os.services.v1.IBelvinoCustomerService");
        }

        /**
         * Returns null for a null binder. queryLocalInterface finds the object attached by the
         * Stub constructor only when the binder lives in this process, so a local service is
         * called directly and a remote one is wrapped in a new Proxy.
         */
        public static IBelvinoCustomerService asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("co.belvino.os.services.v1.IBelvinoCustomerService");
                return iin != null && iin instanceof IBelvinoCustomerService ? (IBelvinoCustomerService) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches on the code and reads arguments in exactly the order Proxy wrote them;
         * reading one field too many or too few shifts every later read. Each handled case returns
         * true without writing to reply.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Customer _arg0;
            String _arg1;
            IBelvinoCustomerReadListener _arg2;
            Card _arg01;
            IBelvinoCustomerListListener _arg11;
            long _arg02;
            Email _arg12;
            Phone _arg21;
            switch (code) {
                case 1:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoCustomerService");
                    // An int of 0 stands for a null Customer; any other value means the Customer's
                    // fields follow and are read through its CREATOR.
                    if (data.readInt() != 0) {
                        _arg0 = Customer.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    _arg1 = data.readString();
                    // asInterface turns a null binder into null, so createCustomer may receive a
                    // null listener.
                    _arg2 = IBelvinoCustomerReadListener.Stub.asInterface(data.readStrongBinder());
                    this.createCustomer(_arg0, _arg1, _arg2);
                    return true;
                case 2:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoCustomerService");
                    _arg02 = data.readLong();
                    _arg2 = IBelvinoCustomerReadListener.Stub.asInterface(data.readStrongBinder());
                    this.getCustomer(_arg02, _arg2);
                    return true;
                case 3:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoCustomerService");
                    if (data.readInt() != 0) {
                        _arg01 = Card.CREATOR.createFromParcel(data);
                    } else {
                        _arg01 = null;
                    }

                    _arg11 = IBelvinoCustomerListListener.Stub.asInterface(data.readStrongBinder());
                    this.lookUpCustomer(_arg01, _arg11);
                    return true;
                case TRANSACTION_updateCustomer:
                    data.enforceInterface("co.belvino.os.services.v1.IBelvinoCustomerService");
                    // The order here is id, then the optional Email, then the optional Phone, each
                    // optional value preceded by its own presence int, then the listener.
                    _arg02 = data.readLong();
                    if (data.readInt() != 0) {
                        _arg12 = Email.CREATOR.createFromParcel(data);
                    } else {
                        _arg12 = null;
                    }

                    if (data.readInt() != 0) {
                        _arg21 = Phone.CREATOR.createFromParcel(data);
                    } else {
                        _arg21 = null;
                    }

                    _arg2 = IBelvinoCustomerReadListener.Stub.asInterface(data.readStrongBinder());
                    this.updateCustomer(_arg02, _arg12, _arg21, _arg2);
                    return true;
                // Answered by writing the descriptor string into the reply, which lets a caller
                // ask which interface this binder serves.
                case 1598968902:
                    reply.writeString("co.belvino.os.services.v1.IBelvinoCustomerService");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation holding the remote binder; each method packs its arguments
         * and sends them, so the work runs in the service's process, not here.
         */
        private static class Proxy implements IBelvinoCustomerService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "co.belvino.os.services.v1.IBelvinoCustomerService";
            }

            public void createCustomer(Customer customer, String idempotencyKey, IBelvinoCustomerReadListener listener) throws RemoteException {
                // The Parcel comes from the platform pool and is returned by recycle in the
                // finally block, including when transact throws RemoteException.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoCustomerService");
                    // Writes 1 and then the Customer's fields, or 0 alone for null, matching the
                    // check at the top of case 1 in onTransact.
                    if (customer != null) {
                        _data.writeInt(1);
                        customer.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeString(idempotencyKey);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // The reply Parcel is null, so nothing is read back here; the listener binder
                    // sent with the call is what the service can use to report back.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void updateCustomer(long id, Email email, Phone phone, IBelvinoCustomerReadListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoCustomerService");
                    _data.writeLong(id);
                    if (email != null) {
                        _data.writeInt(1);
                        email.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (phone != null) {
                        _data.writeInt(1);
                        phone.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Code 4 selects the updateCustomer case. For example, id 42 with a null Email
                    // and a present Phone is written as the token, 42, 0, 1, the Phone fields,
                    // then the listener binder.
                    this.mRemote.transact(4, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void lookUpCustomer(Card cardDetails, IBelvinoCustomerListListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoCustomerService");
                    if (cardDetails != null) {
                        _data.writeInt(1);
                        cardDetails.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(3, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            public void getCustomer(long id, IBelvinoCustomerReadListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("co.belvino.os.services.v1.IBelvinoCustomerService");
                    _data.writeLong(id);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Sends only the id and the listener binder under code 2; there is no optional
                    // value, so no presence int is written.
                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
