/*
 * Drives the comment container's fragments and the comment services against LocalServer, and reads
 * the server's comments back as JSON from its /_stub/state endpoint. With appId and sourceId
 * extras the container shows SourceIdCommentFragment; without them it shows MyCommentFragment.
 * Tests that need a user register the SignedIn object under Usercenter, and stopServer unregisters
 * it after each test. settle turns the looper until a condition holds or its rounds run out, and
 * never fails. So each test follows it with its own assertion.
 */
package app.comment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mycomment.CommentViewModel
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.IComponent
import cn.britelor.component_bus.Request
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_comment.CommentContainerActivity
import com.zenmenix.android.component_comment.comment.MyCommentFragment
import com.zenmenix.android.component_comment.dialog.CommentDialog
import com.zenmenix.android.component_comment.source.SourceIdCommentFragment
import comment.databinding.CommentDialogBinding
import comment3.SourceIdCommentService
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The comment screens against the server stand-in: a source's comment list (with the comment each
 * one replies to), writing a comment through the write dialog, the signed-in user's own comments
 * and deleting one of them; then the server's rules that these rest on.
 */
@RunWith(RobolectricTestRunner::class)
class CommentScreensTest {

    /**
     * A JUnit rule on a per-test instance, so each test has its own server and comment data.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /** The signed-in user as the Usercenter component reports it (the real one is another part's). */
    private object SignedIn : IComponent() {
        /**
         * Answers only userInfo, with uid u1 and a nickname; any other action gets error -2.
         */
        override fun <T> onCallSync(request: Request): Result<T> = when (request.action) {
            "userInfo" -> Result.resultSuccess(mapOf("uid" to "u1", "nickname" to "Wang Fang"))
            else -> Result.resultError(-2, "not in this test")
        }

        override suspend fun <T> onCall(request: Request): Result<T> = onCallSync(request)
        override fun getInterceptorNames(action: String): Array<String>? = null
    }

    @After
    fun stopServer() {
        ComponentBus.unregister("Usercenter")
    }

    /**
     * Each round advances the looper clock 100 ms and sleeps 50 ms. After 100 rounds it returns
     * quietly even if until never held, so settle { false } simply runs every round.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth first into out, which the recursion shares. Invisible subtrees and blank texts are
     * skipped.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * setup takes the activity through create, start and resume, so its fragment is attached and
     * has a view.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(CommentContainerActivity::class.java, intent).setup().get()

    private fun serverComments(): List<JSONObject> {
        // A plain HTTP GET to the server. Its JSON body holds a comments array, turned here into a
        // list of objects.
        val text = (URL(server.url() + "/_stub/state").openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()
        val list = JSONObject(text).getJSONArray("comments")
        return (0 until list.length()).map { list.getJSONObject(it) }
    }

    @Test
    fun aSourcesCommentsAreListedWithTheCommentTheyAnswer() {
        val activity = open(Intent(RuntimeEnvironment.getApplication(), CommentContainerActivity::class.java)
            .putExtra("appId", "100").putExtra("sourceId", "1001"))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SourceIdCommentFragment>().single()
        // A lambda, so each call finds the list afresh in the fragment's current view.
        val list = { fragment.requireView().findViewById<RecyclerView>(app.resources4.ViewIds.recyclerView) }
        settle { (list().adapter?.itemCount ?: 0) > 0 }
        // The three comments of source 1001, newest first; the reply (comment 3) quotes the
        // comment it answers, with that comment's writer.
        assertEquals(3, list().adapter!!.itemCount)
        // Each round measures and lays out the decor view at 1080 by 4000 px so the RecyclerView
        // gets a size and binds rows. It waits until all three are children.
        settle {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            list().childCount == 3
        }
        val reply = texts(list().getChildAt(0))
        // The row's texts are the failure message, so a mismatch shows all of them. Index 3 is the
        // quoted answer's text.
        assertEquals(reply.toString(), "Until ten in the evening, the sign says.", reply[3])
        assertTrue(reply.toString(), reply.containsAll(listOf("Wang Fang", "Will the park stay open at night?")))
        // The third row, the oldest comment, shows no writer quoted by a reply.
        assertFalse(texts(list().getChildAt(2)).contains("Wang Fang"))
    }

    @Test
    fun aLikeTapOnARowCountsOnTheServer() {
        val activity = open(Intent(RuntimeEnvironment.getApplication(), CommentContainerActivity::class.java)
            .putExtra("appId", "100").putExtra("sourceId", "1001"))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SourceIdCommentFragment>().single()
        val list = { fragment.requireView().findViewById<RecyclerView>(app.resources4.ViewIds.recyclerView) }
        settle { (list().adapter?.itemCount ?: 0) > 0 && list().childCount > 0 }
        // the newest comment (3, no likes yet) is the first row
        list().getChildAt(0).findViewById<View>(com.zenmenix.android.R.id.comment_like_layout).performClick()
        // sp holds comment 3's supports; one tap takes it from 0 to 1.
        settle { serverComments().single { it.getInt("id") == 3 }.getInt("sp") == 1 }
        assertEquals(1, serverComments().single { it.getInt("id") == 3 }.getInt("sp"))
    }

    @Test
    fun aCommentWrittenInTheDialogIsKeptOnTheServer() {
        // Registered before the page opens, so the written comment carries u1 as its writer.
        ComponentBus.register("Usercenter", SignedIn)
        val activity = open(Intent(RuntimeEnvironment.getApplication(), CommentContainerActivity::class.java)
            .putExtra("appId", "100").putExtra("sourceId", "1002"))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SourceIdCommentFragment>().single()
        // Runs every round, letting the list load before the dialog opens.
        settle { false }
        fragment.showWriteDialog()
        // The dialog is a child of the fragment; waits until its view exists so the binding can be
        // used.
        settle { fragment.childFragmentManager.fragments.any { it is CommentDialog && it.view != null } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<CommentDialog>().single()
        // mBinding is cast to this dialog's generated binding to reach its input and submit views.
        val binding = dialog.mBinding as CommentDialogBinding
        binding.etContent.setText("A quiet place to read.")
        // Lets the text change settle before submitting.
        settle { dialog.view != null }
        binding.tvSubmit.performClick()
        settle { serverComments().any { it.optString("content") == "A quiet place to read." } }
        val written = serverComments().single { it.optString("content") == "A quiet place to read." }
        assertEquals("1002", written.getString("source_id"))
        assertEquals("u1", written.getString("user_id"))
        // parent_id "0" marks a top-level comment rather than a reply.
        assertEquals("0", written.getString("parent_id"))
    }

    @Test
    fun myCommentsAreListedAndOneIsDeleted() {
        ComponentBus.register("Usercenter", SignedIn)
        // No extras, so the container shows the signed-in user's own comments.
        val activity = open(Intent(RuntimeEnvironment.getApplication(), CommentContainerActivity::class.java))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MyCommentFragment>().single()
        val list = { fragment.requireView().findViewById<RecyclerView>(app.resources4.ViewIds.COMMENT_LIST) }
        settle { (list().adapter?.itemCount ?: 0) > 0 }
        // u1 wrote one comment (2), shown with the article it was written under.
        assertEquals(1, list().adapter!!.itemCount)
        settle { texts(list()).contains("City opens new riverside park") }
        assertTrue(texts(list()).contains("Will the park stay open at night?"))

        // Same owner as the fragment, so the provider hands back the fragment's own view model,
        // and the list sees the delete.
        val viewModel = androidx.lifecycle.ViewModelProvider(fragment)[CommentViewModel::class.java]
        // App 100, comment 2, which u1 wrote.
        viewModel.deleteComment("100", "2")
        settle { list().adapter!!.itemCount == 0 }
        assertEquals(0, list().adapter!!.itemCount)
        // The comment and the reply under it are gone from the server.
        assertTrue(serverComments().none { it.optInt("id") == 2 || it.optInt("id") == 3 })
    }

    @Test
    fun aLikedCommentShowsTheLikeOnTheGoodIconAndTheDislikeIconOff() {
        // A bare FragmentActivity only hosts the inflater for one row.
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val row = androidx.databinding.DataBindingUtil.inflate<comment.databinding.AbstractCommentItemBinding>(
            android.view.LayoutInflater.from(activity), com.zenmenix.android.R.layout.component_comment_item_layout, null, false)
        // Both binding variables are set, and then executePendingBindings runs the bindings now
        // instead of on the next frame.
        row.setViewModel(app.comment.viewmodel.DialogListViewModel())
        row.setComment(com.zenmenix.android.component_comment.source.service.Comment(comment_content = "Nice", like = true))
        row.executePendingBindings()
        // createdFromResId tells which drawable resource the icon was made from.
        assertEquals(com.zenmenix.android.R.drawable.component_comment_like_on, shadowOf(row.goodIcon.drawable).createdFromResId)
        assertFalse(shadowOf(row.dislikeIcon.drawable).createdFromResId == com.zenmenix.android.R.drawable.component_comment_like_on)
    }

    @Test
    fun theServerKeepsItsCommentRules() = runBlocking {
        val service = SourceIdCommentService()
        // Nobody signed in: no comment can be deleted, not even an existing one.
        assertEquals(1, JSONObject(service.deleteComment("100", "1")).getInt("error"))
        ComponentBus.register("Usercenter", SignedIn)
        // u1 can't delete u2's comment, and a comment that doesn't exist isn't there to delete.
        assertEquals(1, JSONObject(service.deleteComment("100", "1")).getInt("error"))
        assertEquals(1, JSONObject(service.deleteComment("100", "99")).getInt("error"))
        // The three refused deletes leave all four comments in place.
        assertEquals(4, serverComments().size)
        // Support counts on the comment itself, and a page beyond the comments is empty.
        service.spOrOp("1", "1")
        assertEquals(4, serverComments().single { it.getInt("id") == 1 }.getInt("sp"))
        // Page 1 of source 1001 holds its three comments; page 2 lies beyond them.
        assertEquals(3, service.getUserComment("1001", "100", 1).data!!.new!!.size)
        assertTrue(service.getUserComment("1001", "100", 2).data!!.new.isNullOrEmpty())
        // A comment needs a writer and a text, and a reply needs the comment it answers.
        val sender = comment2.DialogService()
        // The refusals in order: a text of only spaces, an empty writer, and a parent 99 that
        // doesn't exist.
        assertFalse(sender.sendComment("100", "1001", "  ", "u1", "Wang Fang", "0", 0).success)
        assertFalse(sender.sendComment("100", "1001", "Hello", "", "", "0", 0).success)
        assertFalse(sender.sendComment("100", "1001", "Hello", "u1", "Wang Fang", "99", 0).success)
        // None of the three refused comments was stored.
        assertEquals(4, serverComments().size)
    }
}
