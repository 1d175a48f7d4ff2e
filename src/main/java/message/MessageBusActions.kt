/*
 * The string constants are the keys that callers dispatch on, and each wrapper forwards straight
 * to MessageComponent, keeping no state of its own.
 */
package message

import androidx.lifecycle.LiveData
import app.values.MessageComponent

/**
 * The Message component's action names, and the calls that MessageComponentImpl forwards to
 * MessageComponent under each name.
 */
object MessageBusActions {
    const val getMsgLiveData = "getMsgLiveData"
    const val getUnReadMessageCountSuspend = "getUnReadMessageCountSuspend"
    const val showInteractMessagePage = "showInteractMessagePage"
    const val showMessagePage = "showMessagePage"
    const val setMsgReadFlagSuspend = "setMsgReadFlagSuspend"

    /**
     * A getter, not a stored value: every read asks MessageComponent again.
     */
    val msgLiveData: LiveData<Int>
        get() = MessageComponent.getMsgLiveData()

    suspend fun getUnReadMessageCount(msgType: String): Int? =
        MessageComponent.getUnReadMessageCount(msgType)

    fun showInteractMessagePage(msgType: Int) = MessageComponent.showInteractMessagePage(msgType)

    fun showMessagePage() = MessageComponent.showMessagePage()

    suspend fun setMsgReadFlag(operation: String, msgType: String, listId: List<String>): Boolean =
        MessageComponent.setMsgReadFlag(operation, msgType, listId.toMutableList())
}
