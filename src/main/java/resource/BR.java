package resource;

/**
 * Binding variable ids of the data fragment layout, the same numbers as app.resource.BindingIds.
 */
public final class BR {
    public static final int _all = app.resource.BindingIds._all;
    public static final int fragment = app.resource.BindingIds.fragment;
    public static final int tabInfo = app.resource.BindingIds.tabInfo;
    public static final int viewModel = app.resource.BindingIds.viewModel;
}
