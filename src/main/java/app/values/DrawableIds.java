/*
 * Holds drawable resource ids, two as fixed literal ints and two taken from the generated R class.
 */
package app.values;

import com.zenmenix.android.R;

public final class DrawableIds {

    public static final int DRAWABLE_ONE = 2131231231;

    public static final int DRAWABLE_TWO = 2131231232;
    public static final int defaultAvatar = R.drawable.default_avatar;
    public static final int defaultAvatarNight = R.drawable.default_avatar_night;
}
