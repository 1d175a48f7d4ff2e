package weekly;

/**
 * Colours of the weekly shelf.
 */
public final class WeeklyColors {

    public static final int placeholder_color = R.color.placeholder_color;
}
