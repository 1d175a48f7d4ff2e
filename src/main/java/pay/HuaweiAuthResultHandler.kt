/*
 * Handles a payment authorization result passed to it as a callback, and branches on the result's
 * kind. A Success with one exact message starts a background coroutine and posts a success value
 * to PayActivity's LiveData. Any other Success waits until the activity is resumed, shows a
 * loading dialog and hands the receipt plus a channel report to
 * PayComponent.handleHuaweiPurchaseFor. Cancel starts an app-wide entitlement sync, and every
 * failure posts a toast after 500 ms through the companion helpers.
 */
package pay

import android.app.Activity
import android.os.Handler
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import kotlinx.coroutines.launch
import app.App
import app.json.JsonUtils
import util.Logger
import app.util.ToastUtils
import model.BaseActivity

/**
 * 华为支付结果回调
 */
class HuaweiAuthResultHandler(
    private val activity: Activity,
    private val channel: String,
    private val channelSource: String,
) : Function1<AuthResult, Unit> {

    /**
     * Every result is logged before dispatch.
     */
    override fun invoke(result: AuthResult) {
        Logger.log("RenveLia pay:AuthResult$result")

        when (result) {
            is AuthResult.Success -> {
                // 直接吐司提示
                ToastUtils.show(activity.getString(PayStringIds.resultSuccess))

                // This is an exact string comparison. Any other message, including null, takes the
                // receipt path.
                if ("pay 订单支付: purchases 列表为空" == result.msg) {
                    // Runs in App.state rather than the activity's scope, so it is not cancelled
                    // when the activity goes away.
                    App.state.launch(block = HuaweiAsyncPowerCoroutine())

                    // postValue delivers on the main thread later. Observers receive code 0
                    // wrapping a new Success.
                    PayActivity.authResultLiveData.postValue(
                        ApiResult(
                            0,
                            data = AuthResult.Success("HW", "Pay"),
                        ),
                    )
                } else {
                    (activity as BaseActivity).lifecycleScope.launchWhenResumed {
                        // loading框
                        var loadingDialog: BaseDialog? = null
                        // Runs inside launchWhenResumed, so the dialog is requested only once the
                        // activity is resumed.
                        val getLoadingDialog = ComponentBus.with("Dialog", "getLoadingDialog").apply {
                            params["content"] = activity.getString(PayStringIds.huaweiCheckOrder)
                            params["validBackPressed"] = false
                        }.call() as Result
                        // If the bus call fails, loadingDialog stays null and null is passed on.
                        if (getLoadingDialog.isSuccess) {
                            // 获取loading框成功
                            loadingDialog = getLoadingDialog.data as BaseDialog?
                            loadingDialog?.show((activity as BaseActivity).supportFragmentManager, "showLoadingDialog")
                        }

                        // Serialized at the call as a two-field JSON object built from the
                        // constructor's channel values.
                        val report: ArrayMap<String, String> = ArrayMap()
                        report["channel"] = channel
                        report["channelSource"] = channelSource
                        JsonUtils.toJson(report.toMap())

                        // The receipt is the string form of the success data.
                        val receipt = (result as AuthResult.Success).data.toString()

                        // Dialog ownership passes here, and this code does not dismiss it.
                        PayComponent.handleHuaweiPurchaseFor(
                            receipt,
                            activity as BaseActivity,
                            loadingDialog,
                            JsonUtils.toJson(report.toMap()),
                        )
                    }
                }
            }

            is AuthResult.Cancel -> {
                Handler().postDelayed({ showCanceledToast(activity) }, 500)
                // 同步一下权益状态
                App.state.launch {
                    // Invoked by name through the bus with the activity as a parameter, inside
                    // App.state.
                    ComponentBus.with("Pay", "syncAllRenveLiaInfoSuspend")
                        .apply { params("activity", activity) }
                        .call()
                }
            }

            is AuthResult.Error -> {
                Handler().postDelayed({ showAuthErrorToast(result, activity) }, 500)
            }

            else -> {
                // Reached by AuthResult kinds other than Success, Cancel and Error.
                Handler().postDelayed({ showFailedToast(activity) }, 500)
            }
        }
    }

    private companion object {
        fun showCanceledToast(activity: Activity) {
            ToastUtils.show(activity.getString(PayStringIds.resultCanceled))
        }

        fun showAuthErrorToast(result: AuthResult, activity: Activity) {
            // Casts to Error, which holds because only the Error branch calls this. A message
            // containing this code selects the already-owned toast.
            if ((result as AuthResult.Error).msg?.contains("60051") == true) {
                // 已拥有
                ToastUtils.show(activity.getString(PayStringIds.resultFailedAlreadyOwn))
            } else {
                ToastUtils.show(activity.getString(PayStringIds.resultFailed))
            }
        }

        fun showFailedToast(activity: Activity) {
            ToastUtils.show(activity.getString(PayStringIds.resultFailed))
        }
    }
}
