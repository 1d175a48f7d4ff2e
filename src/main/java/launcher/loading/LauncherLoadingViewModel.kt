/*
 * Keeps loading-screen state in LiveData: loading, splash and poster flags, a poster fetched by
 * initVM, and two second-by-second countdowns. showMask and state are aliases of showLoading and
 * posterShown, so writes through either name reach the same observers.
 */
package launcher.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.launcher.poster.PosterLoader
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_launcher.loading.service.PosterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.BaseViewModel

class LauncherLoadingViewModel : BaseViewModel() {
    val posterInfo = MutableLiveData<PosterInfo>()
    val showLoading = MutableLiveData(true)
    val showMask get() = showLoading
    val showSplash = MutableLiveData(true)
    val posterShown = MutableLiveData(false)
    val state get() = posterShown

    /**
     * Recomputed only when posterShown changes, so a poster that arrives later has no effect here
     * until posterShown is set again.
     */
    val hasPosterLink: LiveData<Boolean> = posterShown.map {
        it && posterInfo.value != null && !posterInfo.value?.linkUrl.isNullOrEmpty()
    }

    val loadingTimer: LiveData<Int> = liveData(Dispatchers.Main) {
        (5 downTo 0).forEach {
            emit(it)
            delay(1000)
        }
    }
    /**
     * Counts 3 down to 0, one value per second, once an observer attaches; loadingTimer does the
     * same starting from 5.
     */
    val posterTimer: LiveData<Int> = liveData(Dispatchers.Main) {
        (3 downTo 0).forEach {
            emit(it)
            delay(1000)
        }
    }

    fun initVM() {
        viewModelScope.launch {
            posterInfo.postValue(PosterLoader().getPoster())
            ComponentBus
                .with("Download", "updateArticleStatusSuspend")
                .call()
        }
    }
}
