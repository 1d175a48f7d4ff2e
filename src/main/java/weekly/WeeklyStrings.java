/*
 * Exposes the weekly shelf's load-failure, empty-year and loading message string ids under their
 * R.string names.
 */
package weekly;

/**
 * Strings of the weekly shelf.
 */
public final class WeeklyStrings {

    public static final int component_weekly_load_failed = R.string.component_weekly_load_failed;

    public static final int component_weekly_year_no_data = R.string.component_weekly_year_no_data;

    public static final int loading_message = R.string.loading_message;
}
