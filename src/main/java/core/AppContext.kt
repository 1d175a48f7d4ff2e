/*
 * Hands out the application context through one shared instance, reading it from AppUtils on each
 * access.
 */
package core

import android.content.Context
import app.util.AppUtils

/**
 * The application context, reached as AppContext.instance.appContext.
 */
class AppContext private constructor() {
    val appContext: Context
        get() = AppUtils.appContext

    companion object {
        @JvmStatic
        val instance = AppContext()
    }
}
