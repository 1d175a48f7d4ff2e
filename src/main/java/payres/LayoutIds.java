package payres;

import com.zenmenix.android.R;

/**
 * Layout resource ids of the subscribe screen.
 */
public final class LayoutIds {
    public static final int component_pay_fragment_subscribe = R.layout.component_pay_fragment_subscribe;
}
