/*
 * Describes one provider of one capability type, along with its logo, name, supported entry
 * methods, entry method evaluators, attributes, key info and manual entry activity. Identity for
 * equals and hashCode rests on only four fields: appId, type, packageName and className. To cross
 * process boundaries, the whole object is turned into JSON with the shared Gson instance from
 * Utils, compressed, and written as a byte count followed by the bytes. CREATOR reverses those
 * steps and rebuilds a new instance from the JSON, so fields are restored by Gson rather than
 * through a constructor.
 */
package co.belvino.os.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;

public class CapabilityProvider implements Parcelable {

    public static final String TAG = "CapabilityProvider";
    private String appId;
    /**
     * Not set by either constructor and not part of equals or hashCode, so two providers that
     * differ only in id are equal.
     */
    private int id;
    private CapabilityType type;
    private Bitmap logo;
    private String providerName;

    private String packageName;
    private String className;

    private List<EntryMethod> entryMethods;
    /**
     * Each pair joins an entry method with a string, and toStringEntryMethodEvaluators prints
     * them. The constructor leaves this null, so it is null until setEntryMethodEvaluators is
     * called.
     */
    private List<Pair<EntryMethod, String>> entryMethodEvaluators;

    private HashMap<String, String> attributes;
    /**
     * Not set by the constructor, so it stays null until setKeyInfo is called.
     */
    private List<CapabilityProviderKeyInfo> keyInfo;
    private String manualEntryActivity;


    public CapabilityProvider() {
    }

    /**
     * Stores the given list and map references as they are, with no copy, so later changes by the
     * caller show through this object. id, entryMethodEvaluators and keyInfo are left unset.
     */
    public CapabilityProvider(CapabilityType type,
                              String appId,
                              String providerName,
                              Bitmap logo,
                              String pkgName,
                              String clsName,
                              List<EntryMethod> supportedEntryMethods,
                              HashMap<String, String> options,
                              String manualEntryActivity) {
        this.type = type;
        this.appId = appId;
        this.logo = logo;
        this.providerName = providerName;
        this.packageName = pkgName;
        this.className = clsName;
        this.entryMethods = supportedEntryMethods;
        this.attributes = options;
        this.manualEntryActivity = manualEntryActivity;

    }

    /**
     * The logo appears through Bitmap's own toString, not as pixel data. The evaluators go through
     * toStringEntryMethodEvaluators, so a null or empty evaluator list prints as null.
     */
    @Override
    public String toString() {
        return "CapabilityProvider{" +
                "appId='" + appId + '\'' +
                ", id=" + id +
                ", type=" + type +
                ", logo=" + logo +
                ", providerName='" + providerName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", className='" + className + '\'' +
                ", entryMethods=" + entryMethods +
                ", entryMethodEvaluators=" + toStringEntryMethodEvaluators() +
                ", attributes=" + attributes +
                ", keyInfo=" + keyInfo +
                ", manualEntryActivity=" + manualEntryActivity +
                '}';
    }

    /**
     * Returns null rather than "[]" when the list is null or empty. Otherwise every pair is
     * followed by ", ", so the result keeps a trailing separator; for example one pair (X, "y")
     * gives "[X - y, ]".
     */
    public String toStringEntryMethodEvaluators() {

        if (null != entryMethodEvaluators
                && entryMethodEvaluators.size() > 0) {
            StringBuilder toString = new StringBuilder();
            toString.append("[");
            for (Pair<EntryMethod, String> entryMethodEvaluator : entryMethodEvaluators) {
                toString.append(String
                        .format("%s - %s, ", entryMethodEvaluator.first, entryMethodEvaluator.second));
            }
            toString.append("]");
            return toString.toString();
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields that equals compares, so equal objects get equal hashes. Each
        // of the four must be non-null, or the call throws NullPointerException. Starting from 3,
        // each step multiplies by 7 and adds the next field's hash, so with field hashes a, b, c,
        // d the result is 3*7^4 + a*7^3 + b*7^2 + c*7 + d in int arithmetic, which can wrap.
        int hashCode = 3;

        hashCode = 7 * hashCode + appId.hashCode();
        hashCode = 7 * hashCode + type.hashCode();
        hashCode = 7 * hashCode + packageName.hashCode();
        hashCode = 7 * hashCode + className.hashCode();

        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        // Casting null yields null, so the check below handles a null argument. The type is
        // compared with == because each enum constant exists once.
        CapabilityProvider candidate = (CapabilityProvider) obj;
        if (candidate == null) {
            return false;
        }

        return candidate.getAppId().equals(this.getAppId())
                && this.type == candidate.getCapabilityType()
                && packageName.equals(candidate.getPackageName())
                && className.equals(candidate.getClassName());
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CapabilityType getCapabilityType() {
        return type;
    }

    public void setCapabilityType(CapabilityType type) {
        this.type = type;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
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

    public List<EntryMethod> getEntryMethods() {
        return entryMethods;
    }

    public void setEntryMethods(List<EntryMethod> entryMethods) {
        this.entryMethods = entryMethods;
    }

    public List<Pair<EntryMethod, String>> getEntryMethodEvaluators() {
        return entryMethodEvaluators;
    }

    public void setEntryMethodEvaluators(List<Pair<EntryMethod, String>> entryMethodEvaluators) {
        this.entryMethodEvaluators = entryMethodEvaluators;
    }

    public List<CapabilityProviderKeyInfo> getKeyInfo() {
        return keyInfo;
    }

    public void setKeyInfo(List<CapabilityProviderKeyInfo> keyInfo) {
        this.keyInfo = keyInfo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getManualEntryActivity() {
        return manualEntryActivity;
    }

    public void setManualEntryActivity(String manualEntryActivity) {
        this.manualEntryActivity = manualEntryActivity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Format is an int byte count followed by the compressed JSON bytes. createFromParcel reads
     * them back in that order. On IOException or ConcurrentModificationException the error is
     * logged and an empty record (count 0, no bytes) is written for this object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String json = gson.toJson(this);

            byte[] bytes = Utils.compress(json);
            // The leading count lets the reader size its buffer before readByteArray.
            // writeByteArray also records its own length, and on read that length must match the
            // buffer size.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);

            long finishTime = System.currentTimeMillis();
            long duration = finishTime - startTime;
            Log.d(TAG, " MEASURE_TIME Total write time " + duration
                    + " size:" + json.length()
                    + " compressedSize:" + bytes.length);
        } catch (IOException e) {
            Log.e(TAG, "Failed to parcel CapabilityProvider object", e);
            dest.writeInt(0);
            dest.writeByteArray(new byte[0]);
        } catch (ConcurrentModificationException e) {
            Log.e(TAG, "Failed to parcel CapabilityProvider object", e);
            dest.writeInt(0);
            dest.writeByteArray(new byte[0]);
        }
    }

    /**
     * Must stay in step with writeToParcel: it reads the int count first, then the byte array.
     */
    public static final Parcelable.Creator<CapabilityProvider> CREATOR
            = new Parcelable.Creator() {
        public CapabilityProvider[] newArray(int size) {
            return new CapabilityProvider[size];
        }

        public CapabilityProvider createFromParcel(Parcel in) {
            try {
                long startTime = System.currentTimeMillis();
                // howMany sizes the buffer. Parcel.readByteArray throws a RuntimeException when
                // the stored array length differs from it, and the outer catch turns that into a
                // null result.
                int howMany = in.readInt();
                byte[] bytes = new byte[howMany];
                in.readByteArray(bytes);
                String json = null;
                try {
                    // Any exception from decompressing or parsing is logged and yields null
                    // instead of an object, so code that reads this type from a parcel has to
                    // allow a null CapabilityProvider.
                    json = Utils.decompress(bytes);
                    Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length
                            + " json size:" + json.length());
                    Gson gson = Utils.getGsonObject();
                    CapabilityProvider o = gson.fromJson(json, CapabilityProvider.class);
                    Log.d(TAG, " Gson Json string size:" + json.length());
                    long finishTime = System.currentTimeMillis();
                    long duration = finishTime - startTime;
                    Log.d(TAG, " MEASURE_TIME Total read time " + duration);
                    return o;
                } catch (Exception e) {
                    Log.e(TAG, "Exception occured while unparceling CapabilityProvider object", e);
                    return null;
                }
            } catch (RuntimeException ex) {
                Log.e(TAG, "Error while unparceling CapabilityProvider object", ex);
                return null;
            }
        }
    };

    public HashMap<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }
}
