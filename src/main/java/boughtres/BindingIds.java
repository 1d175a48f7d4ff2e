package boughtres;

/**
 * Binding variable ids of the bought-list layouts; the shared names keep the numbers of {@link app.BR}.
 */
public final class BindingIds {
    public static final int _all = app.BR._all;
    public static final int viewModel = app.BR.viewModel;
    public static final int boughtNextFragment = app.BR.fragment;
}
