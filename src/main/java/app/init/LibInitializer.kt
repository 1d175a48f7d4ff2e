/*
 * Drives app startup: `init` sets up the debug floating panel and activity tracking, fetches the
 * push flag, then calls `appInit`. `appInit` stops early when privacy consent is missing. In
 * secondary processes it only sets a WebView data suffix. In the main process it registers
 * lifecycle callbacks, starts other modules through `ComponentBus`, and launches one coroutine
 * that loads app info, mini-app info and promotion hints in sequence. Each loader falls back to a
 * copy kept in `PreferenceStore` (keys "appInfo", "appMiniInfo", "appDataLink") and publishes the
 * result through cached fields and `LiveData`.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.App
import cn.britelor.android.auth.Auth
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import com.zenmenix.android.lib_core.init.AppData
import com.zenmenix.android.lib_core.init.DataBasePromotionHintsBean
import app.util.ActivityObserver
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.ChannelStore
import common.ConfigStore
import common.DeviceUtils
import app.util.Logger2
import app.storage.PreferenceStore
import app.util.TimeConfig
import env.EnvironmentData
import app.environment.EnvironmentManager
import kotlinx.coroutines.launch
import love.nuoyan.android.floating_kit.FloatingMagnetView
import net.ApiRequest
import net.HttpRequest
import okhttp3.CacheControl
import app.json.JsonUtils
import app.json.NetConfig
import app.json.TypeToken
import org.json.JSONException
import org.json.JSONObject
import theme.ThemeColors
import theme.ThemeState
import tools.ActivityTrackerHelper
import app.device.RomUtils
import app.device.formatRelativeTime
import app.device.isHuawei
import app.device.isXiaomi
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * A singleton, so the cached JSON fields and `LiveData` below are shared process-wide; values are
 * published with `postValue`, which lets the background coroutines update them from any thread.
 */
object LibInitializer {

    /**
     * Fire-and-forget wrapper around `appInitData` in the application scope. With
     * `isOneClickLogin` true, the refresh updates the cached field but skips the `LiveData` post
     * and most module inits in `saveAppInfo`.
     */
    fun NettedAppInitData(isOneClickLogin: Boolean) {
        App.applicationScope.launch {
            appInitData(isOneClickLogin)
        }
    }

    fun checkLogin(closeable: () -> Unit) {
        App.applicationScope.launch {
            // If the current activity is gone or is not a `FragmentActivity`, the coroutine ends
            // here and `closeable` is never invoked.
            val activity = ActivityTracker.getCurrentActivity().get() as? FragmentActivity ?: return@launch
            // `closeable` is handed to the Usercenter dialog and may also run directly below, so
            // it can be reached by either path.
            val flow = ComponentBus.with(
                    "Usercenter",
                    "checkUserLoginShowDialogSuspend"
            )
                    .params("closeable", closeable)
                    .params("fragmentManager", activity.supportFragmentManager)
                    .call()
            // A failed call, a null result and a false result all count as "not confirmed" and run
            // `closeable` immediately.
            if (!flow.isSuccess || flow.data != true) {
                closeable()
            }
        }
    }

    /**
     * Listener registered with `ActivityTracker`. `backgroundTime` holds the last `onBack` time
     * and `foregroundTime` the last attach time; `backgroundTime` stays 0 until the first trip to
     * the background.
     */
    private class AppLifecycleCallbacks : ActivityObserver {
        private var backgroundTime = 0L
        private var foregroundTime = 0L

        override fun onActivityAttached(activity: Activity) {
            foregroundTime = System.currentTimeMillis()

            // Skipped on the first attach after launch, because `backgroundTime` is still 0 then.
            if (backgroundTime != 0L) {
                ComponentBus.with("Authority", "asyncPower").callSync()
            }
            ComponentBus.with("CustomChannel", "reset").callSync()
            //从后台返回超过20分钟
            if (backgroundTime != 0L && System.currentTimeMillis() - backgroundTime >= 1200000L) {
                // The threshold is 1,200,000 ms and uses `>=`, so a return exactly 1,200,000 ms
                // after `onBack` triggers this branch, while 1,199,999 ms does not.
                App.onReturnFromBackground(Pair(true, backgroundTime))

                checkLogin {
                    // The launcher is shown only when the login check fails or the login dialog
                    // calls its `closeable`.
                    ComponentBus.with("Launcher", "showLauncher").callSync()
                }
            }

            // Both auth setups require privacy consent. Each has its own try/catch, so an
            // exception in the first still lets the second run.
            if (ComponentBus.with(
                            "Launcher",
                            "isConsentToPrivacyAgreement"
                    )
                            .callSync().data == true
            ) {
                try {
                    if (ChannelStore.isHuawei() && RomUtils.isEmuiDevice()) {
                        Auth.withHW()
                    }
                } catch (e: Exception) {
                    Logger2.error(e.stackTraceToString())
                }
                try {
                    if (ChannelStore.isXiaomi() && RomUtils.isMiuiDevice()) {
                        Auth.withXM()
                    }
                } catch (e: Exception) {
                    Logger2.error(e.stackTraceToString())
                }
            }

            // An exact class-name match: the launcher container records `isLogAppOpen` as false
            // and skips the app-open log, while every other activity sets it true and logs.
            if (activity.javaClass.name == "com.zenmenix.android.component_launcher.LauncherContainerActivity") {
                PreferenceStore.instance.putBoolean("isLogAppOpen", false)
            } else {
                PreferenceStore.instance.putBoolean("isLogAppOpen", true)
                ComponentBus.with("Statistics", "logCxtrackingAppOpen").callSync()
            }

        }

        override fun onFragmentAttached(fm: FragmentManager, f: Fragment) {
            // Only `BaseFragment` instances with a non-empty `sign` are reported, using the sign
            // as the page name.
            if (f is BaseFragment && f.sign.isNotEmpty()) {
                ComponentBus.with("Statistics", "pageStart").params("pageName", f.sign).callSync()
            }
        }

        override fun onBack() {
            // Read by the next `onActivityAttached` to decide on the 20-minute return handling.
            backgroundTime = System.currentTimeMillis()

            ComponentBus.with("HW", "saveReplenishmentInfo").callSync()
            ComponentBus.with("Statistics", "sendCensus").callSync()
            // This suspend send is launched rather than awaited, so it does not delay the close
            // log below.
            App.applicationScope.launch {
                ComponentBus.with("Statistics", "sendWeBankCensusDataSuspend")
                        .call()
            }
            val closeRequest = ComponentBus.with("Statistics", "logCxtrackingAppClose")
            // Whole seconds since the last attach, truncated by integer division; for example,
            // 95,400 ms becomes "95".
            closeRequest.params["duration"] = ((System.currentTimeMillis() - foregroundTime) / 1000).toString()
            closeRequest.callSync()
        }

        override fun onActivityResumed(activity: Activity) {
            // Uses `contains` rather than the exact match used in `onActivityAttached`, so any
            // class whose name includes that text is skipped; every other resumed activity
            // requests board position 2.
            if (!activity.javaClass.name.contains("LauncherContainerActivity")) {
                val boardRequest = ComponentBus.with("Board", "showPositionBoard")
                boardRequest.params["activity"] = activity
                boardRequest.params["showPosition"] = 2
                boardRequest.callSync()
            }
        }
    }

    /**
     * Token subclasses whose `type` is passed to each request's `addParams`; both app-info tokens
     * use `String`, so the raw body is parsed by hand later.
     */
    class AppInfoTypeToken : TypeToken<String>()
    class MiniAppInfoTypeToken : TypeToken<String>()

    class PromotionResultTypeToken : TypeToken<ApiResult<DataBasePromotionHintsBean?>>()

    fun appInit(application: Context) {

        /**
         * A new session id is written on every call, before the consent check, so even secondary
         * processes overwrite it. `Random().nextInt()` can be negative, giving ids such as
         * "<id>_<time>_-123".
         */
        PreferenceStore.instance.putString("appOpenSessionId", "${DeviceUtils.getDeviceId()}_${TimeConfig.formatRelativeTime(
                System.currentTimeMillis()
        )}_${Random().nextInt()}")

        val consentToPrivacyAgreement = ComponentBus.with("Launcher", "isConsentToPrivacyAgreement")
                .callSync()
                .data
        /**
         * A null result counts as no consent; nothing further is initialized until consent exists.
         */
        if (consentToPrivacyAgreement != true) {
            return
        }

        val processName = DeviceUtils.getProcessName(application)
        /**
         * A process name other than the package name means a secondary process.
         */
        if (processName != application.packageName) {
            //非主进程为WebView设置独立的数据目录后缀
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // For example, "pkg:web" gives the suffix "web" and "a:b:c" gives "b"; a name
                // without a colon is used whole, and a null name sets nothing. Below API P no
                // suffix is set at all.
                val split = processName?.split(":").orEmpty()
                if (split.size > 1) {
                    WebView.setDataDirectorySuffix(split[1])
                } else if (processName != null) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            // Returning here keeps the main-process setup below out of secondary processes.
            return
        }

        ActivityTrackerHelper.initInMainProcess()

        /**
         * The lifecycle callbacks therefore exist only in the main process after consent.
         */
        initUtilsLifecycle()

        EnvironmentManager.applyEnvironment()
        ComponentBus.with("Statistics", "preInit").params("application", application).callSync()
        ComponentBus.with("Push", "initPush").callSync()

        /**
         * Inside this coroutine the steps run one after another: board data, then app info, mini
         * info and promotion hints. The synchronous module inits after this block do not wait for
         * them.
         */
        App.applicationScope.launch {
            ComponentBus.with("Board", "getBoardDataSuspend").call()
            appInitData()
            appInitMiniData()
            initDataBase()
        }

        ComponentBus.with("ScreenShot", "initScreenShot").callSync()
        ComponentBus.with("Fm", "initAudio").callSync()
        ComponentBus.with("Crash", "init").callSync()
        val abTestRequest = ComponentBus.with("AbTest", "initHuoShanSdk")
        abTestRequest.params["isDebug"] = AppUtils.isDebug()
        abTestRequest.params["context"] = application
        abTestRequest.callSync()


    }

    /**
     * Cache fields that stay null until `saveAppInfo`/`saveAppMiniInfo` receive a fetched or
     * stored object; a later null argument with no stored copy keeps the previous value.
     */
    private var appInfo = null as JSONObject?
    private var appMiniInfo = null as JSONObject?
    private val appInfoLiveDataMutable = MutableLiveData<String>()
    /**
     * Read-only views for observers; the mutable backing fields are written only inside this
     * object.
     */
    val appInfoLiveData: LiveData<String> = appInfoLiveDataMutable
    private val appMiniInfoLiveDataMutable = MutableLiveData<String>()
    val appMiniInfoLiveData: LiveData<String> = appMiniInfoLiveDataMutable
    private val promotionHintsLiveDataMutable = MutableLiveData<DataBasePromotionHintsBean>()
    val promotionHintsLiveData: LiveData<DataBasePromotionHintsBean> = promotionHintsLiveDataMutable

    //应用初始化
    suspend fun appInitData(isOneClickLogin: Boolean = false) {
        // Stays empty when the request fails, because the error branch ignores the error. An empty
        // body is handled the same way: both fall back to the stored copy.
        var appInfoStr = ""
        val request = HttpRequest<String>("https://gateway.news.example/api/app-api/newsapp/appinfo", "应用初始化接口")
        request.addParams(AppInfoTypeToken().type)
        request.setCommonParams(NetConfig.getCommonParams())
        for ((key, value) in NetConfig.getCommonHeaders()) {
            request.addHeader(key, value)
        }
        // The `CacheControl` allows a cached response up to 10 minutes old.
        request.build(CacheControl.Builder().maxAge(10, TimeUnit.MINUTES).build())
                .call().fold(
                        { value -> appInfoStr = value },
                        { error -> }
                )
        if (appInfoStr.isNotEmpty()) {
            // A malformed non-empty body makes the `JSONObject` constructor throw `JSONException`
            // out of this function.
            val appInfoJsonObject = JSONObject(appInfoStr)
            val appResult = appInfoJsonObject.optInt("code", -1)
            val app = appInfoJsonObject.optJSONObject("data")
            // On success the object is used directly and then stored for future fallback. Any
            // other code, or missing "data", reloads the stored copy through `saveAppInfo(null)`.
            if (appResult == 0 && app != null) {
                saveAppInfo(app, isOneClickLogin)
                PreferenceStore.instance.putString("appInfo", app.toString())
            } else {
                saveAppInfo(null, isOneClickLogin)
            }
        } else {
            saveAppInfo(null, isOneClickLogin)
        }
    }

    //小程序应用初始化
    suspend fun appInitMiniData() {
        // Same flow as `appInitData`, using the mini endpoint and the "appMiniInfo" key; there is
        // no one-click flag here.
        var appInfoStr = ""
        val request = HttpRequest<String>("https://gateway.news.example/api/app-api/newsminiapp/appinfo", "Mini初始化接口")
        request.addParams(MiniAppInfoTypeToken().type)
        request.setCommonParams(NetConfig.getCommonParams())
        for ((key, value) in NetConfig.getCommonHeaders()) {
            request.addHeader(key, value)
        }
        request.build(CacheControl.Builder().maxAge(10, TimeUnit.MINUTES).build())
                .call().fold(
                        { value -> appInfoStr = value },
                        { error -> }
                )
        if (appInfoStr.isNotEmpty()) {
            val appInfoJsonObject = JSONObject(appInfoStr)
            // optInt falls back to -1, so a missing or non-numeric code takes the failure branch.
            val appResult = appInfoJsonObject.optInt("code", -1)
            val app = appInfoJsonObject.optJSONObject("data")
            if (appResult == 0 && app != null) {
                saveAppMiniInfo(app)
                PreferenceStore.instance.putString("appMiniInfo", app.toString())
            } else {
                saveAppMiniInfo(null)
            }
        } else {
            saveAppMiniInfo(null)
        }
    }

    /**
     * Order matters: the floating view is initialized before tracker setup and before the magnet
     * entries are added, and `appInit` runs last. If `getUtilsKey` throws, an empty key is passed
     * instead.
     */
    fun init(application: Application, isOneClickLogin: Boolean) {

        //初始化悬浮窗
        initFloatingMagnetView(application)
        ActivityTrackerHelper.init(
                application,
                App.applicationScope,
                isOneClickLogin,
                runCatching { AppData.getUtilsKey() }.getOrDefault(""))
        initFloatingMagnet()

        //获取推送标识
        ComponentBus.with("Push", "getPushFlag").callSync()

        appInit(application)
    }

    /**
     * Adds two debug entries to the floating panel: a theme toggle and a channel switcher. Any
     * `Throwable` inside is caught and only printed.
     */
    fun initFloatingMagnet() {
        try {
            val envData = EnvironmentData
            FloatingMagnetView.initEnvironment(envData.getEnvironmentNames(), envData.getCachedEnvironmentLabel())
            // Night switches to Day; any other current theme switches to Night.
            FloatingMagnetView.addExtend("切换主题") { _, _ ->
                ThemeState.changeTheme(if (ThemeState.value == ThemeColors.Night) ThemeColors.Day else ThemeColors.Night)
            }
            // The default channel comes from the stored "AppChannel" value, or "zenmenix" if nothing
            // is stored.
            ChannelStore.setDefaultChannel(ConfigStore.instance.getString("AppChannel", "zenmenix"))
            // Does nothing unless the current activity is an `AppCompatActivity`.
            FloatingMagnetView.addExtend("切换渠道") { _, _ ->
                (ActivityTracker.getCurrentActivity().get() as? AppCompatActivity)?.supportFragmentManager?.let { itemList ->
                    val currentCha = ConfigStore.instance.getString("AppChannel", ChannelStore.getChannel())

                    // Unknown channels, including "zenmenix", are shown as "示例".
                    val currentChaName = when (currentCha) {
                        "HuaWeiD" -> "华为"
                        "xiaomi" -> "小米"
                        "test" -> "测试"
                        "honor" -> "荣耀"
                        "GoogleMarket" -> "Google"
                        else -> "示例"
                    }
                    // The header row ("当前环境 …") is ignored. Other labels map back to channel
                    // codes, with "示例" and anything unknown becoming "zenmenix". The choice is
                    // written to both `ChannelStore` and `ConfigStore` so it persists.
                    val itemClickCallback = callback@{ mBaseBottomListBottomSheet: BaseBottomDialog, item: String ->
                        if (item.startsWith("当前环境")) {
                            return@callback
                        }
                        val newChannel = when (item) {
                            "华为" -> "HuaWeiD"
                            "小米" -> "xiaomi"
                            "测试" -> "test"
                            "荣耀" -> "honor"
                            "Google" -> "GoogleMarket"
                            else -> "zenmenix"
                        }

                        ChannelStore.setDefaultChannel(newChannel)
                        ConfigStore.instance.putString("AppChannel", newChannel)
                        mBaseBottomListBottomSheet.dismiss()
                    }
                    // The header row carries 2 as its second value and each selectable channel
                    // carries 1.
                    ComponentBus.with("Dialog", "showBottomListDialog")
                            .params("itemList", listOf(
                                    Pair("当前环境 $currentChaName", 2),
                                    Pair("华为", 1),
                                    Pair("荣耀", 1),
                                    Pair("小米", 1),
                                    Pair("示例", 1),
                                    Pair("Google", 1),
                                    Pair("测试", 1)
                            ))
                            .params("itemClickCallback", itemClickCallback)
                            .params("fragmentManager", itemList)
                            .callSync()
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * `FloatingMagnetView.init` runs only when the context is an `Application`, but the log
     * listener is added either way, forwarding every `Logger2` entry to the panel.
     */
    fun initFloatingMagnetView(application: Context) {
        try {
            (application as? Application)?.let { FloatingMagnetView.init(it) }
            Logger2.addListener { info ->
                FloatingMagnetView.addLog(info.time, info.type, info.content)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun initUtilsLifecycle() {
        // Each call registers a new instance with its own timestamps.
        ActivityTracker.addListener(AppLifecycleCallbacks())
    }

    fun getAppInfo(): JSONObject? = appInfo

    fun getAppMiniInfo(): JSONObject? = appMiniInfo

    /**
     * A null argument reloads from the "appInfo" preference; if that is empty too, the cached
     * field is left unchanged. Module inits still run in that case. One-click mode skips the
     * `LiveData` post and four module inits, but "OneClickLogin" init always runs. A malformed
     * stored string throws `JSONException`.
     */
    @Throws(JSONException::class)
    fun saveAppInfo(app: JSONObject? = null, isOneClickLogin: Boolean = false) {
        var app = app
        if (app == null) {
            val appInfoStr = PreferenceStore.instance.getString("appInfo", "")
            if (appInfoStr.isNotEmpty()) {
                app = JSONObject(appInfoStr)
            }
        }
        if (app != null) {
            appInfo = app
            if (!isOneClickLogin) {
                appInfoLiveDataMutable.postValue(app.toString())
            }
        }
        if (!isOneClickLogin) {
            ComponentBus.with("AddTitleIcon", "init").callSync()
            ComponentBus.with("Authority", "init").callSync()
            ComponentBus.with("CustomChannel", "channelInit").callSync()
            ComponentBus.with("Download", "getOldDownloadData").callSync()
        }

        ComponentBus.with("OneClickLogin", "init")
                .callSync()
    }

    suspend fun initDataBase() {
        // Unlike the two app-info loaders, this URL is built from the current environment's API
        // base.
        val request = ApiRequest<ApiResult<DataBasePromotionHintsBean?>>("${EnvironmentManager.getApiBase()}api/dataplus/promotionHints", "数据通 初始化接口")
        request.addParams(PromotionResultTypeToken().type)
        request.setCommonParams(NetConfig.getCommonParams())
        for ((key, value) in NetConfig.getCommonHeaders()) {
            request.addHeader(key, value)
        }
        // A request error is turned into an `ApiResult` carrying the stack trace as `msg`, so it
        // takes the `isSuccess()` false path and falls back to stored hints.
        val promotionResultBean = request.build(CacheControl.Builder().maxAge(10, TimeUnit.MINUTES).build())
                .call()
                .getOrElse { error -> ApiResult(msg = error.stackTraceToString()) }
        if (promotionResultBean.isSuccess()) {
            // A success with null data deletes the stored copy and posts nothing; a failure keeps
            // and reposts the stored copy.
            if (promotionResultBean.data != null) {
                savePromotionHints(promotionResultBean.data!!)
                // If serialization returns null, the hints are still posted but the stored copy is
                // left as it was.
                JsonUtils.toJson(promotionResultBean.data!!)?.let {
                    PreferenceStore.instance.putString("appDataLink", it)
                }
            } else {
                PreferenceStore.instance.remove("appDataLink")
            }
        } else {
            savePromotionHints(null)
        }
    }

    /**
     * With a null argument, this reloads the hints from "appDataLink"; if nothing is stored or
     * parsing yields null, no value is posted.
     */
    fun savePromotionHints(promotionHintsBean: DataBasePromotionHintsBean? = null) {
        var promotionHintsBean = promotionHintsBean
        if (promotionHintsBean == null) {
            val promotionHintsStr = PreferenceStore.instance.getString("appDataLink", "")
            if (promotionHintsStr.isNotEmpty()) {
                promotionHintsBean = JsonUtils.fromJson<DataBasePromotionHintsBean>(promotionHintsStr)
            }
        }
        if (promotionHintsBean != null) {
            promotionHintsLiveDataMutable.postValue(promotionHintsBean)
        }
    }

    /**
     * Mirrors `saveAppInfo` without the one-click switch. Found data is always cached and posted,
     * and "miniChannelInit" runs even when no data was found.
     */
    @Throws(JSONException::class)
    fun saveAppMiniInfo(miniapp: JSONObject? = null) {
        var miniapp = miniapp
        if (miniapp == null) {
            val miniAppInfoStr = PreferenceStore.instance.getString("appMiniInfo", "")
            if (miniAppInfoStr.isNotEmpty()) {
                miniapp = JSONObject(miniAppInfoStr)
            }
        }
        if (miniapp != null) {
            appMiniInfo = miniapp
            appMiniInfoLiveDataMutable.postValue(miniapp.toString())
        }
        ComponentBus.with("CustomChannel", "miniChannelInit")
                .callSync()
    }
}
