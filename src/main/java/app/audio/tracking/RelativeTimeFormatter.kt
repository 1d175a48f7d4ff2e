/*
 * Turns a millisecond timestamp into a label chosen by its age: just now, minutes or hours within
 * a day, a yesterday label, otherwise a date.
 */
package app.audio.tracking

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object RelativeTimeFormatter {

  /**
   * 将毫秒时间戳格式化为相对时间描述
   */
  fun format(time: Long): String {
    val ageSeconds = (System.currentTimeMillis() - time) / 1000
    if (ageSeconds >= 0) {
      if (ageSeconds < 60) {
        return "刚刚"
      }
      if (ageSeconds < 60 * 60) {
        return "${ageSeconds / 60}分钟前"
      }
      if (ageSeconds < 24 * 60 * 60) {
        return "${ageSeconds / 60 / 60}小时前"
      }
      if (ageSeconds < 2 * 24 * 60 * 60) {
        val cal = Calendar.getInstance()
        val hourOfDay = cal.get(Calendar.HOUR_OF_DAY).toLong()
        // Hours of age minus the current hour below 24 means the time fell on the previous
        // calendar day; e.g. 30 hours old at 10:00 gives 20.
        if (ageSeconds / 60 / 60 - hourOfDay < 24) {
          return "昨天"
        }
      }
    }
    // Future times and older ages fall through to a year/month/day date.
    val dateFormat = SimpleDateFormat("yyyy/M/d", Locale.CHINA)
    return dateFormat.format(time)
  }
}
