/*
 * Carries nineteen one-way remote calls across processes over Android Binder, each taking order
 * data, transactions, bitmaps, label objects, options or listener binders as arguments. A caller
 * obtains an implementation through Stub.asInterface: inside the same process this is the Stub
 * object itself, otherwise it is a Proxy that flattens every call into a Parcel and sends it with
 * FLAG_ONEWAY. On the receiving side Stub.onTransact reads each Parcel back in exactly the order
 * the Proxy wrote it and invokes the matching abstract method. No call returns a value, so a
 * listener binder passed as an argument is the only path shown for anything to flow back. The
 * Proxy write order, the onTransact read order and the shared transaction codes must change
 * together.
 */
package co.belvino.os.services.v1;

/**
 * The contract both ends share. Every method is void and declares RemoteException, because through
 * the Proxy each one becomes a Binder transaction that can fail in transport even though no reply
 * is awaited.
 */
public interface IBelvinoSecondScreenService extends android.os.IInterface
{
    /**
     * Server-side base class: a service subclasses it, implements the nineteen methods, and hands
     * the Stub out as its IBinder. The same class also holds the static factory that clients use
     * to turn a received IBinder into a usable interface.
     */
    public static abstract class Stub extends android.os.Binder implements co.belvino.os.services.v1.IBelvinoSecondScreenService
    {
        /**
         * Interface token. The Proxy writes it at the front of every request and onTransact checks
         * it with enforceInterface before reading any argument, so both sides must carry the same
         * string or every call is rejected.
         */
        private static final java.lang.String DESCRIPTOR = "co.belvino.os.services.v1.IBelvinoSecondScreenService";
        public Stub()
        {
            // Registers this object under DESCRIPTOR, which is what lets queryLocalInterface in
            // asInterface find it and skip the Proxy when client and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Converts a raw IBinder (for example one received from a service connection) into this
         * interface. The result is one of three things: null for a null binder, the local Stub
         * itself when one is registered under DESCRIPTOR, or a new Proxy for a binder living in
         * another process.
         */
        public static co.belvino.os.services.v1.IBelvinoSecondScreenService asInterface(android.os.IBinder obj)
        {
            // A null binder yields a null interface rather than a Proxy around nothing, so callers
            // must null-check the result before use.
            if ((obj==null)) {
                return null;
            }
            // Only a Stub constructed in this process answers this lookup with a non-null object;
            // a remote binder's local lookup returns null, which routes the code on to the Proxy
            // path.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the local case calls go straight to the implementation on the caller's thread
            // with no Parcel at all, so they run synchronously and any exception the
            // implementation throws reaches the caller directly, unlike the one-way remote path.
            if (((iin!=null)&&(iin instanceof co.belvino.os.services.v1.IBelvinoSecondScreenService))) {
                return ((co.belvino.os.services.v1.IBelvinoSecondScreenService)iin);
            }
            // A new Proxy is created on every call for a remote binder; it holds nothing but the
            // binder reference, so creating several for the same binder only duplicates that
            // reference.
            return new co.belvino.os.services.v1.IBelvinoSecondScreenService.Stub.Proxy(obj);
        }
        /**
         * The Stub is its own binder; this is what gets passed to other processes, for example
         * when a client registers it.
         */
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        /**
         * Dispatches an incoming transaction by its code. Each known case checks the interface
         * token, reads the arguments in the exact order the Proxy wrote them, calls the abstract
         * method and returns true. No case writes to reply, matching the one-way sends, so reply
         * may be null for these codes. Mixing up read order or types would misalign every later
         * field in the Parcel rather than fail cleanly.
         */
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                // The framework's standard descriptor query; answering with DESCRIPTOR lets a peer
                // confirm which interface this binder serves. It is the only case that writes to
                // reply.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_showItem:
                {
                    // enforceInterface throws a SecurityException when the leading token is not
                    // DESCRIPTOR, so a Parcel built for another interface never reaches the
                    // argument reads below.
                    data.enforceInterface(DESCRIPTOR);
                    java.util.List<co.belvino.api.model.OrderItem> _arg0;
                    // Pairs with writeTypedList in the Proxy: a length prefix followed by each
                    // OrderItem; a null list sent by the caller comes back as null rather than an
                    // empty list, so the implementation sees the same nullability the caller used.
                    _arg0 = data.createTypedArrayList(co.belvino.api.model.OrderItem.CREATOR);
                    long _arg1;
                    // total is read as a long immediately after the list and before currency;
                    // swapping either read would shift the whole Parcel.
                    _arg1 = data.readLong();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.showItem(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_collectTip:
                {
                    data.enforceInterface(DESCRIPTOR);
                    co.belvino.api.model.Transaction _arg0;
                    // Nullable parcelables travel as an int flag followed by the object only when
                    // the flag is non-zero; a caller's null Transaction arrives as null without
                    // any bytes being read for it. The same pattern repeats for every Order,
                    // Bitmap, label, Bundle and exchange-rate argument below.
                    if ((0!=data.readInt())) {
                        _arg0 = co.belvino.api.model.Transaction.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    co.belvino.os.services.v1.IBelvinoSecondScreenTipEntryListener _arg1;
                    // The listener arrives as a binder reference, not a copy; wrapping it with the
                    // listener's own Stub.asInterface gives either the local object or a proxy
                    // back into the caller's process, through which the implementation can answer
                    // later.
                    _arg1 = co.belvino.os.services.v1.IBelvinoSecondScreenTipEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.collectTip(_arg0, _arg1);
                    return true;
                }
                // The only argument is the listener binder, so the Parcel holds just the token and
                // one binder reference.
                case TRANSACTION_collectPhoneNumber:
                {
                    data.enforceInterface(DESCRIPTOR);
                    co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener _arg0;
                    _arg0 = co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.collectPhoneNumber(_arg0);
                    return true;
                }
                // currEmail is read before the listener, matching the Proxy, which writes the
                // string first.
                case TRANSACTION_collectEmailAddress:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener _arg1;
                    _arg1 = co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.collectEmailAddress(_arg0, _arg1);
                    return true;
                }
                // Same shape as the email case: one string, then the text-entry listener binder.
                case TRANSACTION_collectTextEntry:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    co.belvino.os.services.v1.IBelvinoSecondScreenTextEntryListener _arg1;
                    _arg1 = co.belvino.os.services.v1.IBelvinoSecondScreenTextEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.collectTextEntry(_arg0, _arg1);
                    return true;
                }
                // Like collectPhoneNumber, this case carries only a listener binder after the
                // token.
                case TRANSACTION_scanCode:
                {
                    data.enforceInterface(DESCRIPTOR);
                    co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener _arg0;
                    _arg0 = co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener.Stub.asInterface(data.readStrongBinder());
                    this.scanCode(_arg0);
                    return true;
                }
                case TRANSACTION_displayWelcome:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    android.graphics.Bitmap _arg1;
                    // The Bitmap travels inside the Parcel only when the flag is non-zero; large
                    // bitmaps make this transaction large, since the image data goes through the
                    // same Parcel as the other arguments.
                    if ((0!=data.readInt())) {
                        _arg1 = android.graphics.Bitmap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    co.belvino.os.services.v1.IBelvinoSecondScreenCheckInListener _arg2;
                    // The check-in listener type here is the same one showCheckIn receives further
                    // down.
                    _arg2 = co.belvino.os.services.v1.IBelvinoSecondScreenCheckInListener.Stub.asInterface(data.readStrongBinder());
                    this.displayWelcome(_arg0, _arg1, _arg2);
                    return true;
                }
                // Order is optional behind its flag, then discount as a long and discountType as a
                // string; no listener is sent, so this call offers no shown return path.
                case TRANSACTION_showOrder:
                {
                    data.enforceInterface(DESCRIPTOR);
                    co.belvino.api.model.Order _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = co.belvino.api.model.Order.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    long _arg1;
                    _arg1 = data.readLong();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.showOrder(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_captureEmailAddress:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    co.belvino.os.model.SecondScreenLabels _arg1;
                    // Two label objects are read in a fixed order, the first being what the Proxy
                    // received as negativeButtonLabel and the second as positiveButtonLabel. Each
                    // has its own presence flag, so either can be null independently.
                    if ((0!=data.readInt())) {
                        _arg1 = co.belvino.os.model.SecondScreenLabels.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    co.belvino.os.model.SecondScreenLabels _arg2;
                    if ((0!=data.readInt())) {
                        _arg2 = co.belvino.os.model.SecondScreenLabels.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener _arg3;
                    _arg3 = co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener.Stub.asInterface(data.readStrongBinder());
                    // Four arguments in wire order: email string, two label objects, listener. The
                    // same layout, minus the leading string, is used by capturePhoneNumber.
                    this.captureEmailAddress(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // Identical to captureEmailAddress without the leading string: two flagged labels
                // followed by the phone-entry listener binder.
                case TRANSACTION_capturePhoneNumber:
                {
                    data.enforceInterface(DESCRIPTOR);
                    co.belvino.os.model.SecondScreenLabels _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = co.belvino.os.model.SecondScreenLabels.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    co.belvino.os.model.SecondScreenLabels _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = co.belvino.os.model.SecondScreenLabels.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener _arg2;
                    _arg2 = co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.capturePhoneNumber(_arg0, _arg1, _arg2);
                    return true;
                }
                // A single optional label (the Proxy's negativeButtonLabel) then the code-scan
                // listener, the same listener type scanCode uses.
                case TRANSACTION_captureCode:
                {
                    data.enforceInterface(DESCRIPTOR);
                    co.belvino.os.model.SecondScreenLabels _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = co.belvino.os.model.SecondScreenLabels.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener _arg1;
                    _arg1 = co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener.Stub.asInterface(data.readStrongBinder());
                    this.captureCode(_arg0, _arg1);
                    return true;
                }
                // Same wire layout as collectTip, flagged Transaction then a listener, but the
                // listener here is the tip-capture type, so the two codes cannot be swapped.
                case TRANSACTION_captureTip:
                {
                    data.enforceInterface(DESCRIPTOR);
                    co.belvino.api.model.Transaction _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = co.belvino.api.model.Transaction.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    co.belvino.os.services.v1.IBelvinoSecondScreenTipCaptureListener _arg1;
                    _arg1 = co.belvino.os.services.v1.IBelvinoSecondScreenTipCaptureListener.Stub.asInterface(data.readStrongBinder());
                    this.captureTip(_arg0, _arg1);
                    return true;
                }
                // Reads seven values in fixed order: three plain ints, a string, two flagged
                // Bitmaps and a listener. The ints carry no presence flag, so zero arrives as an
                // ordinary value; nothing here checks them against each other, so any ordering
                // rules among them rest with the implementation.
                case TRANSACTION_collectRating:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    android.graphics.Bitmap _arg4;
                    if ((0!=data.readInt())) {
                        _arg4 = android.graphics.Bitmap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg4 = null;
                    }
                    android.graphics.Bitmap _arg5;
                    // The second Bitmap has its own flag, so either image can be absent
                    // independently of the other.
                    if ((0!=data.readInt())) {
                        _arg5 = android.graphics.Bitmap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg5 = null;
                    }
                    co.belvino.os.services.v1.IBelvinoSecondScreenRatingEntryListener _arg6;
                    _arg6 = co.belvino.os.services.v1.IBelvinoSecondScreenRatingEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.collectRating(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    return true;
                }
                // Same layout as captureEmailAddress with the phone-entry listener type: string,
                // two flagged labels, listener.
                case TRANSACTION_capturePhone:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    co.belvino.os.model.SecondScreenLabels _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = co.belvino.os.model.SecondScreenLabels.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    co.belvino.os.model.SecondScreenLabels _arg2;
                    if ((0!=data.readInt())) {
                        _arg2 = co.belvino.os.model.SecondScreenLabels.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener _arg3;
                    _arg3 = co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.capturePhone(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // Message string plus an optional Bitmap and no listener, so nothing can be sent
                // back through this call.
                case TRANSACTION_displayMessage:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    android.graphics.Bitmap _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = android.graphics.Bitmap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    this.displayMessage(_arg0, _arg1);
                    return true;
                }
                // A string, two independently flagged Bitmaps, then the check-in listener; the
                // first Bitmap corresponds to the Proxy's checkInBackgroundImage and the second to
                // displayImage.
                case TRANSACTION_showCheckIn:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    android.graphics.Bitmap _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = android.graphics.Bitmap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    android.graphics.Bitmap _arg2;
                    if ((0!=data.readInt())) {
                        _arg2 = android.graphics.Bitmap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    co.belvino.os.services.v1.IBelvinoSecondScreenCheckInListener _arg3;
                    _arg3 = co.belvino.os.services.v1.IBelvinoSecondScreenCheckInListener.Stub.asInterface(data.readStrongBinder());
                    this.showCheckIn(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                // Extends the capturePhone layout with a flagged Bundle between the labels and the
                // listener; because the Bundle sits in the middle, the listener is read last and
                // must stay last on both sides.
                case TRANSACTION_capturePhoneWithOptions:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    co.belvino.os.model.SecondScreenLabels _arg1;
                    if ((0!=data.readInt())) {
                        _arg1 = co.belvino.os.model.SecondScreenLabels.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    co.belvino.os.model.SecondScreenLabels _arg2;
                    if ((0!=data.readInt())) {
                        _arg2 = co.belvino.os.model.SecondScreenLabels.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    android.os.Bundle _arg3;
                    // Bundle.CREATOR rebuilds the options map; a null Bundle on the calling side
                    // arrives as null here, not as an empty Bundle.
                    if ((0!=data.readInt())) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg3 = null;
                    }
                    co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener _arg4;
                    _arg4 = co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.capturePhoneWithOptions(_arg0, _arg1, _arg2, _arg3, _arg4);
                    return true;
                }
                case TRANSACTION_captureCashback:
                {
                    // Five scalar values before the listener, in this exact order: three longs, a
                    // string, a boolean sent as an int, and a final long. With no flags involved,
                    // each read consumes a fixed slot, so an extra or missing write on either side
                    // shifts every later field.
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    _arg0 = data.readLong();
                    long _arg1;
                    _arg1 = data.readLong();
                    long _arg2;
                    _arg2 = data.readLong();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    boolean _arg4;
                    // The boolean travels as an int; any non-zero value reads as true, matching
                    // the Proxy, which writes 1 for true and 0 for false.
                    _arg4 = (0!=data.readInt());
                    long _arg5;
                    _arg5 = data.readLong();
                    co.belvino.os.services.v1.IBelvinoSecondScreenCashbackEntryListener _arg6;
                    _arg6 = co.belvino.os.services.v1.IBelvinoSecondScreenCashbackEntryListener.Stub.asInterface(data.readStrongBinder());
                    this.captureCashback(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    return true;
                }
                // A flagged ExchangeRate, then the transactionId string, then the
                // dynamic-currency-conversion listener binder.
                case TRANSACTION_captureDccChoice:
                {
                    data.enforceInterface(DESCRIPTOR);
                    co.belvino.api.model.ExchangeRate _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = co.belvino.api.model.ExchangeRate.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    co.belvino.os.services.v1.IBelvinoSecondScreenDynamicCurrConversionListener _arg2;
                    _arg2 = co.belvino.os.services.v1.IBelvinoSecondScreenDynamicCurrConversionListener.Stub.asInterface(data.readStrongBinder());
                    this.captureDccChoice(_arg0, _arg1, _arg2);
                    return true;
                }
            }
            // Codes not handled above, including any from a peer built with different numbering,
            // fall through to Binder's default handling instead of being misread as one of these
            // calls.
            return super.onTransact(code, data, reply, flags);
        }
        private static class Proxy implements co.belvino.os.services.v1.IBelvinoSecondScreenService
        {
            /**
             * The remote binder every transaction goes to; set once in the constructor and never
             * replaced.
             */
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            /**
             * Returns the wrapped remote binder, not the Proxy, so passing this interface on to
             * another process hands over the real service binder.
             */
            @Override public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            /**
             * Exposes the same token the Proxy writes at the head of every request.
             */
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            /**
             * Sends the item list, total and currency with no listener; with FLAG_ONEWAY the call
             * returns once the request is queued and never waits for the service to act on it.
             */
            @Override public void showItem(java.util.List<co.belvino.api.model.OrderItem> orderItems, long total, java.lang.String currency) throws android.os.RemoteException
            {
                // Parcel.obtain draws from a shared pool, which is why the finally block must hand
                // this Parcel back with recycle and why it must not be touched afterwards.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    // The token must be the first thing written; onTransact's enforceInterface
                    // reads it before anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(orderItems);
                    _data.writeLong(total);
                    _data.writeString(currency);
                    // The reply Parcel is null because FLAG_ONEWAY means no reply is produced; an
                    // error inside the service's implementation is therefore never reported back
                    // through this call.
                    mRemote.transact(Stub.TRANSACTION_showItem, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    // Runs on success and on a RemoteException from transact alike, so the pooled
                    // Parcel is always returned.
                    _data.recycle();
                }
            }
            /**
             * Writes a presence flag, then the Transaction if present, then the listener binder,
             * matching the read order in the collectTip case.
             */
            @Override public void collectTip(co.belvino.api.model.Transaction transaction, co.belvino.os.services.v1.IBelvinoSecondScreenTipEntryListener list) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writing 1 then the object, or just 0, is what lets the receiver rebuild a
                    // null argument as null. A writeToParcel flag of 0 marks an ordinary argument
                    // rather than a return value.
                    if ((transaction!=null)) {
                        _data.writeInt(1);
                        transaction.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // A null listener is sent as a null binder; otherwise the listener's binder is
                    // sent so the service can call back into this process later.
                    _data.writeStrongBinder((((list!=null))?(list.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_collectTip, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Only the token and the listener binder are written.
             */
            @Override public void collectPhoneNumber(co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener list) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((list!=null))?(list.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_collectPhoneNumber, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * currEmail may be null; writeString carries null through and readString on the
             * receiver returns null.
             */
            @Override public void collectEmailAddress(java.lang.String currEmail, co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener list) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(currEmail);
                    _data.writeStrongBinder((((list!=null))?(list.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_collectEmailAddress, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Same shape as collectEmailAddress: text first, then the listener binder.
             */
            @Override public void collectTextEntry(java.lang.String currText, co.belvino.os.services.v1.IBelvinoSecondScreenTextEntryListener list) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(currText);
                    _data.writeStrongBinder((((list!=null))?(list.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_collectTextEntry, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Sends only the code-scan listener binder.
             */
            @Override public void scanCode(co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener list) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((list!=null))?(list.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_scanCode, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * The label string, then the flagged Bitmap, then the listener; the Bitmap's pixel
             * data goes inline in this Parcel, so its size counts against the transaction.
             */
            @Override public void displayWelcome(java.lang.String buttonLabel, android.graphics.Bitmap topLogo, co.belvino.os.services.v1.IBelvinoSecondScreenCheckInListener list) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(buttonLabel);
                    if ((topLogo!=null)) {
                        _data.writeInt(1);
                        topLogo.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((list!=null))?(list.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_displayWelcome, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Writes the flagged Order, then discount and discountType; no listener is sent.
             */
            @Override public void showOrder(co.belvino.api.model.Order order, long discount, java.lang.String discountType) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((order!=null)) {
                        _data.writeInt(1);
                        order.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeLong(discount);
                    _data.writeString(discountType);
                    mRemote.transact(Stub.TRANSACTION_showOrder, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Writes email, then negativeButtonLabel, then positiveButtonLabel, each label behind
             * its own flag; swapping the two label parameters at a call site would swap them on
             * the service side too, since only position tells them apart.
             */
            @Override public void captureEmailAddress(java.lang.String email, co.belvino.os.model.SecondScreenLabels negativeButtonLabel, co.belvino.os.model.SecondScreenLabels positiveButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener list) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(email);
                    if ((negativeButtonLabel!=null)) {
                        _data.writeInt(1);
                        negativeButtonLabel.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    if ((positiveButtonLabel!=null)) {
                        _data.writeInt(1);
                        positiveButtonLabel.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((list!=null))?(list.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_captureEmailAddress, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Same label pair and order as captureEmailAddress, without a leading string.
             */
            @Override public void capturePhoneNumber(co.belvino.os.model.SecondScreenLabels negativeButtonLabel, co.belvino.os.model.SecondScreenLabels positiveButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener list) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((negativeButtonLabel!=null)) {
                        _data.writeInt(1);
                        negativeButtonLabel.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    if ((positiveButtonLabel!=null)) {
                        _data.writeInt(1);
                        positiveButtonLabel.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((list!=null))?(list.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_capturePhoneNumber, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * One flagged label then the code-scan listener binder.
             */
            @Override public void captureCode(co.belvino.os.model.SecondScreenLabels negativeButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener listener) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((negativeButtonLabel!=null)) {
                        _data.writeInt(1);
                        negativeButtonLabel.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_captureCode, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Same write sequence as collectTip, but the call goes out under the captureTip code
             * with the tip-capture listener type.
             */
            @Override public void captureTip(co.belvino.api.model.Transaction transaction, co.belvino.os.services.v1.IBelvinoSecondScreenTipCaptureListener listener) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((transaction!=null)) {
                        _data.writeInt(1);
                        transaction.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_captureTip, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Writes min, max and step as raw ints in that order, then desc, then the two images
             * each behind a flag, then the listener; no checks on the values are made before
             * sending.
             */
            @Override public void collectRating(int min, int max, int step, java.lang.String desc, android.graphics.Bitmap selectedImage, android.graphics.Bitmap unselectedImage, co.belvino.os.services.v1.IBelvinoSecondScreenRatingEntryListener listener) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(min);
                    _data.writeInt(max);
                    _data.writeInt(step);
                    _data.writeString(desc);
                    if ((selectedImage!=null)) {
                        _data.writeInt(1);
                        selectedImage.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    if ((unselectedImage!=null)) {
                        _data.writeInt(1);
                        unselectedImage.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_collectRating, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Writes phoneNo, the two flagged labels and the listener; the receiving capturePhone
             * case reads them back in this order.
             */
            @Override public void capturePhone(java.lang.String phoneNo, co.belvino.os.model.SecondScreenLabels negativeButtonLabel, co.belvino.os.model.SecondScreenLabels positiveButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener listener) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(phoneNo);
                    if ((negativeButtonLabel!=null)) {
                        _data.writeInt(1);
                        negativeButtonLabel.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    if ((positiveButtonLabel!=null)) {
                        _data.writeInt(1);
                        positiveButtonLabel.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_capturePhone, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Sends msg and an optional Bitmap only; with no listener there is no shown way for
             * the service to respond to this call.
             */
            @Override public void displayMessage(java.lang.String msg, android.graphics.Bitmap backgroundImage) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(msg);
                    if ((backgroundImage!=null)) {
                        _data.writeInt(1);
                        backgroundImage.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_displayMessage, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * checkInBackgroundImage is written before displayImage and the receiver reads them in
             * the same order; both are optional independently.
             */
            @Override public void showCheckIn(java.lang.String checkInBtnLabel, android.graphics.Bitmap checkInBackgroundImage, android.graphics.Bitmap displayImage, co.belvino.os.services.v1.IBelvinoSecondScreenCheckInListener listener) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(checkInBtnLabel);
                    if ((checkInBackgroundImage!=null)) {
                        _data.writeInt(1);
                        checkInBackgroundImage.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    if ((displayImage!=null)) {
                        _data.writeInt(1);
                        displayImage.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_showCheckIn, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Same as capturePhone with the options Bundle inserted after the labels; the Bundle
             * is written whole through its own writeToParcel behind a presence flag.
             */
            @Override public void capturePhoneWithOptions(java.lang.String phoneNo, co.belvino.os.model.SecondScreenLabels negativeButtonLabel, co.belvino.os.model.SecondScreenLabels positiveButtonLabel, android.os.Bundle options, co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener listener) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(phoneNo);
                    if ((negativeButtonLabel!=null)) {
                        _data.writeInt(1);
                        negativeButtonLabel.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    if ((positiveButtonLabel!=null)) {
                        _data.writeInt(1);
                        positiveButtonLabel.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    if ((options!=null)) {
                        _data.writeInt(1);
                        options.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_capturePhoneWithOptions, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Writes amount, defaultCashback, maxCashback, currency, showReceipt and
             * autoHideTimeout as fixed slots before the listener; the values are sent as given,
             * with no range or relation check here.
             */
            @Override public void captureCashback(long amount, long defaultCashback, long maxCashback, java.lang.String currency, boolean showReceipt, long autoHideTimeout, co.belvino.os.services.v1.IBelvinoSecondScreenCashbackEntryListener listener) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(amount);
                    _data.writeLong(defaultCashback);
                    _data.writeLong(maxCashback);
                    _data.writeString(currency);
                    // Encodes the boolean as 1 or 0, the form the captureCashback case decodes
                    // with a non-zero test.
                    _data.writeInt(((showReceipt)?(1):(0)));
                    _data.writeLong(autoHideTimeout);
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_captureCashback, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Writes the flagged ExchangeRate, then transactionId, then the listener, matching the
             * captureDccChoice case.
             */
            @Override public void captureDccChoice(co.belvino.api.model.ExchangeRate exchangeRate, java.lang.String transactionId, co.belvino.os.services.v1.IBelvinoSecondScreenDynamicCurrConversionListener listener) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((exchangeRate!=null)) {
                        _data.writeInt(1);
                        exchangeRate.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    _data.writeString(transactionId);
                    _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
                    mRemote.transact(Stub.TRANSACTION_captureDccChoice, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
        }
        /**
         * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION, 0 through 18.
         * Client and service must share the same numbering: inserting or reordering an entry
         * shifts the codes after it, so a peer using the old numbering would have its calls
         * dispatched to the wrong case.
         */
        static final int TRANSACTION_showItem = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_collectTip = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_collectPhoneNumber = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_collectEmailAddress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_collectTextEntry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_scanCode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_displayWelcome = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_showOrder = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_captureEmailAddress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_capturePhoneNumber = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_captureCode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_captureTip = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_collectRating = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_capturePhone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_displayMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_showCheckIn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_capturePhoneWithOptions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_captureCashback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        /**
         * The highest code, offset 18; a new method added with the next offset leaves every
         * existing code unchanged.
         */
        static final int TRANSACTION_captureDccChoice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    }
    /**
     * Through the Proxy every method below is one-way: it returns as soon as the request is sent,
     * and callers learn nothing about how or whether the service handled it except through a
     * listener they pass in.
     */
    void showItem(java.util.List<co.belvino.api.model.OrderItem> orderItems, long total, java.lang.String currency) throws android.os.RemoteException;
    /**
     * The listener travels as a binder reference and may be null; a null Transaction is also
     * carried through as null.
     */
    void collectTip(co.belvino.api.model.Transaction transaction, co.belvino.os.services.v1.IBelvinoSecondScreenTipEntryListener list) throws android.os.RemoteException;
    void collectPhoneNumber(co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener list) throws android.os.RemoteException;
    void collectEmailAddress(java.lang.String currEmail, co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener list) throws android.os.RemoteException;
    void collectTextEntry(java.lang.String currText, co.belvino.os.services.v1.IBelvinoSecondScreenTextEntryListener list) throws android.os.RemoteException;
    void scanCode(co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener list) throws android.os.RemoteException;
    /**
     * buttonLabel, topLogo and the listener are all sent as given, and any of them may be null on
     * the wire.
     */
    void displayWelcome(java.lang.String buttonLabel, android.graphics.Bitmap topLogo, co.belvino.os.services.v1.IBelvinoSecondScreenCheckInListener listener) throws android.os.RemoteException;
    /**
     * One of three calls with no listener parameter, alongside showItem and displayMessage.
     */
    void showOrder(co.belvino.api.model.Order order, long discount, java.lang.String discountType) throws android.os.RemoteException;
    void captureEmailAddress(java.lang.String email, co.belvino.os.model.SecondScreenLabels negativeButtonLabel, co.belvino.os.model.SecondScreenLabels positiveButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenEmailEntryListener list) throws android.os.RemoteException;
    void capturePhoneNumber(co.belvino.os.model.SecondScreenLabels negativeButtonLabel, co.belvino.os.model.SecondScreenLabels positiveButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener list) throws android.os.RemoteException;
    void captureCode(co.belvino.os.model.SecondScreenLabels negativeButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenCodeScanListener listener) throws android.os.RemoteException;
    void captureTip(co.belvino.api.model.Transaction transaction, co.belvino.os.services.v1.IBelvinoSecondScreenTipCaptureListener listener) throws android.os.RemoteException;
    /**
     * The three ints carry no presence marker and arrive exactly as sent; the two Bitmaps are
     * independently optional.
     */
    void collectRating(int min, int max, int step, java.lang.String desc, android.graphics.Bitmap selectedImage, android.graphics.Bitmap unselectedImage, co.belvino.os.services.v1.IBelvinoSecondScreenRatingEntryListener listener) throws android.os.RemoteException;
    void capturePhone(java.lang.String phoneNo, co.belvino.os.model.SecondScreenLabels negativeButtonLabel, co.belvino.os.model.SecondScreenLabels positiveButtonLabel, co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener listener) throws android.os.RemoteException;
    void displayMessage(java.lang.String msg, android.graphics.Bitmap backgroundImage) throws android.os.RemoteException;
    void showCheckIn(java.lang.String checkInBtnLabel, android.graphics.Bitmap checkInBackgroundImage, android.graphics.Bitmap displayImage, co.belvino.os.services.v1.IBelvinoSecondScreenCheckInListener listener) throws android.os.RemoteException;
    /**
     * The same as capturePhone plus an optional Bundle of options, which sits between the labels
     * and the listener in the wire order.
     */
    void capturePhoneWithOptions(java.lang.String phoneNo, co.belvino.os.model.SecondScreenLabels negativeButtonLabel, co.belvino.os.model.SecondScreenLabels positiveButtonLabel, android.os.Bundle options, co.belvino.os.services.v1.IBelvinoSecondScreenPhoneEntryListener listener) throws android.os.RemoteException;
    /**
     * Six scalar arguments precede the listener; showReceipt travels as an int 1 or 0.
     */
    void captureCashback(long amount, long defaultCashback, long maxCashback, java.lang.String currency, boolean showReceipt, long autoHideTimeout, co.belvino.os.services.v1.IBelvinoSecondScreenCashbackEntryListener listener) throws android.os.RemoteException;
    /**
     * exchangeRate may be null and is carried behind a presence flag; transactionId is carried as
     * a plain string.
     */
    void captureDccChoice(co.belvino.api.model.ExchangeRate exchangeRate, java.lang.String transactionId, co.belvino.os.services.v1.IBelvinoSecondScreenDynamicCurrConversionListener listener) throws android.os.RemoteException;
}
