/*
 * Binding variable ids run from 1 to 13 in alphabetical order of name after _all; each value must
 * stay unique within this class.
 */
package app.resources2;

/**
 * Binding variable ids of the content layouts; 0 is the id for "all properties".
 */
public class BR {
    public static final int _all = 0;

    public static final int aiReadDialog = 1;

    public static final int audioInfo = 2;

    public static final int contentViewModel = 3;

    public static final int contributor = 4;

    public static final int dialog = 5;

    public static final int fragment = 6;

    public static final int image = 7;

    public static final int info = 8;

    public static final int magazine = 9;

    public static final int model = 10;

    public static final int navInfo = 11;

    public static final int viewModel = 12;

    public static final int vm = 13;
}
