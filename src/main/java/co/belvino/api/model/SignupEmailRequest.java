/*
 * Bundles the details for an email signup into a Parcelable: first and last name, email, signup
 * code, business and organization UUIDs, and a UserRole. Parceling goes through JSON.
 * writeToParcel serializes the object with the Gson from Utils, passes the text to Utils.compress,
 * and writes the byte count followed by the bytes. CREATOR.createFromParcel reads that pair back,
 * decompresses it and parses the JSON into a new object. Both directions log elapsed milliseconds
 * and sizes at debug level.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.UUID;

public class SignupEmailRequest implements Parcelable {
    private static final String TAG = "SignupEmailRequest";
    protected String firstName;
    protected String lastName;
    protected String email;
    protected String signupCode;
    protected UUID businessId;
    protected UUID organizationId;
    protected UserRole organizationRole;

    public SignupEmailRequest(String firstName, String lastName, String email, String signupCode,
            UUID businessId, UUID organizationId, UserRole organizationRole) {
        // Runs the empty no-arg constructor first; the assignments below then set every field, and
        // null arguments are stored as given.
        this();
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.signupCode = signupCode;
        this.businessId = businessId;
        this.organizationId = organizationId;
        this.organizationRole = organizationRole;
    }

    public SignupEmailRequest() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSignupCode() {
        return signupCode;
    }

    public void setSignupCode(String signupCode) {
        this.signupCode = signupCode;
    }

    public UUID getBusinessId() {
        return businessId;
    }

    public void setBusinessId(UUID businessId) {
        this.businessId = businessId;
    }

    public UUID getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(UUID organizationId) {
        this.organizationId = organizationId;
    }

    public UserRole getOrganizationRole() {
        return organizationRole;
    }

    public void setOrganizationRole(UserRole organizationRole) {
        this.organizationRole = organizationRole;
    }

    @Override
    public String toString() {
        // The UUIDs and the role are appended through their own toString, and null values print as
        // null.
        return "SignupEmailRequest [firstName=" + firstName + ", lastName=" + lastName + ", email="
                + email + ", signupCode=" + signupCode + ", businessId=" + businessId
                + ", organizationId=" + organizationId + ", organizationRole=" + organizationRole
                + "]";
    }

    @Override
    public int describeContents() {
        // Only an int and a byte array are written, so no file descriptor flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) { // write - serialize

        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            // Order matters: the int count comes before the array, matching the reads in
            // createFromParcel.
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // elapsedTime is wall-clock milliseconds from currentTimeMillis; size is the JSON
            // character count and compressedSize is the byte count written.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException ex) {
            // The failure is only printed, and writeToParcel still returns normally.
            ex.printStackTrace();
        }
    }

    public static final Creator<SignupEmailRequest> CREATOR = new Creator<SignupEmailRequest>() {

        @Override
        public SignupEmailRequest[] newArray(int size) {
            return new SignupEmailRequest[size];
        }

        @Override
        public SignupEmailRequest createFromParcel(Parcel source) {

            long startTime = System.currentTimeMillis();
            int length = source.readInt();
            // The array is sized from the count, so readByteArray, which checks its own stored
            // length against the array, reads exactly the written bytes.
            byte[] bytes = new byte[length];
            source.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);

                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:"
                        + jString.length());
                Gson gson = Utils.getGsonObject();
                // UUID and UserRole values are parsed back with the same Gson that wrote them,
                // which keeps both directions consistent.
                SignupEmailRequest object = gson.fromJson(jString, SignupEmailRequest.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());

                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);

                return object;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after any exception in decompressing or parsing, so callers must handle a
            // null result.
            return null;
        }
    };

}
