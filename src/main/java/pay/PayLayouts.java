package pay;

import com.zenmenix.android.R;

/**
 * Layout resource ids of the reward page.
 */
public final class PayLayouts {
    public static final int fragment_reward = R.layout.component_pay_reward_amount_fragment;
}
