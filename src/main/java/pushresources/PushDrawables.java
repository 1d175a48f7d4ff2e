package pushresources;

import com.zenmenix.android.R;

/**
 * Drawables used by the push notification.
 */
public final class PushDrawables {

    public static final int statusBarIcon = R.drawable.push_status_bar_icon;

    public static final int notificationIcon = R.drawable.push_notification_logo;
}
