/*
 * Exposes the user center's login state and global token as LiveData obtained over the component
 * bus, and builds the list of login options for a one-key login screen. refreshLoginTypes clears
 * loginTypes and refills it from the "loginAndBind" string array in app info, or falls back to two
 * defaults (email, WeChat) when offline, when that value is absent or empty, or when it parses to
 * nothing. Each entry is flagged when the stored "Auth.Login" value equals that type's id. Huawei,
 * Xiaomi and Honor entries also require both a ROM check and a channel check to pass. Clicked
 * views reach observers through clickedView.
 */
package app.onelogin

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_one_click_login.LoginType
import com.zenmenix.android.component_one_click_login.LoginTypeInfo
import app.device.RomUtils
import device.isHonor
import device.isHuawei
import device.isXiaomi
import app.init.LibInitializer
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken
import model.BaseViewModel
import util.AppUtils
import app.util.ChannelStore
import app.util.KeyStore
import java.lang.reflect.Type

class OneKeyLoginViewModel : BaseViewModel() {
    /**
     * Runs the bus call once, when first observed; on success emitSource forwards the user
     * center's own LiveData, and on a failed call or null data this LiveData never emits.
     */
    val isLogin: LiveData<Boolean> = liveData {
        val result = ComponentBus.with("Usercenter", "isLoginLiveData").call()
        if (result.isSuccess()) {
            emitSource(result.data as LiveData<Boolean>? ?: return@liveData)
        }
    }

    /**
     * Same pattern as isLogin, forwarding the user center's token LiveData.
     */
    val globalToken: LiveData<String> = liveData {
        val result = ComponentBus.with("Usercenter", "globalTokenLiveData").call()
        if (result.isSuccess()) {
            emitSource(result.data as LiveData<String>? ?: return@liveData)
        }
    }

    /**
     * Rebuilt in place by refreshLoginTypes; addDefaultLoginTypes only appends, so calling it
     * twice without clearing duplicates the entries.
     */
    var loginTypes = mutableListOf<LoginTypeInfo>()
    val clickedView = MutableLiveData<View>()

    /**
     * Appends email then WeChat; the third argument is true only when the saved "Auth.Login" value
     * equals that type's id, so if it equals LoginType.WX.id the WeChat entry is flagged and the
     * email entry is not.
     */
    fun addDefaultLoginTypes() {
        loginTypes.add(
            LoginTypeInfo(
                "email",
                ContextCompat.getDrawable(AppUtils.instance.getAppContext(), ThemeDrawableIds.EMAIL),
                KeyStore.getNullableString("Auth.Login") == LoginType.EMAIL.id,
            ),
        )
        loginTypes.add(
            LoginTypeInfo(
                "wechat",
                ContextCompat.getDrawable(AppUtils.instance.getAppContext(), ThemeDrawableIds.WECHAT),
                KeyStore.getNullableString("Auth.Login") == LoginType.WX.id,
            ),
        )
    }

    fun refreshLoginTypes() {
        // Cleared first so the list holds only this refresh's result.
        loginTypes.clear()
        // Offline: skip the configured list entirely and show the defaults.
        if (!NetworkMonitor.isConnected) {
            addDefaultLoginTypes()
            return
        }
        val appInfo = LibInitializer.getAppInfo()
        // With no app info nothing is added at all, so the list stays empty rather than falling
        // back to defaults.
        if (appInfo != null) {
            // A missing key yields "", which falls through to the defaults.
            val loginTypesJson = appInfo.optString("loginAndBind", "")
            if (!loginTypesJson.isNullOrEmpty()) {
                // The anonymous subclass captures the generic List<String> type for the JSON
                // adapter.
                val type: Type? = object : TypeToken<List<String>>() {}.type
                val list: List<String>? =
                    if (type != null) JsonUtils.getGson().adapter<List<String>>(type).fromJson(loginTypesJson) else null
                // Names are added in configured order and unknown names are ignored; for
                // ["wechat","huawei","foo"] on a non-EMUI device only the WeChat entry is added.
                if (!list.isNullOrEmpty()) {
                    list.forEach {
                        when (it) {
                            "sinaWeibo" -> loginTypes.add(
                                LoginTypeInfo(
                                    it,
                                    ContextCompat.getDrawable(AppUtils.instance.getAppContext(), ThemeDrawableIds.SINA_WEIBO),
                                    KeyStore.getNullableString("Auth.Login") == LoginType.WB.id,
                                ),
                            )
                            "huawei" -> if (RomUtils.isEmuiDevice() && ChannelStore.isHuawei()) loginTypes.add(
                                LoginTypeInfo(
                                    it,
                                    ContextCompat.getDrawable(AppUtils.instance.getAppContext(), ThemeDrawableIds.HUAWEI),
                                    KeyStore.getNullableString("Auth.Login") == LoginType.HW.id,
                                ),
                            )
                            "wechat" -> loginTypes.add(
                                LoginTypeInfo(
                                    it,
                                    ContextCompat.getDrawable(AppUtils.instance.getAppContext(), ThemeDrawableIds.WECHAT),
                                    KeyStore.getNullableString("Auth.Login") == LoginType.WX.id,
                                ),
                            )
                            "xiaomi" -> if (RomUtils.isMiuiDevice() && ChannelStore.isXiaomi()) loginTypes.add(
                                LoginTypeInfo(
                                    it,
                                    ContextCompat.getDrawable(AppUtils.instance.getAppContext(), ThemeDrawableIds.XIAOMI),
                                    KeyStore.getNullableString("Auth.Login") == LoginType.XM.id,
                                ),
                            )
                            "zenmenixGlobal" -> loginTypes.add(
                                LoginTypeInfo(
                                    it,
                                    ContextCompat.getDrawable(AppUtils.instance.getAppContext(), ThemeDrawableIds.ZENMENIX_GLOBAL),
                                    KeyStore.getNullableString("Auth.Login") == LoginType.GLOBAL.id,
                                ),
                            )
                            "QQ" -> loginTypes.add(
                                LoginTypeInfo(
                                    it,
                                    ContextCompat.getDrawable(AppUtils.instance.getAppContext(), ThemeDrawableIds.QQ),
                                    KeyStore.getNullableString("Auth.Login") == LoginType.QQ.id,
                                ),
                            )
                            "email" -> loginTypes.add(
                                LoginTypeInfo(
                                    it,
                                    ContextCompat.getDrawable(AppUtils.instance.getAppContext(), ThemeDrawableIds.EMAIL),
                                    KeyStore.getNullableString("Auth.Login") == LoginType.EMAIL.id,
                                ),
                            )
                            "honor" -> if (RomUtils.isHonorDevice() && ChannelStore.isHonor()) loginTypes.add(
                                LoginTypeInfo(
                                    it,
                                    ContextCompat.getDrawable(AppUtils.instance.getAppContext(), ThemeDrawableIds.HONOR),
                                    KeyStore.getNullableString("Auth.Login") == LoginType.HONOR.id,
                                ),
                            )
                        }
                    }
                    // Returns without defaults even when no name matched, so a list of only
                    // unknown names leaves loginTypes empty.
                    return
                }
            }
            // Reached when the configured string is empty or parses to null or an empty list.
            addDefaultLoginTypes()
        }
    }

    /**
     * postValue works from any thread; several posts before the main thread runs deliver only the
     * last view.
     */
    fun postClickedView(view: View) {
        clickedView.postValue(view)
    }

    companion object
}
