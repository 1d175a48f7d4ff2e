package values;

/**
 * Br ids under the names the code uses.
 */
public final class BR {
    public static final int _all = 0;
    public static final int fragment = 2;
    public static final int messageInfo = 3;
    public static final int viewModel = 4;
}
