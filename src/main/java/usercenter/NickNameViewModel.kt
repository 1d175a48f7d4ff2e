/*
 * Holds an editable nickname, seeded from the cached user info when the view model is created, and
 * submits it through UserInfoService, emitting the result as LiveData.
 */
package usercenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.generated.UsercenterComponent
import app.userinfo.UserInfoService
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseViewModel

class NickNameViewModel : BaseViewModel() {
    val loading = MutableLiveData(false)
    val nickname = MutableLiveData(UsercenterComponent.instance.userInfo.value?.nickname)
    private val repository = UserInfoService()

    fun submitNickname(): LiveData<ApiResult<String>> = liveData {
        // If the nickname is null the block ends without emitting, so observers receive no result
        // at all.
        val name = nickname.value ?: return@liveData
        emit(repository.setUserNickName(name))
    }
}
