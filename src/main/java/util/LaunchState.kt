package util

import app.util.ActivityTracker
import cn.britelor.component_bus.ComponentBus
import model.BaseActivity

/**
 * 启动状态：隐私协议是否已同意、是否处于启动流程中
 */
object LaunchState {
    fun isPrivacyAccepted(): Boolean {
        val result = ComponentBus.with("Launcher", "isConsentToPrivacyAgreement").callSync()
        return result.isSuccess && result.data == true
    }

    /** The launch flow is still open while the launcher page is on the activity stack. */
    fun isFirstLaunch(): Boolean = ActivityTracker.activityStack.any {
        it is BaseActivity && it.pageName == "LauncherContainerActivity"
    }
}
