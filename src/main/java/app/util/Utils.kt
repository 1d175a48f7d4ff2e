/*
 * Short aliases that read AppUtils' context and debug flag on each access.
 */
package app.util

import android.content.Context

/**
 * 应用上下文与调试开关的简短入口
 */
object Utils {
    val appContext: Context
        get() = AppUtils.appContext

    val isDebug: Boolean
        get() = AppUtils.isDebug
}
