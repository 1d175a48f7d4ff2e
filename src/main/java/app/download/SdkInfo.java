package app.download;

/**
 * Name and version of this ad SDK, as sent with its requests.
 */
public final class SdkInfo {
    public static final String NAME = "quabevik";
    public static final String VERSION = "1.0";
}
