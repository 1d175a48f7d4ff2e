package fm;

import com.zenmenix.android.R;

/**
 * Drawables of the FM list items and dialogs, as named constants.
 */
public final class UiDrawables {
    public static final int place_holder_rect = R.drawable.audio_placeholder_image;
    public static final int icon_light = R.drawable.audio_unselected_border_first;
    public static final int icon_dark = R.drawable.audio_unselected_border_second;
    public static final int background_light = R.drawable.audio_image_light;
    public static final int background_dark = R.drawable.audio_image_dark;
}
