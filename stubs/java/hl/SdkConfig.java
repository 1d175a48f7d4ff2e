// Stand-in for the SUBMAIL one-click login SDK's settings (hl.SdkConfig, not served): the request
// timeout in seconds.
package hl;

public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public int timeout = 10;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }
}
