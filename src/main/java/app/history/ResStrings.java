/*
 * Gives the history page's delete, cancel and select-all texts int constants under their resource
 * names, taken from the app-wide R.string of com.zenmenix.android.
 */
package app.history;

import com.zenmenix.android.R;

/**
 * Texts of the history page.
 */
public final class ResStrings {
    /**
     * Each value is a resource id, not the text; a Context turns it into the string.
     */
    public static final int component_history_delete_successful = R.string.component_history_delete_successful;
    public static final int component_history_sure_delete = R.string.component_history_sure_delete;
    public static final int component_history_title_cancle = R.string.component_history_title_cancle;
    public static final int component_history_all_delete_clear = R.string.component_history_all_delete_clear;
    public static final int select_all = R.string.select_all;
    public static final int cancel_select_all = R.string.cancel_select_all;
}
