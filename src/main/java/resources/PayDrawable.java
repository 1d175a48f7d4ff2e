package resources;

import com.zenmenix.android.R;

/**
 * Drawable resource ids of the pay, buy, bought and authority screens.
 */
public final class PayDrawable {
    public static final int alipayLogo = R.drawable.alipay_logo;
    public static final int unionLogo = R.drawable.union_logo;
    public static final int unionSubLogo = R.drawable.union_sub_logo;
    public static final int wxLogo = R.drawable.wx_logo;
}
