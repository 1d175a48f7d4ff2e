// Stand-in for the HuoShan A/B testing (bytedance applog) SDK's init config, which is not served.
package app.abtest.sdk;

public class SdkConfig {
    public interface ErrorHandler {
        void onError(String message, Throwable throwable);
    }

    private final String appId;
    private final String channel;
    private int mode;
    private boolean debugEnabled;
    private ErrorHandler errorHandler;
    private boolean collectEnabled;
    private boolean reportEnabled;
    private boolean autoTrack;

    public SdkConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getAppId() { return appId; }
    public String getChannel() { return channel; }
    public void setMode(int mode) { this.mode = mode; }
    public void setDebugEnabled(boolean enabled) { this.debugEnabled = enabled; }
    public void setErrorHandler(ErrorHandler handler) { this.errorHandler = handler; }
    public ErrorHandler getErrorHandler() { return errorHandler; }
    public void setCollectEnabled(boolean enabled) { this.collectEnabled = enabled; }
    public void setReportEnabled(boolean enabled) { this.reportEnabled = enabled; }
    public void setAutoTrack(boolean autoTrack) { this.autoTrack = autoTrack; }
}
