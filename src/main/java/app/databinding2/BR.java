/*
 * Maps each bindable variable name to a fixed int id, so bindings and layouts can refer to a
 * variable by number instead of by name.
 */
package app.databinding2;

/**
 * Br ids under the names the code uses.
 */
public final class BR {
    /**
     * _all is the id data binding uses for a change to every variable at once; each other id names
     * one variable.
     */
    public static final int _all = 0;
    public static final int displayInfo = 2;
    public static final int fragment = 3;
    public static final int info = 4;
    public static final int memberInfo = 5;
    public static final int memberLevelInfo = 6;
    public static final int mineViewModel = 7;
    public static final int operationItem = 8;
    public static final int operationItemInfo = 9;
    public static final int productInfo = 10;
    public static final int recommendInfo = 11;
    public static final int settingFragment = 12;
    public static final int tabViewModel = 13;
    public static final int theme = 14;
    public static final int themeState = 15;
    public static final int viewModel = 16;
    public static final int vm = 17;
}
