/*
 * Checks form input (password, email, phone number, captcha) against length rules and regular
 * expressions. Each method stands alone, keeps no state and returns a Boolean.
 */
package app.generated

import android.text.TextUtils
import model.BaseViewModel
import java.util.regex.Pattern

open class FormValidator : BaseViewModel() {
    //此类主要用来处理表单验证(密码,邮箱,手机号码,验证码等)
    fun isValidPassword(password: String): Boolean {
        // Accepts 6 to 16 characters: a length of 5 fails and a length of 16 passes.
        return !TextUtils.isEmpty(password) && password.length > 5 && password.length < 17
    }

    fun isValidEmail(email: String): Boolean {
        val pattern =
            Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    //+86 时按国内手机号规则验证
    fun isValidPhone(areaCode: String, phone: String): Boolean {
        if ("+86" == areaCode) {
            // Requires exactly 11 digits, starting with 1 and then 3–9 (for example 13812345678).
            val pattern = Pattern.compile("^(1[3-9][0-9])\\d{8}$")
            return pattern.matcher(phone).matches()
        }
        return !TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(phone) && phone.length > 4
    }

    fun isValidCaptcha(captcha: String): Boolean {
        return !TextUtils.isEmpty(captcha) && captcha.length > 3
    }
}
