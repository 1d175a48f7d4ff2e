package minires;

/**
 * Binding variable ids of the mini-program layouts; 0 is the id for "all properties".
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int channel = 1;
    public static final int enabled = 2;
    public static final int fragment = 3;
    public static final int viewModel = 4;
}
