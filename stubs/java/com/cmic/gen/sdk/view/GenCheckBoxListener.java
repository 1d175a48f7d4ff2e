// Stand-in for the carrier (cmic) one-click login SDK's listener of a login tap with the terms unchecked (not served).
package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface GenCheckBoxListener {
    void onLoginClick(Context context, JSONObject obj);
}
