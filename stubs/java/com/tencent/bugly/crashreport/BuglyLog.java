// Stand-in for the Tencent Bugly SDK's log (see CrashReport): writes to the Android log only.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
