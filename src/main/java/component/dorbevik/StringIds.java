/*
 * Re-exposes three string ids; only loginPrompt's name differs from its resource name.
 */
package component.dorbevik;

/**
 * Strings of the Dorbevik pages.
 */
public final class StringIds {

    public static final int comeFromPrefix = R.string.comeFromPrefix;

    public static final int come_from_default = R.string.come_from_default;

    public static final int loginPrompt = R.string.component_dorbevik_login_prompt;
}
