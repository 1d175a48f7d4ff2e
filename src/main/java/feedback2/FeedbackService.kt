/*
 * Builds and sends one multipart feedback upload on the IO dispatcher. The upload combines the
 * user's account and message, any picked files, an optional zip of the log folder, an encrypted
 * uid fetched over the component bus, and device and network details. All request setup runs
 * inside one try, so an exception there yields a failure ApiResult instead of propagating. The
 * finally block removes the temporary zip whatever the outcome.
 */
package feedback2

import android.os.Build
import app.device.encrypt
import app.environment.AppUrlConfig
import app.json.NetBuildUpload
import app.json.NetConfig
import app.json.NetworkMonitor
import app.json.TypeToken
import app.util.CryptoUtils
import app.util.FileUtils
import util.Logger
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URLEncoder

class FeedbackService{
    private fun encodeValue(src: String): String {
        return URLEncoder.encode(src, Charsets.UTF_8.name())
    }

    /**
     * Returns the server's ApiResult on success; a failed upload or any caught exception both
     * produce an ApiResult carrying only a failure msg. uploadProgress receives every progress
     * event the builder reports.
     */
    suspend fun upLoadFeedback(isSelectedLog: Boolean,listFile: List<File>, account: String, content: String, uploadProgress: (currentLength: Long, totalLength: Long, progress: Float) -> Unit): ApiResult<Unit> = withContext(
        Dispatchers.IO) {
        // Declared outside the try so finally can delete the zip; it stays null when logs are not
        // selected or no log root exists.
        var zipFile: File? = null
        try {
            val build = NetBuildUpload<ApiResult<Unit>>(AppUrlConfig.mapiUrl + "app_api/views/savev2Action", "上传反馈")
            build.setResultType(object : TypeToken<ApiResult<Unit>>() {}.type)
            build.addHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                build.addParam(it.key, it.value)
            }
            //尝试上传日志
            if (isSelectedLog) {
                // A failure while zipping or attaching logs is only logged, so the feedback is
                // still sent without the log file.
                try {
                    // the log folder is zipped into "log.zip" two levels above the log path
                    Logger.folderPath()?.let { File(it) }?.parentFile?.let { logFolder ->
                        logFolder.parentFile?.let { logRoot ->
                            zipFile = File(logRoot, "log.zip")
                            FileUtils.zipFolder(logFolder, zipFile!!)
                            build.addFile("logfile", zipFile!!, "multipart/form-data")
                        }
                    }
                } catch (e: Exception) {
                    Logger.e(e.stackTraceToString())
                }
            }
            // Form keys follow list position, not the count of attached files: if the second of
            // three files is missing, only file1 and file3 are sent.
            listFile.forEachIndexed { index, file ->
                if (file.exists()) {
                    build.addFile("file${index + 1}", file, "multipart/form-data")
                }
            }
            build.setProgressListener { currentLength, totalLength, progress ->
                uploadProgress(currentLength, totalLength, progress)
            }
            // The uid is added only when the bus call succeeds with data holding a String uid, and
            // it is sent encrypted; data that is not a Map throws and ends in the failure result.
            val uid = (ComponentBus.with("Usercenter", "userInfo").call() as cn.britelor.component_bus.Result)
                .takeIf { it.isSuccess() && it.getData() != null }
                ?.getData()?.let { info ->
                    val uidValue = (info as Map<*, *>)["uid"] as? String
                    uidValue?.let { uid -> CryptoUtils.instance.encrypt(uid) }
                }
            uid ?.let {
                build.addParam("uid", it)
            }
            build.addParam("mobileoremail", account)
            // Only the message is URL-encoded as UTF-8 form data, so "a b" is sent as "a+b".
            build.addParam("message", encodeValue(content))
            ScreenUtils.getIpAddress()?.let {
                build.addParam("device_ip", it)
            }
            ScreenUtils.getDeviceId()?.let {
                build.addParam("device_id", it)
            }
            build.addParam("app_type", "22")
            build.addParam("caixinapp_type", "1")
            build.addParam("device_type", "Android")
            val net = NetworkMonitor.currentNet.value
            val net_condition = net?.transport ?: "unknown"
            build.addParam("net_condition", net_condition)
            build.addParam("brand", Build.BRAND)
            build.addParam("device_model", Build.MODEL)
            val version = Build.VERSION.RELEASE
            // Both keys carry the same text, e.g. "Android 13" for release 13.
            build.addParam("os_type", "Android $version")
            build.addParam("os_version", "Android $version")
            build.addParam("app_version", ScreenUtils.getAppVersion().toString())
            build.addParam("version_incremental", Build.VERSION.INCREMENTAL)
            return@withContext build.upload().getOrElse { ApiResult<Unit>(msg = "提交失败") }
        } catch (e: Exception) {
            return@withContext ApiResult<Unit>(msg = "提交失败")
        } finally {
            // Runs after either return, so the zip is deleted after success and failure alike.
            zipFile?.delete()
        }
    }

}
