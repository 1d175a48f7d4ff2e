/*
 * Gives eight drawable resources constant names; most keep the resource name, while defaultCover,
 * pausedIcon and playingIcon drop its audio_ prefix.
 */
package app.res2;

/**
 * Drawables of the audio and FM screens, as named constants.
 */
public final class DrawableIds {

    public static final int btn_cut_song = R.drawable.btn_cut_song;
    public static final int btn_pause = R.drawable.btn_pause;
    public static final int btn_play = R.drawable.btn_play;
    public static final int btn_pre_song = R.drawable.btn_pre_song;
    public static final int defaultCover = R.drawable.audio_default_cover;
    public static final int nt_icon = R.drawable.nt_icon;
    public static final int pausedIcon = R.drawable.audio_paused_icon;
    public static final int playingIcon = R.drawable.audio_playing_icon;
}
