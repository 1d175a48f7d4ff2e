package app

import android.app.Application
import android.content.Context
import app.environment.AppUrlConfig
import app.init.LibInitializer
import app.json.NetConfig
import app.util.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Application 基类: holds the app-wide coroutine scope and the foreground state, and starts the
 * network settings, the common request parameters and the libraries.
 */
open class App : Application() {

    /**
     * The app-wide scope (lives as long as the process), with whether the app is shown and when it
     * last came back after a long time in the background.
     */
    class State : CoroutineScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

        @Volatile
        var isVisible: Boolean = false

        /** The background time passed to [onReturnFromBackground]; 0 until the first return. */
        @Volatile
        var time: Long = 0L
    }

    val applicationScope: CoroutineScope
        get() = state

    override fun onCreate() {
        super.onCreate()
        instance = this
        NetConfig.init(this, true, 50, false) { msg -> Logger2.log(msg, "Net") }
        LibInitializer.init(this, false)
        AppUrlConfig.initCommonParams()
    }

    fun setVisible(visible: Boolean) {
        state.isVisible = visible
    }

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set

        @get:JvmName("stateScope")
        val state: State = State()

        @get:JvmName("applicationScopeValue")
        val applicationScope: CoroutineScope
            get() = state

        val scope: CoroutineScope
            get() = state

        @JvmStatic
        fun getState(): State = state

        fun getApplicationScope(): CoroutineScope = state

        fun applicationScope(): CoroutineScope = state

        fun appScope(): CoroutineScope = state

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        /**
         * Called when the app comes back to the front; `first` tells whether it stayed in the
         * background long enough for pages to refresh, `second` is when it went there.
         */
        @JvmStatic
        fun onReturnFromBackground(info: Pair<Boolean, Long>) {
            state.isVisible = true
            state.time = info.second
        }
    }
}
