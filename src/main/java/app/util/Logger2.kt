/*
 * Writes each entry to Logcat and hands a timestamped copy to every registered listener. All the
 * public variants reduce to write() with a priority and a tag. Until init runs, untagged entries
 * use the tag "Logger2".
 */
package app.util

import android.content.Context
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 日志工具：写到 Logcat，并把每条日志交给登记的监听者（如悬浮窗日志）。
 */
object Logger2 {
    /**
     * Lets Java callers write Logger2.instance.
     */
    @JvmField
    val instance: Logger2 = this

    private var defaultTag = "Logger2"
    /**
     * Longest piece passed to a single Log.println call. Longer messages are split across several
     * calls.
     */
    private const val MAX_CHUNK = 3000

    class LogInfo(val time: String, val type: String, val content: String)

    private val listeners = CopyOnWriteArrayList<(LogInfo) -> Unit>()
    /**
     * Untagged entries carry the app's package name from here on.
     */
    fun init(context: Context) {
        defaultTag = context.packageName
    }

    fun addListener(listener: (LogInfo) -> Unit) {
        listeners.add(listener)
    }

    @JvmOverloads
    fun log(msg: String?, tag: String = defaultTag) = write(Log.DEBUG, tag, msg)

    @JvmOverloads
    fun d(msg: String?, tag: String = defaultTag) = write(Log.DEBUG, tag, msg)

    @JvmOverloads
    fun debug(msg: String?, tag: String = defaultTag) = write(Log.DEBUG, tag, msg)

    @JvmOverloads
    fun logD(msg: String?, tag: String = defaultTag) = write(Log.DEBUG, tag, msg)

    @JvmOverloads
    fun i(msg: String?, tag: String = defaultTag) = write(Log.INFO, tag, msg)

    @JvmOverloads
    fun info(msg: String?, tag: String = defaultTag) = write(Log.INFO, tag, msg)

    @JvmOverloads
    fun h(msg: String?, tag: String = defaultTag) = write(Log.INFO, tag, msg)

    @JvmOverloads
    fun logMessage(msg: String?, tag: String = defaultTag) = write(Log.INFO, tag, msg)

    @JvmOverloads
    fun logTagged(msg: String?, tag: String = defaultTag) = write(Log.DEBUG, tag, msg)

    @JvmOverloads
    fun logWithTag(msg: String?, tag: String = defaultTag) = write(Log.DEBUG, tag, msg)

    /**
     * This variant defaults to the fixed tag "Tracking" rather than defaultTag.
     */
    @JvmOverloads
    fun logTracking(msg: String?, tag: String = "Tracking") = write(Log.INFO, tag, msg)

    @JvmOverloads
    fun print(msg: String?, tag: String = defaultTag) = write(Log.DEBUG, tag, msg)

    @JvmOverloads
    fun printJson(json: String?, tag: String = defaultTag) = write(Log.DEBUG, tag, json)

    @JvmOverloads
    fun error(msg: String?, tag: String = defaultTag) = write(Log.ERROR, tag, msg)

    @JvmOverloads
    fun logError(msg: String?, tag: String = defaultTag) = write(Log.ERROR, tag, msg)

    @JvmOverloads
    fun report(msg: String?, tag: String = defaultTag) = write(Log.ERROR, tag, msg)

    @JvmOverloads
    fun e(t: Throwable, tag: String = defaultTag) = write(Log.ERROR, tag, t.stackTraceToString())

    @JvmName("logString")
    fun String?.log(tag: String) = log(this, tag)

    private fun write(priority: Int, tag: String, msg: String?) {
        // A null message is logged as the text "null".
        val content = msg ?: "null"
        var start = 0
        // Using do-while means an empty message still prints once. For example, 7000 chars print
        // as 0–3000, 3000–6000 and 6000–7000.
        do {
            val end = minOf(content.length, start + MAX_CHUNK)
            Log.println(priority, tag, content.substring(start, end))
            start = end
        } while (start < content.length)
        // LogInfo is built only when someone is listening. Listeners get the whole content, not
        // the individual pieces.
        if (listeners.isNotEmpty()) {
            // A new SimpleDateFormat is made on each call, since one instance must not be shared
            // across threads.
            val info = LogInfo(
                SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date()),
                typeName(priority) + "/" + tag,
                content
            )
            listeners.forEach { it(info) }
        }
    }

    /**
     * Any priority other than error, warn or info, including VERBOSE, is shown as "D".
     */
    private fun typeName(priority: Int) = when (priority) {
        Log.ERROR -> "E"
        Log.WARN -> "W"
        Log.INFO -> "I"
        else -> "D"
    }
}
