/*
 * Batches visit statistics the same way as the audio manager. addVisit wraps one visit type with a
 * seconds timestamp and passes it to addBeans, which stamps each bean with the stored location
 * string and appends it to the cache, calling flush whenever the cache holds 50 or more. flush
 * merges the cache snapshot with any payload saved after a failed upload, sends at most 150 beans
 * as one serialized CensusInfo with app_type "1", and trims the snapshotted beans from the cache.
 * handleSend keeps a failed payload under its preferences key for the next flush.
 */
package app.statistics2

import app.App
import app.json.JsonUtils
import app.util.ChannelStore
import app.util.DefaultHandler
import app.util.Logger2
import app.util.ScreenUtils
import com.zenmenix.android.component_statistics.census.info.CensusBean
import com.zenmenix.android.component_statistics.census.info.CensusInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CensusManager {
    @Volatile
    private var cache: MutableList<CensusBean> = ArrayList()
    fun addVisit(visitType: String) {
        val list: MutableList<CensusBean> = arrayListOf()
        val bean = CensusBean().apply {
            visit_type = visitType
            log_time = (System.currentTimeMillis() / 1000).toString()
        }

        list.add(bean)
        addBeans(list)
    }

    fun addBeans(censusList: List<CensusBean>) {
        for (bean in censusList) {
            bean.location = DefaultHandler.instance.getString("location", "")
            cache.add(bean)
            // Checked per bean, so one list longer than 50 can trigger several flushes inside the
            // loop.
            if (cache.size >= 50) {
                flush()
            }
        }
    }

    @Synchronized
    fun flush() {
        val snapshot = ArrayList(cache)
        val sentCount = snapshot.size
        val info = CensusInfo().apply {
            device_type = "android"
            device_model = ScreenUtils.deviceModel()
            device_id = ScreenUtils.deviceId()
            os_info = ScreenUtils.osInfo()
            app_version = ScreenUtils.appVersion()
            channel = ChannelStore.getChannel()
            app_type = "1"
            pages = snapshot
        }

        // The stored payload is removed before parsing, so one that fails to parse is not read
        // again.
        DefaultHandler.instance.getString("key_census_cache", "").run {
            if (this.isNotBlank()) {
                DefaultHandler.instance.remove("key_census_cache")
                try {
                    JsonUtils.fromJson<CensusInfo>(CensusInfo::class.java, this)?.apply {
                        info.pages.addAll(pages)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger2.log(e.toString(), "census")
                }
            }
        }

        if (info.pages.isEmpty()) {
            return
        }

        try {
            // Stored pages are appended after the snapshot, so with 120 cached and 60 stored, all
            // 120 cached plus the first 30 stored are sent.
            if (info.pages.size > 150) {
                info.pages = info.pages.take(150) as MutableList<CensusBean>
            }

            JsonUtils.toJson(info)?.apply {
                cache = ArrayList(cache.subList(sentCount, cache.size))
                App.applicationScope.launch(Dispatchers.Main) {
                    handleSend(this@apply, CensusService.sendCensus(this@apply))
                }
            }
        } catch (e: Exception) {
            Logger2.log(e.toString(), "census")
        }

    }

    private fun handleSend(data: String, sendResult: ApiResult<Unit>) {
        // A failed payload is stored for retry.
        if (!sendResult.isSuccess()) {
            DefaultHandler.instance.putString("key_census_cache", data)
        }
    }
}
