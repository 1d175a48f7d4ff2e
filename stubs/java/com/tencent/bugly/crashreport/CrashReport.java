// Stand-in for the Tencent Bugly crash-report SDK, a remote crash-collection service: the real SDK posts to its
// servers at every start and ends the process on an uncaught exception, which the host (Robolectric) can't
// survive. Called members only: it keeps the settings and user data it is given and writes caught exceptions to
// the log; nothing is sent anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;
import java.util.HashMap;
import java.util.Map;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static UserStrategy strategy;
    private static String userId;
    private static int sceneTag;
    private static final Map<String, String> userData = new HashMap<>();

    public static class UserStrategy {
        private String deviceID, deviceModel, appChannel, appVersion, appPackageName;
        private boolean uploadProcess, enableCatchAnrTrace, enableRecordAnrMainStack;

        public UserStrategy(Context context) {
        }

        public String getDeviceID() { return deviceID; }
        public void setDeviceID(String deviceID) { this.deviceID = deviceID; }
        public String getDeviceModel() { return deviceModel; }
        public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
        public String getAppChannel() { return appChannel; }
        public void setAppChannel(String appChannel) { this.appChannel = appChannel; }
        public String getAppVersion() { return appVersion; }
        public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
        public String getAppPackageName() { return appPackageName; }
        public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
        public void setUploadProcess(boolean uploadProcess) { this.uploadProcess = uploadProcess; }
        public boolean isEnableCatchAnrTrace() { return enableCatchAnrTrace; }
        public void setEnableCatchAnrTrace(boolean enable) { this.enableCatchAnrTrace = enable; }
        public boolean isEnableRecordAnrMainStack() { return enableRecordAnrMainStack; }
        public void setEnableRecordAnrMainStack(boolean enable) { this.enableRecordAnrMainStack = enable; }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static void setAllThreadStackEnable(Context context, boolean crash, boolean anr) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean development) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w(TAG, "caught exception (user " + userId + ", scene " + sceneTag + ")", throwable);
    }

    public static void setJavascriptMonitor(WebView webView, boolean autoInject) {
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void setUserSceneTag(Context context, int tag) {
        sceneTag = tag;
    }
}
