package audio;

/**
 * Drawables of the audio and FM screens, as named constants.
 */
public final class DrawableIds {

    public static final int stateIdle = R.drawable.audio_state_idle;
    public static final int statePlaying = R.drawable.audio_state_playing;
}
