package topic;

import com.zenmenix.android.R;

/**
 * Layouts of the topic component, under the names the code uses.
 */
public final class LayoutIds {
    public static final int activityContainer = R.layout.component_topic_container_activity_layout;
    public static final int activityTopic = R.layout.activity_topic;
    public static final int topicCategoryHeader = R.layout.topic_category_header;
    public static final int topicArticle = R.layout.topic_article;
    public static final int topicCategory = R.layout.topic_category;
}
