/*
 * Holds an editable bio seeded once from the current user info, and sends it to the server when
 * the returned LiveData is observed.
 */
package usercenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.generated.UsercenterComponent
import app.userinfo.UserInfoService
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseViewModel

class UserIntroductionViewModel : BaseViewModel() {
    val bio = MutableLiveData(UsercenterComponent.userInfo.value?.bio)
    val code = MutableLiveData("200")

    fun upUserInfo() = liveData<ApiResult<String>> {
        val repository = UserInfoService()
        // A null bio is sent as an empty string.
        emit(repository.setUserInfo(mapOf("bio" to bio.value.orEmpty())))
    }
}
