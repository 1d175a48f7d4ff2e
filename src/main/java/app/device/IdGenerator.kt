package app.device

import app.util.ScreenUtils
import app.util.TimeConfig
import java.util.Random

object IdGenerator {
    fun newUniqueId() =
        "${ScreenUtils.deviceId()}_${TimeConfig.formatSecondsDecimal(System.currentTimeMillis())}_${Random().nextInt()}"
}
