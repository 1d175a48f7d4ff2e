/*
 * Hosts a single payment fragment and offers shared helpers for the payment flow. onCreate reads a
 * flag from the launching intent and picks a product screen or a direct payment screen, then
 * attaches it on first creation only. For the product screen, the channel store's Google-market
 * check decides between the two product fragments. The companion holds two LiveData objects that
 * live for the whole process rather than one activity, and it builds the ordered list of payment
 * methods to show.
 */
package com.zenmenix.android.component_pay

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.device.RomUtils
import app.device.isGoogleMarket
import app.device.isHonor
import app.device.isHuawei
import app.device.isOppo
import app.device.isXiaomi
import app.util.ChannelStore
import cn.britelor.android.auth.AuthResult
import com.zenmenix.android.component_pay.fragment.PayFragment
import com.zenmenix.android.component_pay.fragment.SelectProductFragmentGoogle
import com.zenmenix.android.component_pay.fragment.SubscribeFragment
import com.zenmenix.android.component_pay.info.PayModeInfo
import com.zenmenix.android.component_pay.service.PayType
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import model.BaseActivity

class PayActivity : BaseActivity() {

    companion object {
        const val BUNDLE_KEY_TRANSACTIONID = "bundle_key_transactionid"

        /**
         * Because it lives in the companion, it outlives any one activity and keeps its last value
         * for observers that attach later.
         */
        val stringResultLiveData = MutableLiveData<ApiResult<String>>()

        var authResultLiveData = MutableLiveData<ApiResult<AuthResult>>()

        fun buildPayModeList(payMode: Array<String>?): ArrayList<PayModeInfo> {
            val list = ArrayList<PayModeInfo>()
            // Null or empty input builds a default list. ZENMENIX comes first, and a vendor method
            // is added only when both the ROM check and the channel check pass; WX, ZFB and UNION
            // always close the list. For example, with isEmuiDevice and isHuawei true and every
            // other check false, the list is ZENMENIX, HUAWEI, WX, ZFB, UNION.
            if (payMode == null || payMode.isEmpty()) {
                //默认
                list.add(PayModeInfo(PayType.ZENMENIX, 0))
                if (RomUtils.isEmuiDevice() && ChannelStore.instance.isHuawei) {
                    list.add(PayModeInfo(PayType.HUAWEI, 0))
                }
                if (RomUtils.isHonorDevice() && ChannelStore.instance.isHonor) {
                    list.add(PayModeInfo(PayType.HONOR, 0))
                }
                // OPPO is added on the channel check alone, with no ROM test.
                if (ChannelStore.instance.isOppo) {
                    list.add(PayModeInfo(PayType.OPPO, 0))
                }
                if (RomUtils.isMiuiDevice() && ChannelStore.instance.isXiaomi) {
                    list.add(PayModeInfo(PayType.XIAOMI, 0))
                }
                list.add(PayModeInfo(PayType.WX, 0))
                list.add(PayModeInfo(PayType.ZFB, 0))
                list.add(PayModeInfo(PayType.UNION, 0))
                return list
            }


            // Output follows the input order. Ids that match no listed PayType are dropped, and
            // repeated ids give repeated entries; for example, [WX id, "x", WX id] yields two WX
            // entries.
            for (payType in payMode) {
                when (payType) {
                    PayType.WX.payType -> {
                        list.add(PayModeInfo(PayType.WX, 0))
                    }
                    PayType.ZFB.payType -> {
                        list.add(PayModeInfo(PayType.ZFB, 0))
                    }
                    PayType.ZENMENIX.payType -> {
                        list.add(PayModeInfo(PayType.ZENMENIX, 0))
                    }
                    PayType.HUAWEI.payType -> {
                        list.add(PayModeInfo(PayType.HUAWEI, 0))
                    }
                    PayType.OPPO.payType -> {
                        list.add(PayModeInfo(PayType.OPPO, 0))
                    }
                    PayType.UNION.payType -> {
                        list.add(PayModeInfo(PayType.UNION, 0))
                    }
                    PayType.XIAOMI.payType -> {
                        list.add(PayModeInfo(PayType.XIAOMI, 0))
                    }
                    PayType.HONOR.payType -> {
                        list.add(PayModeInfo(PayType.HONOR, 0))
                    }
                    else -> {

                    }

                }
            }


            return list
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.component_pay_activity_layout)

        // The cast throws if the extras or this key is missing, or if the value is not a Boolean,
        // since null cannot be cast to Boolean.
        val isShowGoodList = intent.extras?.get("bundle_key_is_show_goodlist") as Boolean

        val fragment: BaseFragment = if (isShowGoodList) {
            when {
                ChannelStore.instance.isGoogleMarket -> {
                    SelectProductFragmentGoogle.newInstance(intent.extras!!)
                }
                else -> {
                    SubscribeFragment.newInstance(intent.extras!!)
                }
            }

        } else {
            PayFragment.newInstance(intent.extras!!)
        }
        // After recreation the fragment manager restores the earlier fragment, so a fresh one is
        // added only on first creation, and the fragment built above goes unused.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .addToBackStack(fragment.javaClass.simpleName)
                .replace(R.id.fl_content_host, fragment)
                .commitAllowingStateLoss()
        }

    }

}
