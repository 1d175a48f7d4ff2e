// Stand-in for the carrier (cmic) one-click login SDK's back-key listener (not served).
package com.cmic.gen.sdk.view;

public interface GenBackPressedListener {
    void onBackPressed();
}
