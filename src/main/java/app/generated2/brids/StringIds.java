package app.generated2.brids;

/**
 * Strings of the audio and FM screens, as named constants.
 */
public final class StringIds {

    public static final int collapsedLabel = R.string.collapsed_label;
    public static final int expandedLabel = R.string.expanded_label;
}
