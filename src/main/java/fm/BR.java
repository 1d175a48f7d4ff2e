package fm;

/**
 * Binding variable ids of the FM playlist layouts; 0 stands for all properties.
 */
public class BR {
    public static final int _all = 0;
    public static final int addFragment = 1;
    public static final int fragment = 2;
    public static final int info = 3;
    public static final int viewModel = 4;
    public static final int viewState = 5;
}
