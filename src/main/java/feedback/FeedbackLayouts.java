package feedback;

import com.zenmenix.android.R;

/**
 * Layout ids under the names the code uses.
 */
public final class FeedbackLayouts {
    public static final int feedbackLayout = R.layout.component_feedback_layout;
    public static final int picItem = R.layout.component_feedback_item_layout;
}
