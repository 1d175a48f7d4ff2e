/*
 * Holds a single fixed integer identifier, ICON_RES, with no logic.
 */
package app.collect;

public final class ImageIds {
    public static final int ICON_RES = 2131099723;
}
