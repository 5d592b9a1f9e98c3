/*
 * Holds authorization evaluations, JWT claims and a business id, and moves them between Android
 * components as a Parcel. writeToParcel turns the whole object into JSON with the Gson instance
 * from Utils, passes it through Utils.compress, and writes the byte count followed by the bytes.
 * CREATOR reads those two items back in the same order, runs Utils.decompress and rebuilds the
 * object with Gson, so every field travels only through that JSON round trip.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TokenInfo implements Parcelable {

    private static final String TAG = "TokenInfo";
    protected List<AuthEval> authorized;
    /**
     * Values are typed Object, so after a parcel round trip each value has whatever type Gson
     * builds when parsing into Object, which can differ from the type that was stored before
     * writing.
     */
    protected Map<String, Object> jwtClaims;
    protected UUID forBusinessId;

    public TokenInfo(List<AuthEval> authorized, Map<String, Object> jwtClaims, UUID forBusinessId) {
        this();
        this.authorized = authorized;
        this.jwtClaims = jwtClaims;
        this.forBusinessId = forBusinessId;
    }

    public TokenInfo() {
    }

    public List<AuthEval> getAuthorized() {
        return authorized;
    }

    public void setAuthorized(List<AuthEval> authorized) {
        this.authorized = authorized;
    }

    public Map<String, Object> getJwtClaims() {
        return jwtClaims;
    }

    public void setJwtClaims(Map<String, Object> jwtClaims) {
        this.jwtClaims = jwtClaims;
    }

    public UUID getForBusinessId() {
        return forBusinessId;
    }

    public void setForBusinessId(UUID forBusinessId) {
        this.forBusinessId = forBusinessId;
    }

    @Override
    public String toString() {
        // The claims map and the authorization list print in full through their own toString;
        // nothing is masked here.
        return new StringBuilder().append("TokenInfo [authorized=").append(authorized)
                .append(", jwtClaims=").append(jwtClaims).append(", forBusinessId=")
                .append(forBusinessId).append("]").toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jString = gson.toJson(this);
            byte[] bytes = Utils.compress(jString);
            // The reader sizes its array from this int, and Parcel.readByteArray throws if the
            // length stored by writeByteArray differs from that array's length, so these two
            // writes must stay paired and in this order.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
            long stopTime = System.currentTimeMillis();
            long totalTime = (stopTime - startTime);
            Log.d(TAG, " MEASURE_TIME Total write time " + totalTime + " size:" + jString.length()
                    + " compressedSize:" + bytes.length);

        } catch (IOException e) {
            // Parcel writes throw no IOException, so reaching this handler means nothing for this
            // object was written to dest.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<TokenInfo> CREATOR = new Parcelable.Creator<TokenInfo>() {
        public TokenInfo createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            // These reads sit outside the try, so a parcel with a wrong or missing length throws
            // to the caller instead of giving null.
            int bytesLength = in.readInt();
            byte[] bytes = new byte[bytesLength];
            in.readByteArray(bytes);
            try {
                String json = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + json.length());
                Gson gson = Utils.getGsonObject();
                TokenInfo object = gson.fromJson(json, TokenInfo.class);
                Log.d(TAG, " Gson Json string size:" + json.length());
                long stopTime = System.currentTimeMillis();
                long totalTime = (stopTime - startTime);
                Log.d(TAG, " MEASURE_TIME Total read time " + totalTime);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public TokenInfo[] newArray(int size) {
            return new TokenInfo[size];
        }
    };
}
