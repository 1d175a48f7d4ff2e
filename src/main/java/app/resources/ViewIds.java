/*
 * Three view resource IDs kept as named constants; unlike the other holders, they are not
 * consecutive.
 */
package app.resources;

// Simple resource ID holders
public final class ViewIds {
    public static final int firstId = 2131361794;
    public static final int secondId = 2131361823;
    public static final int thirdId = 2131361835;
}
