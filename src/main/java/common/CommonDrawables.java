package common;

import com.zenmenix.android.R;

/**
 * Drawables shared by the list layouts.
 */
public final class CommonDrawables {
    public static final int placeholder = R.drawable.common_placeholder;
}
