package app.util

import android.content.Context

/**
 * The application context, reached as AppContext.context.
 */
object AppContext {
    val context: Context
        get() = AppUtils.appContext
}
