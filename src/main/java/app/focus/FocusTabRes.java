package app.focus;

import com.zenmenix.android.R;

/**
 * Titles of the focus tabs.
 */
public final class FocusTabRes {
    public static final int authorTab = R.string.component_focus_author_tab;
    public static final int topicTab = R.string.component_focus_topic_tab;
}
