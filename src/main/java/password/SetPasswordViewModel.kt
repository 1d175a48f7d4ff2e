/*
 * Holds a single password field with visibility and validity flags. setPassword sends the password
 * to PasswordService inside viewModelScope and posts the returned ApiResult to saveResult for
 * observers.
 */
package password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.generated.FormValidator
import app.generated.UsercenterComponent
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import usercenter.password.PasswordService

class SetPasswordViewModel : FormValidator() {
    val password = MutableLiveData("")
    val passwordVisible = MutableLiveData(false)
    val confirmPasswordVisible = MutableLiveData(false)
    val passwordValid = MutableLiveData(false)
    val saveResult = MutableLiveData<ApiResult<Unit>>()
    private val repository = PasswordService()

    val isLoading: LiveData<Boolean> =
        UsercenterComponent.isLoginLiveData

    /**
     * 提交设置密码请求
     */
    fun setPassword() {
        viewModelScope.launch {
            val passwordState: ApiResult<Unit> =
                repository.setPassword(password.value!!)
            saveResult.postValue(passwordState)
        }
    }
}
