// Stand-in for the carrier (cmic) one-click login SDK's terms checkbox listener (not served).
package com.cmic.gen.sdk.view;

public interface GenCheckedChangeListener {
    void onCheckedChanged(boolean checked);
}
