package payres;

import com.zenmenix.android.R;

/**
 * Drawable resource ids of the pay, buy, bought and authority screens.
 */
public final class PayDrawableIds {
    public static final int component_pay_radio_day = R.drawable.component_pay_radio_day;
    public static final int component_pay_radio_night = R.drawable.component_pay_radio_night;
}
