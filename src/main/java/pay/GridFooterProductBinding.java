package pay;

import com.zenmenix.android.R;

/**
 * Colour resource ids of the subscribe page's goods items.
 */
public final class GridFooterProductBinding {
    public static final int selectedText = R.color.component_pay_goods_selected_text;
}
