/*
 * Re-exports five string resource ids as static constants so callers use these names; each value
 * is copied from the matching R.string entry.
 */
package app.values;

import com.zenmenix.android.R;

/**
 * String ids under the names the code uses.
 */
public final class StringIds {
    public static final int centerTitleDefault = R.string.centerTitleDefault;
    public static final int centerTitleReply = R.string.centerTitleReply;
    public static final int componentMessageReply = R.string.componentMessageReply;
    public static final int rightTitleDefault = R.string.rightTitleDefault;
    public static final int rightTitleEditing = R.string.rightTitleEditing;
}
