/*
 * Holds the state for the authority screen: the signed-in user's details are mirrored from another
 * component through ComponentBus, and updateNickname turns one of those maps plus an account
 * string into a styled two-line label. The view model also exposes a visibility flag, a tint
 * colour and a default avatar drawable loaded once when it is constructed. Goods type lists are
 * fetched on demand, and each call returns a fresh LiveData that runs the service request only
 * while it is observed.
 */
package authority

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.authority.LayoutIds
import app.authority.StringIds
import app.authority2.AuthorityService
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_authority.right.service.RightsInfo
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseViewModel
import java.util.regex.Pattern

class AuthorityViewModel : BaseViewModel() {
    private val defaultAvatar = ContextCompat.getDrawable(AppUtils.getAppContext(), LayoutIds.layoutMain)

    val nicknameText = MutableLiveData<SpannableString>()

    val visible = MutableLiveData(false)

    val color : MutableLiveData<Int> = MutableLiveData(
        Color.parseColor("#3ab68b")
    )

    /**
     * The bus call runs when the first observer becomes active. On success, the returned LiveData
     * is mirrored through emitSource. On failure, or when the data is null, nothing is ever
     * emitted.
     */
    val userInfoLiveData = liveData {
        val result = ComponentBus.with("Usercenter", "userInfoLiveData").call()
        if (result.isSuccess()) {
            (result.getData() as LiveData<Map<String, Any?>>?)?.let {
                emitSource(it)
            }
        }
    }

    fun updateNickname(map: Map<String, Any?>, account: String) {
        val displayName = map["nickname"] as? String
        // A nickname that is missing, is not a String or is empty falls through to the plain,
        // unmasked account.
        val spannableString = if (displayName?.isNotEmpty() == true) {
            // phone numbers and e-mail addresses are shown with four characters masked
            val maskedAccount =
                if (Pattern.compile("^(1[3-9][0-9])\\d{8}$").matcher(account).matches() || account.contains("@")) {
                    if (account.length > 7) account.replaceRange(3, 7, "****") else account.replaceRange(0, 4, "****")
                } else {
                    account
                }

            val rawText = "$displayName\n${AppUtils.getAppContext().getString(StringIds.stringTitle)}$maskedAccount"
            // Both spans start at the newline right after the nickname, so the nickname keeps the
            // default style while the title and masked account are drawn grey at 0.8 size.
            SpannableString(rawText).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#B4B4B4")),
                    displayName.length,
                    rawText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    RelativeSizeSpan(0.8f),
                    displayName.length,
                    rawText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        } else {
            SpannableString(account)
        }
        // postValue lets this be called off the main thread; the latest value wins if several are
        // posted before delivery.
        nicknameText.postValue(spannableString)
    }

    fun getDefaultAvatar(): Drawable? {
        return defaultAvatar
    }

    /**
     * Every call makes a new service instance and a new LiveData that emits exactly one result.
     */
    fun fetchGoodsTypeList(showUserRights: String): LiveData<ApiResult<RightsInfo?>> = liveData {
        emit(AuthorityService().getGoodsTypeList(showUserRights))
    }

}
