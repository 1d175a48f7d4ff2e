/*
 * Collects audio statistics beans in memory and uploads them in batches. addBean stamps each bean
 * with the time in seconds, a running step counter, the current dragged flag and, when the
 * user-center component returns a uid string, the uid, then appends it to the cache; 50 cached
 * beans trigger flush. flush builds one payload from a snapshot of the cache plus any payload
 * saved after an earlier failure, keeps at most 150 beans, serializes it and drops the snapshotted
 * beans from the cache before the upload starts on the main dispatcher. handleSend stores the
 * serialized payload under a preferences key when the upload fails, so the next flush merges it
 * back.
 */
package app.statistics2

import app.App
import app.json.JsonUtils
import app.util.ChannelStore
import app.util.DefaultHandler
import app.util.Logger2
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_statistics.census.info.AudioCensusBean
import com.zenmenix.android.component_statistics.census.info.AudioCensusInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 音频统计数据管理器
 * （每次最多提交150条，超过则取前150条）
 */
object AudioCensusManager {

    /**
     * Incremented before each bean is stamped, so the first bean gets step 1; nothing here resets
     * it.
     */
    var actionStep = 0
    var dragged = false

    //数据缓存
    @Volatile
    private var cache = arrayListOf<AudioCensusBean>()

    fun addBean(bean: AudioCensusBean) {
        actionStep++

        val timeStamp = System.currentTimeMillis() / 1000
        bean.apply {
            log_time = timeStamp.toString()
            action_step = actionStep
            dragged = this@AudioCensusManager.dragged
        }

        //获取登录用户的uid
        ComponentBus.with("Usercenter", "userInfo").callSync().apply {
            if (isSuccessAndDataNotNull) {
                ((data as Map<*, *>)["uid"] as? String)?.let { bean.uid = it }
            }
        }

        //添加到缓存
        cache.add(bean)
        // The size is checked after adding, so the 50th bean triggers flush; callers may also call
        // flush directly with fewer.
        if (cache.size >= 50) {
            flush()
        }
    }


    @Synchronized
    fun flush() {
        val snapshot = ArrayList(cache)
        val sentCount = snapshot.size
        val info = AudioCensusInfo().apply {
            device_type = "android"
            device_model = ScreenUtils.deviceModel()
            device_id = ScreenUtils.deviceId()
            os_info = ScreenUtils.osInfo()
            app_version = ScreenUtils.appVersion()
            channel = ChannelStore.getChannel()
            pages = snapshot
        }

        try {
            DefaultHandler.instance.getString("key_audio_census_cache", "").run {
                if (this.isNotBlank()) {
                    DefaultHandler.instance.remove("key_audio_census_cache")
                    JsonUtils.fromJson<AudioCensusInfo>(AudioCensusInfo::class.java, this)?.let { info.pages.addAll(it.pages) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log(e.toString(), "audio_census")
        }

        if (info.pages.isEmpty()) {
            return
        }

        try {
            if (info.pages.size > 150) {
                info.pages = info.pages.take(150) as MutableList<AudioCensusBean>
            }

            //序列化为json
            JsonUtils.toJson(info)?.apply {
                // Only the first sentCount entries were in the snapshot, so beans added since then
                // stay cached: with 50 snapshotted and 52 now cached, 2 remain.
                cache = ArrayList(cache.subList(sentCount, cache.size))
                App.applicationScope.launch(Dispatchers.Main) {
                    handleSend(this@apply, CensusService.sendCensus(this@apply))
                }
            }
        } catch (e: Exception) {
            Logger2.log(e.toString(), "audio_census")
        }

    }

    private fun handleSend(data: String, sendResult: ApiResult<Unit>) {
        // On failure the whole payload is saved for the next flush.
        if (!sendResult.isSuccess()) {
            DefaultHandler.instance.putString("key_audio_census_cache", data)
        }

    }
}
