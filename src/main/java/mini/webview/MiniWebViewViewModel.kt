/*
 * Supplies the mini web view with user info from the Usercenter component and with URLs carrying
 * the isNight query parameter.
 */
package mini.webview

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import cn.britelor.component_bus.ComponentBus
import model.BaseViewModel

class MiniWebViewViewModel : BaseViewModel() {


    /**
     * Emits nothing if the bus call fails or yields no LiveData; otherwise it mirrors that
     * LiveData while observed.
     */
    val userInfo = liveData<Map<String, Any?>?> {
        val result = ComponentBus.with("Usercenter", "userInfoLiveData").call()
        if (result.isSuccess) {
            var liveData = result.data as LiveData<Map<String, Any?>?>?
            liveData?.let { emitSource(liveData) }
        }


    }

    //添加夜间模式参数
    fun addNightParam(url: String?, isNight: String): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        val nightParam = uri.getQueryParameter("isNight")
        // A non-empty isNight is kept unchanged; otherwise one is appended, so "p?a=1" with "1"
        // becomes "p?a=1&isNight=1".
        return if (nightParam.isNullOrEmpty()) {
            builder.appendQueryParameter("isNight", isNight).build().toString()
        } else {

            url
        }


    }
}
