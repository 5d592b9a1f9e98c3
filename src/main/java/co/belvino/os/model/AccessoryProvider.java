/*
 * Describes an app component that provides an accessory of a given AccessoryType, identified by
 * type, provider name, package, class and app id, plus a numeric id, an assigned name and a
 * connection flag. Equality and hashing use only the five identifying fields, so instances
 * differing only in id, assigned name or connection state are equal. It crosses process boundaries
 * as compressed JSON: writeToParcel writes the compressed byte count and then the bytes, and
 * CREATOR reads them back in that order and rebuilds the object through Gson.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class AccessoryProvider implements Parcelable {
    public static final String TAG = "AccessoryProvider";

    /**
     * The inner catch handles failures in decompressing or parsing, and the outer one catches
     * runtime errors from reading the length and array, such as a negative length; in both cases
     * the result is null.
     */
    public static Parcelable.Creator<AccessoryProvider> CREATOR = new Parcelable.Creator<AccessoryProvider>() {
        @Override public AccessoryProvider createFromParcel(Parcel source) {
            try {
                long startTime = System.currentTimeMillis();
                int length = source.readInt();
                byte[] bytes = new byte[length];
                source.readByteArray(bytes);
                String jString;
                try {
                    jString = Utils.decompress(bytes);
                    Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + jString.length());
                    Gson gson = Utils.getGsonObject();
                    AccessoryProvider object = gson.fromJson(jString, AccessoryProvider.class);
                    Log.d(TAG, " Gson Json string size:" + jString.length());
                    long stopTime = System.currentTimeMillis();
                    long elapsedTime = stopTime - startTime;
                    Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);
                    return object;
                } catch (Exception e) {
                    Log.e(TAG, "Exception occured while unparceling Payment object", e);
                }
            } catch (RuntimeException ex) {
                Log.e(TAG, "Error while unparceling Payment object", ex);
            }
            return null;
        }

        @Override public AccessoryProvider[] newArray(int size) {
            return new AccessoryProvider[size];
        }
    };
    private int id;

    private AccessoryType type;
    private String providerName;
    private String packageName;
    private String className;
    private String appId;
    private String assignedName;
    private boolean connectionStatus;

    /**
     * Sets the five identifying fields; id stays 0, assignedName null and connectionStatus false
     * until their setters run.
     */
    public AccessoryProvider(AccessoryType type, String providerName, String packageName, String className,
            String appId) {
        this.type = type;
        this.providerName = providerName;
        this.packageName = packageName;
        this.className = className;
        this.appId = appId;
    }

    public AccessoryProvider() {
    }

    @Override
    public String toString() {
        return "id:" + this.id + " type: " + this.type + " providerName: " + this.providerName + " packageName : "
                + this.packageName + " className : " + this.className + " appId : " + this.appId;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares with multiplier 7, so equal objects hash
        // alike; the result is 3*16807 + 2401*type + 343*appId + 49*packageName + 7*providerName +
        // className, wrapping on int overflow. Each of those fields must be non-null, or this
        // throws NullPointerException.
        int hash = 3;
        hash = 7 * hash + this.type.hashCode();
        hash = 7 * hash + this.appId.hashCode();
        hash = 7 * hash + this.packageName.hashCode();
        hash = 7 * hash + this.providerName.hashCode();
        hash = 7 * hash + this.className.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-AccessoryProvider argument fails instanceof and yields false.
        if (!(obj instanceof AccessoryProvider)) {
            return false;
        }
        final AccessoryProvider accessoryProvider = (AccessoryProvider) obj;
        // type is an enum constant so == compares it; the four strings are compared with equals
        // called on this object's values, which therefore must be non-null.
        if (this.type == accessoryProvider.getAccessoryType()
                && this.providerName.equals(accessoryProvider.getProviderName())
                && this.appId.equals(accessoryProvider.getAppId())
                && this.packageName.equals(accessoryProvider.getPackageName())
                && this.className.equals(accessoryProvider.getClassName())) {
            return true;
        }
        return false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public AccessoryType getAccessoryType() {
        return type;
    }

    public void setAccessoryType(AccessoryType type) {
        this.type = type;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getAssignedName() {
        return assignedName;
    }

    public void setAssignedName(String assignedName) {
        this.assignedName = assignedName;
    }

    /**
     * Reports the flag last passed to setConnectionStatus; nothing else in this class changes it.
     */
    public boolean isConnected() {
        return connectionStatus;
    }

    public void setConnectionStatus(boolean connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jsonString = gson.toJson(this);

            byte[] compressedBytes = Utils.compress(jsonString);
            // Same layout that CREATOR reads: an int byte count, then the compressed bytes; on
            // IOException the trace is printed and the parcel gets nothing from this object.
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);
            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:" + jsonString.length()
                    + " compressedSize:" + compressedBytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

}
