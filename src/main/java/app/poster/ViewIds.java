/*
 * Re-exports view ids of the poster layouts from the app's R under identical names, so binding
 * code in app.poster reads them through ViewIds. The ids cover five groups, a title text and the
 * numbered icons.
 */
package app.poster;

import com.zenmenix.android.R;

/**
 * View ids of the poster layouts, under the names that the bindings use.
 */
public final class ViewIds {
    /**
     * Each field's name equals its R.id name, so a search for either finds both.
     */
    public static final int discountGroup = R.id.discountGroup;
    public static final int priceGroup = R.id.priceGroup;
    public static final int footerGroup = R.id.footerGroup;
    public static final int topGroup = R.id.topGroup;
    public static final int noteGroup = R.id.noteGroup;
    public static final int titleText = R.id.titleText;
    public static final int iconFirst = R.id.iconFirst;
    public static final int iconThird = R.id.iconThird;
    public static final int iconFourth = R.id.iconFourth;
    public static final int iconFifth = R.id.iconFifth;
    public static final int iconSixth = R.id.iconSixth;
}
