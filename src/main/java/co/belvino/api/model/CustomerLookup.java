/*
 * Pairs a Card with a LoyaltyCustomer and lets the pair travel inside an Android Parcel as one
 * JSON document. writeToParcel serializes this object with the Gson from Utils, compresses the
 * text, and writes the byte length followed by the bytes. CREATOR.createFromParcel reads those two
 * values back in the same order, decompresses them and parses a new CustomerLookup, returning null
 * if either step throws.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * Represents lookup information for a customer: ex. card details and customer loyalty details.
 * 
 */
public class CustomerLookup implements Parcelable {
    private static final String TAG = CustomerLookup.class.getSimpleName();
    protected Card card;
    protected LoyaltyCustomer loyaltyCustomer;

    /**
     * Constructor.
     */
    public CustomerLookup(Card card, LoyaltyCustomer loyaltyCustomer) {
        // Either argument may be null; both references are stored unchanged.
        this();
        this.card = card;
        this.loyaltyCustomer = loyaltyCustomer;
    }

    /**
     * Creates an empty lookup with card and loyaltyCustomer both null.
     */
    public CustomerLookup() {
    }

    /**
     * @return the card
     */
    public Card getCard() {
        return card;
    }

    /**
     * @param card
     *            the card to set
     */
    public void setCard(Card card) {
        this.card = card;
    }

    /**
     * @return the loyaltyCustomer
     */
    public LoyaltyCustomer getLoyaltyCustomer() {
        return loyaltyCustomer;
    }

    /**
     * @param loyaltyCustomer
     *            the loyaltyCustomer to set
     */
    public void setLoyaltyCustomer(LoyaltyCustomer loyaltyCustomer) {
        this.loyaltyCustomer = loyaltyCustomer;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The nested objects print through their own toString, and null ones print as null.
        builder.append("CustomerLookup [card=").append(card)
                .append(", loyaltyCustomer=").append(loyaltyCustomer)
                .append("]");
        return builder.toString();
    }

    @Override
    public int describeContents(){
    	return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] bytes = Utils.compress(jsonString);
            // The length int must come first, because the reader uses it to allocate the exact
            // array that Parcel.readByteArray expects.
            out.writeInt(bytes.length);
            out.writeByteArray(bytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime
                    + " size:" + jsonString.length() + " compressedSize:"
                    + bytes.length);
        } catch (IOException e) {
            // A compression failure leaves the parcel without this object's data and is only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * Parcel unmarshalling finds this field by its fixed name CREATOR.
     */
    public static final Parcelable.Creator<CustomerLookup> CREATOR = new Parcelable.Creator<CustomerLookup>() {
        public CustomerLookup[] newArray(int size) {
            return new CustomerLookup[size];
        }

        public CustomerLookup createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            // Mirrors the order of writeToParcel. A negative or corrupt length fails here, outside
            // the try.
            int byteLen = in.readInt();
            byte[] received = new byte[byteLen];
            in.readByteArray(received);
            try {
                String jsonStr = Utils.decompress(received);
                Log.d(TAG, " MEASURE_TIME Received bytes " + received.length
                        + " json size:" + jsonStr.length());
                Gson gson = Utils.getGsonObject();
                // Gson creates the new instance, and any field absent from the JSON is left null.
                CustomerLookup object = gson.fromJson(jsonStr,
                        CustomerLookup.class);
                Log.d(TAG, " Gson Json string size:" + jsonStr.length());
                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    };
}
