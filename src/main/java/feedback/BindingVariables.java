package feedback;

/**
 * Br ids under the names the code uses.
 */
public final class BindingVariables {
    public static final int ACTIVITY = 1;
    public static final int ANY = 0;
    public static final int VIEW_MODEL = 3;
    public static final int _all = 0;
    public static final int dialog = 5;
    public static final int drawable = 6;
    public static final int viewModel = 7;
}
