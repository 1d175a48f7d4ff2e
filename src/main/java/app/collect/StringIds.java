/*
 * Four string identifiers held as fixed numbers, plus three read from an R.string class for the
 * collect failure text, the swipe-cancel menu label and the cancel-success toast.
 */
package app.collect;

public final class StringIds {
    public static final int TITLE_TEXT = 2131886181;
    public static final int SUBTITLE_TEXT = 2131886182;
    public static final int HINT_TEXT = 2131886183;
    public static final int ERROR_TEXT = 2131886187;
    public static final int FAIL_TEXT = com.zenmenix.android.R.string.component_collect_fail;
    public static final int SWIPE_MENU_TEXT = com.zenmenix.android.R.string.component_collect_swipe_cancel;
    public static final int CANCEL_SUCCESS_TOAST = com.zenmenix.android.R.string.component_collect_cancel_success;
}
