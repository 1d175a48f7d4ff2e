/*
 * Holds one integer resource identifier constant.
 */
package app.resources4;

public final class ResourceIds {
  public static final int resourceId = 2130771994;
}
