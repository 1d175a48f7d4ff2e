package common;

/**
 * Strings of the audio and FM screens, as named constants.
 */
public final class StringRes {

    public static final int noNetwork = R.string.no_network;
}
