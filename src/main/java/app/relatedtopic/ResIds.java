/*
 * Fixed integer constants that other code refers to by name.
 */
package app.relatedtopic;

public final class ResIds {
    public static final int colorAccentRes    = 0x7f060039;
    public static final int colorPrimaryRes    = 0x7f060042;
}
