package env

import app.environment.EnvironmentManager

/**
 * The server environments offered by the debug panel, and the one chosen last.
 */
object EnvironmentData {
    fun getEnvironmentNames(): Array<String> = EnvironmentManager.environmentNames

    fun getCachedEnvironmentLabel(): String = EnvironmentManager.getCachedEnvironmentLabel()
}
