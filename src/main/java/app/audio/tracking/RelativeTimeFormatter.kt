package app.audio.tracking

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object RelativeTimeFormatter {

  /**
   * 将毫秒时间戳格式化为相对时间描述
   */
  fun format2(time: Long): String {
    // Age in seconds. Future times skip to the date. For example, 3700 s gives "1小时前".
    val c = (System.currentTimeMillis() - time) / 1000
    if (c >= 0) {
      if (c < 60) {
        return "刚刚"
      }
      if (c < 60 * 60) {
        return "${c / 60}分钟前"
      }
      if (c < 24 * 60 * 60) {
        return "${c / 60 / 60}小时前"
      }
      if (c < 2 * 24 * 60 * 60) {
        val cal = Calendar.getInstance()
        val h = cal.get(Calendar.HOUR_OF_DAY).toLong()
        // Between 24 h and 48 h, at 10:00, 30 h ago gives 30 − 10 = 20 < 24, so "昨天". 40 h ago
        // shows the date.
        if (c / 60 / 60 - h < 24) {
          return "昨天"
        }
      }
    }
    val f2 = SimpleDateFormat("yyyy/M/d", Locale.CHINA)
    return f2.format(time)
  }
}
