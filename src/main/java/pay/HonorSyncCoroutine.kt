/*
 * Gets a loading dialog through the component bus and shows it, then unpacks the JSON payload of a
 * successful authorization into the caller's two lists. The lists and the signature algorithm go
 * to PayComponent.sendAllHonorPayInfoFor for submission. A failed result, a missing payload or an
 * empty purchase list instead dismiss the dialog and post a delayed toast. On the submit path the
 * dialog is passed on without being dismissed, so the receiver must close it. The lists are
 * appended to, never cleared.
 */
package pay

import android.app.Activity
import android.os.Handler
import app.util.ToastUtils
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.lib_core.base.BaseDialog
import model.BaseActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * 同步荣耀支付信息：显示加载框，解析授权结果中的订单与签名后提交
 */
suspend fun honorSyncCoroutine(
    activity: Activity,
    authResult: AuthResult,
    subs: ArrayList<String>,
    inAppProducts: ArrayList<String>,
) {
    val execute = ComponentBus.with("Dialog", "getLoadingDialog").apply {
        params["content"] = activity.getString(PayStringIds.huaweiCheckOrder)
        params["validBackPressed"] = false
    }.call() as Result
    var loadingDialog: BaseDialog? = null

    try {
        if (execute.isSuccess) {
            // Only JSONException is caught here, so the activity must be a BaseActivity.
            loadingDialog = execute.data as BaseDialog?
            loadingDialog?.show((activity as BaseActivity).supportFragmentManager, "showLoadingDialog")
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    var sigAlgorithm: String? = null
    // Continues only for a Success with a non-null payload. Cancel, Error, other kinds, or a
    // Success whose payload is null all stop here.
    if (authResult !is AuthResult.Success || authResult.any == null) {
        loadingDialog?.dismissAllowingStateLoss()

        // An Error whose message contains this code gets the no-login toast. Every other failure,
        // including an Error with a null message, gets the sync-failed toast.
        if (authResult is AuthResult.Error && authResult.msg?.contains("60050") == true) {
            // 未登录
            Handler().postDelayed({ showNoLoginToast(activity) }, 500L)
        } else {
            // 授权失败
            Handler().postDelayed({ showSyncFailedToast(activity) }, 500L)
        }
        return
    }

    try {
        val result: Any? = authResult.any
        // The payload is expected to be a JSONObject.
        val jsonObject = result as JSONObject

        val sigListJson = jsonObject.optJSONArray("sigList")

        val purchaseListJson = jsonObject.optJSONArray("purchaseList")
        // optString returns an empty string when the key is absent, so after parsing sigAlgorithm
        // is empty rather than null.
        sigAlgorithm = jsonObject.optString("sigAlgorithm")

        // purchaseList entries are appended to subs, and sigList entries to inAppProducts.
        if (purchaseListJson != null && purchaseListJson.length() > 0) {
            for (i in 0 until purchaseListJson.length()) {
                val getJson = purchaseListJson.optString(i)
                subs.add(getJson)
            }
        }

        if (sigListJson != null && sigListJson.length() > 0) {
            for (i in 0 until sigListJson.length()) {
                val getJson = sigListJson.optString(i)
                inAppProducts.add(getJson)
            }
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    // Only subs decides the outcome. For example, zero purchases with two signatures still shows
    // the no-order toast.
    if (subs.size > 0) {
        PayComponent.sendAllHonorPayInfoFor(
            activity as BaseActivity,
            subs,
            inAppProducts,
            sigAlgorithm,
            loadingDialog,
        )
    } else {
        // 关闭loadingDialog
        // 取回来的订阅列表为空
        loadingDialog?.dismissAllowingStateLoss()
        Handler().postDelayed({ showNoOrderToast(activity) }, 500L)
    }
}

private fun showNoOrderToast(activity: Activity) {
    ToastUtils.show(activity.getString(PayStringIds.honorNoOrder))
}

private fun showNoLoginToast(activity: Activity) {
    ToastUtils.show(activity.getString(PayStringIds.honorNoLogin))
}

private fun showSyncFailedToast(activity: Activity) {
    ToastUtils.show(activity.getString(PayStringIds.honorSyncOrderFail))
}
