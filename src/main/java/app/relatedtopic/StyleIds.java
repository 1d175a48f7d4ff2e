/*
 * Holds one fixed integer constant, read by other code through its name.
 */
package app.relatedtopic;

public final class StyleIds {
    public static final int layoutRes    = 0x7f0802c8;
}
