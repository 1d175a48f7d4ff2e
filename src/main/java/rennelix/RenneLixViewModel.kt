/*
 * Exposes user info and login state that another component provides over ComponentBus. It also
 * adds an isNight query parameter to URLs.
 */
package rennelix

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import cn.britelor.component_bus.ComponentBus
import model.BaseViewModel

class RenneLixViewModel : BaseViewModel() {

    val userInfo = liveData {
        val result = ComponentBus.with("Usercenter", "userInfoLiveData").call()
        if (result.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            (result.data as LiveData<Map<String, Any>>?)?.let {
                // Forwards every value of the returned LiveData. If the call fails or returns no
                // data, this LiveData never emits.
                emitSource(it)
            }
        }
    }

    val isLogin = liveData {
        val result = ComponentBus.with("Usercenter", "isLoginLiveData").call()
        if (result.isSuccess) {
            (result.data as LiveData<Boolean>?)?.let {
                emitSource(it)
            }
        }
    }

    fun appendIsNightParam(url: String?, isNight: String): String {
        // Null or empty input yields an empty string, not null.
        if (url.isNullOrEmpty()) return ""
        val parse = Uri.parse(url)
        // A non-empty isNight already present is kept, so the URL comes back unchanged.
        // "page?isNight=1" stays as is, while "page" gains "?isNight=" plus the given value.
        if (!parse.getQueryParameter("isNight").isNullOrEmpty()) return url
        return parse.buildUpon().appendQueryParameter("isNight", isNight).build().toString()
    }
}
