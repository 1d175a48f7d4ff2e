/*
 * Holds the change-password form as LiveData fields for the view to bind to. When changePassword
 * is called, it sends the old and new passwords to PasswordService and posts the returned
 * ApiResult to changeResult.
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

class ModifyPasswordViewModel : FormValidator() {
    val oldPassword = MutableLiveData("")
    val oldPasswordVisible = MutableLiveData(false)
    val oldPasswordValid = MutableLiveData(false)
    val newPasswordVisible = MutableLiveData(false)
    val newPassword = MutableLiveData("")
    val newPasswordFlag = MutableLiveData(false)
    val confirmPasswordVisible = MutableLiveData(false)
    val confirmPasswordFlag = MutableLiveData(false)
    val confirmPassword = MutableLiveData("")
    val confirmValid = MutableLiveData(false)

    val submitEnabled = MutableLiveData(false)
    val submitFlag = MutableLiveData(false)

    /**
     * It has no initial value, so observers receive nothing until the first changePassword request
     * completes.
     */
    val changeResult = MutableLiveData<ApiResult<Unit>>()

    private val repository = PasswordService()

    val isLoading: LiveData<Boolean> =
        UsercenterComponent.isLoginLiveData


    /**
     * 提交修改密码请求
     */
    fun changePassword() {
        // The request is tied to viewModelScope, so it is cancelled if the ViewModel is cleared
        // first, and changeResult then gets no value.
        viewModelScope.launch {
            val passwordState: ApiResult<Unit> =
                repository.changePassword(oldPassword.value!!, newPassword.value!!)
            changeResult.postValue(passwordState)
        }
    }
}
