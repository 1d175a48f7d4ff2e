/*
 * Exposes native actions to pages in a WebView and answers them by running JavaScript in that
 * page. Methods marked with JavascriptInterface are called from page scripts and start coroutines
 * on the main thread. Those coroutines send named requests through ComponentBus to other modules,
 * such as routing, audio, dialogs, statistics and user center, or call Auth directly. The fragment
 * passed in supplies the activity, context and fragment manager those requests need. Sign-in
 * results come back through forwardAuthResult, which needs a non-null webView.
 */
package app.webjs

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.json.JsonUtils
import app.resources2.ContentComponent
import app.util.Logger2
import app.util.ToastUtils
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.content.blog.BlogAuthorActivity
import com.zenmenix.android.component_content.outline.AdOutLineFragment
import com.zenmenix.android.component_content.outline.OutLineActivity
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import util.Logger

/**
 * 所有可用的js接口
 */
open class WebJsInterface(
    open val fragment: BaseFragment,
    val webView: WebView? = null,
    val menuCallBack: String? = null
) {

    /** Share asked for by the page; the pages that can share override it. */
    @JavascriptInterface
    open fun showNativeShare(shareInfo: String) {
    }

    /** Hands a third-party sign-in result to the page through cxOnAuthInfoForThird. */
    fun forwardAuthResult(result: AuthResult, loginType: Int) {
        // The first argument tells the page the outcome: 0 success, 1 cancel, 2 uninstalled, 3
        // error. JSONObject.quote wraps the text in double quotes and escapes it so it forms a
        // JavaScript string literal. A null error message becomes an empty quoted string.
        val script = when (result) {
            is AuthResult.Success -> "javascript:cxOnAuthInfoForThird(0, $loginType, ${JSONObject.quote("${result.data}")})"
            is AuthResult.Cancel -> "javascript:cxOnAuthInfoForThird(1, $loginType, '')"
            is AuthResult.Uninstalled -> "javascript:cxOnAuthInfoForThird(2, $loginType, '')"
            is AuthResult.Error -> "javascript:cxOnAuthInfoForThird(3, $loginType, ${JSONObject.quote(result.msg ?: "")})"
        }
        // The null callback means the script's return value is ignored. Without a webView nothing
        // runs.
        webView?.evaluateJavascript(script, null)
    }

    /**
     * The JSON text is passed on unparsed; the Audio module reads it.
     */
    suspend fun audioUpdatePlayList(audioJson: String) = ComponentBus.with("Audio", "updateCommonAudiosForJS").apply {
        params["audioJson"] = audioJson
    }.call<Unit>()

    suspend fun openArticle(id: String, articleType: String, articleUrl: String, owner: WebJsInterface) {
        Logger.log("articleId:$id,articleType:$articleType,articleUrl:$articleUrl", "MiniOpenArticle")
        ComponentBus.with("Router", "startPage").apply {
            // The fragment must be attached to an activity, or this cast fails.
            params["activity"] = owner.fragment.activity as Activity
            params["id"] = id
            params["url"] = articleUrl
            // A non-numeric articleType throws NumberFormatException before the request is sent.
            params["article_type"] = articleType.toInt()
        }.call<Unit>()
    }

    suspend fun auidoPlayAtIndex(index: Int) = ComponentBus.with("Audio", "playSpecifiedAudio").apply {
        params["index"] = index
    }.call<Unit>()

    /**
     * 打开app内部native界面
     */
    suspend fun openNativePage(pageName: String, params: String, owner: WebJsInterface) {
        // Only "authorPage" is handled; any other page name, or empty input, does nothing.
        if (pageName.isNotEmpty() && params.isNotEmpty() && "authorPage" == pageName) {
            val jsonObject = JSONObject(params)
            // getInt throws if authorId is missing or not a number.
            val authorId = jsonObject.getInt("authorId")
            // An authorId of 0 or below opens nothing.
            if (authorId > 0) {
                BlogAuthorActivity.launch(owner.fragment.requireActivity(), authorId.toString())
            }
        }
    }

    /**
     * 打开其他app
     */
    suspend fun openOtherAPP(scheme: String) {
        // The Boolean result is not used, so the page is not told whether the app opened.
        ComponentBus.with("Router", "openOtherAPP").apply { params["scheme"] = scheme }.callSync<Boolean>()
    }

    /**
     * 打开微信小程序
     * @param appName 小程序id
     * @param path 小程序跳转链接
     * @param miniType 小程序类型
     */
    suspend fun openWXMini(appName: String, path: String, miniType: Int) {
        Logger.log("name:$appName,path:$path,type:$miniType", "openWXMini")
        Auth.withWX().launchMiniProgram(appName, path, miniType)
    }

    suspend fun showAccountManager() = ComponentBus.with("Usercenter", "showAccountManagerPage").call<Unit>()

    suspend fun cxGetAuthInfoForThird(loginType: Int, owner: WebJsInterface) {
        // Codes 2, 3, 4 and 9 each sign in with one Auth provider and report back to the page.
        // Code 13 opens a web sign-in screen instead. Any other code does nothing.
        when (loginType) {
            2 -> owner.forwardAuthResult(Auth.withWB().login(), loginType)
            3 -> owner.forwardAuthResult(Auth.withQQ().login(), loginType)
            4 -> owner.forwardAuthResult(Auth.withWX().login(), loginType)
            9 -> owner.forwardAuthResult(Auth.withHW().login(), loginType)
            13 -> {
                // The request code 13 matches loginType, so the fragment can tell this result
                // apart when the activity returns. This branch requires the owner's fragment to be
                // an AdOutLineFragment.
                val intent = Intent(owner.fragment.context, OutLineActivity::class.java)
                intent.putExtra("url", "https://u.intlnews.example/ext/login/portal.html?app=1&backurl=https://u.newsportal.example/user/third_party/loginCallback.html?state=eyJzdGF0ZSI6IlVTRVJfQ0VOVEVSXzU1RTM3OTgyODFBNTRENjA4NkJFQUYyNDhGNEU2MEY3In0%3D")
                intent.putExtra("isAd", false)
                intent.putExtra("isShowMoreAction", false)
                (owner.fragment as AdOutLineFragment).startActivityForResult(intent, 13)
            }
        }
    }

    suspend fun showAudioPlayerView() {
        ComponentBus.with("Fm", "showAudioControlPage").call<Unit>()
    }

    /**
     * 确定提示框
     * @param content 内容
     */
    suspend fun showNotificationDialog(content: String, owner: WebJsInterface) = ComponentBus.with("Dialog", "showNotificationDialog").apply {
        params["content"] = content
        params["fragmentManager"] = owner.fragment.childFragmentManager
        params["confirm"] = "确定"
        // Back press is enabled only when the content exactly equals one of these three messages,
        // including the line breaks.
        params["validBackPressed"] = content == "余额不足" || content == "为了保证您的账户安全，\n请设置支付密码" || content == "为了保证您的账户安全，\n请完善个人资料"
        // When the dialog completes, it is dismissed through this function reference.
        params["onComplete"] = DismissDialogCallback::dismissDialog
    }.call<Unit>()

    object DismissDialogCallback {
        // JvmStatic also makes dismissDialog a static method for Java callers.
        @JvmStatic
        fun dismissDialog(dialog: BaseDialog) {
            dialog.dismiss()
        }
    }


    @JavascriptInterface
    fun cxOpenArticle(param: String?) {
        try {
            // Null or empty input is ignored. The JSON is parsed here, so malformed text is caught
            // by the catch below rather than failing inside the coroutine.
            if (!param.isNullOrEmpty()) {
                val jsonObj = JSONObject(param)

                // Bridge calls arrive off the main thread, so the work moves to Dispatchers.Main.
                GlobalScope.launch(context = Dispatchers.Main) {
                    openArticleTask(param, jsonObject = jsonObj, webJsInterface = this@WebJsInterface)
                }
            }
        } catch (t: Throwable) {
            Logger2.instance.e(t, "MiniOpenArticle")
        }
    }

    @JavascriptInterface
    fun cxLogout() {
        GlobalScope.launch(context = Dispatchers.Main) {
            logoutTask()
        }
    }

    private suspend fun logoutTask() {
        // The toast and logout request happen only when hasContentParams returns true.
        val uid = ContentComponent.hasContentParams()
        if (uid) {
            ToastUtils.instance.showToast("退出登录")
            val cb = ComponentBus.with("Usercenter","logoutSuspend")
            cb.call()
        }
    }

    private suspend fun openArticleTask(tag: String, jsonObject: JSONObject, webJsInterface: WebJsInterface) {
        Logger2.instance.log(tag, "MiniOpenArticle")

        // The statistics request is sent before the router request opens the article.
        val cb = ComponentBus.with("Content","addContentTongJiInfo")
        val articleId = jsonObject.optString("articleId")
        cb.params["articleId"] = articleId

        // json参数也传回
        val paramMap  = mutableMapOf<String, String>()
        // Keys are lowercased with Locale.ROOT so the result does not depend on the device
        // language. optString gives "" for missing fields, so every key is always present.
        paramMap["cx_log_tab_from".lowercase(Locale.ROOT)] = jsonObject.optString("tab_from")
        paramMap["cx_log_source_session_id".lowercase(Locale.ROOT)] = jsonObject.optString("sessionId")
        paramMap["cx_log_app_channel".lowercase(Locale.ROOT)] = jsonObject.optString("app_channel")
        paramMap["cx_log_imp_position".lowercase(Locale.ROOT)] = jsonObject.optString("imp_positions")
        paramMap["cx_log_index".lowercase(Locale.ROOT)] = jsonObject.optString("index")

        cb.params["json"] = JsonUtils.instance.toJson(paramMap).toString()
        cb.call()

        // 启动文章详情的界面
        val cb2 = ComponentBus.with("Router", "startPage")
        // If the fragment has no activity, the method returns here: statistics were already sent,
        // but no page opens.
        cb2.params["activity"] = webJsInterface.fragment.activity ?: return
        cb2.params["id"] = jsonObject.optString("articleId")
        cb2.params["url"] = jsonObject.optString("webUrl")
        // optInt gives 0 when articleType is missing or not numeric.
        cb2.params["article_type"] = jsonObject.optInt("articleType")
        cb2.call()
    }

    private suspend fun showUserCenterTask() {
        val cb = ComponentBus.with("Mine","openSettingPageSuspend")
        cb.call()
    }

    @JavascriptInterface
    fun showUserCenter(param: String?) {
        // The param argument is not used.
        GlobalScope.launch(context = Dispatchers.Main) {
            showUserCenterTask()
        }
    }
}
