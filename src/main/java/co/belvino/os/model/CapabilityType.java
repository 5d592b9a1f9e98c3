/*
 * Lists the kinds of capability a provider can offer, and each constant carries a string equal to
 * its own name. findByValue matches that string and findByName matches the constant name. Both
 * return null when nothing matches, including for a null argument.
 */
package co.belvino.os.model;

/**
 * CAPABILITY ENTITY TYPE
 */
public enum CapabilityType {
  TRANSACTION("TRANSACTION"),
  CUSTOM_TRANSACTION("CUSTOM_TRANSACTION"),
  DISCOUNT("DISCOUNT"),
  RECEIPT("RECEIPT"),
  LOYALTY("LOYALTY"),
  ACTIVATION("ACTIVATION"),

  SCANNER("SCANNER"),
  RATING_AND_REVIEW("RATING_AND_REVIEW"),

  RECEIPT_DECORATOR("RECEIPT_DECORATOR");

  private String value;

  CapabilityType(String val) {
    value = val;
  }

  public String type() {
    return value;
  }

  public static CapabilityType findByValue(String value) {
    for (CapabilityType v : values()) {
      if (v.type().equals(value))
        return v;
    }
    return null;
  }

  public static CapabilityType findByName(String value) {
    for (CapabilityType v : values()) {
      if (v.name().equals(value))
        return v;
    }
    return null;
  }
}
