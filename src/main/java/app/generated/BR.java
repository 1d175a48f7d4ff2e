/*
 * Names the binding variable ids of the user center layouts. _all and all are both 0, and every
 * other field holds its own id between 2 and 15.
 */
package app.generated;

/**
 * Br ids under the names the code uses.
 */
public final class BR {
    public static final int _all = 0;
    public static final int accountType = 2;
    public static final int all = 0;
    public static final int areaCodeInfo = 4;
    public static final int cityInfo = 5;
    public static final int cityName = 6;
    public static final int countriesInfo = 7;
    public static final int dialog = 8;
    public static final int fragment = 9;
    public static final int goodsBean = 15;
    public static final int letter = 13;
    public static final int loginType = 14;
    public static final int locationFragment = 10;
    public static final int theme = 11;
    public static final int viewModel = 12;
}
