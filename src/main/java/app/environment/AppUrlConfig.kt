/*
 * Holds the server base addresses and keys that network code reads, and builds the common request
 * parameters and headers. initCommonParams registers ConfigSetter for environment switches, builds
 * commonParams once, then writes User-Agent, appinfo and authentication into
 * NetConfig.commonHeaders. The base-address vars are mutable so that ConfigSetter can overwrite
 * them on a switch, and their initial values match its Production branch. After start-up the
 * headers follow the user-center login LiveData: a null user gives anonymous headers with uid=0,
 * and a user map adds its uid and code.
 */
package app.environment

import android.webkit.WebSettings
import androidx.lifecycle.LiveData
import app.device.isTablet
import app.json.NetConfig
import app.util.AppUtils
import app.util.ChannelStore
import app.util.ScreenUtils
import app.util.UtilsEncrypt
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.init.AppData
import java.net.URLEncoder

object AppUrlConfig {

    var entitiesBaseUrl = "https://entities.media.example/"
    var cxdataUrl = "https://data.media.example/"
    var mapiUrl = "https://mapiv5.media.example/"
    var mappUrl = "https://mappv5.media.example/"
    var mappsUrl = "https://mappsv5.media.example/"
    var entitiesApiUrl = "https://entities.media.example/"
    var readlogUrl = "https://readlog.media.example/"
    val kUrl = "https://k.media.example/"

    /**
     * Read through runCatching so that a failure in AppData is caught instead of aborting
     * initialization of the object; ConfigSetter replaces this key per environment, while desKey
     * stays fixed.
     */
    var passWordKey = runCatching { AppData.getPassWordKey() }.getOrDefault("")
    var msgApiUrl = "https://msgapi.media.example/"

    val desKey: String = runCatching { AppData.getDesKey() }.getOrDefault("")

    var entitiesUrl = "https://entities.media.example/"
    var renewUrl = "https://u.media.example/m/renew.html"

    var appaiUrl = "https://appai.media.example/"

    /**
     * Written only inside initCommonParams, before any header that embeds it is built.
     */
    var commonParams: String = ""
        private set

    /** Base of the magazine (weekly) json files. */
    fun getBaseUrl(): String = mappsUrl

    /** The API hosts, for callers that read them through getters. */
    object ApiEndpoints {
        fun getEntitiesUrl(): String = entitiesUrl
    }

    /**
     * Returns a fresh map on each call, with deviceType 7 on a tablet and 2 otherwise; unit and
     * channel are fixed here, while commonParams takes its channel from ChannelStore.
     */
    fun buildDeviceParams(): Map<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()
        params["device"] = "${ScreenUtils.getModel()}_android${ScreenUtils.getSystemVersion()}"
        params["unit"] = "1"
        params["deviceType"] = (if (ScreenUtils.isTablet()) 7 else 2).toString()
        params["channel"] = "110"
        return params
    }

    /**
     * Must run on the main thread, because LiveData.observeForever below asserts it.
     */
    fun initCommonParams() {
        //初始化环境回调
        EnvironmentManager.registerEnvironmentCallback(ConfigSetter)

        val sb = StringBuilder()
        sb.append("systype=android")
        sb.append("&apptype=62")
        sb.append("&unit=1")
        sb.append("&deviceType=${(if (ScreenUtils.isTablet()) 7 else 2)}")
        sb.append("&device=${ScreenUtils.getDeviceId()}")
        sb.append("&brand=${ScreenUtils.getBrand()}")
        sb.append("&sysversion=${ScreenUtils.getSystemVersion()}")
        sb.append("&appversion=${ScreenUtils.getAppVersionName()}")
        sb.append("&appversionCode=${ScreenUtils.getAppVersionCode()}")
        sb.append("&transactionid=${ScreenUtils.getTransactionId()}")
        sb.append("&channel=${ChannelStore.channel}")
        sb.append("&model=${ScreenUtils.getModel()}")
        // Only for that one channel value is the channel repeated as support_channel.
        if ("HuaWeiD" == ChannelStore.channel) {
            sb.append("&support_channel=${ChannelStore.channel}")
        }
        commonParams = sb.toString()

        //User-Agent
        val appInfo =
            "MediaAppV5/${ScreenUtils.getAppVersionName()}/${ChannelStore.channel}(${WebSettings.getDefaultUserAgent(AppUtils.getAppContext())})"
        // The whole string is URL-encoded before it becomes a header value, including the WebView
        // default agent in the parentheses.
        val userAgent = URLEncoder.encode(appInfo, "UTF-8")
        NetConfig.commonHeaders["User-Agent"] = userAgent

        //appinfo 和 authentication
        val appInfoEncode = URLEncoder.encode(
            UtilsEncrypt.des("${commonParams}&uid=0"),
            "UTF-8"
        )
        // Until the login LiveData delivers a user, requests carry the anonymous uid=0 appinfo and
        // no authentication header.
        NetConfig.commonHeaders["appinfo"] = appInfoEncode
        NetConfig.commonHeaders.remove("authentication")

        val result = ComponentBus.with<LiveData<Map<String?, Any?>?>>(
            "Usercenter",
            "userInfoLiveData"
        ).callSync()
        // If the user-center call fails, the anonymous headers set above stay as they are.
        if (result.isSuccess) {
            // observeForever is not tied to a lifecycle, so this runs for every user change,
            // including the current value on registration, and it reads commonParams anew each
            // time.
            result.data?.observeForever { obj ->
                NetConfig.commonHeaders["User-Agent"] = userAgent
                val currentUserInfo = obj
                if (currentUserInfo == null) {
                    NetConfig.commonHeaders["appinfo"] = URLEncoder.encode(
                        UtilsEncrypt.des("${commonParams}&uid=0"),
                        "UTF-8"
                    )
                    NetConfig.commonHeaders.remove("authentication")
                } else {
                    NetConfig.commonHeaders["appinfo"] = URLEncoder.encode(
                        UtilsEncrypt.des(
                            "${commonParams}&uid=${currentUserInfo["uid"]}&code=${currentUserInfo["code"]}"
                        ), "UTF-8"
                    )
                    // authentication carries only uid and code, passed through UtilsEncrypt.des
                    // and URL-encoded, while appinfo carries them after all the common parameters.
                    NetConfig.commonHeaders["authentication"] = URLEncoder.encode(
                        UtilsEncrypt.des(
                            "uid=${currentUserInfo["uid"]}&code=${currentUserInfo["code"]}"
                        ), "UTF-8"
                    )
                }
            }
        }
    }

}
