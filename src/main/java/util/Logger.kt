package util

import app.util.Logger2

/**
 * 日志：写入应用日志（Logger2）
 */
object Logger {
    fun log(msg: String?, tag: String = "Logger") = Logger2.log(msg, tag)

    /** A file path inside the app's log folder (files/log), or null when there is no log folder. */
    fun folderPath(): String? =
        java.io.File(app.util.AppUtils.appContext.filesDir, "log/app.log").takeIf { it.parentFile?.isDirectory == true }?.path

    fun info(msg: String?, tag: String = "Logger") = Logger2.info(msg, tag)

    fun error(msg: String?, tag: String = "Logger") = Logger2.error(msg, tag)

    fun e(msg: String?, tag: String = "Logger") = Logger2.error(msg, tag)

    fun logError(msg: String?, tag: String = "Logger") = Logger2.logError(msg, tag)
}
