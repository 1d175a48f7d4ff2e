/*
 * A single fixed integer constant that other code refers to by name.
 */
package app.relatedtopic;

public final class StringIds {
    public static final int titleRes    = 0x7f120256;
}
