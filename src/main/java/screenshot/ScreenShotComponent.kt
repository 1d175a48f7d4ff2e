/*
 * Exposes screenshot handling as component-bus actions. After initScreenShot registers a
 * ShotListener with ScreenShotManager, each shot emits true on a shared flow, then opens
 * ScreenShotActivity with the image path and hides the float window unless the current activity is
 * a content or image page or ceIcTag is set.
 */
package screenshot

import android.content.Intent
import app.App
import app.util.ActivityTracker
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_screenshot.ScreenShotActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Component(componentName = "ScreenShot")
object ScreenShotComponent {

    /**
     * With no replay configured, a value reaches only subscribers collecting at emit time, so late
     * collectors miss earlier shots.
     */
    private var shotLiveData = MutableSharedFlow<Boolean>()
    private var ceIcTag = false

    @Action(actionName = "getScreenShotLivedata")
    fun getScreenShotLiveData() = shotLiveData

    @Action(actionName = "initScreenShot")
    fun initScreenShot() {
        ScreenShotManager.addListener(ShotListener()).startListen()
    }

    @Action(actionName = "screenShotStartListen")
    fun startListen() {
        ScreenShotManager.startListen()
    }

    @Action(actionName = "screenShotStopListen")
    fun stopListen() {
        ScreenShotManager.stopListen()
    }

    @Action(actionName = "setCeIcTag")
    fun setCeIcTag(value: Boolean) {
        ceIcTag = value
    }

    class ShotListener : ScreenShotManager.ShotCallback {
        override fun onShot(imagePath: String) {
            App.applicationScope.launch {
                // Emitted before the page checks, so subscribers hear of every shot, including
                // suppressed ones.
                shotLiveData.emit(true)
                val ceIcClassName = "com.zenmenix.android.component_content.ContentContainerActivity"
                val imageName = "com.zenmenix.android.component_content.content.image.ImageContainerActivity"

                // The screenshot page is not opened over content or image pages, nor while the tag is set
                if (ActivityTracker.getCurrentActivity().get()?.localClassName != ceIcClassName && ActivityTracker.getCurrentActivity().get()?.localClassName != imageName) {
                    if (!ceIcTag) {
                        val intent = Intent(AppUtils.getAppContext(), ScreenShotActivity::class.java)
                        // Needed because the activity is started from the application context, not
                        // from an activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("BUNDLE_DATA_IMAGE_PATH", imagePath)
                        AppUtils.getAppContext().startActivity(intent)
                        ComponentBus.with("Float", "hideFloatWindow").callSync()
                    }
                }
            }
        }
    }
}
