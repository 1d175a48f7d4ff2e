package app.init

import androidx.lifecycle.LiveData

/**
 * Mini-program settings of the news list ("mininews", "mininewsPosition"), which arrive in the
 * app configuration.
 */
object MiniAppInit {
    val miniInfoLiveData: LiveData<String>
        get() = LibInitializer.appInfoLiveData
}
