/*
 * Exposes message features as actions on the component bus under the component name "Message". It
 * hands out one shared unread-count LiveData. Its suspend actions pass read-count and read-flag
 * work to a new MessageService on each call. Two further actions open MessageContainerActivity
 * from the application context, and both declare "LoginInterceptor" as their interceptor.
 */
package app.values

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.message.MessageService
import app.util.AppUtils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_message.MessageContainerActivity

@Component(componentName = "Message")
object MessageComponent {

    /**
     * getMsgLiveData returns this same object, so any value set or posted here reaches every
     * observer obtained through that action.
     */
    val mutableMsgLiveData: MutableLiveData<Int> = MutableLiveData()

    @Action(actionName = "getMsgLiveData")
    fun getMsgLiveData(): LiveData<Int> {
        return mutableMsgLiveData
    }

    @Action(actionName = "getUnReadMessageCountSuspend")
    suspend fun getUnReadMessageCount(msgType: String): Int? {
        return MessageService().getUnReadMessageCount(msgType)
    }

    @Action(actionName = "setMsgReadFlagSuspend")
    suspend fun setMsgReadFlag(operation: String, msgType: String, listId: MutableList<String>): Boolean {
        return MessageService().setMsgReadFlag(operation = operation, msgType = msgType, listId = listId)
    }

    @Action(actionName = "showMessagePage", interceptorName = ["LoginInterceptor"])
    fun showMessagePage() {
        val intent = Intent(AppUtils.getAppContext(), MessageContainerActivity::class.java).apply {
            // The start goes through the application context rather than an Activity, and Android
            // requires FLAG_ACTIVITY_NEW_TASK in that case, otherwise startActivity throws.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        AppUtils.getAppContext().startActivity(intent)
    }


    @Action(actionName = "showInteractMessagePage", interceptorName = ["LoginInterceptor"])
    fun showInteractMessagePage(msgType: Int) {
        val intent = Intent(AppUtils.getAppContext(), MessageContainerActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Unlike showMessagePage, this marks the page as "Interact" and passes the caller's
            // msgType as an extra.
            putExtra("PageKey", "Interact")
            putExtra("msgType", msgType)
        }
        AppUtils.getAppContext().startActivity(intent)
    }
}
