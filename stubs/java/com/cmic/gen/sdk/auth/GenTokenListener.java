// Stand-in for the carrier (cmic) one-click login SDK's token answer (not served).
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
