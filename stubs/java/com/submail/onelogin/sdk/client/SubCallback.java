// Stand-in for the SUBMAIL one-click login SDK's result callback (not served).
package com.submail.onelogin.sdk.client;

public interface SubCallback {
    void onResult(boolean success, String data);
}
