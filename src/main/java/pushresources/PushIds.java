package pushresources;

import com.zenmenix.android.R;

/**
 * View ids inside the push notification layout.
 */
public final class PushIds {

    public static final int icon = R.id.push_notification_icon;

    public static final int title = R.id.push_notification_title;

    public static final int text = R.id.push_notification_text;
}
