/*
 * Collects analytics requests arriving through ComponentBus actions and forwards them to the
 * UmengAnalytics and GioStatistics wrappers, the two census managers, and the CX and WeBank
 * tracking queues. When the object is created it starts watching the launcher's privacy choice.
 * Consent records visit "144". Refusal records "143" and then flushes the census and WeBank queues
 * at once. preInit prepares both wrappers and calls init only if consent was already given; init
 * then follows the user center's LiveData for sign-in and sign-out. setData stages key-value data
 * per transaction in pendingData and sendData emits and removes it, while the app-open and
 * app-close events share a session id kept in KeyStore.
 */
package app.statistics

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_statistics.census.info.AudioCensusBean
import com.zenmenix.android.component_statistics.census.info.CensusBean
import com.zenmenix.android.component_statistics.cx.CxTrackingBean
import com.zenmenix.android.component_statistics.webank.info.WeBankBean
import app.App
import app.device.formatSecondsDecimal
import app.init.LibInitializer
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.statistics2.AudioCensusManager
import app.statistics2.CensusManager
import app.util.ChannelStore
import app.util.KeyStore
import app.util.Logger2
import app.util.ScreenUtils
import app.util.TimeConfig
import component.launcher.LauncherComponent
import webank.addWeBankBean
import webank.sendWeBankData
import org.json.JSONObject
import statistics.GioStatistics
import statistics.UmengAnalytics
import statistics.UserActiveReporter
import tracking.addCxTracking
import tracking.sendTrackingData
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Component(componentName = "Statistics")
object StatisticsComponent {

    /** 当前统计中的页面名称（umeng 页面统计） */
    private var currentPageName: String? = null

    /**
     * Device and app parameters shared by every calculateRunningTime event. The map is filled on
     * the first call while it is empty and reused afterwards, so later changes in device or app
     * values are not picked up.
     */
    private val commonParams = mutableMapOf<String, String>()

    init {
        // The observer is registered on the Main dispatcher because LiveData.observeForever must
        // be called on the main thread. It is never removed, so every later choice keeps reaching
        // onConsentChanged.
        App.applicationScope.launch(Dispatchers.Main) {
            val instance = LauncherComponent
            instance.privacyChoice.observeForever(::onConsentChanged)
        }
    }

    /**
     * 延时发送的数据
     */
    private val pendingData = mutableMapOf<String, MutableMap<String, String>>()

    /**
     * 监听 隐私协议用户选择状态变化
     * 根据用户的选择添加对应的 visit
     * 当用户点击拒绝时立即发送数据
     */
    private fun onConsentChanged(isConsent: Boolean?) {
        // A null choice records nothing and sends nothing.
        isConsent?.let {
            val visitType = if (it) {
                "144"
            } else {
                "143"
            }
            // The visit is added for both choices before any flush is launched, so on refusal the
            // "143" visit is already queued when the flush below runs.
            CensusManager.addVisit(visitType)
            //如果是拒绝立即发送数据
            if (!it) App.applicationScope.launch {
                CensusManager.flush()
                AudioCensusManager.flush()
                // 数据统计相关
                sendWeBankData()
            }
        }
    }

    private fun observeUserInfo() {
        // Asks "Usercenter" synchronously for its user-info LiveData. If the call fails or returns
        // null data, nothing is observed and sign-in state is never synced.
        ComponentBus.with("Usercenter", "userInfoLiveData").callSync()
            .takeIf { it.isSuccessAndDataNotNull }
            ?.let { it.data as LiveData<Map<String, Any?>?>? }
            ?.observeForever(::handleUserInfo)
    }

    /**
     * A non-null map signs in to both trackers only when "uid" is a non-empty String; a map
     * without such a uid changes nothing. A null map signs out of both.
     */
    private fun handleUserInfo(info: Map<String, Any?>?) {
        if (info != null) {
            val uid = info["uid"] as? String
            if (!uid.isNullOrEmpty()) {
                // UMENG
                UmengAnalytics.instance.onProfileSignIn(uid)
                // GrowingIO
                GioStatistics.instance.setUserId2(uid)
            }
        } else {
            // UMENG
            UmengAnalytics.instance.onProfileSignOff()
            // GrowingIO
            GioStatistics.instance.clearUserId2()
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
// region 音频播放统计
////////////////////////////////////////////////////////////////////////////////////////////////////

    @Action(actionName = "setAudioDragged")
    fun setAudioDragged(isDragged: Boolean) {
        // The flag stays set until a later call or resetAudioCensus clears it.
        AudioCensusManager.dragged = isDragged
    }

    /**
     * Sends the same event id and map to both trackers, with no value and no duration.
     */
    @Action(actionName = "setCountEvent")
    fun setCountEvent(eventId: String, map: Map<String, String>?) {
        // UMENG
        UmengAnalytics.instance.onEvent(eventId, null, map, null)
        // GrowingIO
        GioStatistics.instance.trackEvent(eventId, map, null)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
// region 私有变量赋值
////////////////////////////////////////////////////////////////////////////////////////////////////
    @Action(actionName = "setData")
    fun setData(data: MutableMap<String, String>?, transactionId: String?): Result<String?> {
        // Null data is rejected and pendingData is left unchanged.
        if (data == null) return Result.resultError(msg = "无数据")
        // Example: setData({a=1}, null) returns a new id such as "523417". A following
        // setData({b=2}, "523417") merges into that entry, which then holds a and b. A repeated
        // key keeps the latest value.
        val finalTransactionId: String = if (transactionId.isNullOrBlank()) {
            // 生成新的 transactionId
            var newTransactionId: String
            // Draws ids from ScreenUtils.randomInt(100000, 999999) until one is not already
            // pending, so a fresh transaction never merges into another one.
            do {
                newTransactionId = ScreenUtils.randomInt(100000, 999999).toString()
            } while (pendingData.containsKey(newTransactionId))
            // The caller's map object itself is stored, so later merges for this id add keys into
            // that same map.
            pendingData[newTransactionId] = data
            newTransactionId
        } else {
            // 使用已有的 transactionId
            if (pendingData.containsKey(transactionId)) {
                // 将新数据追加到已有数据中
                pendingData[transactionId]!!.putAll(data)
            } else {
                // 存储新数据
                pendingData[transactionId] = data
            }
            transactionId
        }
        // On success the result carries the id that the caller must later pass to sendData.
        return data.let {
            Result.resultSuccess(finalTransactionId)
        }
    }

    @Action(actionName = "setGioEvar")
    fun setGioEvar(eventId: String, value: String) {
        GioStatistics.instance.setEvar2(eventId, value)
    }

    @Action(actionName = "setGioPage")
    fun setGioPage(fragment: Fragment, pageName: String) {
        GioStatistics.instance.setFragmentName(fragment, pageName)
    }

    /**
     * The activity and the fragment are handled independently, so one call can apply the same json
     * to both. A null json applies nothing.
     */
    @Action(actionName = "setGioPageVariable")
    fun setGioPageVariable(activity: Activity?, fragment: Fragment?, json: JSONObject?) {
        // GrowingIO
        activity?.let {
            json?.let {
                GioStatistics.instance.setPageVariables(activity, it)
            }
        }
        fragment?.let {
            json?.let {
                GioStatistics.instance.setFragmentVariables(fragment, it)
            }
        }
    }

    @Action(actionName = "setUmCountEvent")
    fun setUmCountEvent(eventId: String) {
        // UMENG
        UmengAnalytics.instance.onEvent(eventId, null, null, null)
    }

    /**
     * Sets only the GIO user id; unlike handleUserInfo, the Umeng profile is not signed in here.
     */
    @Action(actionName = "signIn")
    fun signIn(uid: String) {
        GioStatistics.instance.setUserId2(uid)
    }

    @Action(actionName = "trackFragment")
    fun trackFragment(activity: Activity, fragment: Fragment) {
        // GrowingIO
        GioStatistics.instance.trackFragment2(activity, fragment)
    }

    /**
     * Forwards all four arguments unchanged; event() reuses it for the Umeng half.
     */
    @Action(actionName = "umEvent")
    fun umEvent(eventId: String, value: String?, map: Map<String, String>?, du: Int?) {
        // UMENG
        UmengAnalytics.instance.onEvent(eventId, value, map, du)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
// region 页面启动时长统计
////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 计算统计耗时事件时长
     * @param startTime 事件开始时间
     * @param eventId 事件id
     * @param data 事件参数
     * @return 是否正确记录
     */
    @Action(actionName = "calculateRunningTime")
    fun calculateRunningTime(
        startTime: Long?,
        eventId: String?,
        data: Map<String, String>?
    ): Result<Unit> {

        // 如果数据为空则不发送统计数据
        if (startTime == null || eventId == null) {
            // Without a start time or an event id, nothing is sent to either tracker.
            return Result.resultError(msg = "统计数据不正确")
        }

        // 计算时长
        val duration = (System.currentTimeMillis() - startTime).toInt()

        // 拼凑统计数据
        if (commonParams.isEmpty()) {
            // The first fill sets OS, OSVersion and AppVersion, and sets Device only when the
            // device model is non-null. Duration is the elapsed milliseconds since startTime,
            // converted to Int.
            commonParams.clear()
            commonParams["OS"] = "Android"
            if (ScreenUtils.getDeviceModel() != null) {
                commonParams["Device"] = ScreenUtils.getDeviceModel()!!
            }
            commonParams["OSVersion"] = ScreenUtils.getOsVersion()!!
            commonParams["AppVersion"] = ScreenUtils.getAppVersion()
        }
        // add common params
        val finalParams = mutableMapOf<String, String>().apply {
            // Order decides overrides. Common values go in first, then the caller's data, so a
            // caller key "OS" replaces the common one; a "Network" value from NetworkMonitor then
            // replaces any caller "Network".
            putAll(commonParams)
            // add block params
            data?.let { putAll(it) }
            // add network params
            if (NetworkMonitor.value?.transport != null) {
                // Network is added only when the monitor's current value has a non-null transport.
                val transport = NetworkMonitor.value?.transport!!
                put("Network", transport)
            }
        }

        // 发送统计数据
        // GrowingIO
        GioStatistics.instance.trackEvent(eventId, finalParams, duration)
        // UMENG
        UmengAnalytics.instance.onEvent(eventId, null, finalParams, duration)

        return Result.resultSuccess()
    }

    @Action(actionName = "event")
    fun event(eventId: String, value: String?, map: Map<String, String>?, du: Int?) {
        // Equivalent to calling umEvent and gioEvent separately with the same arguments.
        umEvent(eventId, value, map, du)
        gioEvent(eventId, map, du)
    }

    @Action(actionName = "gioDeeplinkAnalysisSuspend")
    suspend fun gioDeeplinkAnalysisSuspend(url: String?): Pair<Boolean, Map<String, String>> {
        // Returns the GioStatistics result unchanged.
        return GioStatistics.instance.analyseGioDeeplink(url)
    }

    @Action(actionName = "gioEvar")
    fun gioEvar(eventId: String, value: String) {
        GioStatistics.instance.setPeopleVariable2(eventId, value)
    }

    @Action(actionName = "gioEvarApp")
    fun gioEvarApp(eventId: String, value: String) {
        GioStatistics.instance.setAppVariable2(eventId, value)
    }

    @Action(actionName = "gioEvent")
    fun gioEvent(eventId: String, map: Map<String, String>?, du: Int?) {
        GioStatistics.instance.trackEvent(
            eventId,
            map,
            du
        )
    }

    @Action(actionName = "gioNewIntent")
    fun gioNewIntent(activity: Activity, intent: Intent) {
        GioStatistics.instance.handleNewIntent(activity, intent)
    }

    /**
     * A null entry sets nothing; otherwise it is stored as the people variable
     * "subscriberEntry_evar".
     */
    @Action(actionName = "gioSubscriberEntry")
    fun gioSubscriberEntry(it: String?) {
        // 添加统计属性
        it?.let {
            GioStatistics.instance.setPeopleVariable2(
                "subscriberEntry_evar",
                it
            )
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
// region init 必须同意隐私协议才会调用
////////////////////////////////////////////////////////////////////////////////////////////////////

    @Action(actionName = "init")
    fun init() {
        // 启用 umeng
        UmengAnalytics.instance.initUmeng(ChannelStore.getChannel())
        // 启用 gio
        GioStatistics.instance.enableDataCollect2()
        // 监听用户信息变化
        observeUserInfo()
        // Runs after both SDK wrappers are enabled and the user-info observer is registered. Every
        // call to init, whether from preInit or from another caller of the "init" action, repeats
        // all of these steps.
        UserActiveReporter.instance.reportUserActive()
    }

    @Action(actionName = "logCxtrackingAppClose")
    @Synchronized
    fun logCxtrackingAppClose(duration: String) {
        // Both lifecycle loggers and saveCxTracking synchronize on this object, so the KeyStore
        // session steps of app-open and app-close do not interleave.
        val param = mutableMapOf<String, String>()
        // The uid comes from the "Usercenter" user info when that call succeeds with data;
        // otherwise the event has no uid key.
        ComponentBus.with("Usercenter", "userInfo").callSync()
            .takeIf { it.isSuccessAndDataNotNull }
            ?.let { (it.data!! as Map<*, *>)["uid"] as? String }
            ?.let { param["uid"] = it }
        param["event_id"] = "app_close"
        // The session id, open type and URL are cleared below after being read.
        param["session_id"] = KeyStore.getNullableString("appOpenSessionId") ?: ""
        param["session_duration"] = duration
        // Removing these keys after reading means the next logCxtrackingAppOpen creates a new
        // session id, and its open type and URL fall back to "1" and "".
        KeyStore.run {
            remove("appOpenSessionId")
            remove("appOpenType")
            remove("appOpenUrl")
        }
        Logger2.logMessage(JsonUtils.toJson<Map<String, Any>>(param).toString())
        // The map is serialized once for logging and again for saveCxTracking, which parses it
        // back into a CxTrackingBean and stamps log_time.
        saveCxTracking(JsonUtils.toJson<Map<String, Any>>(param).toString())
    }

    @Action(actionName = "logCxtrackingAppOpen")
    @Synchronized
    fun logCxtrackingAppOpen() {
        val param = mutableMapOf<String, String>()
        ComponentBus.with("Usercenter", "userInfo").callSync()
            .takeIf { it.isSuccessAndDataNotNull }
            ?.let { (it.data!! as Map<*, *>)["uid"] as? String }
            ?.let { param["uid"] = it }
        param["event_id"] = "app_open"
        KeyStore.run {
            // An existing session id is reused, so repeated app-open events before an app-close
            // share one session. A new id joins the device id, the formatted current time and a
            // random Int with underscores.
            if (this.getNullableString("appOpenSessionId")
                    .isNullOrEmpty()
            ) putString(
                "appOpenSessionId",
                "${ScreenUtils.getDeviceId()}_${TimeConfig.formatSecondsDecimal(
                    System.currentTimeMillis()
                )}_${Random().nextInt()}"
            )
        }
        param["session_id"] =
            KeyStore.getNullableString("appOpenSessionId")
                ?: ""
        // Without stored values, open_type is "1" and ex1 is empty.
        param["open_type"] = KeyStore.getString(
            "appOpenType",
            "1"
        )
        param["ex1"] =
            KeyStore.getString("appOpenUrl", "")
        Logger2.logMessage(JsonUtils.toJson<Map<String, Any>>(param).toString())
        saveCxTracking(JsonUtils.toJson<Map<String, Any>>(param).toString())
    }

    @Action(actionName = "pageStart")
    fun pageStart(pageName: String?) {
        Logger2.logWithTag(
            "pageStart: $pageName  pageEnd: $currentPageName",
            "Statistics"
        )
        // 首先判断是否存在上个页面，如果存在则先判断上个页面是否执行结束
        if (currentPageName?.isNotEmpty() == true) {
            UmengAnalytics.instance.onPageEnd(currentPageName!!)
            currentPageName = null
        }
        // 更新当前页面状态
        if (pageName?.isNotEmpty() == true) {
            UmengAnalytics.instance.onPageStart(pageName)
            currentPageName = pageName
        }
    }

    @Action(actionName = "preInit")
    fun preInit(application: Application) {
        val channel = ChannelStore.getChannel()
        // 预启用 umeng
        UmengAnalytics.instance.preInitUmeng(channel)
        // 预启用 gio
        GioStatistics.instance.initGrowingIO(application, channel)

        // 如果用户已经点击同意则初始化
        val isConsent = ComponentBus.with("Launcher", "isConsentToPrivacyAgreement").callSync().data
        // Null data or a failed call counts as no consent, and init is not run here.
        if (isConsent == true) {
            init()
        }
    }

    @Action(actionName = "reportError")
    fun reportError(error: String) {
        UmengAnalytics.instance.reportError(error)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
// region 音频统计方法
////////////////////////////////////////////////////////////////////////////////////////////////////

    @Action(actionName = "resetAudioCensus")
    fun resetAudioCensus() {
        // Returns the audio census step to 0 and clears the dragged flag.
        AudioCensusManager.actionStep = 0
        AudioCensusManager.dragged = false
    }

    @Action(actionName = "saveAppCensus")
    fun saveAppCensus(visitType: String) {
        CensusManager.addVisit(visitType)
    }

    @Action(actionName = "saveAudioCensus")
    fun saveAudioCensus(audioCensusBean: String) {
        // When the string does not parse to a bean, nothing is added.
        JsonUtils.fromJson<AudioCensusBean>(audioCensusBean)
            ?.let { AudioCensusManager.addBean(it) }
    }

    @Action(actionName = "saveCensusBean")
    fun saveCensusBean(censusBean: String) {
        JsonUtils.fromJson<CensusBean>(censusBean)?.let {
            // A single bean is wrapped in a one-element list for addBeans.
            val any = listOf(it)
            CensusManager.addBeans(any)
        }
    }

    @Action(actionName = "saveCensusList")
    fun saveCensusList(censusList: String) {
        JsonUtils.fromJson<List<CensusBean>>(censusList)?.let {
            // An empty list adds nothing.
            if (it.isNotEmpty()) CensusManager.addBeans(it)
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
// region cxtracking统计
////////////////////////////////////////////////////////////////////////////////////////////////////

    @Action(actionName = "saveCxTracking")
    @Synchronized
    fun saveCxTracking(cxTrackingBean: String) {
        // Any exception from parsing or adding is caught, and the event is dropped without notice.
        try {
            JsonUtils.fromJson<CxTrackingBean>(cxTrackingBean)?.apply {
                // log_time is always overwritten with the current time, whatever the JSON held.
                this.log_time =
                    TimeConfig.formatSecondsDecimal(System.currentTimeMillis())
                addCxTracking(this)
                Logger2.logWithTag(this.toString(), "saveCxTracking")
            }
        } catch (e: Exception) {
        }
    }

    @Action(actionName = "saveWeBankCensusSuspend")
    suspend fun saveWeBankCensusSuspend(weBankBean: String?) {
        // Returns as soon as the job is launched; parsing and adding run in the coroutine.
        App.applicationScope.launch {
            try {
                JsonUtils.fromJson<WeBankBean>(weBankBean)?.apply {
                    LibInitializer.getAppInfo()?.let {
                        exp_name = it.optString("exp_name", "")
                    }
                    // If "Authority" returns null or a non-Int, the cast throws into the catch
                    // below and the bean is not added.
                    is_pay_user = ComponentBus.with("Authority", "getIsPayUser").callSync().data as Int
                    addWeBankBean(this)
                }
            } catch (e: Exception) {
            }
        }
    }

    @Action(actionName = "sendCensus")
    fun sendCensus() {
        // Flushes both census managers and the CX queue, but not the WeBank data.
        CensusManager.flush()
        AudioCensusManager.flush()
        sendCxTrackingData()
    }

    @Action(actionName = "sendCxTrackingData")
    fun sendCxTrackingData() {
        sendTrackingData()
    }

    @Action(actionName = "sendData")
    fun sendData(transactionId: String?, eventId: String?): Result<Unit> {
        // 校验数据的合法性
        if (transactionId.isNullOrBlank() || eventId.isNullOrBlank() || pendingData[transactionId].isNullOrEmpty()) {
            // Fails when either id is blank or no non-empty map is pending for the transaction. In
            // that case the pending entry is kept, so a call with a null eventId can be retried.
            return Result.resultError(msg = "发送数据失败")
        }
        // UMENG
        UmengAnalytics.instance.onEvent(eventId, null, pendingData[transactionId], null)
        // GrowingIO
        GioStatistics.instance.trackEvent(eventId, pendingData[transactionId], null)
        // 发送数据后清除缓存数据
        pendingData.remove(transactionId)
        // The entry is removed only after both trackers have received it, so sending the same
        // transactionId a second time returns an error.
        return Result.resultSuccess()
    }

    @Action(actionName = "sendWeBankCensusDataSuspend")
    suspend fun sendWeBankCensusDataSuspend() {
        sendWeBankData()
    }
}
