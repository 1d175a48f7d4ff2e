package payres;

import com.zenmenix.android.R;

/**
 * Color resource ids of the pay, buy, bought and authority screens.
 */
public final class ColorIds {
    public static final int component_pay_coupon_hint_night = R.color.component_pay_coupon_hint_night;
    public static final int component_pay_highlight = R.color.component_pay_highlight;
    public static final int component_pay_text_day = R.color.component_pay_text_day;
    public static final int component_pay_text_night = R.color.component_pay_text_night;
}
