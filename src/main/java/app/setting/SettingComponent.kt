/*
 * Registers the "Setting" component on the component bus, whose actions let other modules read and
 * write a few stored flags, get the red point LiveData, show bubbles, open the setting and
 * operation pages, check notification state and handle scanned QR codes. Most actions delegate in
 * one step to KeyStore, BubbleManager, NotificationHelper or an activity start from the
 * application context. The QR flow is the one multi-step path: a picked photo yields a url, which
 * is logged and then either checked against a remote endpoint before routing, or handed to the
 * Router component to resolve.
 */
package app.setting

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_setting.SettingContainerActivity
import com.zenmenix.android.component_setting.option.OperationContainerActivity
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseActivity
import app.bubble.BubbleManager
import app.scope.AppScope
import app.device.PhotoPicker
import app.device.ToastUtils
import app.json.GenericType
import app.json.GetBuilder
import app.json.NetConfig
import app.util.AppUtils
import app.util.KeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Component(componentName = "Setting")
object SettingComponent {

    /**
     * Shared by both LiveData actions: getRedPointLiveData returns it directly and
     * miniShowReadLiveData is derived from it.
     */
    val redPointData: MediatorLiveData<Boolean> = MediatorLiveData()
    
    private val miniShowReadLiveData: LiveData<Boolean> = liveData {
        // Comparing with == true turns a null value into false, so observers of the derived
        // LiveData only see true or false.
        emitSource(redPointData.map {
            it == true
        })
    }

    @Action(actionName = "getRedPointLiveData")
    @RequiresApi(Build.VERSION_CODES.N)
    fun getRedPointLiveData(): LiveData<Boolean> {
        BubbleManager.initialize() // 初始化红点管理器
        return redPointData
    }

    @Action(actionName = "getMiniShowReadLiveData")
    fun getMiniShowReadLiveData(): LiveData<Boolean> {
        return miniShowReadLiveData
    }

    @Action(actionName = "putDownloadWifiKey")
    fun putDownloadWifiKey(key: Boolean) {
        KeyStore.putBoolean("wifiKey", key)
    }

    @Action(actionName = "getDownloadWifiKey")
    fun getDownloadWifiKey(): Boolean {
        // Shares its key with putDownloadWifiKey; a key that was never stored reads as false.
        return KeyStore.getBoolean("wifiKey", false)
    }

    @Action(actionName = "clearMemberCardInfo")
    fun clearMemberCardInfo() {
        KeyStore.remove("MEMBER_LEVEL_INFO_LIST")
    }

    @Action(actionName = "clickBubble")
    fun clickBubble(version: Int, imageView: ImageView, textView: TextView) {
        BubbleManager.showBubble(imageView, textView, version = version)
    }

    @Action(actionName = "setDiscountBubble")
    fun setDiscountBubble(imageView: ImageView, textView: TextView) {
        BubbleManager.showSpecialBubble(imageView, textView)
    }
    
    @Action(actionName = "openOperationPage")
    fun openOperationPage(jumpUrl: String?) {
        with(AppUtils) {
            appContext.startActivity(Intent(appContext, OperationContainerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // jumpUrl is put under PageKey even when it is null.
                putExtra("PageKey", jumpUrl)
            })
        }
    }

    @Action(actionName = "getContentPageIsLoadImage")
    fun getContentPageIsLoadImage(): Boolean {
        // Unlike the wifi key, this flag defaults to true when it was never stored.
        return KeyStore.getBoolean("ContentPageIsLoadImage", true)
    }

    @Action(actionName = "openSettingPageSuspend")
    suspend fun openSettingPageSuspend() {
        with(AppUtils) {
            appContext.startActivity(Intent(appContext, SettingContainerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    @Action(actionName = "isOpenNotification")
    fun isOpenNotification(): Boolean {
        return NotificationHelper.isNotificationEnabled()
    }

    @Action(actionName = "scanQrCode")
    fun scanQrCode(activity: Activity) {
        // The cast requires the caller to pass a BaseActivity; any other Activity throws
        // ClassCastException here.
        PhotoPicker.pickPhoto(activity as BaseActivity) { faceUrl ->
            AppScope.scope.launch {
                // A null or empty result means no code was read; the toast is switched to the main
                // thread because this coroutine runs on AppScope.scope.
                if (faceUrl.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show("没有发现二维码")
                    }
                } else {
                    // Every non-empty scan is reported as a qrCode event, with the url as path,
                    // before any check or routing.
                    ComponentBus.with("Statistics", "gioEvent").apply {
                        params["eventId"] = "qrCode"
                        params["map"] = mutableMapOf("path" to faceUrl)
                    }.call()
                    if (faceUrl.startsWith("http://") || faceUrl.startsWith("https://")) {
                        GetBuilder<ApiResult<Unit>>("https://gateway.example/api/app-api/scanWhitelist/checkScan", "检测扫描二维码").apply {
                            setType(object : GenericType<ApiResult<Unit>>() {}.type)
                            addHeaders(NetConfig.commonHeaders)
                            NetConfig.commonParams.forEach { addParam(it.key, it.value) }
                        }.addParam("url", faceUrl).request().getOrElse {
                            ApiResult(msg = it.stackTraceToString())
                        }.also { result ->
                            if (result.isSuccess) {
                                // Only a successful check routes the url; any other result ends
                                // the scan without a message.
                                ComponentBus.with("Router", "qrCodeRouterSuspend").apply {
                                    params["activity"] = activity
                                    params["url"] = faceUrl
                                }.call()
                            }
                        }
                    } else {
                        // Urls with any other scheme are handed to the Router's urlResolve action
                        // with the same activity.
                        val resolveResult = ComponentBus.with("Router", "urlResolve").apply {
                            params["activity"] = activity
                            params["url"] = faceUrl
                        }.call()
                        // Only an explicit false shows the invalid-code toast; a null data shows
                        // nothing.
                        if (resolveResult.data == false) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.show("无效的二维码")
                            }
                        }
                    }
                }
            }
        }
    }

    fun showAccountManage(activity: Activity) {
        ComponentBus.with("Usercenter", "showAccountManagerPage").callSync()
    }

    @Action(actionName = "gotoSetNotification")
    fun gotoSetNotification() {
        NotificationHelper.openNotificationSettings()
    }

}
