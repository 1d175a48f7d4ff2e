package tools

import android.app.Application
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the app utilities (context, scope, key store, logging and the activity tracker).
 */
object ActivityTrackerHelper {

    private var application: Application? = null

    fun init(application: Application, scope: CoroutineScope, isDebug: Boolean, key: String) {
        this.application = application
        AppUtils.init(application, scope, isDebug, key, "zenmenix")
    }

    /** Work that only the main process does; the tracker itself is started by [init]. */
    fun initInMainProcess() {
    }
}
