package fastlogin

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.device.RomUtils
import app.device.isHonor
import app.device.isHuawei
import app.device.isXiaomi
import app.generated.DrawableIds
import app.generated.StringRes
import app.login.LoginTextHelper
import app.util.AppUtils
import app.util.ChannelStore
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import fastlogin2.FastLoginService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import model.BaseViewModel

class FastLoginViewModel : BaseViewModel() {

    /**
     * Both callbacks are set only through setActions, and checkText force-unwraps them, so
     * setActions must run before checkText gets an observer, or it throws.
     */
    var onLeftClick: (() -> Unit)? = null
        private set
    var onRightClick: (() -> Unit)? = null
        private set

    fun setActions(block: (() -> Unit)?, block1: (() -> Unit)?) {
        onLeftClick = block
        onRightClick = block1
    }

    /**
     * The builder runs when checkText first becomes active and emits a single value built from
     * whichever callbacks are set at that moment.
     */
    val checkText =
        liveData { emit(LoginTextHelper.privacyServiceText(onLeftClick!!, onRightClick!!)) }

    val isChecked = MutableLiveData(false)
    val checkIcon = liveData {
        // Each change of isChecked maps to the checked or unchecked drawable, so the icon starts
        // unchecked because isChecked starts as false.
        emitSource(isChecked.map {
            if (it) {
                ContextCompat.getDrawable(
                    AppUtils.getAppContext(),
                    DrawableIds.ic_checked
                )
            } else {
                ContextCompat.getDrawable(AppUtils.getAppContext(), DrawableIds.ic_unchecked)
            }
        })
    }

    /**
     * Emits true only when checkAppInstalled returns AuthResult.Success; any other result gives
     * false.
     */
    val wxInstalled = liveData {
        emit(
            Auth.withWX().checkAppInstalled() is AuthResult.Success
        )
    }

    /**
     * tipIcon and tipText are filled only from inside showThirdChannel's builder, so they stay
     * empty until showThirdChannel is observed.
     */
    val tipIcon = MutableLiveData<Drawable?>()

    val tipText = MutableLiveData<String>()

    // Shows the vendor account login only on a matching device from the matching channel
    val showThirdChannel = liveData {
        var result = false
        // The when takes the first branch whose device and channel checks both pass, so the branch
        // order decides which vendor wins if several checks pass.
        when {
            RomUtils.isEmuiDevice() && ChannelStore.isHuawei() -> {
                tipIcon.postValue(
                    ContextCompat.getDrawable(
                        AppUtils.getAppContext(),
                        DrawableIds.ic_huawei
                    )
                )
                tipText.postValue(
                    AppUtils.getAppContext().getString(StringRes.huawei_login)
                )
                result = true
            }
            RomUtils.isMiuiDevice() && ChannelStore.isXiaomi() -> {

                tipIcon.postValue(
                    ContextCompat.getDrawable(
                        AppUtils.getAppContext(),
                        DrawableIds.ic_xiaomi
                    )
                )
                tipText.postValue(
                    AppUtils.getAppContext().getString(StringRes.xiaomi_login)
                )
                result = true
            }
            RomUtils.isHonorDevice() && ChannelStore.isHonor() -> {
                tipIcon.postValue(
                    ContextCompat.getDrawable(
                        AppUtils.getAppContext(),
                        DrawableIds.ic_honor
                    )
                )
                tipText.postValue(
                    AppUtils.getAppContext().getString(StringRes.honor_login)
                )
                result = true
            }
        }
        // With no matching branch this emits false and posts nothing to tipIcon or tipText.
        emit(result)

    }

    private val repository = FastLoginService()

    val loginResult = MutableLiveData<ApiResult<UserInfo>>()

    /**
     * The launch runs in viewModelScope, so it is cancelled when the ViewModel is cleared. If the
     * call takes longer than 30000 ms, withTimeout cancels the block and loginResult gets no
     * value.
     */
    fun fastLogin(token: String) {
        viewModelScope.launch {
            withTimeout(30000) {
                loginResult.postValue(repository.fastValidLogin(token))
            }
        }
    }

}
