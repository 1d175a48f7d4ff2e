/*
 * Exposes two History actions on the component bus: recording an entry for the logged-in user,
 * whose uid comes from Usercenter, and opening the history screen behind LoginInterceptor.
 */
package app.history

import android.content.Intent
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_history.HistoryContainerActivity
import history.service.HistoryService

@Component(componentName = "History")
object HistoryComponent {

    @Action(actionName = "recordHistorySuspend")
    suspend fun recordHistory(newsId: String?, title: String?, type: String?): Result<Unit> {
        val result = ComponentBus.with("Usercenter", "userInfo").call<Map<String, Any?>>()
        // A failed or empty user-info call ends with an error result, and nothing is saved.
        if (!result.isSuccess || result.data == null) {
            return Result.resultError(msg = "未登录状态不能记录历史")
        }
        // The map must hold uid as a String, or the cast throws; the other arguments may be null.
        HistoryService().saveHistory(
            result.data!!["uid"] as String,
            newsId,
            title,
            type,
        )
        return Result.resultSuccess()
    }

    @Action(actionName = "showHistoryPage", interceptorName = ["LoginInterceptor"])
    fun openHistoryPage() {
        val intent = Intent(AppUtils.instance.getAppContext(), HistoryContainerActivity::class.java)
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppUtils.instance.getAppContext().startActivity(intent)
    }

}
