package mini;

import com.zenmenix.android.R;

/**
 * View ids of the mini-program container and its channel tabs.
 */
public final class ChannelBindingIds {
    public static final int fragmentContainer = R.id.mini_fragment_container;
    public static final int indicator = R.id.mini_tab_indicator;
}
