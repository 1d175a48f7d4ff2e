// Stand-in for Meituan Walle's channel reader (not served). Walle reads the channel that the release
// packaging writes into the APK's signing block; a build without that step carries none, so the
// answer is null and the app keeps its default channel.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
