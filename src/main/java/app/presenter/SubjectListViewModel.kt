/*
 * Fetches the audio home data through AudioService in viewModelScope and publishes the ApiResult
 * in fmHomeResult for observers.
 */
package app.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import audio.service.AudioService
import com.zenmenix.android.component_fm.home.info.FmListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel

class SubjectListViewModel : BaseViewModel() {
    private val fmRepository = AudioService()
    val fmHomeResult = MutableLiveData<ApiResult<FmListInfo>>()

    fun getFmHomeData() {
        viewModelScope.launch {
            val result = fmRepository.getFmHomeOldData()
            // postValue hands the result to observers on the main thread.
            fmHomeResult.postValue(result)
        }
    }

    /**
     * Refresh repeats the same fetch and resets no state first.
     */
    fun refresh() {
        getFmHomeData()
    }
}
