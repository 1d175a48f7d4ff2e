package component.dorbevik;

/**
 * Binding variable ids of the Dorbevik layouts (the numbers of the Dorbevik data-binding mapper's
 * names); 0 stands for all properties.
 */
public final class BindingVariables {

    public static final int _all = 0;
    public static final int all = 0;
    public static final int dialog = 1;
    public static final int fragment = 2;
    public static final int goodsInfo = 3;
    public static final int product = 4;
    public static final int purchasedInfo = 5;
    public static final int recommendInfo = 6;
    public static final int theme = 7;
    public static final int viewModel = 8;
    public static final int info = 9;
    public static final int isDark = _all;
    public static final int productInfo = 11;
}
