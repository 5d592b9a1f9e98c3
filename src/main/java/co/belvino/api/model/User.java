/*
 * Holds a user's creation and update Calendars, lists of Business and OrganizationWithRole
 * entries, a Long id, three name parts and a UserCredential. Getters and setters pass references
 * straight through. toString renders timestamps in a readable pattern and masks the first and last
 * names. The Parcelable methods move the whole object graph as one compressed Gson JSON blob.
 * writeToParcel writes a length then the bytes, and CREATOR.createFromParcel reads them in the
 * same order and rebuilds the object.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class User implements Parcelable {

    private static final String TAG = User.class.getSimpleName();

    /**
     * Nullable. toString checks this and updatedAt for null before formatting them.
     */
    protected Calendar createdAt;

    protected Calendar updatedAt;

    /**
     * When parcelled, both lists are written inside this object's single JSON string, not as
     * separate parcel entries.
     */
    protected List<Business> businesses;

    protected List<OrganizationWithRole> organizations;

    protected Long id;

    protected String firstName;

    protected String lastName;

    protected String middleName;

    /**
     * The nested credential is written inside this object's JSON when parcelled, so this class
     * never calls UserCredential's own writeToParcel for it.
     */
    protected UserCredential credential;

    /**
     * Stores the given references as they are. The lists are not copied, so later changes to them
     * by the caller show in this object.
     */
    public User(Calendar createdAt,
                Calendar updatedAt,
                List<Business> businesses,
                List<OrganizationWithRole> organizations,
                Long id,
                String firstName,
                String lastName,
                String middleName,
                UserCredential credential) {
        this();
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.businesses = businesses;
        this.organizations = organizations;
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.credential = credential;
    }

    public User() {
    }

    /**
     * @return the createdAt
     */
    public Calendar getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt the createdAt to set
     */
    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return the updatedAt
     */
    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt the updatedAt to set
     */
    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return the businesses
     */
    public List<Business> getBusinesses() {
        // Returns the stored list itself, which may be null. Changes made through it alter this
        // object.
        return businesses;
    }

    /**
     * @param businesses the businesses to set
     */
    public void setBusinesses(List<Business> businesses) {
        this.businesses = businesses;
    }

    /**
     * @return the organizations
     */
    public List<OrganizationWithRole> getOrganizations() {
        return organizations;
    }

    /**
     * @param organizations the organizations to set
     */
    public void setOrganizations(List<OrganizationWithRole> organizations) {
        this.organizations = organizations;
    }

    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName the firstName to set
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return the lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName the lastName to set
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return the middleName
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * @param middleName the middleName to set
     */
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * @return the credential
     */
    public UserCredential getCredential() {
        return credential;
    }

    /**
     * @param credential the credential to set
     */
    public void setCredential(UserCredential credential) {
        this.credential = credential;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds a new SimpleDateFormat on each call. The pattern MM/dd/yyyy hh:mm a gives a
        // 12-hour clock with an AM/PM marker. Formatting getTime() uses the formatter's default
        // time zone, so a Calendar set to another zone is shown in the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        // Only firstName and lastName are replaced with ***masked*** when non-null; a null still
        // prints as null. credential prints through UserCredential.toString, which masks its
        // private value and salt.
        return "User [createdAt=" + (createdAt == null ? "null" : sdf.format(createdAt.getTime())) + ", updatedAt="
                + (updatedAt == null ? "null" : sdf.format(updatedAt.getTime())) + ", businesses=" + businesses
                + ", organizations=" + organizations + ", id=" + id + ", firstName="
                + (firstName == null ? "null" : "***masked***") + ", lastName="
                + (lastName == null ? "null" : "***masked***") + ", middleName=" + middleName + ", credential="
                + credential + "]";
    }

    /**
     * Returns 0 because only an int and a byte array are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Converts the whole object to JSON, compresses it, then writes an int length followed by the
     * bytes. This order must match createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            // Nested lists and the credential all go into this one string.
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // Logs only elapsed milliseconds, the JSON length in chars and the compressed byte
            // count, not the JSON text.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild User objects and arrays from a
     * Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }

        // Allocates a buffer of the length read first, so readByteArray, which needs an exact size
        // match, can fill it. For example, a written length of 900 means a 900-byte buffer. Errors
        // while decompressing or in Gson parsing are printed and return null. Failures of readInt
        // or readByteArray propagate, since they come before the try.
        @Override
        public User createFromParcel(Parcel parcel) {
            long startTime = System.currentTimeMillis();
            int length = parcel.readInt();
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                Gson gson = Utils.getGsonObject();
                User object = gson.fromJson(jString, User.class);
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
