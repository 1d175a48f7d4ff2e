/*
 * Loads the next level of a user's bought list for a given id and publishes the ApiResult through
 * nextUserBoughList.
 */
package bought.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import model.BaseViewModel
import bought.service.BoughtService
import com.zenmenix.android.component_bought.bought.service.NextUserBoughListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch

class BoughtNextFragmentViewModel : BaseViewModel() {
    val nextUserBoughList = MutableLiveData<ApiResult<NextUserBoughListInfo>>()

    fun loadNextUserBoughList(id: String) {
        viewModelScope.launch {
            // Each call creates a new BoughtService. The result is posted, so observers receive it
            // on the main thread.
            nextUserBoughList.postValue(BoughtService().getNextUserBoughtList(id))
        }
    }
}
