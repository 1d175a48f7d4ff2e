/*
 * Groups integer layout constants; two of them copy Android Gravity flags for vertical placement.
 */
package app.history;

import android.view.Gravity;

public class LayoutConstants {
    public static final int noneValue = 0;
    public static final int startOffset = 7;
    public static final int centerValue = Gravity.CENTER_VERTICAL;
    public static final int topBottomValue = Gravity.TOP;
}
