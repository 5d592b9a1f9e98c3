/*
 * Holds the one Gson that the Parcelable models use to turn themselves into JSON, plus a GZIP
 * compress and decompress pair for that JSON. A model's writeToParcel calls getGsonObject().toJson
 * and then compress, and its CREATOR undoes this with decompress and fromJson, so both ends must
 * use these same methods.
 */
package co.belvino.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * What the Parcelable models share: one Gson, and the GZIP pair that shrinks their JSON before it
 * crosses a binder. A Bitmap, such as a capability provider's logo, goes into the JSON as its PNG
 * in Base64.
 */
public class Utils {

    /**
     * It is a hierarchy adapter, so Bitmap subclasses use it as well. The Gson is built once and
     * shared, which is possible because Gson instances are thread-safe.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(Bitmap.class, new TypeAdapter<Bitmap>() {
        @Override
        public void write(JsonWriter out, Bitmap bitmap) throws IOException {
            if (bitmap == null) {
                out.nullValue();
                return;
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect, and NO_WRAP keeps the
            // Base64 text on one line.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            out.value(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        }

        @Override
        public Bitmap read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            byte[] png = Base64.decode(in.nextString(), Base64.NO_WRAP);
            // decodeByteArray returns null when the bytes are not an image it can decode.
            return BitmapFactory.decodeByteArray(png, 0, png.length);
        }
    }).create();

    public static Gson getGsonObject() {
        return GSON;
    }

    public static byte[] compress(String texto) throws IOException {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        // The GZIP stream writes its trailer when it closes, so the buffer is read after the block
        // ends; read inside the block, it would hold incomplete GZIP data.
        try (GZIPOutputStream gzip = new GZIPOutputStream(saida)) {
            gzip.write(texto.getBytes(StandardCharsets.UTF_8));
        }
        return saida.toByteArray();
    }

    public static String decompress(byte[] bytes) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            ByteArrayOutputStream saida = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                saida.write(buffer, 0, n);
            }
            return saida.toString(StandardCharsets.UTF_8.name());
        }
    }
}
