package app.collect;

import com.zenmenix.android.R;

/**
 * View ids of the collect list item.
 */
public final class ViewIds {
    public static final int COLLECT_ITEM = R.id.collect_item;
}
