package common

import android.content.Context
import app.util.AppUtils

/** The application context, for code that has no other at hand. */
object AppGlobals {
    val context: Context
        get() = AppUtils.instance.appContext
}
