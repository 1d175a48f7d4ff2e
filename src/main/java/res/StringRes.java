package res;

/**
 * Strings of the audio and FM screens, as named constants.
 */
public final class StringRes {

    public static final int column_load_complete = R.string.column_load_complete;
    public static final int column_update_count = R.string.column_update_count;
    public static final int play_all_paused = R.string.play_all_paused;
    public static final int play_all_playing = R.string.play_all_playing;
}
