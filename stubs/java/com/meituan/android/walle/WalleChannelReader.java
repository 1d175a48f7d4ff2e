// Stand-in for Meituan Walle's channel reader (not served). Walle reads the channel that the release
// packaging writes into the APK's signing block; this build carries none, so the packaged channel is
// the one the system property app.channel names (e.g. -Dapp.channel=xiaomi), and without it the answer
// is null and the app keeps its default channel.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return System.getProperty("app.channel");
    }
}
