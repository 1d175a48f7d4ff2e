package feedback;

import com.zenmenix.android.R;

/**
 * String ids under the names the code uses.
 */
public final class FeedbackStrings {
    public static final int dialogCancel = R.string.dialogCancel;
    public static final int dialogDeleteTitle = R.string.dialogDeleteTitle;
    public static final int dialogDetermine = R.string.dialogDetermine;
    public static final int picSaveFailed = R.string.picSaveFailed;
}
