/*
 * Builds colored or clickable SpannableStrings for login text, decides from stored KeyStore values
 * whether quick login is offered, and centers a row of fixed-width items with padding. The color
 * helpers resolve a color pair through ThemeState and fall back to parsing fixed colors when it is
 * null. Every span range uses fixed character offsets, so the texts supplied must be long enough
 * to hold them.
 */
package app.login

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import app.util.Utils
import app.util.DimensionUtils
import app.util.KeyStore
import app.util.Logger2
import app.util.ScreenUtils
import app.util.TimeConfig
import com.zenmenix.android.component_usercenter.login.LoginFragment
import com.zenmenix.android.component_usercenter.login.service.LoginType
import app.generated.ColorRes
import app.generated.StringRes
import app.span.ColorSizeSpan
import theme.ThemeState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 登录页面相关的文案工具。
 */
object LoginTextHelper {

    /**
     * 将文本中从「(」到末尾的部分设为灰色小字。
     */
    fun grayBracketText(text: String): SpannableString {
        val foreGroundColor = ThemeState.value?.resolveColor("#FF999999", "#FF747474")
                ?: Color.parseColor("#FF999999")
        val spannableStr = SpannableString(text)
        // The range runs from the first '(' to the end of the text. Text without '(' makes indexOf
        // return -1, which setSpan rejects, so callers must pass bracketed text.
        spannableStr.setSpan(
                ColorSizeSpan(
                        0,
                        foreGroundColor,
                        DimensionUtils.spToPx(14)
                ),
                text.indexOf("("),
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStr
    }

    /**
     * Colors characters 6 through 10 of voiceText, since end index 11 is exclusive. isEnable true
     * picks the first color pair and false the second, and the string must hold at least 11
     * characters.
     */
    fun highlightVoiceText(voiceText: String, isEnable: Boolean = false): SpannableString {
        val foreGroundColor = ThemeState.value?.let {
            if (isEnable) it.resolveColor("#FF999999", "#FF747474")
            else it.resolveColor("#0050f2", "#173fd7")
        } ?: if (isEnable) Color.parseColor("#FF999999") else Color.parseColor("#0050f2")
        val spannableStr = SpannableString(voiceText)
        spannableStr.setSpan(
                ForegroundColorSpan(foreGroundColor),
                6,
                11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStr
    }

    /**
     * 隐私政策与服务协议的链接文案。
     */
    fun privacyServiceText(
            privacyListener: () -> Unit,
            serveListener: () -> Unit
    ): SpannableString {
        val privacyText = Utils.appContext.getString(StringRes.loginPrivacyLink)
        val linkColor = Utils.appContext.getColor(ColorRes.linkColor)
        val spannableStr = SpannableString(privacyText)
        // The click spans override updateDrawState without applying a link color. Each clickable
        // range therefore gets its own ForegroundColorSpan over the same indices to show
        // linkColor.
        spannableStr.setSpan(PrivacyClickSpan(privacyListener), 6, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(ForegroundColorSpan(linkColor), 6, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(ServiceClickSpan(serveListener), 16, privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(ForegroundColorSpan(linkColor), 16, privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStr
    }

    /**
     * 根据快捷登录开始时间及上次登录方式判断是否展示快捷登录。
     */
    fun shouldShowFastLogin(): Boolean {
        var isValidLogin = false
        // A missing fastStartDate defaults to now, which gives a zero difference and so counts as
        // inside the window.
        val fastStartDate = KeyStore.getString("fastStartDate", TimeConfig.nowText())
        val endDate = TimeConfig.nowText()
        try {
            val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.PRC)
            val d1 = sdf.parse(endDate)
            val d2 = sdf.parse(fastStartDate)
            val diff = d1!!.time - d2!!.time
            val days = diff / (1000 * 60 * 60 * 24)
            val hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
            val seconds = diff / 1000
            // Counts whole elapsed hours. For example, a gap of 50h30m gives days 2 and hours 2,
            // so time is 50 and fails the 48-hour limit. A start date in the future yields a
            // negative value and passes.
            val time = hours + days * 24

            // for debug, two hours expired
            isValidLogin =
                    if (Utils.isDebug) time < 2
                    else time < 48
            Logger2.log(
                    "fastStartDate: $fastStartDate;  endDate: $endDate; min: $minutes;hour: $hours" +
                            ";  day: $days;  time: $time",
                    "showLoginPage ### isValidLogin"
            )
        } catch (e: ParseException) {
            // A parse failure leaves isValidLogin false, so the method returns false.
            e.printStackTrace()
        }

        val lastLoginTag = KeyStore.getNullableString(LoginFragment.authLoginTag)
        val isFirstLogin = lastLoginTag == LoginType.PHONE.id || lastLoginTag == LoginType.EMAIL.id
        return if (isValidLogin.not()) {
            false
        } else {
            val fastToken = KeyStore.getNullableString("fastToken")
            // When the last login was PHONE or EMAIL, a non-empty fastToken is required. Any other
            // or missing tag instead needs non-empty fastUserInfo.
            if (!fastToken.isNullOrEmpty() && isFirstLogin) {
                true
            } else {
                !isFirstLogin && KeyStore.getString("fastUserInfo", "").isNotEmpty()
            }
        }
    }

    /**
     * 按条目数量为视图设置居中对齐的水平 padding。
     */
    fun applyCenteredPadding(size: Int, view: View) {
        val tabWidth = DimensionUtils.dpToPx(56).toInt()
        val screenWidth = ScreenUtils.screenWidth()
        val flowLayoutWidth = tabWidth * size
        // For example, 4 items at 168 px each (56 dp at density 3) on a 1080 px screen leave 408
        // px, split 204 per side. An odd remainder loses one pixel to integer division.
        val padding = screenWidth - flowLayoutWidth

        if (padding > 0) {
            val margin = padding / 2
            view.setPadding(margin, 0, margin, 0)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }
}
