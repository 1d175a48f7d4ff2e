/*
 * Sends statistics and payment payloads as JSON through ComponentBus, and saves a remote image to
 * a local file. reportCensus fills a map with fixed values, ids fetched synchronously from the
 * Authority component and a timestamp in seconds, then passes the JSON to the Statistics
 * component. savePhotoToSDCard runs on the IO dispatcher, waits for Glide to decode the image and
 * writes it as JPEG. It returns true only when compression succeeds. buildCxLogJson and
 * buildPayJson only assemble maps and return the JsonUtils result, and buildPayJson adds a uid
 * when the Usercenter lookup yields one.
 */
package app.stats

import android.graphics.Bitmap
import android.os.Environment
import app.json.JsonUtils
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

object UtilsWeekly {

    /**
     * 上报用户人口统计
     */
    fun reportCensus() {
        mutableMapOf<String, Any?>().also {
            it["channel_id"] = "50000"
            it["visit_type"] = "8"
            // Both ids are fetched with blocking callSync calls and stored in their string form.
            it["contract_id"] = ComponentBus.with("Authority", "getContractIds")
                .callSync().data.toString()
            it["batch_id"] = ComponentBus.with("Authority", "getBatchIds")
                .callSync().data.toString()
            // Milliseconds are divided down to whole seconds, so 12345678 ms becomes "12345".
            it["log_time"] = (System.currentTimeMillis() / 1000).toString()
            ComponentBus.with("Statistics", "saveCensusBean").apply {
                // The whole map is serialized once and sent as a single JSON string under the
                // censusBean param.
                params["censusBean"] = JsonUtils.toJson(it).toString()
            }.callSync()
        }
    }

    /**
     * When storage is not mounted, savePhotoToSDCard returns false without loading the image or
     * creating the file.
     */
    private val isStorageMounted: Boolean
        get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * 保存图片至本地
     */
    suspend fun savePhotoToSDCard(picUrl: String, path: String): Boolean = withContext(Dispatchers.IO) {
        var result = false
        if (isStorageMounted) {
            val fileTemp = File(path)
            try {
                // submit().get() blocks this IO thread until the bitmap is ready, and any load
                // failure throws into the catch below.
                val mBitmap: Bitmap = Glide.with(AppUtils.appContext)
                    .asBitmap()
                    .load(picUrl)
                    .submit()
                    .get()
                // use closes the stream even if compress throws, and result turns true only on the
                // successful compress branch.
                FileOutputStream(fileTemp).use { fileOutputStream ->
                    if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        result = true
                    } else {
                        fileOutputStream.close()
                    }
                }
            } catch (e: Exception) {
                // Removes any partially written file so a failed save leaves nothing behind at
                // path.
                fileTemp.delete()
                e.printStackTrace()
            }
        }
        result
    }

    fun buildCxLogJson(
        record_id: String,
        index: Int,
        channelId: String,
        cxLogTabFrom: String,
        cxLogImpPosition: String,
        cxLogAppChannel: String,
        cxLogSourceSessionId: String,
        cxLogIndex: Int,
    ): String? {
        val data = mutableMapOf<String, Any?>()
        data["record_id_from_list"] = record_id
        data["index_from_list"] = index
        data["channel_id_from_list"] = channelId
        data["cx_log_tab_from".lowercase()] = cxLogTabFrom
        data["cx_log_imp_position".lowercase()] = cxLogImpPosition
        data["cx_log_app_channel".lowercase()] = cxLogAppChannel
        data["cx_log_source_session_id".lowercase()] = cxLogSourceSessionId
        data["cx_log_index".lowercase()] = cxLogIndex
        // The return value is nullable, so callers get whatever JsonUtils produces, including
        // null.
        return JsonUtils.toJson(data)
    }

    fun buildPayJson(productCodeList: Array<String>?, paySourceId: Int, payChannel: Int): String? {
        val behavior = mutableMapOf<String, Any?>()
        behavior["channel"] = payChannel
        // uid is added only when the call succeeds, data is non-null and its uid entry is a
        // String. Otherwise the key is left out.
        ComponentBus.with("Usercenter", "userInfo").callSync().apply {
            if (isSuccess() && data != null) {
                ((data!! as Map<*, *>)["uid"] as? String)?.let {
                    behavior["uid"] = it
                }
            }
        }
        // A null or empty product list leaves the productCodeList key out rather than writing an
        // empty array.
        if (!productCodeList.isNullOrEmpty()) {
            behavior["productCodeList"] = productCodeList
        }
        behavior["paySourceId"] = paySourceId
        return JsonUtils.toJson(behavior)
    }
}
