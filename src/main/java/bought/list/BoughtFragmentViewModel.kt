/*
 * Holds the bought-list screen state: isLoading starts false, isVisible starts true, and
 * userBoughtList keeps the latest result.
 */
package bought.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import model.BaseViewModel
import bought.service.BoughtService
import com.zenmenix.android.component_bought.bought.service.UserBoughListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch

class BoughtFragmentViewModel : BaseViewModel() {
    val isLoading = MutableLiveData(false)

    val isVisible = MutableLiveData(true)

    val userBoughtList = MutableLiveData<ApiResult<UserBoughListInfo>>()

    fun loadUserBoughtList() {
        viewModelScope.launch {
            // postValue delivers the ApiResult to observers on the main thread. The coroutine is
            // cancelled if the ViewModel is cleared first.
            userBoughtList.postValue(BoughtService().getUserBoughtList())
        }
    }
}
