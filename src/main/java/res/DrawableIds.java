package res;

import com.zenmenix.android.R;

/**
 * Drawables of the Dorbevik purchased list.
 */
public final class DrawableIds {

    public static final int defaultAvatar = R.drawable.default_avatar;
}
