/*
 * Pairs a signup code string with a User and passes both across Parcel boundaries as one
 * compressed Gson JSON blob. The nested User is encoded inside this object's JSON rather than
 * through User's own writeToParcel. CREATOR reads the length-prefixed bytes back in the same order
 * and rebuilds the pair, returning null if decompression or parsing fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class UserSignup implements Parcelable {

    private static final String TAG = UserSignup.class.getSimpleName();

    protected String signupCode;

    /**
     * When parcelled, it is written as part of this object's JSON string, not as its own parcel
     * entry.
     */
    protected User user;

    /**
     * Stores both arguments as given; either may be null.
     */
    public UserSignup(String signupCode, User user) {
        this();
        this.signupCode = signupCode;
        this.user = user;
    }

    public UserSignup() {
    }

    /**
     * @return the signupCode
     */
    public String getSignupCode() {
        return signupCode;
    }

    /**
     * @param signupCode the signupCode to set
     */
    public void setSignupCode(String signupCode) {
        this.signupCode = signupCode;
    }

    /**
     * @return the user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param user the user to set
     */
    public void setUser(User user) {
        this.user = user;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // signupCode prints unmasked. The user part comes from User.toString, which masks the
        // first and last names.
        return "UserSignup [signupCode=" + signupCode + ", user=" + user + "]";
    }

    /**
     * Returns 0 because only an int and a byte array are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes the compressed byte count, then the bytes; createFromParcel must read them in this
     * order. An IOException from compression is printed and leaves nothing written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays.
     */
    public static final Creator<UserSignup> CREATOR = new Creator<UserSignup>() {

        @Override
        public UserSignup[] newArray(int size) {
            return new UserSignup[size];
        }

        // Allocates exactly the length read first so readByteArray can fill it. Decompression or
        // parse errors return null after printing the trace. readInt and readByteArray failures
        // propagate.
        @Override
        public UserSignup createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            int length = parcel.readInt();
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                UserSignup object = gson.fromJson(jString, UserSignup.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());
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
