package app.relatedtopic;

import com.zenmenix.android.R;

/**
 * View ids of the related-topic item layouts.
 */
public final class BindingIds2 {
    public static final int container = R.id.container;
    public static final int firstGuideline = R.id.firstGuideline;
    public static final int secondGuideline = R.id.secondGuideline;
}
