package resources;

/**
 * String resources of the news part, as the code names them.
 */
public final class StringRes {
    public static final int editorChoose = R.string.editorChoose;
}
