/*
 * Pairs a User with a UserRole and moves the pair across Parcel boundaries as one compressed Gson
 * JSON blob. writeToParcel writes the byte count then the bytes. CREATOR.createFromParcel reads
 * them back in that order, returning null if decompression or parsing fails.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class UserWithRole implements Parcelable {

    private static final String TAG = UserWithRole.class.getSimpleName();

    /**
     * Written inside this object's JSON when parcelled, so User.writeToParcel is not called for
     * it.
     */
    protected User user;

    protected UserRole role;

    /**
     * Either argument may be null; both are stored as given.
     */
    public UserWithRole(User user, UserRole role) {
        this();
        this.user = user;
        this.role = role;
    }

    public UserWithRole() {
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

    /**
     * @return the role
     */
    public UserRole getRole() {
        return role;
    }

    /**
     * @param role the role to set
     */
    public void setRole(UserRole role) {
        this.role = role;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The user part comes from User.toString, so first and last names appear masked.
        return "UserWithRole [user=" + user + ", role=" + role + "]";
    }

    /**
     * Returns 0 because the flattened form is only an int and a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Serializes the object to JSON, compresses it, and writes the length before the bytes.
     * createFromParcel depends on that order. An IOException is printed and leaves nothing
     * written.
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
    public static final Creator<UserWithRole> CREATOR = new Creator<UserWithRole>() {

        @Override
        public UserWithRole[] newArray(int size) {
            return new UserWithRole[size];
        }

        // Reads the length, allocates a buffer of exactly that size for readByteArray, then
        // decompresses and parses. Errors in those last two steps are printed and return null,
        // while readInt and readByteArray failures propagate.
        @Override
        public UserWithRole createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            int length = parcel.readInt();
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                UserWithRole object = gson.fromJson(jString, UserWithRole.class);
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
