package weekly;

/**
 * Dimensions of the weekly shelf.
 */
public final class WeeklyDimens {

    public static final int tablet_min_width = R.dimen.tablet_min_width;
}
