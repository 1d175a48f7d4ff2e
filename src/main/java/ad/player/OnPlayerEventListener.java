package ad.player;

/**
 * Hears a video player's events: 2 surface attached, 3 prepared, 4 completed or stopped,
 * 7 failure, 8 playing, 9 paused, 10 error.
 */
public interface OnPlayerEventListener {
    void onPlayerEvent(VideoPlayer player, int eventType);
}
