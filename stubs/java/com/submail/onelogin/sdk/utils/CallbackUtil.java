// Stand-in for the SUBMAIL one-click login SDK's callback helper (not served): hands the result on.
package com.submail.onelogin.sdk.utils;

import com.submail.onelogin.sdk.client.SubCallback;

public final class CallbackUtil {
    private CallbackUtil() {
    }

    public static void doCallback(SubCallback callback, boolean success, String data) {
        if (callback != null) {
            callback.onResult(success, data);
        }
    }
}
