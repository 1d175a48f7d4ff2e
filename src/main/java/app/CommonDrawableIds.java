package app;

/**
 * Drawables of the audio and FM screens, as named constants.
 */
public final class CommonDrawableIds {

    public static final int list_default = R.drawable.list_default;
}
