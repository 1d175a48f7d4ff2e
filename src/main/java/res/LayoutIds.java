package res;

import com.zenmenix.android.R;

/**
 * Layout of the Dorbevik purchased list.
 */
public final class LayoutIds {

    public static final int dorbevik_purchased_layout = R.layout.component_dorbevik_purchased_layout;
}
