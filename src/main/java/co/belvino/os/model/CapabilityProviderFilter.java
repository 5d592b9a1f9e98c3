/*
 * Describes criteria for picking capability providers: a capability type that the constructors
 * require, plus an optional entry method, provider name, list of key/value attribute pairs, a long
 * match value and a match string. Every public constructor funnels into the three-argument one.
 * provider, matchFirst6 and matchString are set afterwards through setters. Parceling goes field
 * by field, with enums sent as ordinals and the attributes as a count followed by alternating key
 * and value strings. The private Parcel constructor reads them back in the same order, so the two
 * must change together.
 */
package co.belvino.os.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import java.util.ArrayList;

public class CapabilityProviderFilter implements Parcelable {

    private CapabilityType type;
    private String provider;
    private EntryMethod entryMethod;
    /**
     * A null list and an empty list both parcel as count 0 and both read back as null.
     */
    private ArrayList<Pair<String, String>> attributes;
    private long matchFirst6;
    private String matchString;

    public CapabilityProviderFilter(CapabilityType type,
                                    EntryMethod entryMethod,
                                    ArrayList<Pair<String, String>> attributes) {
        // writeToParcel calls type.ordinal() directly, so a non-null type is needed there.
        if (type == null) {
            throw new IllegalArgumentException(" entry method cannot be null");
        }
        this.type = type;
        this.entryMethod = entryMethod;
        this.attributes = attributes;
    }

    public CapabilityProviderFilter(CapabilityType type,
                                    EntryMethod entryMethod) {
        this(type, entryMethod, null);
    }

    public CapabilityProviderFilter(CapabilityType type) {
        this(type, null, null);
    }

    public CapabilityProviderFilter(CapabilityType type,
                                    ArrayList<Pair<String, String>> attributes) {
        this(type, null, attributes);
    }

    public CapabilityType getType() {
        return type;
    }

    public long getMatchFirst6() {
        return matchFirst6;
    }

    public void setMatchFirst6(long matchFirst6) {
        this.matchFirst6 = matchFirst6;
    }

    public String getMatchString() {
      return matchString;
    }

    public void setMatchString(String matchString) {
        this.matchString = matchString;
    }

    public EntryMethod getEntryMethod() {
        return entryMethod;
    }

    public ArrayList<Pair<String, String>> getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(type.ordinal());
        dest.writeString(provider);
        // -1 stands for a null entry method. The reader maps -1 back to null and any other value
        // to the constant at that ordinal, so both ends need the same EntryMethod constant order.
        dest.writeInt(entryMethod == null ? -1 : entryMethod.ordinal());
        dest.writeLong(matchFirst6);
        dest.writeString(matchString);
        // For example, the two pairs (a, b) and (c, d) are written as 2, a, b, c, d.
        if (attributes != null && attributes.size() > 0) {
            dest.writeInt(attributes.size());
            for (Pair<String, String> pair : attributes) {
                dest.writeString(pair.first);
                dest.writeString(pair.second);
            }
        } else {
            dest.writeInt(0);
        }
    }

    public static Parcelable.Creator<CapabilityProviderFilter> CREATOR = new Parcelable.Creator<CapabilityProviderFilter>() {
        @Override
        public CapabilityProviderFilter createFromParcel(Parcel source) {
            return new CapabilityProviderFilter(source);
        }

        @Override
        public CapabilityProviderFilter[] newArray(int size) {
            return new CapabilityProviderFilter[size];
        }
    };

    private CapabilityProviderFilter(Parcel in) {
        int index = in.readInt();
        type = index == -1 ? null : CapabilityType.values()[index];
        provider = in.readString();
        index = in.readInt();
        entryMethod = index == -1 ? null : EntryMethod.values()[index];
        matchFirst6 = in.readLong();
        matchString = in.readString();
        // attr_len is the number of key/value pairs written by writeToParcel
        int attr_len = in.readInt();
        // With a count of 0, attributes is left null, so a filter sent with an empty list arrives
        // with null.
        if (attr_len > 0) {
            attributes = new ArrayList<>();
            for (int i = 0; i < attr_len; i++) {
                // Java evaluates arguments left to right, so the first string read becomes the key
                // and the second the value, matching the write order.
                Pair<String, String> pair = new Pair<>(in.readString(),
                        in.readString());
                attributes.add(pair);
            }
        }


    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public String toString() {
        return "CapabilityProviderFilter{" +
                "attributes=" + attributes +
                ", type=" + type +
                ", provider='" + provider + '\'' +
                ", entryMethod=" + entryMethod +
                ", matchFirst6=" + matchFirst6 +
                ", matchString='" + matchString + '\'' +
                '}';
    }
}
