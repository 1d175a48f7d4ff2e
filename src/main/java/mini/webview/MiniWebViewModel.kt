package mini.webview

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import cn.britelor.component_bus.ComponentBus
import model.BaseViewModel

/**
 * 小程序网页：用户信息、夜间模式参数
 */
class MiniWebViewModel : BaseViewModel() {

    private val userInfo = liveData<Map<String?, String?>?> {
        val result = ComponentBus.with("Usercenter", "userInfoLiveData").call()
        // Without the user center's LiveData, userInfo never emits.
        @Suppress("UNCHECKED_CAST")
        val source = result.data as? LiveData<Map<String?, String?>?>
        if (result.isSuccess && source != null) {
            emitSource(source)
        }
    }

    fun getUserInfo(): LiveData<Map<String?, String?>?> = userInfo

    /** Adds isNight to the url unless it already has one; an empty url gives "". */
    fun addNightParam(url: String?, isNight: String): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        val uri = Uri.parse(url)
        return if (uri.getQueryParameter("isNight").isNullOrEmpty()) {
            uri.buildUpon().appendQueryParameter("isNight", isNight).build().toString()
        } else {
            url
        }
    }
}
