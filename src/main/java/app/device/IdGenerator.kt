package app.device

import app.util.ScreenUtils
import app.util.TimeConfig
import java.util.Random

object IdGenerator {
    @JvmField
    val instance: IdGenerator = this

    /**
     * One id for the whole run of the app, made on first use.
     */
    val sessionId: String by lazy { newUniqueId() }

    fun newUniqueId() =
        "${ScreenUtils.deviceId()}_${TimeConfig.formatSecondsDecimal(System.currentTimeMillis())}_${Random().nextInt()}"
}
