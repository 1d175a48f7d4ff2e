package main.bus;

/**
 * Drawables of the promotion hint popup, each in a day and a night version.
 */
public final class PromotionColorIds {
    public static final int backgroundLight = R.drawable.component_main_promotion_bg;
    public static final int backgroundDark = R.drawable.component_main_promotion_bg_dark;
    public static final int boxIconLight = R.drawable.component_main_promotion_box;
    public static final int boxIconDark = R.drawable.component_main_promotion_box_dark;
    public static final int iconLight = R.drawable.component_main_promotion_icon;
    public static final int iconDark = R.drawable.component_main_promotion_icon_dark;
}
