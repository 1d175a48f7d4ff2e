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

    private static final GooglePay GOOGLE = new GooglePay();
    private static final HonorPay HONOR = new HonorPay();
    private static final AlipayPay ALIPAY = new AlipayPay();
    private static final UnionPay UNIONPAY = new UnionPay();

    /** Google Play Billing (PayStandIns.kt): nothing bought. */
    public static GooglePay withGoogle() {
        return GOOGLE;
    }

    /** Honor account and IAP (PayStandIns.kt). */
    public static HonorPay withRY() {
        return HONOR;
    }

    /** Alipay (PayStandIns.kt). */
    public static AlipayPay withZFB() {
        return ALIPAY;
    }

    /** UnionPay (PayStandIns.kt). */
    public static UnionPay withYL() {
        return UNIONPAY;
    }

    public static WeChat withWX() {
        return WECHAT;
    }

    private static final QQShare QQ = new QQShare();
    private static final WeiboShare WEIBO = new WeiboShare();
    private static final MoreShare MORE = new MoreShare();

    /** QQ sign-in and share (ShareStandIns.kt). */
    public static QQShare withQQ() {
        return QQ;
    }

    /** Weibo sign-in and share (ShareStandIns.kt). */
    public static WeiboShare withWB() {
        return WEIBO;
    }

    /** Share through another app (ShareStandIns.kt). */
    public static MoreShare withMore() {
        return MORE;
    }

    /** Huawei account and billing: no SDK, nothing to set up. */
    public static final class Huawei extends HuaweiPay {
        public void onActivityCreate(Activity activity) {
        }
    }

    /** Xiaomi account and billing: no SDK, nothing to set up. */
    public static final class Xiaomi extends XiaomiPay {
        public void onActivityCreate(Activity activity) {
        }
    }

    /** WeChat: no client, so a mini program is never launched. */
    public static final class WeChat extends WeChatShare {
        public boolean launchMiniProgram(String name, String path, int type) {
            return false;
        }
    }
}
