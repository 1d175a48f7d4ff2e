/*
 * Syncs already-paid, unconsumed orders from an auth result inside a coroutine. It asks the
 * component bus for a loading dialog and shows it, then, for a Success holding a JSONArray, parses
 * each entry into a signature and purchase data appended to the caller's lists. With any purchase
 * data present, PayComponent.sendAllHuaweiPayInfoFor gets the lists and the dialog; otherwise the
 * dialog is dismissed here and a toast is posted 500 ms later with the no-order, no-login or
 * sync-failed message.
 */
package pay

import android.app.Activity
import android.os.Handler
import androidx.fragment.app.FragmentManager
import app.util.ToastUtils
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.R
import com.zenmenix.android.lib_core.base.BaseDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import kf.BaseActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed as a coroutine block;
 * the two lists are filled in place.
 */
internal class RenveLiaSyncContinuation(
    private val activity: Activity,
    private val authResult: AuthResult,
    private val signatures: ArrayList<String>,
    private val purchaseData: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {

    // 同步华为已支付的订单
    override suspend fun invoke(scope: CoroutineScope) {
        var loadingDialog: BaseDialog?
        val loadingResult = ComponentBus.with("Dialog", "getLoadingDialog").apply {
            params["content"] = activity.getString(R.string.component_pay_huawei_check_order)
            params["validBackPressed"] = false
        }.call()
        loadingDialog = null
        try {
            if (loadingResult.isSuccess) {
                // The reference stays null when the bus call fails or returns no dialog, and each
                // later dismiss uses a safe call.
                loadingDialog = loadingResult.data as BaseDialog?
                if (loadingDialog != null) {
                    // Requires the activity to be a BaseActivity; the cast throws otherwise.
                    val fragmentManager: FragmentManager =
                        (activity as BaseActivity).supportFragmentManager
                    loadingDialog.show(fragmentManager, "showLoadingDialog")
                    VdsAgent.showDialogFragment(
                        loadingDialog,
                        fragmentManager,
                        "showLoadingDialog"
                    )
                }
            } else {
                loadingDialog = null
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        //获取已经支付成功没有消耗的订单
        val result: AuthResult = authResult
        if (result is AuthResult.Success && (authResult as AuthResult.Success).any != null) {
            try {
                // An entry that is not valid JSON throws JSONException, which ends the loop but
                // keeps the entries already added.
                val jsonArray: JSONArray = (authResult as AuthResult.Success).any as JSONArray
                if (jsonArray.length() > 0) {
                    val y = jsonArray.length()
                    for (i in 0 until y) {
                        val item: String = jsonArray.optString(i)
                        val jsonObject = JSONObject(item)
                        val signature: String = jsonObject.optString("inAppSignature")
                        val data: String = jsonObject.optString("inAppPurchaseData")
                        signatures.add(signature)
                        purchaseData.add(data)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (purchaseData.size > 0) {
                // The dialog is passed on still showing and is not dismissed on this path.
                PayComponent.sendAllHuaweiPayInfoFor(
                    activity as BaseActivity,
                    purchaseData,
                    signatures,
                    loadingDialog
                )
            } else {
                loadingDialog?.dismissAllowingStateLoss()
                // Handler() takes the calling thread's Looper, so this code must run on a thread
                // that has one.
                Handler().postDelayed(Runnable {
                    showNoOrderToast(
                        activity
                    )
                }, 500)
            }
        } else {
            loadingDialog?.dismissAllowingStateLoss()
            if (authResult is AuthResult.Error) {
                val msg: String? = (authResult as AuthResult.Error).msg
                // Only an Error whose message contains this code gets the no-login toast; any
                // other failure, including a Success with null any, gets the sync-failed toast.
                if (msg != null && msg.contains("60050")) {
                    Handler().postDelayed(Runnable { showNoLoginToast(activity) }, 500)
                    return
                }
            }
            Handler().postDelayed(Runnable { showSyncFailToast(activity) }, 500)
        }
    }

    companion object {
        private fun showNoOrderToast(activity: Activity) {
            ToastUtils.show(activity.getString(R.string.component_pay_huawei_no_order))
        }

        private fun showNoLoginToast(activity: Activity) {
            ToastUtils.show(activity.getString(R.string.component_pay_huawei_no_login))
        }

        private fun showSyncFailToast(activity: Activity) {
            ToastUtils.show(activity.getString(R.string.component_pay_huawei_sync_order_fail))
        }
    }
}
