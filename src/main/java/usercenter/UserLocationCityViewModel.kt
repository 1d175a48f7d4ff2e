/*
 * Snapshots nationality, province and city once at construction, and saves a new triple through
 * UserInfoService when the returned LiveData is observed.
 */
package usercenter

import androidx.lifecycle.liveData
import app.generated.UsercenterComponent
import app.userinfo.UserInfoService
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseViewModel

class UserLocationCityViewModel: BaseViewModel() {
    /**
     * These are read once, so later userInfo changes are not seen, and each is null if no user
     * info is loaded.
     */
    val nationality = UsercenterComponent.userInfo.value?.nationality
    val resideProvince = UsercenterComponent.userInfo.value?.resideprovince
    val resideCity = UsercenterComponent.userInfo.value?.residecity

    fun upUserInfo(nationality: String, resideProvince: String , resideCity: String) = liveData<ApiResult<String>> {
        emit(UserInfoService().setUserInfo(mapOf("nationality" to nationality, "resideprovince" to resideProvince, "residecity" to resideCity)))
    }

}
