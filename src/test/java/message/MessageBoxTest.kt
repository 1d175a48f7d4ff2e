package message

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_message.MessageContainerActivity
import kotlinx.coroutines.runBlocking
import androidx.databinding.DataBindingUtil
import message.binding.MessageItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Messages: the message page lists the server's messages, the bus reports the unread count, and
 * marking all read brings it to zero.
 */
@RunWith(RobolectricTestRunner::class)
class MessageBoxTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun unreadCountFollowsMarkAllRead() = runBlocking {
        val before = ComponentBus.with("Message", "getUnReadMessageCountSuspend").params("msgType", "2").call<Int>()
        assertEquals(1, before.data)

        val marked = ComponentBus.with("Message", "setMsgReadFlagSuspend")
            .params("operation", "1").params("msgType", "2").params("listId", emptyList<String>()).call<Boolean>()
        assertTrue(marked.data == true)

        val after = ComponentBus.with("Message", "getUnReadMessageCountSuspend").params("msgType", "2").call<Int>()
        assertEquals(0, after.data)
    }

    @Test
    fun messagePageListsTheServersMessages() {
        val activity = Robolectric.buildActivity(MessageContainerActivity::class.java).setup().get()
        var shown = 0
        repeat(100) {
            if (shown > 0) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            shown = activity.findViewById<RecyclerView>(com.zenmenix.android.R.id.recyclerView)?.adapter?.itemCount ?: 0
        }
        assertEquals(2, shown)
        // each row shows its message, newest first
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(com.zenmenix.android.R.id.recyclerView)
        val first = DataBindingUtil.findBinding<MessageItemBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("本周杂志已更新", first.titleText.text.toString())
    }
}
