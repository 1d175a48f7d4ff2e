/*
 * Names the audio, playback, placeholder and status drawables of the package's own R class as int
 * constants, mostly as on and off, idle and playing, or day and night pairs.
 */
package resources;

/**
 * Drawable resources of the news part, as the code names them.
 */
public final class DrawableIds {
    /**
     * Four audio constants: a plain and a gray form, and an on and an off form.
     */
    public static final int audio = R.drawable.audio;
    public static final int audioGray = R.drawable.audio_gray;
    public static final int audioOff = R.drawable.audio_off;
    public static final int audioOn = R.drawable.audio_on;
    public static final int defaultIcon = R.drawable.default_icon;
    /**
     * The idle and playing audio icons, and the paused and playing icons below, are separate pairs
     * with separate resources.
     */
    public static final int iconAudioIdle = R.drawable.icon_audio_idle;
    public static final int iconAudioPlaying = R.drawable.icon_audio_playing;
    public static final int iconPaused = R.drawable.icon_paused;
    public static final int iconPlaying = R.drawable.icon_playing;
    public static final int iconWithAudio = R.drawable.icon_with_audio;
    public static final int iconWithoutAudio = R.drawable.icon_without_audio;
    /**
     * Four distinct error and placeholder constants, each pointing at its own resource.
     */
    public static final int imageError = R.drawable.image_error;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int placeholder = R.drawable.placeholder;
    public static final int placeholderImage = R.drawable.placeholder_image;
    public static final int playIcon = R.drawable.play_icon;
    public static final int playIconSelected = R.drawable.play_icon_selected;
    public static final int statusBackgroundDay = R.drawable.status_background_day;
    public static final int statusBackgroundNight = R.drawable.status_background_night;
    public static final int voiceOff = R.drawable.voice_off;
    public static final int voiceOn = R.drawable.voice_on;
}
