/*
 * Represents a statistics node scoped by business, store and terminal ids, a date, a time unit, a
 * facet, a layout and text labels. It also holds a list of StatsItem entries and a list of nested
 * Stats in breakDowns, so one object can hold a tree. It is Parcelable by way of JSON:
 * writeToParcel serializes the whole tree with the Gson from Utils, passes it through
 * Utils.compress, and writes a byte count followed by the bytes. CREATOR.createFromParcel reads
 * the pair back, decompresses it and parses it into a new tree. Both directions log timing and
 * sizes.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class Stats implements Parcelable {
    private static final String TAG = "Stats";
    /**
     * Nested Stats of the same type; each may carry its own breakDowns, so the structure can be
     * any depth.
     */
    protected List<Stats> breakDowns;
    protected List<StatsItem> items;
    /**
     * The ids and date are boxed Longs, so an unset field stays null.
     */
    protected Long businessId;
    protected Long storeId;
    protected Long terminalId;
    protected Long date;
    protected StatTimeUnit timeUnit;
    protected StatsFacet facet;
    protected StatsLayout layout;
    protected String breakDownId;
    protected String type;
    protected String label;
    protected String heading;

    public Stats(List<Stats> breakDowns, List<StatsItem> items, Long businessId, Long storeId,
            Long terminalId, Long date, StatTimeUnit timeUnit, StatsFacet facet,
            StatsLayout layout, String breakDownId, String type, String label, String heading) {
        // Only calls the empty no-arg constructor; all thirteen fields are then assigned directly
        // from the arguments.
        this();
        this.breakDowns = breakDowns;
        this.items = items;
        this.businessId = businessId;
        this.storeId = storeId;
        this.terminalId = terminalId;
        this.date = date;
        this.timeUnit = timeUnit;
        this.facet = facet;
        this.layout = layout;
        this.breakDownId = breakDownId;
        this.type = type;
        this.label = label;
        this.heading = heading;

    }

    public Stats() {
    }

    public List<Stats> getBreakDowns() {
        return breakDowns;
    }

    public void setBreakDowns(List<Stats> breakDowns) {
        this.breakDowns = breakDowns;
    }

    public List<StatsItem> getItems() {
        return items;
    }

    public void setItems(List<StatsItem> items) {
        this.items = items;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(Long terminalId) {
        this.terminalId = terminalId;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public StatTimeUnit getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(StatTimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    public StatsFacet getFacet() {
        return facet;
    }

    public void setFacet(StatsFacet facet) {
        this.facet = facet;
    }

    public StatsLayout getLayout() {
        return layout;
    }

    public void setLayout(StatsLayout layout) {
        this.layout = layout;
    }

    public String getBreakDownId() {
        return breakDownId;
    }

    public void setBreakDownId(String breakDownId) {
        this.breakDownId = breakDownId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    @Override
    public String toString() {
        // The lists print through their elements' toString, so nested breakDowns print recursively
        // and a deep tree yields a long string.
        return "Stats [breakDowns=" + breakDowns + ", items=" + items + ", businessId=" + businessId
                + ", storeId=" + storeId + ", terminalId=" + terminalId + ", date=" + date
                + ", timeUnit=" + timeUnit + ", facet=" + facet + ", layout=" + layout
                + ", breakDownId=" + breakDownId + ", type=" + type + ", label=" + label
                + ", heading=" + heading + "]";
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only an int and bytes, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) { // write - serialize

        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            // Serializes breakDowns and items inside the same JSON as this object; Gson does not
            // call the nested objects' own writeToParcel.
            String jsonString = gson.toJson(this);
            byte[] compressedBytes = Utils.compress(jsonString);
            // The int count goes first so createFromParcel can allocate an array of the right size
            // before reading the bytes.
            parcel.writeInt(compressedBytes.length);
            parcel.writeByteArray(compressedBytes);

            long stopTime = System.currentTimeMillis();
            long elapsedTime = stopTime - startTime;
            // size is in JSON characters and compressedSize in bytes; a tree of 5000 characters
            // that compresses to 900 bytes logs size:5000 compressedSize:900.
            Log.d(TAG, " MEASURE_TIME Total write time " + elapsedTime + " size:"
                    + jsonString.length() + " compressedSize:" + compressedBytes.length);
        } catch (IOException ex) {
            // The exception is printed, not rethrown, so writeToParcel returns normally.
            ex.printStackTrace();
        }
    }

    public static final Creator<Stats> CREATOR = new Creator<Stats>() {

        @Override
        public Stats[] newArray(int size) {
            return new Stats[size];
        }

        @Override
        public Stats createFromParcel(Parcel source) {

            long startTime = System.currentTimeMillis();
            int length = source.readInt();
            byte[] bytes = new byte[length];
            // readByteArray checks its own stored length against bytes.length and throws on a
            // mismatch outside the try, as a negative count does when the array is allocated.
            source.readByteArray(bytes);
            try {
                String jString = Utils.decompress(bytes);

                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:"
                        + jString.length());
                Gson gson = Utils.getGsonObject();
                // The whole tree, including nested breakDowns, is rebuilt in this single parse.
                Stats object = gson.fromJson(jString, Stats.class);
                Log.d(TAG, " Gson Json string size:" + jString.length());

                long stopTime = System.currentTimeMillis();
                long elapsedTime = stopTime - startTime;
                Log.d(TAG, " MEASURE_TIME Total read time " + elapsedTime);

                return object;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any exception from decompression or parsing, even one deep in a nested breakDown,
            // yields null for the whole object.
            return null;
        }
    };

}
