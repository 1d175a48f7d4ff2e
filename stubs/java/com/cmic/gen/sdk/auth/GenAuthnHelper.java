// Stand-in for the carrier (cmic) one-click login SDK (not served), a sign-in service: the host has no
// SIM card or carrier network, so no phone number is found, no login page is shown and a login answers
// "not signed in", never with a token.
package com.cmic.gen.sdk.auth;

import android.content.Context;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class GenAuthnHelper {
    public static final String NOT_SIGNED_IN = "not_signed_in";

    private static GenAuthnHelper instance;

    private GenAuthThemeConfig themeConfig;

    private GenAuthnHelper() {
    }

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        return instance;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        themeConfig = config;
    }

    public void loginAuth(GenTokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", NOT_SIGNED_IN);
            result.put("desc", "no carrier phone number on this device");
        } catch (JSONException ignored) {
        }
        listener.onGetTokenComplete(0, result);
    }

    public void quitAuthActivity() {
        themeConfig = null;
    }
}
