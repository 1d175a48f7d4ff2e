package weekly;

/**
 * Binding variable ids of the weekly layouts; 0 is the id for "all properties".
 */
public class BR {
    public static final int _all = 0;

    public static final int article = 1;

    public static final int fragment = 2;

    public static final int info = 3;

    public static final int item = 4;

    public static final int menuInfo = 5;

    public static final int viewModel = 6;
}
