package resource;

/**
 * Texts of the data tab's list footer (loading, failed, nothing more).
 */
public final class StringRes {
    public static final int empty_text = R.string.data_list_empty_text;
    public static final int failed_text = R.string.data_list_failed_text;
    public static final int loading_text = R.string.data_list_loading_text;
}
