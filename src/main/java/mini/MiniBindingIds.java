package mini;

import com.zenmenix.android.R;

/**
 * View ids of the mini-program web page.
 */
public final class MiniBindingIds {
    public static final int fragment_container = R.id.mini_web_fragment_container;
}
