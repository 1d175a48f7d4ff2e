/*
 * Holds two fixed integer identifiers for start and end attributes.
 */
package app.authority;

public final class AttrIds {
    public static final int attrStart = 2130771992;
    public static final int attrEnd   = 2130771993;
}
