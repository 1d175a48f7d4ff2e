/*
 * Seven fixed alignment constants; the constructor discards its int argument.
 */
package ad.player;

/**
 * Enum for alignment values.
 */
public enum Alignment {
  LEFT(0),
  
  TOP(1),
  
  RIGHT(2),
  
  BOTTOM(3),
  
  CENTER(4),
  
  CENTER_HIGH(5),
  
  CENTER_WIDTH(6);

  Alignment(int value) {
  }
}
