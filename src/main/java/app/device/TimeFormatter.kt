/*
 * Formats times for display: formatTimestamp gives the same labels as formatDateOrRelative for a
 * seconds string, formatDuration prints a millisecond span as clock time, and isToday compares an
 * instant with today's midnight. All members sit in the companion object and read the current time
 * and zone on each call.
 */
package app.device

import android.text.TextUtils
import android.text.format.DateUtils.DAY_IN_MILLIS
import android.text.format.DateUtils.HOUR_IN_MILLIS
import android.text.format.DateUtils.MINUTE_IN_MILLIS
import android.text.format.DateUtils.SECOND_IN_MILLIS
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeFormatter {
    companion object {
        fun format(time: String): String = formatTimestamp(time)

        fun formatTimestamp(time: String): String {
            if (!TextUtils.isEmpty(time)) {
                // The string is read as seconds; a non-numeric value makes toLong throw, while an
                // empty one returns "".
                val thenTime = time.toLong() * 1000
                val interval = (System.currentTimeMillis() - thenTime) / 1000
                if (interval >= 0) {
                    //一分钟内
                    if (interval < MINUTE_IN_MILLIS / SECOND_IN_MILLIS) {
                        return "刚刚"
                    }

                    //超过1分钟，1小时内
                    if (interval < HOUR_IN_MILLIS / SECOND_IN_MILLIS) {
                        return "${interval / 60}分钟前"
                    }

                    //超过1小时，1天内
                    if (interval < DAY_IN_MILLIS / SECOND_IN_MILLIS) {
                        return "${interval / 60 / 60}小时前"
                    }

                    //超过24小时，但是该条数据是发布在昨天
                    val shouldPlus =
                        Calendar.getInstance().get(Calendar.HOUR_OF_DAY) //今天已经过去的小时数
                    val hours: Long =
                        interval / 60 / 60 - shouldPlus //该条信息距离今天零点的小时数
                    if (interval < 2 * DAY_IN_MILLIS / SECOND_IN_MILLIS && hours < 24) {
                        return "昨天"
                    }
                }

                //距离太远
                return SimpleDateFormat(
                    "yyyy/MM/dd",
                    Locale.PRC
                ).format(Date(thenTime))
            }
            return ""
        }

        fun formatDuration(needFormatTime: Long): String {
            var time = needFormatTime
            // Spans of an hour or more subtract the zone's raw offset so that formatting them as a
            // local time shows elapsed hours: 3,723,000 ms prints "01:02:03". Spans of 24 hours or
            // more wrap around.
            return (if (time >= HOUR_IN_MILLIS) {
                time -= TimeZone.getDefault().rawOffset.toLong()
                SimpleDateFormat("HH:mm:ss", Locale.SIMPLIFIED_CHINESE)
            } else {
                SimpleDateFormat("mm:ss", Locale.SIMPLIFIED_CHINESE)
            }).format(time)
        }

        //判断毫秒数是否不早于今天零点
        fun isToday(day: Long): Boolean {
            // predate becomes today's midnight; any instant from then on, future ones included,
            // returns true.
            val pre = Calendar.getInstance()
            val predate = Calendar.getInstance()
            predate[Calendar.YEAR] = pre[Calendar.YEAR]
            predate[Calendar.MONTH] = pre[Calendar.MONTH]
            predate[Calendar.DATE] = pre[Calendar.DATE]
            val cal = Calendar.getInstance()
            cal.time = Date(day)
            predate[Calendar.HOUR_OF_DAY] = 0
            predate[Calendar.MINUTE] = 0
            predate[Calendar.SECOND] = 0
            predate[Calendar.MILLISECOND] = 0
            return !cal.before(predate)
        }
    }
}
