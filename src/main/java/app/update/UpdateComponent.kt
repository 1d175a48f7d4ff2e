/*
 * Checks for an app update through the component bus. It fetches the server's version record and
 * compares its versionCode with the installed one. If the server's is newer, it asks the Dialog
 * component to show a two-button dialog on the current FragmentActivity. Either button dismisses
 * the dialog, and the update button also opens the record's url in a viewer.
 */
package app.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.json.GetBuilder
import app.json.NetConfig
import app.json.TypeToken
import app.util.ActivityTracker
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog

/**
 * 版本检查: asks the server for the newest version and offers it when it is newer than this one.
 * With a successful answer the closeable is called here, once the user has chosen or when there is
 * nothing to offer.
 */
@Component(componentName = "Update")
object UpdateComponent {

    @Action(actionName = "checkAppVersion")
    suspend fun checkAppVersion(closeable: (() -> Unit)?): Result<Boolean> {
        // A failed request becomes an ApiResult whose message is the full stack trace, so it falls
        // into the error branch below.
        val result = GetBuilder<ApiResult<Map<String, Any?>>>("https://gateway.example/api/app-api/app-config/version", "检查版本更新").apply {
            setType(object : TypeToken<ApiResult<Map<String, Any?>>>() {}.type)
            setHeaders(NetConfig.commonHeaders)
            for ((key, value) in NetConfig.commonParams) {
                addParam(key, value)
            }
        }.execute().getOrElse { ApiResult(msg = it.stackTraceToString()) }
        val version = result.data
        // On an error or an empty answer, closeable is not called; only the paths after this check
        // end by calling it.
        if (!result.isSuccessAndDataNotNull || version == null) return Result.resultError(msg = result.msg ?: "")
        // A missing or non-numeric versionCode counts as 0, so it is not newer than any positive
        // installed code and no dialog appears. For example, server 120 against installed 118
        // shows the dialog, while 118 against 118 returns false.
        val versionCode = (version["versionCode"] as? Number)?.toLong() ?: 0L
        // Only a FragmentActivity works here, because the dialog needs its supportFragmentManager;
        // any other current activity takes the no-dialog path.
        val activity = ActivityTracker.getCurrentActivity().get() as? FragmentActivity
        if (versionCode <= ScreenUtils.getAppVersionCode() || activity == null) {
            closeable?.invoke()
            return Result.resultSuccess(false)
        }
        ComponentBus.with("Dialog", "showSelectDialog").apply {
            params["fragmentManager"] = activity.supportFragmentManager
            params["title"] = "发现新版本 ${version["versionName"] ?: ""}"
            params["content"] = version["content"]?.toString() ?: ""
            params["startButton"] = "以后再说"
            params["endButton"] = "立即更新"
            params["startCallback"] = { dialog: BaseDialog ->
                dialog.dismiss()
                closeable?.invoke()
            }
            params["endCallback"] = { dialog: BaseDialog ->
                dialog.dismiss()
                openDownload(activity, version["url"]?.toString())
                closeable?.invoke()
            }
        }.callSync()
        // True means the dialog was requested, not that the user chose to update; the result of
        // callSync is not checked.
        return Result.resultSuccess(true)
    }

    private fun openDownload(activity: Activity, url: String?) {
        // With no url, nothing is opened, but the update callback still calls closeable
        // afterwards. runCatching drops a failure to start the viewer, such as when no app handles
        // the link.
        if (url.isNullOrEmpty()) return
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
