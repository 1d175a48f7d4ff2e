/*
 * Exposes Tencent Bugly crash reporting as component-bus actions under the component name Crash.
 * The init action builds a user strategy from device, channel, version and process data and
 * initialises the SDK. It then turns on all-thread stacks and sets the user id, fetched
 * synchronously from the Usercenter component. The other actions pass logs, caught exceptions,
 * WebView JavaScript monitoring, user key-value data and a scene tag to the SDK.
 */
package crashreport

import android.os.Build
import android.webkit.WebView
import app.util.AppUtils
import app.util.ChannelStore
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport

@Component(componentName = "Crash") object CrashBridge {

    @Action(actionName = "init") fun initCrashReport(){
        val context = AppUtils.appContext
        val debug = AppUtils.isDebug
        val strategy = CrashReport.UserStrategy(AppUtils.appContext)
        strategy.deviceID = ScreenUtils.getDeviceId()
        strategy.deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
        strategy.appChannel = ChannelStore.getChannel()
        // Joins the version name and channel with an underscore; for example, version 1.2.0 on
        // channel store gives 1.2.0_store.
        strategy.appVersion = "${ScreenUtils.getVersionName()}_${ChannelStore.getChannel()}"
        strategy.appPackageName = ScreenUtils.getPackageName()
        // Only the main process uploads: the value is true when the process name is null or equals
        // the package name, and false for any other process, such as one named package plus :push.
        strategy.setUploadProcess(ScreenUtils.getProcessName().let {
            if (it == null || it == ScreenUtils.getPackageName()){
                true
            }else{
                false
            }
        })
        strategy.isEnableCatchAnrTrace = true
        strategy.isEnableRecordAnrMainStack = true
        CrashReport.initCrashReport(context,"YOUR_BUGLY_APP_ID",debug,strategy)
        CrashReport.setAllThreadStackEnable(AppUtils.appContext,true,true)
        CrashReport.setIsDevelopmentDevice(AppUtils.appContext,false)
        // A blocking call to another component, so init waits until Usercenter answers.
        val result = ComponentBus.with("Usercenter", "userInfo").callSync()
        val dataMap = result.data as Map<*, *>?
        dataMap?.let {
            // A null data map skips this step, and a uid that is not a String sets a null user id.
            CrashReport.setUserId(it["uid"] as? String)
        }
    }

    @Action(actionName = "log") fun logMessage(tag: String, msg: String){
        BuglyLog.i(tag,msg)
    }

    @Action(actionName = "postCatchedException")
    fun postCaughtException(throwable: Throwable){
        CrashReport.postCatchedException(throwable)
    }
    @Action(actionName = "setJavascriptMonitor") fun enableJsMonitor(webView: WebView){
        CrashReport.setJavascriptMonitor(webView,true)
    }

    @Action(actionName = "setMap") fun setUserData(arg: Map<String, Any?>){
        // Each map entry becomes one Bugly user key-value pair.
        arg.entries.forEach {
            CrashReport.putUserData(AppUtils.appContext,it.key, it.value as String)
        }
    }

    @Action(actionName = "setTag") fun setSceneTag(sceneTag: Int){
        CrashReport.setUserSceneTag(AppUtils.appContext,sceneTag)
    }
}
