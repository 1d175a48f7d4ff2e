package util

import app.util.Logger2

/**
 * 日志：写入应用日志（Logger2）
 */
object Logger {
    fun log(msg: String?, tag: String = "Logger") = Logger2.log(msg, tag)

    fun info(msg: String?, tag: String = "Logger") = Logger2.info(msg, tag)

    fun error(msg: String?, tag: String = "Logger") = Logger2.error(msg, tag)

    fun e(msg: String?, tag: String = "Logger") = Logger2.error(msg, tag)

    fun logError(msg: String?, tag: String = "Logger") = Logger2.logError(msg, tag)
}
