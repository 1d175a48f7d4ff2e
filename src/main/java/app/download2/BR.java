/*
 * Maps binding variable names to the integer ids that the download pages' layouts are bound with.
 * Each name has its own id from 0 to 11, and 0 is kept for _all.
 */
package app.download2;

/**
 * Binding variable ids of the download pages' layouts.
 */
public final class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int articleInfo = 2;
    public static final int data = 3;
    public static final int dialogFragment = 11;
    public static final int dormeVioInfo = 4;
    public static final int downloadInfo = 5;
    public static final int fragment = 6;
    public static final int info = 7;
    public static final int magazineFragment = 8;
    public static final int magazineViewModel = 9;
    public static final int viewModel = 10;
}
