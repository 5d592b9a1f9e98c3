package co.belvino.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * What the Parcelable models share: one Gson, and the GZIP pair that shrinks their JSON before it
 * crosses a binder.
 */
public class Utils {

    private static final Gson GSON = new GsonBuilder().create();

    public static Gson getGsonObject() {
        return GSON;
    }

    public static byte[] compress(String texto) throws IOException {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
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
