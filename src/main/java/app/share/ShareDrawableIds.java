package app.share;

import com.zenmenix.android.component_share.R;

/**
 * Drawables of the share component, as named constants.
 */
public final class ShareDrawableIds {

    public static final int iconGenerateImage = R.drawable.component_share_icon_generate_image;

    private ShareDrawableIds() {
    }
}
