/*
 * Backs an activation-code form: it holds the typed code and two flags, derives the confirm
 * button's background and text colour from the login flag, and sends a code to
 * ActivationCodeService. Both derived values are liveData builders that forward a map of loggedIn,
 * so they recompute only when loggedIn changes, reading the theme's current value at that moment.
 */
package app.buy

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.res.ActivationCodeService
import app.res.ButtonIds
import app.util.AppUtils
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseViewModel

class ActivationCodeViewModel : BaseViewModel() {
    /**
     * 输入的激活码
     */
    val activationCode: MutableLiveData<String> = MutableLiveData("")

    /**
     * 是否可以提交激活码
     */
    val commitEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 是否登录
     */
    val loggedIn = MutableLiveData(false)

    /**
     * 确认按钮的背景
     */
    val commitBg: LiveData<Drawable?> = liveData {
        val source = loggedIn.map {
            if (it) {
                // When logged in, the drawable comes from the theme, and the background is null if
                // theme() has no value yet.
                theme().value?.getDrawable(
                    ButtonIds.ICON_SECOND,
                    ButtonIds.ICON_THIRD
                )
            } else {
                ContextCompat.getDrawable(
                    AppUtils.getAppContext(),
                    ButtonIds.ICON_FIRST
                )
            }
        }
        emitSource(source)
    }

    /**
     * 确认按钮的文字颜色
     */
    val commitTextColor: LiveData<Int?> = liveData {
        val source = loggedIn.map {
            // If there is no theme value yet, the colour is null in either login state.
            val value = theme().value ?: return@map null
            if (it) {
                value.getColor("ffffff", "99b9b9b9")
            } else {
                value.getColor("f6f6f6", "b9b9b9")
            }
        }
        emitSource(source)
    }

    /**
     * 使用激活码
     */
    fun activateCode(value: String): LiveData<ApiResult<Unit>> =
        liveData { emit(ActivationCodeService().useActivationCode(value)) }
}
