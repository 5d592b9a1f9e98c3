/*
 * Holds one key/value string pair. When encode is true, the constructor URL-encodes the value as
 * UTF-8 and falls back to the raw value if that charset is rejected.
 */
package valbevan.appwbet.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Tuple<K, V> {
    public String key;
    public String value;
    public boolean encode;
    public String json;
    public Tuple(String key, String value, boolean encode) {
        this.encode = encode;
        this.key = key;
        if (encode) {
            try {
                this.value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                this.value = value;
            }
        } else
            this.value = value;
    }
}
