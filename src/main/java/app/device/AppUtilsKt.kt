/*
 * Extension helpers on the app's utility objects: cipher wrappers that pass configured keys,
 * relative-time formatters for second timestamps, a file URI builder, channel checks and a tablet
 * test. Each function reads its inputs fresh on every call and keeps no state between calls.
 */
package app.device

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.core.content.FileProvider
import app.environment.AppUrlConfig
import app.util.AppUtils
import app.util.ChannelStore
import app.util.CryptoUtils
import app.util.FileUtils
import app.util.ScreenUtils
import app.util.TimeConfig
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * A null result from the cipher helper becomes an empty string.
 */
fun CryptoUtils.encrypt(cleartext: String): String = desEncryptBase64(cleartext, AppUrlConfig.desKey) ?: ""

fun CryptoUtils.decrypt(message: String): String = aesEncryptBase64(message, AppUrlConfig.passWordKey) ?: ""

/**
 * describe:秒级时间戳转相对时间
 * 昨天，x小时前，x分钟前，刚刚，其余返回空字符串
 **/
fun TimeConfig.formatRelativeTime(time: Long): String {
    val calendar = Calendar.getInstance()
    val currentTime = calendar.timeInMillis

    val currentTimeSeconds = currentTime / 1000
    val comparedTimeSeconds = Date(time * 1000).time / 1000

    val interval = currentTimeSeconds - comparedTimeSeconds


    // The same calendar is reset to now and zeroed at hour, minute and second, giving today's
    // midnight in milliseconds.
    val todayStartTime = calendar.apply {
        this.time = Date()
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }.time.time

    //昨天零点
    val firstDayStartTime =
        (todayStartTime - DateUtils.DAY_IN_MILLIS) / 1000


    // Example: at 10:00, a time from yesterday 09:00 is 25 hours back and after yesterday's
    // midnight, so "昨天"; 90 minutes back gives "1小时前"; future times and anything before yesterday
    // give "".
    return when {
        interval >= DateUtils.DAY_IN_MILLIS / 1000 && //必须超过1天
                comparedTimeSeconds > firstDayStartTime -> "昨天"

        interval < DateUtils.DAY_IN_MILLIS / 1000 &&
                interval >= DateUtils.HOUR_IN_MILLIS / 1000 -> "${interval / 3600}小时前"

        interval < DateUtils.HOUR_IN_MILLIS / 1000 && interval >= 60 -> "${interval / 60}分钟前"

        interval in 0..59 -> "刚刚"

        else -> ""
    }
}

/**
 * describe:秒级时间戳转相对时间
 * 刚刚，x分钟前，x小时前，昨天，更早的显示为 yyyy/MM/dd
 **/
fun TimeConfig.formatDateOrRelative(time: Long): String {
    val ct = System.currentTimeMillis()
    val calendar = Calendar.getInstance()

    // The input is Unix seconds; a negative interval (a future time) skips every label and falls
    // through to the date format.
    val interval = ct / DateUtils.SECOND_IN_MILLIS - time

    if (interval >= 0) {
        //一分钟内
        if (interval < DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            return "刚刚"
        }

        //超过1分钟，1小时内
        if (interval < DateUtils.HOUR_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            return "${interval / 60}分钟前"
        }

        //超过1小时，1天内
        if (interval < DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS) {
            return "${interval / 60 / 60}小时前"
        }

        //超过24小时，但是该条数据是发布在昨天
        val shouldPlus = calendar.get(Calendar.HOUR_OF_DAY) //今天已经过去的小时数
        val hours: Long =
            interval / 60 / 60 - shouldPlus //该条信息距离今天零点的小时数
        if (interval < 2 * DateUtils.DAY_IN_MILLIS / DateUtils.SECOND_IN_MILLIS && hours < 24) {
            return "昨天"
        }
    }

    //距离太远
    return SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(Date(time * 1000))
}


fun FileUtils.toFileUri(context: Context, fileName: String): Uri? {
    return try {
        val file = File(fileName)
        // From API 24 a content URI comes from the provider registered as the package name plus
        // ".fileProvider"; older versions get a plain file URI, and any exception yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", file)
        } else {
            Uri.fromFile(file)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

}

/**
 * 精确到3位小数点的毫秒转化
 */
fun TimeConfig.formatSecondsDecimal(time: Long): String {
    // Example: 1234 gives "1.234" and 5 gives "0.005"; grouping is off, so large values carry no
    // separators.
    val formatter = NumberFormat.getInstance(Locale.SIMPLIFIED_CHINESE)
    formatter.isGroupingUsed = false
    formatter.maximumFractionDigits = 3
    formatter.minimumFractionDigits = 3
    return formatter.format(time.toDouble() / 1000)
}

/**
 * Each channel check is an exact, case-sensitive comparison with a fixed string.
 */
fun ChannelStore.isGoogleMarket(): Boolean {
    return "GoogleMarket" == channel
}


fun ChannelStore.isHonor(): Boolean {
    return "honor" == channel
}

fun ChannelStore.isHuawei(): Boolean {
    return "HuaWeiD" == channel
}

fun ChannelStore.isOppo(): Boolean {
    return "oppo" == channel
}

/**
 * The diagonal in inches comes from the pixel counts divided by the physical dpi. Example: 1200 by
 * 1920 pixels at 240 dpi is 5 by 8 inches, about 9.4, so true.
 */
fun ScreenUtils.isTablet(): Boolean {
    val wm: WindowManager? =
        AppUtils.appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    val display: Display? = wm?.defaultDisplay
    val dm = DisplayMetrics()
    display?.getMetrics(dm)

    val x: Double = (dm.widthPixels / dm.xdpi).toDouble().pow(2.0)

    val y: Double = (dm.heightPixels / dm.ydpi).toDouble().pow(2.0)
    val screenInches: Double = sqrt(x + y)// 屏幕尺寸

    return screenInches >= 7.7
}

fun ChannelStore.isXiaomi(): Boolean {
    return "xiaomi" == channel
}

/**
 * Property forms of the channel checks; JvmName gives their Java getters names that differ from
 * the functions'.
 */
val ChannelStore.isGoogleMarket: Boolean @JvmName("isGoogleMarketChannel") get() = isGoogleMarket()

val ChannelStore.isHonor: Boolean @JvmName("isHonorChannel") get() = isHonor()

val ChannelStore.isHuawei: Boolean @JvmName("isHuaweiChannel") get() = isHuawei()

val ChannelStore.isOppo: Boolean @JvmName("isOppoChannel") get() = isOppo()

val ChannelStore.isXiaomi: Boolean @JvmName("isXiaomiChannel") get() = isXiaomi()
