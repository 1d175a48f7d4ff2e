package audio;

/**
 * Strings of the audio and FM screens, as named constants.
 */
public final class StringRes {

    public static final int stateIdle = R.string.state_idle;
    public static final int statePlaying = R.string.state_playing;
}
