/*
 * Maps a number to a card brand using an inclusive range stored on each constant. findCardBrand
 * checks constants in declaration order and returns the first whose min..max holds the value, so
 * 426656 gives CHASE_FREEDOM. It returns UNKNOWN when no range matches.
 */
package co.belvino.os.model;

public enum CardBrand {
  CHASE_SAPPHIRE(414720,414720),
  CHASE_SAPPHIRE_AP(405413,405413),
  CHASE_FREEDOM(426655, 426656),
  CHASE_INK (558250, 558250),
  CHASE_SLATE (544748, 544748),
  CHASE_SLATE_AP (406059, 406059),
  UNKNOWN(0,0);

  private int minRange;
  private int maxRange;

  private CardBrand(int minRange, int maxRange){
    this.minRange = minRange;
    this.maxRange = maxRange;
  }

  public int getMinRange(){
    return minRange;
  }

  public int getMaxRange(){
    return maxRange;
  }

  public static CardBrand findCardBrand(int five_num) {
    for (CardBrand v : values()) {
      if (five_num >= v.getMinRange() &&
              five_num <= v.getMaxRange())
        return v;
    }
    return UNKNOWN;
  }
}
