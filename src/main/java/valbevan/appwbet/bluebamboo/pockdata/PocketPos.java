package valbevan.appwbet.bluebamboo.pockdata;

import java.nio.charset.Charset;

/**
 * The byte frames a BlueBamboo pocket printer takes: a print-data block (the font settings, then
 * the text) wrapped in a frame with its type, length and checksum.
 */
public class PocketPos {

    public static final byte FRAME_START = 0x02;
    public static final byte FRAME_END = 0x03;
    private static final Charset TEXTO = Charset.forName("IBM850");

    /**
     * start, type, length (two bytes, low first), len bytes of data from off, the XOR of those
     * bytes, end.
     */
    public static byte[] FramePack(byte type, byte[] data, int off, int len) {
        byte[] frame = new byte[len + 6];
        frame[0] = FRAME_START;
        frame[1] = type;
        frame[2] = (byte) (len & 0xFF);
        frame[3] = (byte) ((len >> 8) & 0xFF);
        byte xor = 0;
        for (int i = 0; i < len; i++) {
            frame[4 + i] = data[off + i];
            xor ^= data[off + i];
        }
        frame[len + 4] = xor;
        frame[len + 5] = FRAME_END;
        return frame;
    }

    /** language, font type, alignment and line spacing, then len characters of text from start. */
    public static byte[] convertPrintData(String text, int start, int len, byte language, byte fonttype,
                                          byte fontalign, byte linespace) {
        byte[] texto = text.substring(start, start + len).getBytes(TEXTO);
        byte[] dados = new byte[texto.length + 4];
        dados[0] = language;
        dados[1] = fonttype;
        dados[2] = fontalign;
        dados[3] = linespace;
        System.arraycopy(texto, 0, dados, 4, texto.length);
        return dados;
    }
}
