/*
 * Exposes the shared user info, a gender label derived from it, a highlighted address-completion
 * points tip and a gender update call. The gender label and the update result are coroutine
 * LiveData that run only while observed. The tip must be requested with getBindInfoTips and then
 * arrives through bindTips.
 */
package usercenter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.userinfo.UserInfoService
import app.util.AppUtils
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel

class UserInfoViewModel : BaseViewModel() {
    val userInfo = UsercenterComponent.userInfo

    /**
     * Re-derived on every userInfo change: codes "1" and "2" map to string resources, null info
     * gives null, and any other code gives an empty string.
     */
    val gender = liveData {
        emitSource(
            UsercenterComponent.userInfo.map {
                when {
                    it == null -> null
                    it.gender == "1" -> AppUtils.instance.getAppContext().getString(StringRes.gender_value_1)
                    it.gender == "2" -> AppUtils.instance.getAppContext().getString(StringRes.gender_value_2)
                    else -> ""
                }
            }
        )
    }

    private val repository = UserInfoService()

    val bindTips = MutableLiveData<SpannableString>()
    fun getBindInfoTips() {
        viewModelScope.launch {
            val list = UserInfoService().getBindInfoTips().data ?: emptyList()
            val addressList = list.filter { it.code == "cxCompletionAddress" }
            // Only the first entry with that code counts, and only when trigusernum is 0 and
            // status is 1; otherwise nothing is posted and bindTips keeps its old value.
            val tips = if (addressList.isNotEmpty() && addressList[0].trigusernum == 0 && addressList[0].status == 1) {
                addressList[0].integral.toString()
            } else ""

            if (tips.isNotEmpty()) {
                val content = "补全地址得${tips}积分"
                // The prefix is five characters, so index 5 starts the amount; with integral 20
                // the text is "补全地址得20积分" and the span covers indices 5 to 7.
                val spannable = SpannableString(content)
                // Highlight the points amount between the prefix and the trailing unit
                spannable.setSpan(
                    ForegroundColorSpan(Color.RED),
                    5,
                    content.indexOf("积分"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                bindTips.postValue(spannable)
            }
        }
    }

    fun upUserInfo(gender: String) = liveData<ApiResult<String>> {
        emit(repository.setUserInfo(mapOf("gender" to gender)))
    }

}
