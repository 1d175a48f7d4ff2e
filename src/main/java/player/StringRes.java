package player;

/**
 * Strings of the audio and FM screens, as named constants.
 */
public final class StringRes {

    public static final int empty_hint = R.string.empty_hint;
}
