package app.poster;

/**
 * Binding variable ids of the poster layouts; 0 is the id for "all properties".
 */
public class BR {
    public static final int _all = 0;
    public static final int posterDialog = 1;
    public static final int posterViewModel = 2;
    public static final int status = 3;
    public static final int viewModel = 4;
}
