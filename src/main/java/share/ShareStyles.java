package share;

import com.zenmenix.android.component_share.R;

/**
 * The share dialog's styles, as named constants.
 */
public final class ShareStyles {

    public static final int dialogTheme = R.style.ComponentShareDialogTheme;

    private ShareStyles() {
    }
}
