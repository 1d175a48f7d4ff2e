/*
 * Exposure configuration with a minimum offset, 30 by default. Unless one is given, it uses one
 * shared scroll callback that accepts every exposure parameter.
 */
package exposure

import com.bytedance.applog.exposure.ViewExposureParam
import com.bytedance.applog.exposure.IExposureConfig

data class ScrollObserveConfig(
    val minOffset: Int = 30,
    val scrollCallback: (ViewExposureParam) -> Boolean = DefaultScrollCallback.Companion.instance
) : IExposureConfig {

    class DefaultScrollCallback : Function1<ViewExposureParam, Boolean> {
        override fun invoke(it: ViewExposureParam): Boolean {
            return true
        }

        companion object {
            val instance: DefaultScrollCallback = DefaultScrollCallback()
        }
    }
}
