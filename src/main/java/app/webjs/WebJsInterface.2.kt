package app.webjs

import android.app.Activity
import android.webkit.JavascriptInterface
import app.json.JsonUtils
import app.resources2.R2
import app.util.Logger2
import app.util.ToastUtils
import cn.britelor.component_bus.ComponentBus
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@Suppress("unused")
class WebJsInterface(private val fragment: BaseFragment<*, *>) {

    @JavascriptInterface
    fun cxOpenArticle(param: String?) {
        try {
            if (!param.isNullOrEmpty()) {
                val jsonObj = JSONObject(param)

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
        val uid = R2.ContentComponent.instance.hasContentParams()
        if (uid) {
            ToastUtils.instance.showToast("退出登录")
            val cb = ComponentBus.with("Usercenter","logoutSuspend")
            cb.call()
        }
    }

    private suspend fun openArticleTask(tag: String, jsonObject: JSONObject, webJsInterface: WebJsInterface) {
        Logger2.instance.log(tag, "MiniOpenArticle")

        val cb = ComponentBus.with("Content","addContentTongJiInfo")
        val articleId = jsonObject.optString("articleId")
        cb.params["articleId"] = articleId

        // json参数也传回
        val paramMap  = mutableMapOf<String, String>()
        paramMap["cx_log_tab_from".lowercase(Locale.ROOT)] = jsonObject.optString("tab_from")
        paramMap["cx_log_source_session_id".lowercase(Locale.ROOT)] = jsonObject.optString("sessionId")
        paramMap["cx_log_app_channel".lowercase(Locale.ROOT)] = jsonObject.optString("app_channel")
        paramMap["cx_log_imp_position".lowercase(Locale.ROOT)] = jsonObject.optString("imp_positions")
        paramMap["cx_log_index".lowercase(Locale.ROOT)] = jsonObject.optString("index")

        cb.params["json"] = JsonUtils.instance.fromObjectToJson(paramMap).toString()
        cb.call()

        // 启动文章详情的界面
        val cb2 = ComponentBus.with("Router", "startPage")
        cb2.params["activity"] = webJsInterface.fragment.activity as Activity
        cb2.params["id"] = jsonObject.optString("articleId")
        cb2.params["url"] = jsonObject.optString("webUrl")
        cb2.params["article_type"] = jsonObject.optInt("articleType")
        cb2.call()
    }

    private suspend fun showUserCenterTask() {
        val cb = ComponentBus.with("Mine","openSettingPageSuspend")
        cb.call()
    }

    @JavascriptInterface
    fun showUserCenter(param: String?) {
        GlobalScope.launch(context = Dispatchers.Main) {
            showUserCenterTask()
        }
    }
}
