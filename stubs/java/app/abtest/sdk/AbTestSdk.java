// Stand-in for the HuoShan A/B testing (bytedance applog) SDK, which is not served: nothing is
// reported and no remote experiment config arrives, so every config read gives its default.
package app.abtest.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AbTestSdk {
    private static final List<AbTestListener> listeners = new ArrayList<>();
    private static final JSONObject configs = new JSONObject();
    private static SdkConfig config;
    private static String userId;
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void initSdk(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void addListener(AbTestListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public static JSONObject getAllAbTestConfigs() {
        return configs;
    }

    public static void sendEvent(String event, JSONObject params) {
    }

    public static String getConfig(String key, String defaultValue) {
        JSONObject entry = configs.optJSONObject(key);
        if (entry == null) return defaultValue;
        return entry.optString("val", defaultValue);
    }
}
