// Stand-in for the carrier (cmic) one-click login SDK's login-button listener (not served).
package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface GenLoginClickListener {
    void onLoginClickStart(Context context, JSONObject obj);

    void onLoginClickComplete(Context context, JSONObject obj);
}
