package pay

import app.App
import app.pay.GoodsService
import app.util.ActivityTracker
import app.util.Logger2
import app.util.ToastUtils
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import kotlinx.coroutines.launch
import model.BaseActivity

internal open class PayComponent {

    suspend fun sendAllGooglePayInfo(activity: BaseActivity, purchaseData: String, signature: String) {
        val loadingDialog = ComponentBus.with("Dialog", "getLoadingDialog")
            .apply {
                params["content"] = activity.getString(PayStringIds.googleSyncOrder)
                params["validBackPressed"] = false
            }
            .call()
            .let { if (it.isSuccess) it.data as BaseDialog? else null }
        loadingDialog?.let { dialog ->
            dialog.show(activity.supportFragmentManager, "showLoadingDialog")
        }

        val purchasePayApiResult = GoodsService.sendGooglePayInfo(purchaseData, signature, "0", "")
        loadingDialog?.dismiss()

        App.applicationScope.launch {
            ComponentBus.with("Authority", "asyncPower")
                .apply {
                    params["isDelay"] = true
                }
                .call()
        }
        if (purchasePayApiResult.isSuccess) {
            activity.runOnUiThread {
                ToastUtils.show("同步成功")
            }
        } else if (purchasePayApiResult.code == 10501 || purchasePayApiResult.code == 10502) {
            App.applicationScope.launch {
                ComponentBus.with("Dialog", "showNotificationDialog")
                    .apply {
                        params["title"] = purchasePayApiResult.msg.toString()
                        params["confirm"] = activity.getString(PayStringIds.dialogGoogleConfirm)
                        params["onComplete"] = DismissDialogAction
                        params["fragmentManager"] = activity.supportFragmentManager
                        params["validBackPressed"] = false
                    }
                    .call()
            }
        } else {
            activity.runOnUiThread {
                purchasePayApiResult.msg?.let {
                    ToastUtils.show(it)
                }
            }
        }
    }

    suspend fun sendHONORPayInfo(
        purchaseProductInfo: String,
        purchaseProductInfoSig: String,
        sigAlgorithm: String,
        extra: String?,
        dialog: BaseDialog?,
        activity: BaseActivity
    ) {
        val result = GoodsService.sendHONORPayInfo(
            purchaseProductInfo,
            purchaseProductInfoSig,
            sigAlgorithm,
            extra ?: ""
        )

        dialog?.dismissAllowingStateLoss()
        if (result.isSuccess) {
            activity.runOnUiThread {
                ToastUtils.show(activity.getString(PayStringIds.dialogHonorSuccess))
                activity.onBackPressed()
            }
        } else {
            if (result.code == 10201) {
                ComponentBus.with("Dialog", "showNotificationDialog")
                    .apply {
                        params["title"] = result.msg.toString()
                        params["confirm"] = activity.getString(PayStringIds.dialogHuaweiConfirm)
                        params["onComplete"] = HonorAuthCallback(activity)
                        params["fragmentManager"] = activity.supportFragmentManager
                        params["validBackPressed"] = false
                    }
                    .call()
            } else {
                Logger2.log("HONORPay sendHONORPayInfo onError exception:" + result.msg)

                val topActivity = ActivityTracker.getCurrentActivity().get() as BaseActivity
                ComponentBus.with("Dialog", "showNotificationDialog")
                    .apply {
                        params["title"] = topActivity.getString(PayStringIds.honorPaySyncTip)
                        params["confirm"] = topActivity.getString(PayStringIds.dialogHuaweiConfirm)
                        params["onComplete"] = HonorAuthFallbackCallback(topActivity)
                        params["fragmentManager"] = topActivity.supportFragmentManager
                        params["validBackPressed"] = false
                    }
                    .call()
            }
        }
    }

    private object DismissDialogAction : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            dialog.dismiss()
        }
    }

    private class DismissLoadingDialogAction : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            dialog.dismissAllowingStateLoss()
        }
    }

    private class GooglePayAsyncAction : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            dialog.dismissAllowingStateLoss()
        }
    }

    private class HonorAuthCallback(private val activity: BaseActivity) : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            dialog.dismissAllowingStateLoss()
            PayActivity.authResultLiveData.postValue(ApiResult(0, data = AuthResult.Success("RY", "Pay")))
            activity.runOnUiThread {
                activity.onBackPressed()
            }
        }
    }

    private class HonorAuthFallbackCallback(private val activity: BaseActivity) : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            dialog.dismissAllowingStateLoss()
            PayActivity.authResultLiveData.postValue(ApiResult(0, data = AuthResult.Success("RY", "Pay")))
            activity.runOnUiThread {
                activity.onBackPressed()
            }
        }
    }

    private class HwAuthCallback(private val activity: BaseActivity) : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            dialog.dismissAllowingStateLoss()
            PayActivity.authResultLiveData.postValue(ApiResult(0, data = AuthResult.Success("HW", "Pay")))
            activity.runOnUiThread {
                activity.onBackPressed()
            }
        }
    }

    private class HwAuthFallbackCallback(private val activity: BaseActivity) : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            dialog.dismissAllowingStateLoss()
            PayActivity.authResultLiveData.postValue(ApiResult(0, data = AuthResult.Success("HW", "Pay")))
            activity.runOnUiThread {
                activity.onBackPressed()
            }
        }
    }
}
