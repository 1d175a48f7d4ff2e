package resources;

/**
 * View ids that the content component's audio and text-colour item bindings look up.
 */
public final class Ids {
    public static final int audio_layout = R.id.audio_layout;
    public static final int item_icon = R.id.item_icon;
}
