/*
 * Four consecutive drawable resource IDs kept as named integer constants.
 */
package app.resources;

public final class DrawableIds {
    public static final int firstId = 2130837533;
    public static final int secondId = 2130837534;
    public static final int thirdId = 2130837535;
    public static final int fourthId = 2130837536;
}
