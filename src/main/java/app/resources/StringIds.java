/*
 * A single string resource ID kept as a named constant.
 */
package app.resources;

public final class StringIds {
    public static final int firstId = 2131755008;
}
