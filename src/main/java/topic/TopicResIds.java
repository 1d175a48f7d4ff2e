/*
 * Gives the topic page's view ids short names. Each one equals the generated R.id value, so code
 * can refer to them without the long resource names.
 */
package topic;

import com.zenmenix.android.R;

/**
 * View ids of the topic page.
 */
public final class TopicResIds {
    public static final int fragmentContainer = R.id.topic_fragment_container;
    public static final int tabContainer = R.id.topic_tab_container;
    public static final int bottomContainer = R.id.topic_bottom_container;
    public static final int expandableText = R.id.topic_expandable_text;
    public static final int tagContainer = R.id.topic_tag_container;
    public static final int headerContainer = R.id.topic_header_container;
    public static final int toolbar = R.id.topic_toolbar;
}
