/*
 * Registers ComponentBus actions under the "AbTest" component that start the A/B test SDK, read
 * its configs, send events through it and expose remotely loaded config as LiveData.
 * initHuoShanSdk has to run before the other actions because it builds the SdkConfig, calls
 * AbTestSdk.initSdk, links the SDK user id to the user-center LiveData and attaches
 * AbConfigCallback. The callback posts each remote config into abConfigLiveData, and
 * getRemoteAbConfigLiveData returns that same object to callers.
 */
package app.abtest

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.abtest.sdk.AbTestListener
import app.abtest.sdk.AbTestSdk
import app.abtest.sdk.SdkConfig
import app.util.AppUtils
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@Component(componentName = "AbTest")
object AbTestComponent {

    /**
     * AbConfigCallback writes to this and getRemoteAbConfigLiveData reads it; its value stays null
     * until the first remote config has been posted.
     */
    var abConfigLiveData: MutableLiveData<JSONObject?> = MutableLiveData()

    @Action(actionName = "initHuoShanSdk")
    fun initHuoShanSdk(isProdServer: Boolean, context: Context) {
        val config: SdkConfig = if (isProdServer) {
            SdkConfig("", "newsapp")
        } else {
            SdkConfig("", "newsapp")
        }
        // 设置应用环境
        config.setMode(0)
        // 开启调试模式
        config.setDebugEnabled(true)
        // 设置日志打印回调
        if (isProdServer) config.setErrorHandler { message: String, _: Throwable? ->
            Log.d("AppLog------->: ", "$message")
        }
        // 开启自动收集用户数据
        config.setCollectEnabled(true)
        // 开启上报数据到服务器
        config.setReportEnabled(true)
        // The SDK-level debug flag is the inverse of isProdServer, separate from the config's
        // setDebugEnabled(true) above.
        AbTestSdk.setDebug(!isProdServer)
        config.setAutoTrack(true)
        // 初始化AbTestSdk
        AbTestSdk.initSdk(context, config)

        // Runs on the main dispatcher because LiveData.observeForever must be called from the main
        // thread. Since the observer is registered with observeForever, every later user-info
        // emission updates the SDK user id, and a null map or missing "uid" sets it to null.
        AppUtils.appScope.launch(Dispatchers.Main) {
            val userInfoRsp = ComponentBus.with("Usercenter", "userInfoLiveData")
                .callSync()
            if (userInfoRsp.isSuccess()) {
                (userInfoRsp.data as LiveData<Map<String, String>?>?)?.observeForever {
                    AbTestSdk.setUserId(it?.get("uid"))
                }
            } else {
                // If the user-center call fails, the SDK user id is cleared rather than left
                // unset.
                AbTestSdk.setUserId(null)
            }
        }
        // 设置测试监听
        AbTestSdk.addListener(AbConfigCallback())

    }

    /**
     * Of these hooks, only onRemoteConfigLoaded passes data on; the config-loaded hook only logs,
     * and the event and exposure hooks do nothing.
     */
    class AbConfigCallback : AbTestListener {
        // 监听配置变更
        override fun onConfigLoaded(startRequest: Boolean, config: JSONObject?) {
            val logConfig = AbTestSdk.getAllAbTestConfigs()
            Logger2.log("RemoteConfigGet : $logConfig", "ABtest")
        }

        override fun onRemoteConfigLoaded(changed: Boolean, jsonObject: JSONObject) {
            // postValue allows this to run off the main thread; observers receive the value on the
            // main thread, and posts in quick succession may deliver only the last one.
            abConfigLiveData.postValue(jsonObject)
            val logConfig = AbTestSdk.getAllAbTestConfigs()
            Logger2.log("RemoteAbConfigGet : $logConfig", "ABtest")
        }

        // 监听埋点
        override fun onEvent3(
            category: String,
            tag: String,
            label: String
        ) {
        }

        override fun onEvent2(event: String, params: String) {
        }

        override fun onExposure(
            changed: Boolean,
            oldVid: String?,
            newVid: String,
            oldExternalVid: String,
            newExternalVid: String,
            oldSsid: String,
            newSsid: String
        ) {
        }
    }

    @Action(actionName = "sendHuoShanData")
    fun sendHuoShanData(event: String, paramsJson: JSONObject?) {
        AbTestSdk.sendEvent(event, paramsJson)
    }

    @Action(actionName = "sendHuoShanExposureData")
    fun sendHuoShanExposureData(eventName: String?) {
        // A null or empty event name returns at once without touching the SDK.
        if (eventName.isNullOrEmpty()) return
        val logConfig = AbTestSdk.getAllAbTestConfigs()
        // The config is only queried when the event name is a key in the full config JSON;
        // otherwise nothing is called.
        val has = logConfig.has(eventName)
        //有一些逻辑 不在火山打开ab 就不发
        if (has) {
            AbTestSdk.getConfig(eventName, "")
        }
    }

    @Action(actionName = "getAbConfig")
    fun getAbConfig(key: String): String {
        // The SDK is asked with "" as the default value, so callers get "" when it returns the
        // default.
        return AbTestSdk.getConfig(key, "")
    }

    @Action(actionName = "getAllAbTestConfigs")
    fun getAllAbTestConfigs(): JSONObject {
        return AbTestSdk.getAllAbTestConfigs()
    }

    @Action(actionName = "remoteAbConfigGetLiveData")
    fun getRemoteAbConfigLiveData(): LiveData<JSONObject?> {
        return abConfigLiveData
    }


}
