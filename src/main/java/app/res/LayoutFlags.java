/*
 * Defines three int flag constants; FLAG_LARGE's value includes FLAG_MEDIUM's bit, so a bitwise
 * test for FLAG_MEDIUM also matches it.
 */
package app.res;

public class LayoutFlags {

    public final static int FLAG_NONE = 0;
    public final static int FLAG_MEDIUM = 16;
    public final static int FLAG_LARGE = 48;
}
