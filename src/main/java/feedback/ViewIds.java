package feedback;

import com.zenmenix.android.R;

/**
 * Id ids under the names the code uses.
 */
public final class ViewIds {
    public static final int resourceId = R.id.feedback_pic_list;
}
