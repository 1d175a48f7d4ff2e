/*
 * Exposes focus actions to a component bus: one opens the focus container screen, and the other
 * two build a new FocusService on each call and pass its result straight back to the caller.
 */
package app.focus

import android.content.Intent

import app.focus.service.FocusService
import app.util.AppUtils

import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component

import com.zenmenix.android.component_focus.FocusContainerActivity

@Component(componentName = "Focus")
object FocusComponent {
    @Action(actionName = "showFocusPage", interceptorName = ["LoginInterceptor"])
    fun showFocusPage() {
        val intent = Intent(AppUtils.appContext, FocusContainerActivity::class.java).apply {
            // The activity is started from the application context, not from an Activity, so
            // Android requires the new-task flag or the launch throws.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        AppUtils.appContext.startActivity(intent)
    }

    @Action(actionName = "cancleAuthorOrAuthorSuspend")
    suspend fun cancelFollowAuthor(authorName: String, authorId: String, type: Int) {
        FocusService().cancleAuthorOrAuthor(authorName, authorId, type)
    }

    @Action(actionName = "queryIsFollowAuthorSuspend")
    suspend fun queryIsFollowAuthor(
        authorId: String
    ): Boolean? {
        // The service's result is passed through unchanged, so null reaches the caller as null.
        return FocusService().queryIsFollowAuthor(authorId)
    }
}
