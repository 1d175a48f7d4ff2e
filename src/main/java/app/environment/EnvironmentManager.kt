/*
 * Persists the chosen server environment and applies it through ConfigSetter. The floating kit
 * reports a choice by display label, and getEnvironment turns that label into an enum. The enum's
 * name, not its label, is stored under one key, and applyEnvironment reads it back.
 */
package app.environment

import app.util.DefaultHandler
import love.nuoyan.android.floating_kit.FloatingMagnetView

object EnvironmentManager {
    private const val ENVIRONMENT_CACHE_KEY = "EnvironmentCacheKey"

    /**
     * Same order as the enum's declaration.
     */
    val environmentNames = arrayOf(
        Environment2.Production.displayName,
        Environment2.QuasiProduction.displayName,
        Environment2.Test.displayName
    )

    fun registerEnvironmentCallback(callback: (Environment2) -> Unit) {
        try {
            // Storing before the callback keeps the choice even if the callback throws; a failure
            // to register is only printed, and switches then go unhandled.
            FloatingMagnetView.addEnvironmentCallback { environmentName ->
                val environment = getEnvironment(environmentName)
                // 1. 缓存当前环境
                DefaultHandler.store.putString(ENVIRONMENT_CACHE_KEY, environment.name)
                // 2. 回调环境切换事件
                callback(environment)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getCachedEnvironmentLabel(): String {
        val name = DefaultHandler.store.getString(ENVIRONMENT_CACHE_KEY, Environment2.Production.name)
        // valueOf throws if the stored text is not an enum name, whereas applyEnvironment falls
        // back to Production.
        return Environment2.valueOf(name).displayName
    }

    /** Sets the server addresses of the environment chosen last (production when none was). */
    fun applyEnvironment() {
        val name = DefaultHandler.store.getString(ENVIRONMENT_CACHE_KEY, Environment2.Production.name)
        ConfigSetter(Environment2.entries.firstOrNull { it.name == name } ?: Environment2.Production)
    }

    /** The gateway that the app's API paths (`api/...`) are put after. */
    fun getApiBase(): String = "https://gateway.news.example/"

    // Unknown labels fall back to production
    private fun getEnvironment(envValue: String): Environment2 {
        return when (envValue) {
            Environment2.QuasiProduction.displayName -> Environment2.QuasiProduction
            Environment2.Test.displayName -> Environment2.Test
            else -> Environment2.Production
        }
    }
}
