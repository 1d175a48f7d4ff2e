// Stand-in for the HuoShan A/B testing (bytedance applog) SDK's data observer, which is not served.
package app.abtest.sdk;

import org.json.JSONObject;

public interface AbTestListener {
    void onConfigLoaded(boolean startRequest, JSONObject config);

    void onRemoteConfigLoaded(boolean changed, JSONObject config);

    void onEvent3(String category, String tag, String label);

    void onEvent2(String event, String params);

    void onExposure(boolean changed, String oldVid, String newVid, String oldExternalVid, String newExternalVid, String oldSsid, String newSsid);
}
