package tracking

import app.json.JsonUtils
import app.util.AppUtils
import app.util.ChannelStore
import app.util.KeyStore
import app.util.Logger2
import app.util.ScreenUtils
import com.zenmenix.android.component_statistics.cx.CxTrackingBean
import com.zenmenix.android.component_statistics.cx.CxTrackingInfo
import kotlinx.coroutines.launch

@Volatile
@JvmField
var cachedTrackings: MutableList<CxTrackingBean>? = null

/**
 * This and sendTrackingData lock on the same file-level monitor, so adding and sending never
 * interleave.
 */
@Synchronized
fun addCxTracking(cxTrackingBean: CxTrackingBean) {
    if (cachedTrackings == null) {
        cachedTrackings = mutableListOf()
    }
    cachedTrackings!!.add(cxTrackingBean)

    // At 100 events, once no earlier batch is stored, the batch is persisted before upload, so it
    // stays stored until a send succeeds. The memory list is cleared even when JSON conversion
    // returns null.
    if (cachedTrackings!!.size >= 100 && KeyStore.getString("CX_TRACKING_KEY", "").isEmpty()) {
        val json = JsonUtils.toJson(cachedTrackings)
        if (json != null) {
            KeyStore.putString("CX_TRACKING_KEY", json)
            AppUtils.appScope.launch { sendTrackingData() }
        }
        cachedTrackings!!.clear()
    }
}

fun loadTrackingCache(): List<CxTrackingBean>? {
    val json = KeyStore.getString("CX_TRACKING_KEY", "")
    // With nothing persisted, in-memory events are taken, cleared and stored until a send
    // succeeds. Otherwise the stored batch is sent and memory stays untouched.
    return if (json.isEmpty()) {
        val list = mutableListOf<CxTrackingBean>()
        cachedTrackings?.let { list.addAll(it) }
        cachedTrackings?.clear()
        if (list.isNotEmpty()) JsonUtils.toJson(list)?.let { KeyStore.putString("CX_TRACKING_KEY", it) }
        list
    } else {
        JsonUtils.fromJson<List<CxTrackingBean>>(json)
    }
}

@Synchronized
fun sendTrackingData() {
    val cxTrackingInfo = CxTrackingInfo()
    cxTrackingInfo.pages = loadTrackingCache()?.toMutableList()
    val sentJson = KeyStore.getString("CX_TRACKING_KEY", "")
    if (cxTrackingInfo.pages.isNullOrEmpty()) {
        Logger2.log("示例埋点统计 没有数据需要上传", "CX_TRACKING_TAG")
        return
    }

    cxTrackingInfo.ip = ScreenUtils.getIp()
    cxTrackingInfo.app_version = ScreenUtils.getAppVersion()
    cxTrackingInfo.app_from = ChannelStore.getChannel()
    cxTrackingInfo.brand = ScreenUtils.getBrand()
    cxTrackingInfo.device = ScreenUtils.getDevice()
    cxTrackingInfo.device_model = ScreenUtils.getDeviceModel()
    cxTrackingInfo.sys_type = "Android"
    cxTrackingInfo.sys_version = ScreenUtils.getSysVersion()

    val jsonData = JsonUtils.toJson(cxTrackingInfo)

    Logger2.log("示例埋点上传数据$jsonData", "CX_TRACKING_TAG")

    if (jsonData == null) return

    AppUtils.appScope.launch {
        val result = sendCxTrackingCensus(jsonData)
        if (result.isSuccess()) {
            Logger2.log("示例埋点数据发送成功", "CX_TRACKING_TAG")
            // The stored batch is removed only on success and only if it is still the one sent,
            // so a failed batch is sent again next time.
            removeSentTrackingCache(sentJson)
        } else {
            Logger2.log("示例埋点数据发送失败 code=${result.msg}", "CX_TRACKING_TAG")
        }
    }
}

@Synchronized
private fun removeSentTrackingCache(sentJson: String) {
    if (KeyStore.getString("CX_TRACKING_KEY", "") == sentJson) {
        KeyStore.remove("CX_TRACKING_KEY")
    }
}
