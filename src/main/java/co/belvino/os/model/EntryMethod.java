/*
 * Lists entry methods, each carrying a string equal to its constant name, with lookups by that
 * string or by name.
 */
package co.belvino.os.model;

public enum EntryMethod {
	MANUAL("MANUAL"), CARDREAD("CARDREAD"), QRCODE("QRCODE"), FINGER_PRINT("FINGER_PRINT"), OTHER(
			"OTHER"), CUSTOM("CUSTOM");
	private String value;

	EntryMethod(String v) {
		this.value = v;
	}

	public String method() {
		return value;
	}

	public static EntryMethod findByValue(String v) {
		for (EntryMethod s : values()) {
			// No match, including a null argument, returns null.
			if (s.method().equals(v))
				return s;
		}
		return null;
	}

	public static EntryMethod findByName(String name) {
		for (EntryMethod s : values()) {
			if (s.name().equals(name))
				return s;
		}
		return null;
	}
}
