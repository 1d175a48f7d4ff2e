/*
 * Reads device storage through FileUtils and turns it into a used percentage, a free-space text
 * and readable sizes. refreshStorage stores total, used and available bytes plus a formatted free
 * size in the object's fields. getUsedPercent and getAvailableSizeText each call it first, so they
 * never read stale numbers. Percentages go from a ratio to a "NN%" string and back to an Int.
 */
package app.offline

import android.os.Build
import androidx.annotation.RequiresApi
import app.download2.DownloadStrings
import app.util.FileUtils
import app.util.Utils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

object StorageUsage {
    private val UNITS =
        arrayOf(
            "B",
            "KB",
            "MB",
            "GB",
            "TB"
        )

    private var totalBytes: Long = 0

    private var usedBytes: Long = 0

    /**
     * Readable from outside but written only by refreshStorage; it stays 0 until a storage read
     * succeeds.
     */
    var availableBytes: Long = 0
        private set

    private var availableSizeStr: String? = null

    fun parsePercentValue(progressStr: String?): Int {
        var percent = 0
        try {
            // Every non-digit is stripped, so "33%" becomes 33. Null input, or a string with no
            // digits, ends in the catch and returns 0.
            val input = Pattern.compile("[^0-9]").matcher(progressStr).replaceAll("").trim { it <= ' ' }

            percent = input.toInt()
        } catch (e: Exception) { }
        return percent
    }

    fun toPercentInt(used: Long, all: Long): Int = parsePercentValue(formatPercent(used, all))

    fun formatPercent(used: Long, all: Long): String {
        val ratio = used * 1.0 / (all * 1.0)
        return try {
            // "#0%" multiplies by 100 and rounds to a whole number, with English symbols whatever
            // the default locale. For example, used 1 and all 3 give 0.333, which formats as "33%".
            DecimalFormat("#0%", DecimalFormatSymbols(Locale.ENGLISH)).format(ratio)
        } catch (e: Exception) {
            ""
        }
    }

    fun getUsedPercent(): Int {
        refreshStorage()
        return toPercentInt(usedBytes, totalBytes)
    }

    fun getAvailableSizeText(): String {
        refreshStorage()
        return Utils.appContext
            .getString(
                DownloadStrings.available_size,
                availableSizeStr
            )
    }

    fun formatSize(size: Long): String = formatSize(size.toFloat())

    fun formatSize(size: Float): String {
        var value = size
        var unitIndex = 0
        // Divides by 1024 while the value is above 1024, stopping at TB. For example, 1536000
        // gives 1500 and then 1.46, formatted as " 1.46 MB" with a leading space; exactly 1024
        // stays in B.
        while (value > 1024f && unitIndex < UNITS.size - 1) {
            value /= 1024f
            unitIndex++
        }
        return String.format(
            Locale.getDefault(),
            " %.2f %s",
            value,
            UNITS[unitIndex]
        )
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun refreshStorage() {
        // The pair's first value is treated as total and its second as free space, and used is
        // their difference. When FileUtils returns null, every field keeps its previous value.
        FileUtils.getStorageSpace()?.let { pair ->
            availableSizeStr = formatSize(pair.second.toFloat())
            totalBytes = pair.first
            usedBytes = pair.first - pair.second
            availableBytes = pair.second
        }
    }
}
