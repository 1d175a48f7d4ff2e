/*
 * Drives the feedback feature end to end under Robolectric: the component bus starts the feedback
 * page, the test types into its bound views, taps send, and polls the local server's store until
 * the upload lands. Each test gets a fresh server through the JUnit rule, and the shared main
 * looper is idled by hand so posted work and background results reach the views. The album tests
 * share one helper that taps the add tile, picks the album entry from the bottom chooser, and
 * answers the permission and picker screens in turn. Two further tests call the log zipper and the
 * feedback service directly.
 */
package feedback

import android.graphics.Bitmap
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import feedback.binding.FeedbackActivityBindingBase
import feedback.binding.FeedbackUploadBindingBase
import app.util.FileUtils
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.HostPicturePicker
import com.zenmenix.android.HostRuntimePermission
import com.zenmenix.android.component_feedback.FeedbackActivity
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import feedback2.FeedbackService
import kotlinx.coroutines.runBlocking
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
import java.io.File
import java.util.zip.ZipFile

/**
 * Feedback: the bus opens the feedback page, and what the user writes there is sent to the
 * (stand-in) server.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * As a JUnit rule the local server wraps each test in this class, so records from one test
     * never appear in the next.
     */
    @get:Rule
    val localServer = LocalServer()
    /**
     * A getter rather than a stored value, so every use reads the rule's current server.
     */
    private val server get() = localServer.server

    @Test
    fun feedbackWrittenOnThePageReachesTheServerWithItsScreenshot() {
        // a screenshot handed on (as the screenshot and poster dialogs do) becomes the page's first picture
        val screenshot = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        ComponentBus.with("Feedback", "showFeedbackPage").apply { params["outsideImage"] = screenshot }.callSync()
        // nextStartedActivity takes the intent off the application's queue, so the next call
        // returns whatever starts after it.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.component?.className)

        // Building the activity from the started intent hands the page whatever extras the bus put
        // on it.
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The first child of the content frame is the root of the page's data-binding layout; a
        // null binding fails here at once rather than later.
        val page = DataBindingUtil.getBinding<FeedbackActivityBindingBase>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // the picture, then the add-picture item
        assertEquals(2, page.recyclerView.adapter!!.itemCount)
        // Reading child 0 assumes setup plus an idle has already laid the list out.
        assertTrue((page.recyclerView.getChildAt(0) as ImageView).drawable is BitmapDrawable)
        // the send button waits for both the text and the contact
        page.inputEdit.setText("字体太小")
        shadowOf(Looper.getMainLooper()).idle()
        // The send control stays disabled while only the message is filled.
        assertFalse(page.hintText.isEnabled)
        page.contentEdit.setText("13800000000")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.hintText.isEnabled)
        // The upload runs off the main thread, so its result has to be polled for.
        page.hintText.performClick()

        var sent = server.store.list("feedbacks")
        repeat(100) {
            // return@repeat ends only the current pass, so once a record appears the remaining
            // passes do nothing and the wait ends early.
            if (sent.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            sent = server.store.list("feedbacks")
        }
        assertEquals(1, sent.size)
        assertEquals("字体太小", sent[0]["message"])
        assertEquals("13800000000", sent[0]["contact"])
        // The single file entry is named with a "file1:" prefix followed by the stored file name.
        assertTrue((sent[0]["files"] as List<*>).single().toString().startsWith("file1:"))
        // the upload dialog then shows the message below its title
        val upload = DataBindingUtil.getBinding<FeedbackUploadBindingBase>(activity.supportFragmentManager.findFragmentByTag("FeedbackUploadDialog")!!.requireView())!!
        // Waits up to about five seconds for the title text to be filled.
        repeat(100) { if (upload.titleText.text.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals("已经收到您的反馈，我们会尽快处理", upload.titleText.text.toString())
        assertEquals(View.VISIBLE, upload.titleText.visibility)
    }

    @Test
    fun pictureFromTheAlbumTileIsSentWithTheFeedback() {
        // without a screenshot handed on (the bus clears an earlier one)
        ComponentBus.with("Feedback", "showFeedbackPage").callSync()
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, app.nextStartedActivity).setup().get()
        // idle() here and below runs the looper ten times with sleeps, about half a second.
        idle()
        val page = DataBindingUtil.getBinding<FeedbackActivityBindingBase>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        pickFromTheAlbum(activity, page)
        idle()
        // the picture, then the add-picture tile
        assertEquals(2, page.recyclerView.adapter!!.itemCount)
        page.inputEdit.setText("夜间模式下图表看不清")
        page.contentEdit.setText("reader@mail.example")
        idle()
        page.hintText.performClick()
        // Each pass that still finds no record idles for about half a second, so the wait lasts at
        // most about fifty seconds.
        repeat(100) { if (server.store.list("feedbacks").isEmpty()) idle() }
        val sent = server.store.list("feedbacks").single()
        assertEquals("夜间模式下图表看不清", sent["message"])
        // A picture from the album is stored as save_image_ followed by digits and .jpg.
        assertTrue((sent["files"] as List<*>).single().toString().matches(Regex("file1:save_image_\\d+\\.jpg")))
    }

    @Test
    fun albumOpensFromThePageAfterASecondFeedbackPageOnTopCloses() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        ComponentBus.with("Feedback", "showFeedbackPage").callSync()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, app.nextStartedActivity).setup().get()
        // a screenshot taken on the page opens another feedback page over it, which the user closes
        Robolectric.buildActivity(FeedbackActivity::class.java).setup().pause().stop().destroy()
        idle()
        val page = DataBindingUtil.getBinding<FeedbackActivityBindingBase>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The test has no asserts of its own; the helper's asserts on the permission and picker
        // steps are what must hold.
        pickFromTheAlbum(activity, page)
    }

    /**
     * The sleeps give background threads time to post their results between looper runs.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** The add-picture tile opens the chooser; from the album (the user allows the images permission and picks one). */
    private fun pickFromTheAlbum(activity: FeedbackActivity, page: FeedbackActivityBindingBase) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        page.recyclerView.getChildAt(0).performClick()
        idle()
        // The chooser must be the only bottom dialog in the activity's fragment manager; single()
        // fails on none or on several.
        val chooser = activity.supportFragmentManager.fragments.filterIsInstance<BaseBottomDialog>().single().requireDialog().window!!.decorView
        // Depth-first search for the TextView carrying the album label.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == "从相册选择") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // The label itself has no listener, so the walk climbs its parents until it reaches the
        // clickable row.
        generateSequence(find(chooser)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Each host answer consumes the next started activity, so the permission screen must come
        // before the picker screen, with an idle between them.
        assertTrue(HostRuntimePermission.grantIfAsked(activity, app.nextStartedActivity))
        idle()
        assertTrue(HostPicturePicker.answerIfAsked(activity, app.nextStartedActivity))
    }

    @Test
    fun logFolderIsZippedWithItsSubfolders() {
        // the log folder that FeedbackService zips (the folder of Logger.folderPath()), its logs in a folder a day
        val logFolder = File(RuntimeEnvironment.getApplication().filesDir, "log")
        File(logFolder, "2026-05-01").mkdirs()
        File(logFolder, "2026-05-01/app.log").writeText("first day")
        File(logFolder, "2026-05-02").mkdirs()
        File(logFolder, "2026-05-02/app.log").writeText("second day")
        File(logFolder, "crash.log").writeText("crash")
        // The archive sits beside the log folder, so it is not one of the files being packed.
        val zip = File(logFolder.parentFile, "log.zip")
        FileUtils.zipFolder(logFolder, zip)
        // Every entry is read into a name-to-text map; since the map must equal exactly three file
        // paths, the zip may contain no directory entries, and nested files keep their subfolder
        // prefix.
        val entries = ZipFile(zip).use { z -> z.entries().asSequence().associate { it.name to z.getInputStream(it).reader().readText() } }
        assertEquals(mapOf("2026-05-01/app.log" to "first day", "2026-05-02/app.log" to "second day", "crash.log" to "crash"), entries)
    }

    @Test
    fun emptyFeedbackIsRefused() {
        // Called with no pictures and an empty last text argument; the progress callback is
        // ignored.
        val result = runBlocking { FeedbackService().upLoadFeedback(false, emptyList(), "13800000000", "") { _, _, _ -> } }
        assertFalse(result.isSuccess())
        assertTrue(server.store.list("feedbacks").isEmpty())
    }
}
