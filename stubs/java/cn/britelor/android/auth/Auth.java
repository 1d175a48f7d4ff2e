// Stand-in for the cn.britelor.android.auth sign-in, pay and share service (WeChat, Huawei, Xiaomi, ...),
// which is not served. Only the members the app calls; nothing is signed in, launched or paid: every
// call answers "not available".
package cn.britelor.android.auth;

import android.app.Activity;

public final class Auth {
    private static final Huawei HUAWEI = new Huawei();
    private static final Xiaomi XIAOMI = new Xiaomi();
    private static final WeChat WECHAT = new WeChat();

    private Auth() {
    }

    public static Huawei withHW() {
        return HUAWEI;
    }

    public static Xiaomi withXM() {
        return XIAOMI;
    }

    public static WeChat withWX() {
        return WECHAT;
    }

    /** Huawei account and billing: no SDK, nothing to set up. */
    public static final class Huawei {
        public void onActivityCreate(Activity activity) {
        }
    }

    /** Xiaomi account and billing: no SDK, nothing to set up. */
    public static final class Xiaomi {
        public void onActivityCreate(Activity activity) {
        }
    }

    /** WeChat: no client, so a mini program is never launched. */
    public static final class WeChat {
        public boolean launchMiniProgram(String name, String path, int type) {
            return false;
        }
    }
}
