/*
 * Supplies a screen with the user's login state, profile, avatar URL, origin label and
 * purchased-item results as LiveData. Profile and login data come from the "Usercenter" component
 * through ComponentBus, and the avatar URL is derived from the profile map. Purchased data and the
 * origin label load only when fetchPurchasedData and postUserComeFrom are called, and their
 * results are posted from viewModelScope coroutines.
 */
package dorbevik

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_dorbevik.info.DorbeVikPurchasedInfo
import com.zenmenix.android.lib_core.api.ApiResult
import component.dorbevik.StringIds
import kotlinx.coroutines.launch
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import model.BaseViewModel
import com.bumptech.glide.request.RequestOptions
import dorbevik.service.DorbevikService

class DorbevikPurchasedViewModel : BaseViewModel() {

    // 用户信息
    val userInfo = liveData<Map<String, Any>> {
        // The builder runs only once this is observed; if the bus call fails or returns null data,
        // userInfo never gets a value.
        val result = ComponentBus.with<LiveData<Map<String, Any>>>(
            "Usercenter",
            "userInfoLiveData"
        ).call()
        if (result.isSuccess) {
            result.data?.also { emitSource(it) }
        }
    }

    // 是否已登录
    val isLogin = liveData {
        val result = ComponentBus.with<LiveData<Boolean>>(
            "Usercenter",
            "isLoginLiveData"
        ).call()
        // Unlike userInfo, a failed lookup still emits false, so observers always receive a login
        // state.
        if (!result.isSuccess) emit(false)
        else {
            result.data?.also { emitSource(it) }
        }
    }

    /**
     * Glide options that crop the avatar image into a circle.
     */
    val avatarTransform = RequestOptions.bitmapTransform(CircleCrop())

    val avatar = liveData {
        emitSource(userInfo.map(object : Function<Map<String, Any>?, String?> {
            override fun apply(input: Map<String, Any>?): String? {
                // Yields null when the map has no "avatar" key or its value is not a String.
                return input?.get("avatar") as? String
            }
        }::apply))
    }

    // 用户来源
    var comeFrom = MutableLiveData<String>("")

    // 特供会员
    private val repository = DorbevikService()
    val purchasedResult: MutableLiveData<ApiResult<List<DorbeVikPurchasedInfo>>> = MutableLiveData()
    fun fetchPurchasedData() {
        viewModelScope.launch {
            val data = repository.getDorbevikPurchasedData()
            // The ApiResult is posted without checking success, so observers must inspect it
            // themselves.
            purchasedResult.postValue(data)
        }
    }

    fun postUserComeFrom() {
        viewModelScope.launch {
            val result = ComponentBus.with<String>(
                "Usercenter",
                "getUserComeFrom"
            ).call()
            // On failure comeFrom keeps its previous value, which starts as an empty string.
            if (result.isSuccess) {
                comeFrom.postValue(
                    AppUtils.appContext.getString(StringIds.comeFromPrefix) + result.data
                )
            }
        }
    }

}
