package comment;

/**
 * Binding variable ids of the comment layouts, under the names that the comment item binding uses.
 */
public class BR {
    public static final int _all = app.resources4.BindingVariables._all;
    public static final int commentInfo = app.resources4.BindingVariables.commentInfo;
    public static final int viewModel = app.resources4.BindingVariables.viewModel;
}
