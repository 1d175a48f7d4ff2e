package app.collect;

import com.zenmenix.android.R;

/**
 * View ids of the collect container activity.
 */
public final class ContainerIds {
    public static final int FRAGMENT_CONTAINER = R.id.fragment_container;
}
