/*
 * Formats doubles with two decimals using ##0.00, adding a sign, arrow, percent mark or
 * parentheses.
 */
package app.device

import java.text.DecimalFormat
import java.text.NumberFormat

object NumberFormatter {
    fun formatDecimal(value: Double) = DecimalFormat("##0.00").format(value)

    /**
     * 格式化后需要添加百分号的浮点数
     */
    fun formatSignedPercent(value: Double): String {
        // Negative values already get a minus sign from the formatter, so only a plus is added:
        // 1.5 gives "+1.50%" and -1.5 gives "-1.50%".
        val format = DecimalFormat("##0.00")
        return buildString {
            if (value < 0) {

            } else {
                append('+')
            }
            append(format.format(value))
            append('%')
        }

    }

    /**
     * The arrow follows the sign of changeRate, not of value: value 2.0 with rate 0.5 gives
     * "↑+2.00".
     */
    fun formatArrowChange(value: Double,changeRate:Double): String {
        val format = DecimalFormat("##0.00")
        return buildString {
            if (changeRate < 0) {
                append('↓')
            }else{
                append('↑').append('+')
            }
            append(format.format(value))
        }
    }

    fun formatParenPercent(profitRateValue: Double): String {
        val format = DecimalFormat("##0.00")
        val suffix = "%)"
        return buildString {
            if (profitRateValue < 0) {
                append('(')
            } else {
                append("(+")
            }
            append(format.format(profitRateValue))
            append(suffix)
        }
    }
}
