/*
 * Four consecutive attribute resource IDs kept as named integer constants.
 */
package app.resources;

public final class AttrIds {
    public static final int firstId = 2130772033;
    public static final int secondId = 2130772034;
    public static final int thirdId = 2130772035;
    public static final int fourthId = 2130772036;
}
