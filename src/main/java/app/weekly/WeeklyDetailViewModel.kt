/*
 * Loads one weekly issue's detail and checks whether the user may read it. The detail LiveData,
 * the colours and the night-mode flag live in the companion, so all instances share them. Both
 * loaders run in viewModelScope, so their work is tied to this instance's lifetime.
 */
package app.weekly

import android.content.res.ColorStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.environment.AppUrlConfig
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import weekly.WeeklyRepository

class WeeklyDetailViewModel:BaseViewModel() {

    companion object{
        var normalColor: ColorStateList? = null
        var selectedColor: ColorStateList? = null

        /**
         * Because this is shared, an observer sees the last detail posted by any instance, and a
         * failed load leaves the earlier value in place.
         */
        val detailLiveData = MutableLiveData<ApiResult<WeeklyDetailInfo>>()

        var nightMode = false
    }
    val hasPower = MutableLiveData<Boolean>()

    fun loadDetail(id: String) {
        viewModelScope.launch {
            // For id "42" this builds mappsUrl + "/magazine_detailv5/42.json".
            val url = AppUrlConfig.mappsUrl+"/magazine_detailv5/$id.json"
            val result = WeeklyRepository.fetchDetail(url)
            if (result.isSuccessAndDataNotNull()) {
                detailLiveData.postValue(result)
            }
        }
    }

    fun checkWeeklyPower() {
        viewModelScope.launch {
            ComponentBus.with("Authority", "isHasWeeklyPower").call().apply {
                // hasPower is posted only when the call succeeds and its data is a Boolean;
                // otherwise it stays unset.
                if (isSuccess()) {
                    (data as? Boolean)?.let { hasPower.postValue(it) }
                }
            }
        }
    }

}
