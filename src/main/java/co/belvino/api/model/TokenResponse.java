/*
 * Carries an access token, refresh token, expiry, scope and token type, and moves them across a
 * Parcel as JSON built by Gson and passed through Utils.compress. writeToParcel writes the byte
 * count and then the bytes; CREATOR reads the count, fills an array of that size, decompresses and
 * parses it back with Gson. toString hides both tokens, but that masking does not touch the
 * parcel, which carries whatever Gson serializes from the fields.
 */
package co.belvino.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.belvino.model.Utils;

import com.google.gson.Gson;

import java.io.IOException;

public class TokenResponse implements Parcelable {

    private static final String TAG = "TokenResponse";
    /**
     * Boxed Long, so it may be null; this class does no unit conversion and no expiry check on it.
     */
    protected Long expiresIn;
    protected String accessToken;
    protected String refreshToken;
    protected String scope;
    protected TokenType tokenType;

    public TokenResponse(Long expiresIn, String accessToken, String refreshToken, String scope,
                         TokenType tokenType) {
        this();
        this.expiresIn = expiresIn;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.scope = scope;
        this.tokenType = tokenType;
    }

    public TokenResponse() {
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public TokenType getTokenType() {
        return tokenType;
    }

    public void setTokenType(TokenType tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public String toString() {
        // Each token prints as "null" when absent and "***masked***" otherwise, so a log shows
        // whether a token is present but never its content; scope and tokenType print as stored.
        return new StringBuilder().append("TokenResponse [expiresIn=").append(expiresIn)
                .append(", accessToken=")
                .append((accessToken == null) ? "null" : "***masked***").append(", refreshToken=")
                .append((refreshToken == null) ? "null" : "***masked***").append(", scope=")
                .append(scope).append(", tokenType=").append(tokenType)
                .append("]").toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Millisecond timing feeds only the debug log line below and has no effect on what is
        // written.
        long startTime = System.currentTimeMillis();
        try {
            Gson gson = Utils.getGsonObject();
            String jString = gson.toJson(this);
            byte[] bytes = Utils.compress(jString);
            // The reader allocates its array from this int, and Parcel.readByteArray throws if the
            // length it finds differs from the array's, so both writes must stay together and in
            // this order.
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
            long stopTime = System.currentTimeMillis();
            long totalTime = (stopTime - startTime);
            Log.d(TAG, " MEASURE_TIME Total write time " + totalTime + " size:" + jString.length()
                    + " compressedSize:" + bytes.length);

        } catch (IOException e) {
            // No Parcel write throws IOException, so this handler means nothing for this response
            // was written to dest.
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<TokenResponse> CREATOR = new Parcelable.Creator<TokenResponse>() {
        public TokenResponse createFromParcel(Parcel in) {
            long startTime = System.currentTimeMillis();
            // These reads run before the try, so a malformed length throws to the caller rather
            // than producing null.
            int bytesLength = in.readInt();
            byte[] bytes = new byte[bytesLength];
            in.readByteArray(bytes);
            try {
                String json = Utils.decompress(bytes);
                Log.d(TAG, " MEASURE_TIME Received bytes " + bytes.length + " json size:" + json.length());
                Gson gson = Utils.getGsonObject();
                TokenResponse object = gson.fromJson(json, TokenResponse.class);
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

        // Returns an array of the requested size filled with nulls, as the Creator contract
        // requires for typed arrays.
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };
}
