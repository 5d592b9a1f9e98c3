/*
 * Builds ESC/POS-style printer output in a single static byte buffer and then sends it over a
 * static output stream. Most instance methods append text or command bytes to that buffer, and
 * printStorage writes the whole buffer to the stream and empties it. gerarQrCode and both
 * printImage overloads skip the buffer and write straight to the stream, so anything still
 * buffered comes out only at the next printStorage. Image printing first thresholds the pixels,
 * optionally dithers them, and then packs them into 24-dot bands of column bytes.
 */
package valbevan.appwbet.bluebamboo.util;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.text.Normalizer;

import valbevan.appwbet.bluebamboo.pockdata.PocketPos;

public class Printer {
	
	public static final int COLUMNS_48 = 0;

	public static final int COLUMNS_32 = 1;

	/**
	 * Static, so each new Printer replaces the stream used by every instance and by all the static
	 * methods.
	 */
	private static OutputStream printer;
	
	private Activity context;
	/**
	 * This buffer is static, so every Printer instance appends to the same buffer. printStorage
	 * sends it to the printer.
	 */
	private static ByteArrayOutputStream data = new ByteArrayOutputStream();
	private BluetoothManager bluetoothManager;
	
	/**
	 * The stream passed here becomes the shared static target, so it must be set before any send,
	 * direct write or image print happens.
	 */
	public Printer(Activity context, OutputStream printer, BluetoothManager bluetoothManager) {
		this.context = context;
		Printer.printer = printer;
		this.bluetoothManager = bluetoothManager;
	}
	
	/**
	 * Appends 0x1B 0x40 (ESC @) to the buffer. Any exception is swallowed, so nothing tells the
	 * caller that the write failed.
	 */
	public void escInit() {
		try {
			data.write(0x1b);
			data.write(0x40);
		} catch (Exception e) {

		}

	}
	
	/**
	 * Returns null for null or empty content and never touches the buffer, so the caller has to
	 * send the returned bytes.
	 */
	public static byte[] printfont(String content, byte fonttype, byte fontalign, byte linespace,
			 byte language) {
		if (content == null || content.length() <= 0)
			return null;
		// The newline is added before the length is taken, so the converted range includes it. For
		// example, "Hi" becomes three characters.
		content = content +"\n";
		return PocketPos.convertPrintData(content, 0, content.length(), language, fonttype, fontalign, linespace);
	}

	/**
	 * Appends the off state for inverse, bold and underline plus left alignment. It only queues
	 * these codes and sends nothing.
	 */
	public void resetToDefault() throws Exception {
		setInverse(false);
		setBold(false);
		setUnderline(0);
		setJustification(0);
	}

	public void printInfo(String name, String value) throws Exception {
		print(name);
		setBold(true);
		println(value);
		setBold(false);
	}
	
	public void printInfoSpaced(String name, String value, int total_space) throws Exception {
		print(name);
		setBold(true);
		// Pads the value so it ends at column total_space. For example, name "Total:" (6) with
		// total_space 20 gives width 14 and the pattern "%14s". If the name is longer than
		// total_space, the width goes negative, so "%-3s" left-justifies the value instead.
		int width = total_space - name.length();
		// A zero width would give the pattern "%0s", so the value is printed as it is.
		String formattedString = width == 0 ? String.valueOf(value) : String.format("%" + width + "s", value);
		println(formattedString);
		setBold(false);
	}
	
	public static String stripAccents(String s) 
    {
        // NFD splits an accented letter into its base letter and a combining mark, and the next
        // line removes the mark. For example, "café" becomes "cafe".
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        s = s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        return s;
    }
	
	public void print(String str) throws Exception {
		data.write(stripAccents(str).getBytes());
	}
	
	public void println() throws Exception {
		println("");
	}

	public void println(String str) throws Exception {
		data.write(stripAccents(str).getBytes());
		byte[] nl = { (byte) 0x0A };
		data.write(nl);
	}
	
	public void printTable(String cln1, String cln2, String cln3) throws Exception {
		// Fields that fit make a 48-character line: 6 right-aligned, 2 spaces, 32 left-aligned, 1
		// space, 7 right-aligned. Longer values are not cut, so they push the line wider.
		String formattedString = String.format("%6s  %-32s %7s", 
				cln1,
				cln2,
				cln3);
		println(formattedString);
	}

	/**
	 * Unlike print, this keeps accents and writes the string's bytes in the platform default
	 * charset.
	 */
	public void storeString(String str) throws Exception {
		data.write(str.getBytes());
	}
	
	public void storeChar(int charcode) throws Exception {
		data.write(charcode);
	}
	
	/**
	 * Sends everything stored so far, ended by a line feed, to the printer and empties the buffer.
	 */
	public void printStorage() throws Exception {
		byte[] nl = { (byte) 0x0A };
		data.write(nl);
		// If this write throws, reset is never reached, so the buffered bytes, including the added
		// line feed, stay in place.
		printer.write(data.toByteArray());
		data.reset();
	}

	public void feed(int lines) throws Exception {
		// lines is cast to a byte, so 3 gives 1B 64 03, and values above 255 wrap.
		byte[] nextpage = new byte[] { 0x1B, 0x64, (byte) lines };
		data.write(nextpage);
	}

	public void printAndFeed(String str, int lines) throws Exception {
		data.write(str.getBytes());
		feed(lines);
	}
	
	public void setBold(Boolean enabled) throws Exception {
		// Bold mode on
		byte[] cmd = new byte[] { 0x1B, 0x45, enabled ? (byte) 0x01 : 0 };
		data.write(cmd);
	}
	
	public void setInverse(Boolean enabled) throws Exception {
		// Inverse mode
		byte[] cmd = new byte[] { 0x1D, 0x42, (byte) (enabled ? 0x01 : 0x00) };
		data.write(cmd);
	}
	
	public void setMode(int num) throws Exception {
		// Every call writes the whole mode byte, so turning one of the three size modes on or off
		// also clears the bits the other two set.
		byte[] modeSize = new byte[] { 0x1b, 0x21, (byte) num };
		data.write(modeSize);
	}
	
	public void setDoubleSize(boolean enabled) throws Exception {
		if (enabled) {
			// 0x30 is the 0x10 used by setDoubleVertical OR'd with the 0x20 used by
			// setDoubleHorizontal.
			setMode(0x30);
		} else {
			setMode(0x00);
		}
	}
	
	public void setDoubleVertical(boolean enabled) throws Exception {
		if (enabled) {
			setMode(0x10);
		} else {
			setMode(0x00);
		}
	}
	
	public void setDoubleHorizontal(boolean enabled) throws Exception {
		if (enabled) {
			setMode(0x20);
		} else {
			setMode(0x00);
		}
	}
	
	/**
	 * Sets the underline mode; 0 turns it off.
	 * 
	 * @throws Exception
	 */
	public void setUnderline(int underlineType) throws Exception {
		byte[] modeSize = new byte[] { 0x1B, 0x2D,
				(byte) underlineType };
		data.write(modeSize);
	}
	
	/**
	 * @param alignment
	 *            0-left 1-center 2-right
	 * @throws Exception
	 */
	public void setJustification(int alignment) throws Exception {
		byte[] mode = new byte[] { 0x1B, 0x61, (byte) alignment };
		data.write(mode);
	}
	
	/**
	 * 
	 * @param data
	 *            the request data
	 * @param errorCorrectionRate
	 *            error correction level
	 * @param spacing
	 *            module size
	 */
	public static void printQR(String data, int errorCorrectionRate, int spacing) {
		// Appends four blocks. Each starts with 0x1D and "(k", followed by a two-byte low/high
		// length and that many bytes.
		try {
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			// The three extra bytes count the 49, 80, 48 that come before the data in this block.
			// For example, "Testing QR" gives 13. The byte length is sent as a low byte and a
			// high byte.
			byte[] qrBytes = data.getBytes();
			Printer.data.write((qrBytes.length + 3) & 0xff);
			Printer.data.write((qrBytes.length + 3) >> 8);
			Printer.data.write(49);
			Printer.data.write(80);
			Printer.data.write(48);
			Printer.data.write(data.getBytes());
			// The three later blocks each declare a length of 0x03 0x00 and carry exactly three
			// bytes, the last being the caller's correction value, the spacing, or a fixed 48.
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			Printer.data.write(0x03);
			Printer.data.write(0x00);
			Printer.data.write(49);
			Printer.data.write(69);
			Printer.data.write(errorCorrectionRate);
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			Printer.data.write(0x03);
			Printer.data.write(0x00);
			Printer.data.write(49);
			Printer.data.write(67);
			Printer.data.write(spacing);
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			Printer.data.write(0x03);
			Printer.data.write(0x00);
			Printer.data.write(49);
			Printer.data.write(81);
			Printer.data.write(48);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 
	 * @param code
	 *            the barcode content
	 * @param type
	 *            the barcode type
	 * @param h
	 *            height of the barcode
	 * @param w
	 *            width of the barcode
	 * @param font
	 *            font of the printed label
	 * @param pos
	 *            position of the printed label
	 */
	public void printBarcode(String code, int type, int h, int w,
			int font, int pos) {
		try {
			data.write(0x1D);
			data.write("H".getBytes());
			data.write(pos);
			data.write(0x1D);
			data.write("f".getBytes());
			data.write(font);
			data.write(0x1D);
			data.write("h".getBytes());
			data.write(h);
			data.write(0x1D);
			data.write("w".getBytes());
			data.write(w);
			data.write(0x1D);
			data.write("k".getBytes());
			data.write(type);
			// The length byte counts characters, while the following write sends the bytes of the
			// default charset.
			data.write(code.length());
			data.write(code.getBytes());
			data.write(0x00);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 
	 * @param code
	 *            Print coded data
	 * @param type
	 *            code option
	 * @param h
	 *            module height
	 * @param w
	 *            module width
	 * @param cols
	 *            Maximum number of columns
	 * @param rows
	 *            Maximum number of lines
	 * @param error
	 *            error correction level
	 */
	public void printPSDCode(String code, int type, int h, int w,
			int cols, int rows, int error) {
		// Uses the same block layout as printQR, with 48 as the first byte of each block where
		// printQR uses 49.
		try {
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			Printer.data.write(code.length() + 3);
			Printer.data.write(0x00);
			Printer.data.write(48);
			Printer.data.write(80);
			Printer.data.write(48);
			Printer.data.write(code.getBytes());
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			Printer.data.write(0x03);
			Printer.data.write(0x00);
			Printer.data.write(48);
			Printer.data.write(65);
			Printer.data.write(cols);
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			Printer.data.write(0x03);
			Printer.data.write(0x00);
			Printer.data.write(48);
			Printer.data.write(66);
			Printer.data.write(rows);
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			Printer.data.write(0x03);
			Printer.data.write(0x00);
			Printer.data.write(48);
			Printer.data.write(67);
			Printer.data.write(w);
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			Printer.data.write(0x03);
			Printer.data.write(0x00);
			Printer.data.write(48);
			Printer.data.write(68);
			Printer.data.write(h);
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			// This block carries four bytes (48, 69, 48, error), so its length byte is 0x04 rather
			// than 0x03.
			Printer.data.write(0x04);
			Printer.data.write(0x00);
			Printer.data.write(48);
			Printer.data.write(69);
			Printer.data.write(48);
			Printer.data.write(error);
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			Printer.data.write(0x03);
			Printer.data.write(0x00);
			Printer.data.write(48);
			Printer.data.write(70);
			Printer.data.write(type);
			Printer.data.write(0x1D);
			Printer.data.write("(k".getBytes());
			Printer.data.write(0x03);
			Printer.data.write(0x00);
			Printer.data.write(48);
			Printer.data.write(81);
			Printer.data.write(48);
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * 
	 * @param charInfo
	 *            the column data of the image
	 * @param mode
	 *            modes 0 and 1 take one byte per column, others three
	 */
	public void storeCustomChar(int[] charInfo, int mode) {
		try {
			data.write(0x1b);
			data.write("*".getBytes());
			data.write(mode);
			// The count is written as one low byte followed by 0x00. For example, 30 entries in
			// mode 33 give 30 / 3 = 10 columns, while 30 entries in mode 0 give 30.
			data.write((mode == 0 || mode == 1) ? charInfo.length
					: charInfo.length / 3);
			data.write(0x00);
			for (int info : charInfo) {
				data.write(info);
			}
		} catch (Exception e) {
		}
	}
	
	public void setLineSpacing(int pixels) {
		try {
			data.write(0x1b);
			data.write("3".getBytes());
			data.write(pixels);
		} catch (Exception e) {
		}
	}
	
	public void cut() {
		try {
			data.write(0x1D);
			data.write("V".getBytes());
			data.write(48);
			data.write(0x00);
		} catch (Exception e) {
		}
	}
	
	public void feedAndCut(int amount) throws Exception {
		// The paper is fed before the cut command is queued, so the cut lands after the fed lines.
		feed(amount);
		cut();
	}
	
	public void beep() {
		try {
			data.write(0x1b);
			data.write("(A".getBytes());
			data.write(0x04);
			data.write(0x00);
			data.write(48);
			data.write(55);
			data.write(3);
			data.write(15);
		} catch (Exception e) {
		}
	}
	
	/**
	 * The first printStorage sends the three stored characters and "Hello World". Everything after
	 * that stays buffered until the final printStorage.
	 */
	public void printSampler() throws Exception {
		resetToDefault();
		escInit();
		
		storeChar(0xb2);
		storeChar(0xb1);
		storeChar(0xb0);
		
		storeString("Hello World");
		
		printStorage();
		
		println("println();");
		setBold(true);
		println("setBold(true)");
		setBold(false);
		
		setUnderline(1);
		println("setUnderline(1)");
		setUnderline(2);
		println("setUnderline(2)");
		setUnderline(0);
		
		setInverse(true);
		println("setInverse(true)");
		setInverse(false);
		
		setJustification(0);
		println("setJustification(0)\n//left - default");
		setJustification(1);
		println("setJustification(1)\n//center");
		setJustification(2);
		println("setJustification(2)\n//right");
		setJustification(0);
		
		// printQR is static but writes into the same shared buffer, so the QR blocks fall in order
		// between the justification lines and the double-size text.
		printQR("Testing QR", 0x33, 8);
		
		setDoubleSize(true);
		println("setDoubleSize(true);\n");
		
		resetToDefault();
		printStorage();
	}
	
	public static void gerarQrCode (String qrCodeString, int larguraModulo) {
		
		int iQtdBytes = qrCodeString.length();
		
		// High and low byte of the data length
		int bMenos = iQtdBytes >> 8;
		// The length is split into bytes. For example, 300 characters give bMais 44 and bMenos 1
		// (1 × 256 + 44), which are sent low byte first.
		int bMais = iQtdBytes & 0xff;
		
		int largura;
		
		if (larguraModulo == 0) {
			
			largura = 5;
		
		} else {
			
			// The width is clamped to 3..7. For example, 9 → min 7 → 7, and 1 → min 1 → max 3,
			// while 0 selects 5.
			largura = max(min(larguraModulo, 7), 3);
			
		} 
		 
		try {
			// Writes straight to the stream, not the buffer, so the QR can print ahead of unsent
			// buffered text. Errors are swallowed.
			printer.write(new byte[] { 27, -127, (byte)bMais, (byte)bMenos, (byte)largura, 5 });
			printer.write(qrCodeString.getBytes());
		} catch (Exception e) {

		}
		
    }
	
	private static int min (int num1, int num2) {
		
		if (num1 < num2) return num1;
    	else return num2;
    	
    }
    
    // Finding maximum integer
    private static int max (int num1, int num2) {
    	
    	if (num1 > num2) return num1;
    	else return num2;
		
    }
    
    private static void convertARGBToGrayscale(int[] argb, int width, int height) {

		int pixels = width * height;

		// Thresholds each colour channel at 128 and packs the result back into argb

		for (int i = 0; i < pixels; i++) {

			int rd = argb[i] >> 8 & 0xff;
            int ld = argb[i] & 0xff;
            int td;
            if ((argb[i] >> 16 & 0xff) > 128) {
                td = 0xff;
            } else {
                td = 0x00;
            }
            if (ld > 128) {
                ld = 0xff;
            } else {
                ld = 0x00;
            }
            if (rd > 128) {
                rd = 0xff;
            } else {
                rd = 0x00;
            }
           
            // Each of the three low bytes is thresholded at 128 to 0 or 255 and the three are
            // averaged, so the result is 0, 85, 170 or 255 and alpha is dropped. For example,
            // 0xFF90A020 gives 255 + 255 + 0 over 3, which is 170.
            argb[i] = 0xff & ((rd + td + ld) / 3);
			
		}

	}
	
	private static void ditherImageByFloydSteinberg(int[] argb, int width, int height) {

		// Para fazer o dithering através do algoritimo Floyd-Steinberg é preciso
		// transformar a imagem em escala de tons de cinza, aí distruibuir o
		// nível de cada pixel entre 0 e 255, calcular a diferença no nível dos
		// pixels e dispersar a diferença em quatro pixels adjacentes.
		// ... 7/16
		// 3/16 5/16 1/16

		int lastPixel = width - 1;
		int lastLine = height - 1;
		int k = 0;

		int[] err = { 3, 5, 1 };

		// Walks the pixels in row order with k as the flat index, so errors move only to pixels
		// that have not been visited yet.
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int gray = argb[k];

				int r;
				// r is the signed error. For example, gray 200 becomes 255 with r = −55, so the
				// right neighbour gets −55 × 7 / 16 = −24 and the pixel below gets 5 × −55 / 16 =
				// −17, since Java truncates toward zero.
				if (gray < 128) {
					r = gray;
					argb[k] = 0;
				} else {
					r = gray - 255;
					argb[k] = 255;
				}

				int d;
				if (j != lastPixel) {
					d = r * 7 / 16;
					gray = argb[k + 1] + d;
					if (gray < 0)
						argb[k + 1] = 0;
					else if (gray > 255)
						argb[k + 1] = 255;
					else
						argb[k + 1] = gray;
				}

				if (i != lastLine) {
					int j1 = 0;
					for (int l = -1; l <= 1; l++) {
						if (j + l >= 0 && j + l < width) {
							d = err[j1] * r / 16;
							gray = argb[k + width + l] + d;
							if (gray < 0)
								argb[k + width + l] = 0;
							else if (gray > 255)
								argb[k + width + l] = 255;
							else
								argb[k + width + l] = gray;
						}
						// j1 advances even when a neighbour is skipped at an edge, so the 3, 5, 1
						// weights stay tied to the left, centre and right positions.
						j1++;
					}
				}

				k++;
			}
		}

	}
	
	public static void printImage(final Bitmap bitmap, int width, int height, final int align) {

		try {

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;

			int wid = bitmap.getWidth();
			int hit = bitmap.getHeight();

			int[] pixels = new int[wid * hit];

			// Retira todos os pixels da imagem
			bitmap.getPixels(pixels, 0, wid, 0, 0, wid, hit);
			// Libera o objeto Bitmap
			
			bitmap.recycle();

			// The bitmap has already been recycled, so the caller can't use it again. The pixel
			// array is packed with the bitmap's own width as its row stride, so the width passed
			// in must match it for rows to line up.
			printImage(pixels, width, height, align, true);
			
			// Any exception from the conversion, the writes or the flush is caught and dropped
			// here.
			printer.flush();
			
		} catch (Exception e) {

		}

	}
	
	public static void printImage(int[] argb, int width, int height, final int align, final boolean dither) throws Exception {

		if (argb == null)
			throw new NullPointerException("The argb is null");
		if (align < 0 || align > 2)
			throw new IllegalArgumentException("The align is illegal");
		if ((width < 1) || (height < 1))
			throw new IllegalArgumentException("The size of image is illegal");

		convertARGBToGrayscale(argb, width, height);

		if (dither)
			ditherImageByFloydSteinberg(argb, width, height);

		// The buffer holds 8 header bytes, 3 bytes per column and a closing line feed. For
		// example, width 100 gives 309 bytes.
		byte[] line = new byte[8 + width * 3 + 1];
		int pos = 0;

		synchronized (printer) {

			try {

				// Sets line spacing to 24 dots with the same command as setLineSpacing, so each
				// band sent below matches that spacing.
				pos = 0;
				line[pos++] = 0x1b;
				line[pos++] = 0x33;
				line[pos++] = 24;
				printer.write(line, 0, pos);

				pos = 0;
				line[pos++] = 0x1b;
				line[pos++] = 0x61;
				line[pos++] = (byte) align;
				line[pos++] = 0x1b;
				line[pos++] = 0x2a;
				line[pos++] = 33;
				// The width is sent low byte then high byte. For example, 300 gives 44 and 1.
				line[pos++] = (byte) (width % 256);
				line[pos++] = (byte) (width / 256);
				line[line.length - 1] = 0x0a;

				int k = 0;
				for (int i = 0; i < height; i++) {
					// At each 24-row boundary the finished band is sent, then its data bytes from
					// index 8 are cleared, so the header and trailing line feed are reused.
					if ((i > 0) && ((i % 24) == 0)) {
						printer.write(line);
						for (int j = pos; j < line.length - 1; j++)
							line[j] = 0;
					}
					for (int j = 0; j < width; j++) {
						// Row i sets a bit in column byte (i % 24) / 8 at position 7 − (i % 8)
						// when the pixel is dark (below 128). For example, row 10 sets bit 5 of
						// the column's second byte.
						line[8 + j * 3 + ((i % 24) / 8)] |= ((argb[k] < 128) ? 1
								: 0) << (7 - (i % 8));
						k++;
					}
				}

				// Sends the last band. If height is not a multiple of 24, its remaining rows are
				// still zero and print blank.
				printer.write(line);

			} catch (Throwable e) {
				throw e;
			}

		}

	}
}
