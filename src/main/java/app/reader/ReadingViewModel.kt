/*
 * Holds reader display settings as LiveData and derives the page background from the theme and
 * screen orientation. The background mediator re-runs refreshBackground whenever theme or portrait
 * changes. Each run picks the portrait or landscape pair of drawables and passes its day and night
 * members to the theme's drawable method.
 */
package app.reader

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import app.download2.DownloadDrawables
import model.BaseViewModel
import app.util.AppUtils

class ReadingViewModel : BaseViewModel() {

    val nightMode = MutableLiveData<Boolean>(false)
    val autoNightMode = MutableLiveData<Boolean>(false)
    val fontSize = MutableLiveData<Int>(
        0
    )
    /**
     * Made synchronously through ComponentBus while the view model is being constructed.
     */
    val fontSizeResult: Result<LiveData<Int>> = ComponentBus.with("Content", "getFontSize")
        .callSync<LiveData<Int>>()
    /**
     * Read once from the configuration at construction, and nothing here updates it afterwards.
     */
    val portrait =
        MutableLiveData<Boolean>(AppUtils.getAppContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    val background = MediatorLiveData<Drawable>()

    init {
        // The background follows both the theme and the screen orientation.
        background.addSource(theme) {
            refreshBackground()
        }

        background.addSource(portrait) {
            refreshBackground()
        }

    }

    fun refreshBackground() {
        // theme must already hold a value because of !!. postValue lets this run off the main
        // thread.
        background.postValue(
            theme.value!!.drawable(
                if (portrait.value == true) DownloadDrawables.backgroundPortraitDay else DownloadDrawables.backgroundLandscapeDay,
                if (portrait.value == true) DownloadDrawables.backgroundPortraitNight else DownloadDrawables.backgroundLandscapeNight
            )
        )
    }

}
