package app.generated;

import com.zenmenix.android.R;

/**
 * Color ids under the names the code uses.
 */
public final class ColorRes {
    public static final int linkColor = R.color.linkColor;
}
