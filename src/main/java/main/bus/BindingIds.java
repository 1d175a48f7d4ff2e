package main.bus;

/**
 * Binding variable ids of the main page layouts; 0 is the id for "all properties".
 */
public class BindingIds {
    public static final int _all = 0;

    public static final int all = _all;

    public static final int activity = 1;

    public static final int hintsBean = 2;

    public static final int viewModel = 3;
}
