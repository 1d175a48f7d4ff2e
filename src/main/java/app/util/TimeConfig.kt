/*
 * Text forms of the current moment. Each call makes its own SimpleDateFormat fixed to Locale.PRC,
 * so the output stays the same under any device locale. The time zone is the device default.
 */
package app.util

import app.device.formatRelativeTime as relativeTimeOf
import app.device.formatSecondsDecimal as secondsDecimalOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间格式工具。
 */
object TimeConfig {
    @JvmField
    val instance: TimeConfig = this

    /**
     * 当前时间，如 2024.01.31 08:00:00；登录有效期按此格式存取。
     */
    fun now(): String = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.PRC).format(Date())

    /**
     * Same value as now().
     */
    fun nowText(): String = now()

    /**
     * 当天日期，如 2024-01-31。
     */
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.PRC).format(Date())

    /**
     * 毫秒时间戳的文本，按字符串比较时与时间先后一致。
     */
    fun currentTime(): String = System.currentTimeMillis().toString()

    fun formatRelativeTime(time: Long): String = relativeTimeOf(time)

    fun formatSecondsDecimal(time: Long): String = secondsDecimalOf(time)
}
