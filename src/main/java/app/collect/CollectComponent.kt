/*
 * Exposes collect actions through component-bus annotations: toggling an article's collected
 * state, querying that state, and opening the collect page. Toggling runs the service call in the
 * caller's context, then switches to Main to show a toast and return the result. Cancellations
 * also publish the article id on articleIdEvent.
 */
package app.collect

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.StringRes
import app.collect2.CollectService
import app.json.NetworkMonitor
import app.util.Utils
import app.util.ToastUtils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_collect.CollectContainerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Component(componentName = "Collect")
object CollectComponent {
    /**
     * Starts as an empty string, and observers then receive each article id whose collection was
     * cancelled.
     */
    val articleIdEvent = MutableLiveData<String>("")

    // result = 0收藏返回
    // result = 1取消收藏返回
    @Action(actionName = "collectOrCancleCollectSuspend")
    suspend fun collectOrCancleCollect(articleId: String, action: Int): Int {
        val collectResult = CollectService().collectOrCancleCollect(articleId, action)
        return withContext(Dispatchers.Main) {
            if (collectResult.isSuccess()) {
                val msg =
                    if (action == 0) Utils.appContext.getString(StringIds.HINT_TEXT) else
                        Utils.appContext.getString(StringIds.TITLE_TEXT)
                ToastUtils.show(msg)

                if (action == 1) {
                    articleIdEvent.postValue(articleId)
                }
                // Returns the requested action, so 0 for collect and 1 for cancel. Failures return
                // -1.
                return@withContext action
            } else {
                // On failure the toast shows the server message, or a default text when that
                // message is null or empty, or a no-network text when offline.
                if (NetworkMonitor.isConnected) {
                    var msg = collectResult.msg
                    if (msg.isNullOrEmpty()) {
                        msg =
                            Utils.appContext.getString(StringIds.FAIL_TEXT)
                    }
                    else{
                        msg = msg.toString()
                    }
                    ToastUtils.show(msg)
                } else {
                    ToastUtils.show(Utils.appContext.getString(StringRes.lib_status_no_network))
                }

                return@withContext -1
            }
        }
    }

    @Action(actionName = "queryIsCollectSuspend")
    suspend fun queryIsCollect(articleId: String): Boolean {
        return CollectService().queryIsCollect(articleId)
    }

    @Action(actionName = "showCollectPage", interceptorName = ["LoginInterceptor"])
    fun openCollectPage() {
        var intent = Intent(Utils.appContext, CollectContainerActivity::class.java)
        // The app context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        Utils.appContext.startActivity(intent)
    }
}
