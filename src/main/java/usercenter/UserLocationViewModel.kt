/*
 * Backs a location picker. It loads the country list when locationLiveData is first observed and
 * keeps the picker indexes and the chosen province and city. It saves the chosen location through
 * UserInfoService.
 */
package usercenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.generated.UsercenterComponent
import app.userinfo.UserInfoService
import app.userinfo.UserLocationService
import com.zenmenix.android.component_usercenter.userinfo.service.CountriesInfo
import com.zenmenix.android.lib_core.api.ApiResult
import model.BaseViewModel

class UserLocationViewModel : BaseViewModel() {

    /**
     * Both indexes start at 0, the first entry of their lists.
     */
    val countryIndex = MutableLiveData(0)
    val cityIndex = MutableLiveData(0)
    val province = MutableLiveData<String>()
    val city = MutableLiveData<String>()

    val locationLiveData = liveData<ApiResult<List<CountriesInfo>>> {
        emit(UserLocationService().getCountries())
    }
    val nationality = UsercenterComponent.userInfo.value?.nationality
    private val repository = UserInfoService()

    /**
     * Province and city default to empty strings, so a country-only save still sends both keys,
     * blank. The request runs only while the returned LiveData is observed.
     */
    fun upUserInfo(nationality: String, resideProvince: String = "", resideCity: String = "") =
        liveData<ApiResult<String>> {
            emit(
                repository.setUserInfo(
                    mapOf(
                        "nationality" to nationality,
                        "resideprovince" to resideProvince,
                        "residecity" to resideCity,
                    )
                )
            )
        }
}
