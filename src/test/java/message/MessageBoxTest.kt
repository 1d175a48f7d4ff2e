/*
 * Tests the message component end to end against a local server that the JUnit rule starts for
 * each test. It covers bus calls for unread counts and read marks, the message container activity
 * in its default and interaction modes, and paging in both lists. Data comes from the server off
 * the main thread, so screen tests advance Robolectric's paused main looper by hand in short,
 * bounded poll loops. The interaction tests first log in with a code the local server issues, then
 * log out in a finally block so the signed-in state does not reach later tests.
 */
package message

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_message.MessageContainerActivity
import com.zenmenix.android.component_message.interact.InteractMessageFragment
import kotlinx.coroutines.runBlocking
import login.LoginService
import app.generated.UsercenterComponent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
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
 * marking all read brings it to zero; the interaction page (the bus's showInteractMessagePage) lists the
 * replies and marks them read.
 */
@RunWith(RobolectricTestRunner::class)
class MessageBoxTest {

    /**
     * Each test gets a fresh local server, so rows a test adds to its store do not reach the next
     * test.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun unreadCountFollowsMarkAllRead() = runBlocking {
        // The test expects the server to start with exactly one unread type 2 message, and the
        // same call must return zero once the read mark succeeds.
        val before = ComponentBus.with("Message", "getUnReadMessageCountSuspend").params("msgType", "2").call<Int>()
        assertEquals(1, before.data)

        // The test uses operation 1 with an empty id list to mark every type 2 message read,
        // without naming any ids.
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
        // Polls up to 100 times, 50 ms apart (about 5 s), and treats a missing list or adapter as
        // zero rows. Once rows appear, return@repeat only skips the rounds that remain and does
        // not end the loop.
        repeat(100) {
            if (shown > 0) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            shown = activity.findViewById<RecyclerView>(com.zenmenix.android.R.id.recyclerView)?.adapter?.itemCount ?: 0
        }
        assertEquals(2, shown)
        // each row shows its message, newest first
        shadowOf(Looper.getMainLooper()).idle()
        // The idle above lets the list lay out its rows, so position 0 has a view holder for the
        // non-null assertions.
        val list = activity.findViewById<RecyclerView>(com.zenmenix.android.R.id.recyclerView)
        val first = DataBindingUtil.findBinding<MessageItemBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("本周杂志已更新", first.titleText.text.toString())
    }

    @Test
    fun messagePageRecreatedAfterItsSecondPageListsEachMessageOnce() {
        // 25 more notices: a full first page of 20, then 7 more
        (1..25).forEach { server.store.add("messages", mutableMapOf<String, Any>("id" to "n$it", "msgType" to "2", "msgId" to 5000,
            "title" to "通知$it", "content" to "", "createTime" to System.currentTimeMillis() - it * 3_600_000L, "readType" to 1)) }
        // The server already holds two messages, as the previous test expects, so the 25 added
        // here make 27 in all.
        val page = Robolectric.buildActivity(MessageContainerActivity::class.java).setup()
        // Waits for at least the given number of rows, for at most 200 rounds of 50 ms. It returns
        // the real count, so a shortfall shows in the assertion rather than as a hang.
        fun rows(least: Int): Int {
            var waited = 0
            while (waited++ < 200 && page.get().findViewById<RecyclerView>(com.zenmenix.android.R.id.recyclerView).adapter!!.itemCount < least) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            return page.get().findViewById<RecyclerView>(com.zenmenix.android.R.id.recyclerView).adapter!!.itemCount
        }
        assertEquals(20, rows(20))
        // Triggers load-more as if the user pulled up, and requires the layout to report that it
        // started.
        assertTrue(page.get().findViewById<SmartRefreshLayout>(com.zenmenix.android.R.id.refreshLayout).autoLoadMore())
        assertEquals(27, rows(27))
        // a rotation: the new list starts again from the first page
        page.recreate()
        // The count must be 20, not 47 (27 old rows plus 20 new ones), so the recreated page must
        // not keep the rows it had before.
        assertEquals(20, rows(20))
    }

    @Test
    fun interactionPageRecreatedKeepsItsTypeAndOneBackStackEntry() {
        // The extras select the interaction page with type 1, and the restored fragment must read
        // that type back.
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageContainerActivity::class.java)
            .putExtra("PageKey", "Interact").putExtra("msgType", 1)
        // Recreates right after setup. single() and the back stack count fail if the restored
        // activity adds a second copy of the page.
        val page = Robolectric.buildActivity(MessageContainerActivity::class.java, intent).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.supportFragmentManager.backStackEntryCount)
        assertEquals(1, (page.supportFragmentManager.fragments.single() as InteractMessageFragment).pageType)
    }

    @Test
    fun interactionPageListsTheRepliesAndMarksThemRead() {
        // the login state that the bus's login check reads is live while a page observes it, as the main page does
        UsercenterComponent.isLoginLiveData.observeForever { }
        val phone = "13800002222"
        // Logs in with the code the local server issues for this number, and stops the test at
        // once if the login fails.
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, server.store.issueCode("sms:$phone", 6)) }.isSuccess())
        // Gives the login state about a second of idled main looper to reach its observers before
        // the bus checks it.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        try {
            // type 0 pages all messages; type 1 lists only unread ones, racing the read mark that the page sends at once
            val shown = ComponentBus.with("Message", "showInteractMessagePage").params("type", 0).callSync<Unit>()
            assertTrue(shown.msg, shown.isSuccess)
            shadowOf(Looper.getMainLooper()).idle()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Pops started intents until it finds the interaction page's intent. The sequence ends
            // when the queue returns null, and first() then throws.
            val intent = generateSequence { app.nextStartedActivity }.first { it.getStringExtra("PageKey") == "Interact" }
            val activity = Robolectric.buildActivity(MessageContainerActivity::class.java, intent).setup().get()
            // Collects the text of each visible TextView and descends only into visible groups, so
            // hidden rows do not count.
            fun texts(view: View): List<String> = when {
                view.visibility != View.VISIBLE -> emptyList()
                view is TextView -> listOf(view.text.toString())
                view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
                else -> emptyList()
            }
            // the seeded reply to the user's comment, with the comment it quotes
            val wanted = listOf("回复 读者：写得很好", "读者：我的评论")
            var waited = 0
            // Returns true when every type 1 message on the server is marked read, and also when
            // there are none. toString matches the flag whether it is stored as a number or as a
            // string.
            fun read() = server.store.filter("messages", "msgType", "1").all { it["readType"].toString() == "1" }
            // Waits up to 300 rounds of 50 ms (about 15 s) until both the rows and the server's
            // read marks are in place, since either can land first.
            while (waited++ < 300 && !(texts(activity.window.decorView).containsAll(wanted) && read())) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val rows = texts(activity.window.decorView)
            assertTrue(rows.toString(), rows.containsAll(wanted))
            assertTrue(server.store.filter("messages", "msgType", "1").toString(), read())
        } finally {
            // Runs even when an assertion fails, so a signed-in session never leaks into another
            // test.
            runBlocking { LoginService().logout(false) }
        }
    }

    @Test
    fun interactionPageLoadsMoreAfterAFullPage() {
        UsercenterComponent.isLoginLiveData.observeForever { }
        val phone = "13800002222"
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, server.store.issueCode("sms:$phone", 6)) }.isSuccess())
        // 60 replies: a full first page of 50, then 10 more
        val now = System.currentTimeMillis()
        (1..59).forEach { server.store.add("messages", mutableMapOf<String, Any>("id" to "r$it", "msgType" to "1", "msgId" to 3000 + it, "title" to "",
            "content" to "回复$it", "parentContent" to "我的评论", "parentNickName" to "读者", "createTime" to now - it * 60_000L, "readType" to 0)) }
        // Only 59 replies are added here; the 60 expected later includes the reply the server
        // already holds, as the previous test expects.
        try {
            ComponentBus.with("Message", "showInteractMessagePage").params("type", 0).callSync<Unit>()
            shadowOf(Looper.getMainLooper()).idle()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val intent = generateSequence { app.nextStartedActivity }.first { it.getStringExtra("PageKey") == "Interact" }
            val activity = Robolectric.buildActivity(MessageContainerActivity::class.java, intent).setup().get()
            // A depth-first search that returns the view itself if it has the type, otherwise the
            // first match among its children in child order.
            fun <T : View> find(view: View, type: Class<T>): T? = when {
                type.isInstance(view) -> type.cast(view)
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
                else -> null
            }
            val list = find(activity.window.decorView, RecyclerView::class.java)!!
            // Waits for at least the given number of rows for up to 300 rounds of 50 ms. The
            // assertion after it reports the real count.
            fun waitForRows(rows: Int) {
                var waited = 0
                while (waited++ < 300 && list.adapter!!.itemCount < rows) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                }
            }
            waitForRows(50)
            assertEquals(50, list.adapter!!.itemCount)
            // the user pulls up at the end of the full page: the next page comes
            assertTrue(find(activity.window.decorView, SmartRefreshLayout::class.java)!!.autoLoadMore())
            waitForRows(60)
            assertEquals(60, list.adapter!!.itemCount)
        } finally {
            runBlocking { LoginService().logout(false) }
        }
    }
}
