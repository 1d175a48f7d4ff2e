package common;

import com.zenmenix.android.R;

/**
 * Drawables shared by the top bars.
 */
public final class CommonDrawableIds {
    public static final int backLight = R.drawable.back_light;
    public static final int backDark = R.drawable.back_dark;
}
