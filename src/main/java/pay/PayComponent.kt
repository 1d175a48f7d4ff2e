/*
 * Opens the payment and product-selection screens and sends store purchases to the backend so they
 * can be confirmed. The companion's entry points start PayActivity or ResultHolder with intent
 * extras. They return a LiveData that stays in a static field, so every caller watches the same
 * instance. Store flows buy or query through Auth and the billing utilities, then pass the
 * receipts to GoodsService. After each server reply the code dismisses the loading dialog, asks
 * the Authority component for a delayed asyncPower refresh, and shows a toast or a notification
 * dialog. The callbacks of that dialog post a Success result and go back.
 */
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
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.json.JsonUtils
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.GoogleProductType
import cn.britelor.android.auth.HWPriceType
import cn.britelor.android.auth.RYPriceType
import kotlin.coroutines.coroutineContext
import com.zenmenix.android.component_pay.info.ArticleEntity
import com.zenmenix.android.component_pay.info.JSPayDataInfo
import googlepay.GoogleBillingUtils
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import pay.honor.HonorBillingUtils
import com.zenmenix.android.component_pay.R

/**
 * A suspend function object, so it can be created and invoked inside any launched coroutine. It
 * sends the Authority/asyncPower bus call with isDelay set to true and ignores the bus result.
 */
internal class HuaweiAsyncPowerCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ComponentBus.with("Authority", "asyncPower").apply { params["isDelay"] = true }.call()
    }
}

internal open class PayComponent {

    /**
     * The companion extends PayComponent, so the instance suspend methods below, such as
     * sendAllGooglePayInfo, can be called as PayComponent.sendAllGooglePayInfo and directly from
     * the companion's own functions.
     */
    companion object : PayComponent() {

        fun showPayDialog(activity: Activity, payModes: Array<String>?, payDataInfo: String, orderSn: String, isReCharge: Boolean?): LiveData<ApiResult<AuthResult>> {
            // If the JSON does not parse into JSPayDataInfo, a default instance is used. The
            // orderSn argument always overrides whatever the JSON carried.
            val payData = JsonUtils.fromJson<JSPayDataInfo>(payDataInfo) ?: JSPayDataInfo()
            payData.orderSn = orderSn
            activity.startActivity(Intent(activity, PayActivity::class.java).apply {
                putExtra("bundle_key_is_show_goodlist", false)
                // The raw mode names are turned into PayActivity's own list form before they are
                // passed. A null array goes through buildPayModeList unchanged.
                putExtra("bundle_paymode_list", PayActivity.buildPayModeList(payModes))
                putExtra("bundle_pay_data", payData)
                putExtra("bundle_key_is_isrecharge", isReCharge ?: false)
            })
            // The result arrives later on this shared LiveData, not from startActivity. A caller
            // that is still observing it from an earlier launch sees later results too.
            return PayActivity.authResultLiveData
        }

        fun showProductSelect(activity: Activity, productInfo: String): LiveData<ApiResult<AuthResult>> =
            startProductSelect(activity, productInfo, false)

        fun showProductSelectShowTab(activity: Activity, productInfo: String): LiveData<ApiResult<AuthResult>> =
            startProductSelect(activity, productInfo, true)

        /**
         * This builds the same intent as showProductSelect, with the tab flag false.
         */
        fun showProductSelectForAbtest(activity: Activity, productInfo: String): LiveData<ApiResult<AuthResult>> =
            startProductSelect(activity, productInfo, false)

        /**
         * The goods list is shown from the raw productInfo string. Unlike showPayDialog, no pay
         * data or pay mode list is put on the intent.
         */
        private fun startProductSelect(activity: Activity, productInfo: String, showTab: Boolean): LiveData<ApiResult<AuthResult>> {
            activity.startActivity(Intent(activity, PayActivity::class.java).apply {
                putExtra("bundle_key_is_show_goodlist", true)
                putExtra("bundle_data", productInfo)
                putExtra("bundle_key_is_show_tab", showTab)
            })
            return PayActivity.authResultLiveData
        }

        fun showRewardPage(activity: Activity, articleId: String, sourceId: String, appId: String, title: String, fromWebUrl: String): LiveData<ApiResult<Boolean>> {
            activity.startActivity(Intent(activity, ResultHolder::class.java).apply {
                // Only the positional fields in this order are filled. The second constructor
                // argument is always null here.
                putExtra("article", ArticleEntity(articleId, null, sourceId, appId, title, fromWebUrl))
            })
            // ResultHolder.payResult carries a Boolean result, not the AuthResult that the pay
            // screen delivers.
            return ResultHolder.payResult
        }

        fun subscribeHuawei(innerId: String, innerType: String, channel: String?, channelSource: String?, goodsId: Int, activity: Activity) {
            // Only innerType "2" selects the subscription price type. Any other value, including
            // an empty string, is treated as non-consumable.
            val priceType = if (innerType == "2") HWPriceType.Subscription else HWPriceType.NonConsumable
            (activity as BaseActivity).lifecycleScope.launch {
                // The activity must be a BaseActivity, or the cast above throws. The purchase runs
                // in its lifecycleScope, so it is cancelled when the activity is destroyed. Null
                // channel values become empty strings before they reach the handler.
                HuaweiAuthResultHandler(activity, channel ?: "", channelSource ?: "")
                    .invoke(Auth.withHW().payPMS(innerId, priceType, goodsId.toString()))
            }
        }

        fun subscribeHonor(innerId: String, innerType: String, channel: String?, channelSource: String?, goodsId: Int, activity: Activity) {
            val priceType = if (innerType == "2") RYPriceType.Subscription else RYPriceType.NonConsumable
            (activity as BaseActivity).lifecycleScope.launch {
                val result = Auth.withRY().payPMS(innerId, priceType, goodsId.toString())
                // Only a Success result starts a full purchase sync. Any other result, failures
                // included, shows the canceled text.
                if (result is AuthResult.Success) syncAllHonorPayInfo(activity)
                else ToastUtils.show(activity.getString(PayStringIds.resultCanceled))
            }
        }

        suspend fun syncAllHuaweiPayInfo(activity: Activity) {
            // Three empty lists are passed to the query. The owned-product result is then handed
            // to the sync continuation along with two fresh lists.
            val owned = Auth.withHW().payProductQuery(emptyList(), emptyList(), emptyList())
            // The scope wraps the caller's coroutine context, so the continuation runs under the
            // same job and dispatcher as this suspend call.
            CoroutineScope(coroutineContext).let {
                RenveLiaSyncContinuation(activity, owned, ArrayList(), ArrayList()).invoke(it)
            }
        }

        suspend fun syncAllHonorPayInfo(activity: Activity) {
            // The history query is called with the argument 2. The results are handed to
            // honorSyncCoroutine with two empty lists.
            honorSyncCoroutine(activity, HonorBillingUtils().queryPurchaseHistory(2), ArrayList(), ArrayList())
        }

        fun launchHonorPaySyncFor(activity: BaseActivity, subs: String, inApp: String) {
            // The subs and inApp arguments are not used. This only launches a full sync in the
            // activity's lifecycleScope.
            activity.lifecycleScope.launch { syncAllHonorPayInfo(activity) }
        }

        fun syncAllGooglePayInfo(activity: Activity) {
            // This runs in the application scope, so the loop outlives the calling activity. Every
            // GoogleProductType value is queried in turn.
            App.applicationScope.launch {
                for (type in GoogleProductType.values()) {
                    val result = GoogleBillingUtils().queryGooglePurchase(type)
                    // A failed query, or a null payload, yields an empty array, so that type adds
                    // no purchases. Example: a Success result whose any is null gives "[]" and
                    // zero iterations.
                    val purchases = if (result is AuthResult.Success) JSONArray(result.any?.toString() ?: "[]") else JSONArray()
                    for (i in 0 until purchases.length()) {
                        val purchase = JSONObject(purchases.optString(i))
                        // Each purchase is sent one after another, because sendAllGooglePayInfo
                        // suspends. The activity must be a BaseActivity, or the cast throws.
                        // Missing keys are sent as empty strings.
                        sendAllGooglePayInfo(activity as BaseActivity, purchase.optString("originalJson"), purchase.optString("signature"))
                    }
                }
            }
        }

        suspend fun sendAllHuaweiPayInfoFor(activity: BaseActivity, purchaseData: ArrayList<String>, signatures: ArrayList<String>, loadingDialog: BaseDialog?) {
            val result = GoodsService.syncRenveLiaInfo(purchaseData, signatures)
            // The dialog is dismissed whether the sync succeeded or not. State-loss dismissal lets
            // it close even after the activity has saved its state.
            loadingDialog?.dismissAllowingStateLoss()
            App.applicationScope.launch { HuaweiAsyncPowerCoroutine().invoke(this) }
            // This suspend function may resume off the main thread, so the toast is posted to the
            // UI thread. On failure the server message is shown, or the fallback string when that
            // message is null.
            activity.runOnUiThread {
                ToastUtils.show(if (result.isSuccess) activity.getString(R.string.component_pay_dialog_huawei_success) else result.msg ?: activity.getString(R.string.component_pay_huawei_sync_order_fail))
            }
        }

        suspend fun sendAllHonorPayInfoFor(activity: BaseActivity, subs: ArrayList<String>, inAppProducts: ArrayList<String>, sigAlgorithm: String?, loadingDialog: BaseDialog?) {
            val result = GoodsService.syncHONORPayInfo(subs, inAppProducts, sigAlgorithm)
            loadingDialog?.dismissAllowingStateLoss()
            App.applicationScope.launch { HuaweiAsyncPowerCoroutine().invoke(this) }
            activity.runOnUiThread {
                ToastUtils.show(if (result.isSuccess) activity.getString(PayStringIds.dialogHonorSuccess) else result.msg ?: activity.getString(PayStringIds.honorSyncOrderFail))
            }
        }

        suspend fun handleHuaweiPurchaseFor(receipt: String, activity: BaseActivity, loadingDialog: BaseDialog?, extData: String?) {
            val json = JSONObject(receipt)
            // If a key is missing from the receipt JSON, optString supplies an empty string. A
            // null extData is sent as an empty string.
            val result = GoodsService.sendRenveLiaInfo(json.optString("inAppPurchaseData"), json.optString("inAppDataSignature"), extData ?: "")
            loadingDialog?.dismissAllowingStateLoss()
            if (result.isSuccess) {
                activity.runOnUiThread {
                    ToastUtils.show(activity.getString(R.string.component_pay_dialog_huawei_success))
                    // Success closes the current screen after the toast, and the early return
                    // skips the dialog.
                    activity.onBackPressed()
                }
                return
            }
            ComponentBus.with("Dialog", "showNotificationDialog")
                .apply {
                    // Code 10201 shows the server's own message and uses HwAuthCallback. Every
                    // other failure shows the fixed sync tip and uses the fallback callback.
                    params["title"] = if (result.code == 10201) result.msg.toString() else activity.getString(R.string.component_pay_huawei_pay_sync_tip)
                    params["confirm"] = activity.getString(PayStringIds.dialogHuaweiConfirm)
                    params["onComplete"] = if (result.code == 10201) HwAuthCallback(activity) else HwAuthFallbackCallback(activity)
                    params["fragmentManager"] = activity.supportFragmentManager
                    // validBackPressed false is passed, so the dialog is not set up for the back
                    // key. The confirm callback is then where the flow continues.
                    params["validBackPressed"] = false
                }
                .call()
        }
    }

    suspend fun sendAllGooglePayInfo(activity: BaseActivity, purchaseData: String, signature: String) {
        // The loading dialog comes from the Dialog component. If the bus call fails, loadingDialog
        // is null, and every later use is null-safe, so the sync still runs without a dialog.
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

        // The fixed arguments "0" and "" go with every purchase this method sends.
        val purchasePayApiResult = GoodsService.sendGooglePayInfo(purchaseData, signature, "0", "")
        loadingDialog?.dismiss()

        // The delayed power refresh is requested whether the send succeeded or failed.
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

                // This branch ignores the activity argument and builds the dialog on the current
                // top activity. That activity must be a BaseActivity, or the cast throws.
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

    /**
     * Closes the dialog with a plain dismiss, without posting any result.
     */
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

    /**
     * Runs when the user confirms the dialog. It posts a Success tagged "RY"/"Pay" with code 0 to
     * the shared LiveData and then goes back on the UI thread. postValue is used because the
     * callback's thread is not fixed.
     */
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

    /**
     * Works like the RY callback but tags the Success as "HW"/"Pay". Whoever is observing
     * PayActivity.authResultLiveData receives it.
     */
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
