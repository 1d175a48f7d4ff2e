/*
 * Lists the supported payment channels, each pairing a string code, a channel identifier and a
 * display name with optional logo and sub-logo drawables, which are loaded through AppContext
 * once, when the enum is first initialized.
 */
package com.zenmenix.android.component_pay.service

import core.AppContext
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import resources.PayDrawable

@SuppressLint("UseCompatLoadingForDrawables")
enum class PayType(val code: String, val payType: String, val payTypename: String, val logo: Drawable?, val sublogo: Drawable?) {
    /**
     * Declaration order, not the code value, sets ordinal and values() order, so UNION ("4") comes
     * after OPPO ("20").
     */
    WX("1", "weixin_app", "微信", AppContext.instance.appContext.getDrawable(PayDrawable.wxLogo), null),
    ZFB("2", "alipay_app", "支付宝", AppContext.instance.appContext.getDrawable(PayDrawable.alipayLogo), null),
    ZENMENIX("8", "caixinpay_app", "财新钱包", null, null),
    HUAWEI("17", "huawei_app", "华为", null, null),
    OPPO("20", "oppo", "oppo", null, null),
    UNION("4", "upop", "银联", AppContext.instance.appContext.getDrawable(PayDrawable.unionLogo), AppContext.instance.appContext.getDrawable(PayDrawable.unionSubLogo)),
    XIAOMI("21", "xiaomi", "收银台", null, null),
    HONOR("28", "honor", "荣耀", null, null);
}
