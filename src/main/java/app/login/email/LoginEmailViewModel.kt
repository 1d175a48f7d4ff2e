/*
 * Holds the email login form's state as LiveData fields and starts the account login.
 * loginByEmailAccount returns a liveData block that calls the login service once with the current
 * email and password, and emits that single result to whoever observes it.
 */
package app.login.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.generated.FormValidator
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import login.LoginService

class LoginEmailViewModel: FormValidator() {

    val email = MutableLiveData("")
    val agreeProtocol = MutableLiveData(false)
    val loginButtonEnabled = MutableLiveData(false)
    val password = MutableLiveData("")
    val loading = MutableLiveData(false)
    val error = MutableLiveData(false)
    val passwordVisible = MutableLiveData(false)
    private val repository = LoginService()

    fun loginByEmailAccount(): LiveData<ApiResult<UserInfo>> = liveData {
        // Both fields start as "" rather than null, so the !! only fails if something sets them to
        // null.
        emit(repository.loginByAccount("",email.value!!,password.value!!))
    }

    fun togglePasswordVisibility() {
        // An unset value counts as hidden, so the first toggle makes the password visible.
        val visible = passwordVisible.value ?: false
        passwordVisible.postValue(!visible)
    }

}
