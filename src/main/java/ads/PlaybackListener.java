package ads;

/**
 * Playback listener of the full-screen player (the player keeps none).
 */
public interface PlaybackListener {
}
