package feedback;

import com.zenmenix.android.R;

/**
 * Drawable ids under the names the code uses.
 */
public final class UpLogGradientStops {
    public static final int offEnd = R.drawable.feedback_up_log_off_night;
    public static final int offStart = R.drawable.feedback_up_log_off;
    public static final int onEnd = R.drawable.feedback_up_log_on_night;
    public static final int onStart = R.drawable.feedback_up_log_on;
}
