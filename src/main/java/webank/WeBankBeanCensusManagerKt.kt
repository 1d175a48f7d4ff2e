/*
 * Buffers statistics events in memory, saves them to key-value storage in batches, and uploads the
 * saved list with device details. Each batch of 50 is added after any saved entries, and then an
 * upload starts. A successful upload drops as many entries from the front as it sent, so entries
 * added in the meantime stay. addWeBankBean and removeSentWeBankBeans lock on this file's facade
 * class.
 */
package webank

import app.App
import com.zenmenix.android.component_statistics.webank.info.WeBankBean
import com.zenmenix.android.component_statistics.webank.info.WeBankCensusInfo
import app.json.JsonUtils
import kotlinx.coroutines.launch
import app.statistics2.CensusService.sendCensus
import app.util.ChannelStore
import app.util.CryptoUtils
import app.util.KeyStore
import app.util.Logger2
import app.util.ScreenUtils
import java.util.Locale

/**
 * This is null until the first event, and it is cleared at each flush, so it holds fewer than 50
 * entries between calls.
 */
var weBankBeans: MutableList<WeBankBean>? = null

@Synchronized
fun addWeBankBean(weBankBean: WeBankBean) {
    if (weBankBeans == null) {
        weBankBeans = mutableListOf()
    }

    weBankBeans!!.add(weBankBean)

    // Persist the batch and upload it once 50 events have accumulated
    if (weBankBeans!!.size >= 50) {
        val json = JsonUtils.toJson(loadWeBankBeans().orEmpty() + weBankBeans!!)
        if (json != null) {
            // Appends to any batch already stored under this key.
            KeyStore.putString("WE_BANK_KEY", json)
            App.applicationScope.launch {
                sendWeBankData()
            }
        }
        weBankBeans!!.clear()
    }
}

fun loadWeBankBeans(): List<WeBankBean>? {
    return try {
        val json = KeyStore.getString("WE_BANK_KEY", "")
        JsonUtils.fromJson<List<WeBankBean>>(json)
    } catch (e: Exception) {
        null
    }
}

@Synchronized
private fun removeSentWeBankBeans(sentCount: Int) {
    // For example, if 80 entries were sent while 50 more were saved, 130 are stored, and dropping
    // 80 leaves the newer 50.
    val remaining = loadWeBankBeans()?.drop(sentCount)
    if (remaining.isNullOrEmpty()) {
        KeyStore.remove("WE_BANK_KEY")
    } else {
        JsonUtils.toJson(remaining)?.let { KeyStore.putString("WE_BANK_KEY", it) }
    }
}

suspend fun sendWeBankData() {
    val info = WeBankCensusInfo()
    info.pages = loadWeBankBeans()?.toMutableList()
    if (info.pages.isNullOrEmpty()) {
        Logger2.log("微众统计 没有数据需要上传", "WE_BANK_TAG")
        return
    }
    info.device_type = "android"
    info.device_model = ScreenUtils.getDeviceModel()
    info.device_id = ScreenUtils.getDeviceId()
    try {
        // The device id is uppercased before hashing, and the hex digest is lowercased. If an
        // exception occurs, the stack trace is printed and didmd5 is not set.
        info.didmd5 = ScreenUtils.getDeviceId()?.uppercase(Locale.getDefault())?.let {
            CryptoUtils.md5OfString(it).lowercase(Locale.getDefault())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    info.os_info = ScreenUtils.getOsInfo()
    info.app_version = ScreenUtils.getAppVersion()
    info.channel = ChannelStore.getChannel()
    val json = JsonUtils.toJson(info)
    Logger2.log("微众上传数据" + json, "WE_BANK_TAG")
    if (json != null) {
        // This is counted before the launch, so the removal matches exactly the list that was
        // serialized.
        val sentCount = info.pages?.size ?: 0
        App.applicationScope.launch {
            sendCensus(json).apply {
                if (isSuccess()) {
                    Logger2.log("微众统计数据发送成功", "WE_BANK_TAG")
                    // The sent events are removed from the store only after a successful send; on
                    // failure they stay for the next call.
                    removeSentWeBankBeans(sentCount)
                } else {
                    Logger2.log("微众统计数据发送失败 code=${code}", "WE_BANK_TAG")
                }
            }
        }
    }
}
