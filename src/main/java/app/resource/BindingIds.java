package app.resource;

/**
 * Binding variable ids of the data tab layouts, numbered as the data component's mapper names them.
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int all = _all;
    public static final int data = 1;
    public static final int dialog = 2;
    public static final int fragment = 3;
    public static final int productInfo = 4;
    public static final int info = productInfo;
    public static final int product = productInfo;
    public static final int tabInfo = 5;
    public static final int theme = 6;
    public static final int viewModel = 7;
    public static final int vm = 8;
    public static final int state = _all;
    public static final int style = _all;
}
