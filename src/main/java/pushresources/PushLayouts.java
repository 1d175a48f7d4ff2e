package pushresources;

import com.zenmenix.android.R;

/**
 * Layout resources of the push component.
 */
public final class PushLayouts {

    public static final int notification = R.layout.push_notification;
}
