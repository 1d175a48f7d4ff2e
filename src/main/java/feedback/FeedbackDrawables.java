package feedback;

import com.zenmenix.android.R;

/**
 * Drawable ids under the names the code uses.
 */
public final class FeedbackDrawables {
    public static final int placeholder = R.drawable.placeholder;
    public static final int placeholderNight = R.drawable.placeholder_night;
}
