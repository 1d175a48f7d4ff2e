package ids;

import com.zenmenix.android.R;

/**
 * String ids of the privacy agreement dialog.
 */
public final class StringIds {
    public static final int privacyProvision = R.string.privacy_provision;
}
