package dialog;

/**
 * Binding variable ids of the dialog layouts; 0 is the id for "all properties".
 */
public class BR {
    public static final int _all = 0;

    public static final int dialog = 1;

    public static final int info = 2;

    public static final int item = 2;

    public static final int theme = 3;

    public static final int vm = 4;

    public static final int viewModel = 4;
}
