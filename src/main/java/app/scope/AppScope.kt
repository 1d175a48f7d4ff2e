/*
 * Exposes one application-lived coroutine scope under four names: state, scope, applicationScope
 * and get() each read App.applicationScope on every access.
 */
package app.scope

import app.App
import kotlinx.coroutines.CoroutineScope

/**
 * 应用级协程作用域：随应用存活，页面关闭后仍继续执行
 */
object AppScope {
    val state: CoroutineScope
        get() = App.applicationScope

    val scope: CoroutineScope
        get() = App.applicationScope

    val applicationScope: CoroutineScope
        get() = App.applicationScope

    fun get(): CoroutineScope = App.applicationScope
}
