/*
 * Exposes routing actions to the component bus under the "Router" component name, opening pages
 * from QR codes, deeplinks, pushes, WeChat payloads and other apps' schemes. Most actions delegate
 * to DeepLinkRouterManager or PushRouter and wrap their outcome in a Result. Deeplink data is
 * handed over in two steps: the setter actions store pending host, path or params, and the
 * matching start action later opens a page from them. The network check runs before URL resolution
 * and news opening, and returns an error result without routing when disconnected.
 */
package router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.App
import app.R
import app.json.ConnectionState
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.util.ToastUtils
import app.util.Utils
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_router.info.PushInfo
import com.zenmenix.android.component_router.info.WXArticleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Component(componentName = "Router")
object RouterComponent {


    @Action(actionName = "qrCodeRouterSuspend")
    suspend fun qrCodeRouter(activity: Activity, url: String?) {
        if (url == null) return
        App.applicationScope.launch {
            // Let the statistics component try to resolve the URL as a deeplink first
            val request = ComponentBus.with("Statistics", "gioDeeplinkAnalysisSuspend")
            request.params["url"] = url
            val deeplinkAnalysis = request.call<Pair<Boolean, Map<String, String>?>>()
            if (deeplinkAnalysis.isSuccessAndDataNotNull()) {
                if (deeplinkAnalysis.data!!.first) {
                    if (!deeplinkAnalysis.data!!.second.isNullOrEmpty()) {
                        val params = deeplinkAnalysis.data!!.second!!
                        // Params must be pending before openFromDeepLinkParams reads them.
                        DeepLinkRouterManager.setPendingParams(params)
                        DeepLinkRouterManager.openFromDeepLinkParams(activity)
                        return@launch
                    }
                }
            }
            val result = urlResolve(activity, url)
            // Comparing with false is null-safe, so a result whose data is null shows no toast
            // here.
            if (result.data == false) {
                // The toast is switched to the main dispatcher so the UI call does not depend on
                // the launched coroutine's dispatcher.
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast("无效的二维码")
                }
            }

        }
    }

    @Action(actionName = "urlResolve")
    fun urlResolve(activity: Activity, url: String): Result<Boolean> {
        // When disconnected, the toast is shown here and resolveUrl is never called.
        if (NetworkMonitor.value == ConnectionState.Disconnected) {
            ToastUtils.showToast(Utils.appContext.getString(R.string.lib_toast_no_network))
            return Result.resultError(message = "无网络")
        }
        return Result.resultSuccess(resolveUrl(activity, url, false))
    }

    @Action(actionName = "setDeeplinkData")
    fun setDeeplinkData(host: String, path: String) {
        DeepLinkRouterManager.setPendingHost(host)
        DeepLinkRouterManager.setPendingPath(path)
    }

    @Action(actionName = "setGIODeeplinkParams")
    fun setGIODeeplinkParams(deeplinkParams: Map<String, String>) {
        // An empty map is skipped, so any params already pending stay in place.
        if (deeplinkParams.isNotEmpty()) {
            DeepLinkRouterManager.setPendingParams(deeplinkParams)
        }
    }


    @Action(actionName = "startPageFromGIO")
    fun startPageFromGIO(activity: Activity): Result<Unit> {
        // Success depends only on the boolean openFromDeepLinkParams returns.
        return if (DeepLinkRouterManager.openFromDeepLinkParams(activity)) {
            Result.resultSuccess()
        } else {
            Result.resultError(message = "无数据")
        }
    }

    @Action(actionName = "startPageFromPath")
    fun startPageFromPath(activity: Activity): Result<Unit> {
        return if (DeepLinkRouterManager.openFromPendingHost(activity)) {
            Result.resultSuccess()
        } else {
            Result.resultError(message = "无数据")
        }
    }

    @Action(actionName = "startPage")
    fun startPage(
        activity: Activity,
        id: String,
        url: String?,
        oneLineNewsCode: String?,
        article_type: Int,
        isHttp: Int?,
        tooltip: String?,
        isFromWeekly: Boolean?,
        recordId: String?,
        index: Int?,
        referrer: String?): Result<Unit> {
        if (NetworkMonitor.value == ConnectionState.Disconnected) {
            ToastUtils.showToast(Utils.appContext.getString(R.string.lib_toast_no_network))
            return Result.resultError(message = "无网络")
        } else {
            // The argument order differs from this action's parameters: an empty string and false
            // are inserted, url follows article_type, and isFromWeekly follows index.
            startPageForNews(
                activity,
                id,
                "",
                oneLineNewsCode,
                article_type,
                url,
                isHttp,
                tooltip,
                false,
                recordId,
                index,
                isFromWeekly,
                referrer
            )
            // Success is returned without checking the outcome of startPageForNews.
            return Result.resultSuccess()
        }
    }

    @Action(actionName = "startPageForPush")
    fun startPageForPush(pushInfo: String, articleTitle: String): Result<Unit> {
        // A payload that parses to null yields the error result and no routing.
        val info = JsonUtils.fromJson<PushInfo>(pushInfo)
        if (info != null) {
            // The caller's title replaces whatever title the push payload carried before routing.
            info.article_title = articleTitle
            PushRouter.openFromPush(info, false)
            return Result.resultSuccess()
        }
        return Result.resultError(message = "推送数据不正确")
    }

    @Action(actionName = "startPageForPushForMainActivity")
    fun startPageForPushForMainActivity(): Result<Unit> {
        // Passes no info and true, so the outcome depends entirely on what PushRouter returns for
        // that case.
        return if (PushRouter.openFromPush(null, true)) {
            Result.resultSuccess()
        } else {
            Result.resultError(message = "无数据")
        }
    }


    @Action(actionName = "startPageFromWX")
    fun startPageFromWX(activity: Activity, jsonObject: JSONObject?): Result<Unit>{
        if (jsonObject != null && jsonObject.has("extInfo")) {
            // org.json getString throws JSONException when "extInfo" is absent, so the key is
            // checked first and a missing key falls through to the error result.
            val wxJsonString = jsonObject.getString("extInfo")
            val wxArticleInfo = JsonUtils.fromJson<WXArticleInfo>(wxJsonString)
            if (wxArticleInfo != null) {
                // Passing false here contrasts with the true passed by
                // startPageFromWXForMainActivity; this path returns success without checking
                // openArticle's result.
                DeepLinkRouterManager.openArticle(activity, wxArticleInfo, false)
                return Result.resultSuccess()
            }
        }
        return Result.resultError(message = "无数据")
    }

    @Action(actionName = "startPageFromWXForMainActivity")
    fun startPageFromWXForMainActivity(activity: Activity): Result<Unit>{
        return if (DeepLinkRouterManager.openArticle(activity, null, true)) {
            Result.resultSuccess()
        } else {
            Result.resultError(message = "无数据")
        }
    }

    @Action(actionName = "canOpenOtherApp")
    fun canOpenOtherApp(scheme: String): Boolean =
        Utils.appContext.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)), 0).isNotEmpty()

    @Action(actionName = "openOtherAPP")
    fun openOtherApp(scheme: String): Unit = openScheme(scheme)

}
