package component.launcher;

/**
 * Binding variable ids of the launcher layouts; 0 is the id for "all properties".
 */
public class BR {
    public static final int _all = 0;

    public static final int drawable = 1;

    public static final int fragment = 2;

    public static final int position = 3;

    public static final int viewModel = 4;
}
