package app.setting;

/**
 * Br ids under the names the code uses.
 */
public final class BR {
    public static final int _all = 0;
    public static final int fragment = 2;
    public static final int memberChargeInfo = 3;
    public static final int memberLevelInfo = 4;
    public static final int memberViewModel = 5;
    public static final int settingFragment = 6;
    public static final int viewModel = 7;
}
