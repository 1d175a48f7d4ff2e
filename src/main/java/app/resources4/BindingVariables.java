/*
 * Assigns data-binding variable ids. Several ids appear under two or three spellings that share
 * one value, such as fragment and FRAGMENT at 5, or viewModel and VIEW_MODEL at 7.
 */
package app.resources4;

/**
 * Binding variable ids of the comment layouts; 0 is the id for "all properties".
 */
public final class BindingVariables {
    public static final int _all = 0;
    public static final int ALL = 0;
    public static final int all = 0;
    public static final int theme = 0;
    public static final int themeState = 0;
    public static final int COMMENT = 1;
    public static final int commentInfo = 2;
    public static final int dialog = 3;
    public static final int dialogViewModel = 4;
    public static final int fragment = 5;
    public static final int FRAGMENT = 5;
    public static final int item = 6;
    public static final int viewModel = 7;
    public static final int VIEW_MODEL = 7;
}
