/*
 * Keeps app-wide state (coroutine scope, application context, debug flag, line separator) in one
 * singleton and offers several equivalent accessors for it. init must run first, because reading
 * appContext, app or appScope before that throws. init also sets up logging, key storage and the
 * default channel, logs a device and build summary, and registers activity tracking.
 */
package app.util

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * 应用公共工具
 */
object AppUtils {
    lateinit var appScope: CoroutineScope
    /**
     * Each JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getX or isX function of the same signature.
     */
    @get:JvmName("appContextValue")
    lateinit var appContext: Context
    @get:JvmName("isDebugValue")
    var isDebug: Boolean = false
    @get:JvmName("lineSeparatorValue")
    val lineSeparator: String = System.getProperty("line.separator") ?: "\n"

    @JvmField
    val instance: AppUtils = this

    fun getInstance(): AppUtils = this

    fun getAppContext(): Context = appContext

    fun appContext(): Context = appContext

    fun getContext(): Context = appContext

    /**
     * The cast assumes the stored context is an Application, otherwise it throws
     * ClassCastException.
     */
    @get:JvmName("appValue")
    val app: Application get() = appContext as Application

    fun getApp(): Application = app

    fun isDebug(): Boolean = isDebug

    fun getLineSeparator(): String = lineSeparator

    fun init(app: Application, applicationScope: CoroutineScope, bDebug: Boolean, key: String, defaultChannel: String) {
        AppUtils.isDebug = bDebug
        appScope = applicationScope
        // Must be set before the Logger2 and KeyStore calls below, which receive it.
        appContext = app.applicationContext
        Logger2.init(appContext)
        KeyStore.storeKey(appContext, key)
        ChannelStore.setDefaultChannel(defaultChannel)
        val log = lineSeparator +
                "MODEL: " + ScreenUtils.getModel() + lineSeparator +
                "Brand: " + ScreenUtils.getBrand() + lineSeparator +
                "Manufacturer: " + ScreenUtils.getManufacturer() + lineSeparator +
                "Android SDK: " + ScreenUtils.getAndroidSdk() + lineSeparator +
                "Android Version: " + ScreenUtils.getAndroidVersion() + lineSeparator +
                "AppDebug: " + isDebug + lineSeparator +
                "AppVersion: " + ScreenUtils.getAppVersion() + lineSeparator +
                "AppChannel: " + ChannelStore.getChannel()
        Logger2.log(log)
        ActivityTracker.register(app)
    }
}
