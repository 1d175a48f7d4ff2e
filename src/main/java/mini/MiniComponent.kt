/*
 * Offers two bus actions that open MiniContainerActivity from the application context.
 * showMiniPage switches the channel of an already-current container instead of starting another;
 * showMiniPageOverApp starts one only when a stored flag is true.
 */
package mini

import android.content.Intent
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.KeyStore
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_mini.MiniContainerActivity

@Component(componentName = "Mini")
object MiniComponent {

    @Action(actionName = "showMiniPage")
    fun showMiniPage(channelId: String?) {
        val intent = Intent(AppUtils.appContext, MiniContainerActivity::class.java)
        // The application context is not an activity, so starting from it needs a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (!channelId.isNullOrEmpty()) {
            intent.putExtra("channelId", channelId)
        }
        val activity = ActivityTracker.currentActivity.get()
        // If the container is current, nothing starts, and a null or empty channelId leaves it
        // unchanged.
        if (activity?.localClassName == "com.zenmenix.android.component_mini.MiniContainerActivity") {
            if (!channelId.isNullOrEmpty()) {
                (ActivityTracker.currentActivity.get() as MiniContainerActivity)
                    .selectChannel(channelId)
            }
        } else {
            AppUtils.appContext.startActivity(intent)
        }
    }

    @Action(actionName = "enterAppShowMiniPage")
    fun showMiniPageOverApp(): Boolean {
        // Unset means false; the return value tells whether the page was started.
        val enter = KeyStore.getBoolean("MiniPageOverAppKey", false)
        if (enter) {
            val context = AppUtils.appContext
            val intent = Intent(AppUtils.appContext, MiniContainerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        return enter
    }
}
