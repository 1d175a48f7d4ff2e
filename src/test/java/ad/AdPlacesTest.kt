/*
 * Robolectric tests that open a topic page, a column page and the player's play list through
 * ComponentBus, poll the main looper until an ad banner appears, and then check the banner's cid
 * and the container it sits in. The helpers search the view tree depth-first for banners and
 * lists, pick the started activity of a given class, and poll until a condition holds.
 */
package ad

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import adapter.core.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.audio.session.AudioPlayManager
import app.binding2.ColumnProgramItemBinding
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.quabevik.main.QuabevikBannerAd
import com.zenmenix.android.HostAudioTrack
import com.zenmenix.android.HostMediaSessions
import com.zenmenix.android.R
import com.zenmenix.android.component_fm.column.AudioColumnContainerActivity
import com.zenmenix.android.component_fm.column.service.ColumnProgram
import com.zenmenix.android.component_fm.control.AudioControlContainerActivity
import com.zenmenix.android.component_fm.control.AudioPlayFragment
import com.zenmenix.android.component_fm.dialog.AudioPlayListDialogFragment
import com.zenmenix.android.component_topic.TopicDetailContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The ad places beside the feed and the main page, each as its page asks for its ad: the page's
 * data names the ad position, the Ad component loads it by id from the ad server, and the banner
 * shows in the page's place for it.
 */
@RunWith(RobolectricTestRunner::class)
class AdPlacesTest {

    @get:Rule
    val localServer = LocalServer()

    /**
     * Returns the first banner in depth-first order, the view itself included, or null when the
     * tree has none.
     */
    private fun banner(view: View): QuabevikBannerAd? = when (view) {
        is QuabevikBannerAd -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { banner(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Collects every RecyclerView in the tree, each outer list before the lists nested in it.
     */
    private fun lists(view: View): List<RecyclerView> = listOfNotNull(view as? RecyclerView) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it)) } else emptyList()

    private fun open(activityClass: Class<out Activity>): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedActivity
        // An intent for another activity is dropped and the next started one taken, returning
        // false so polling goes on; a null intent is replaced the same way.
        await { intent?.component?.className == activityClass.name || run { intent = app.nextStartedActivity; false } }
        // Fails here if no matching intent turned up within the polling rounds.
        assertEquals(activityClass.name, intent?.component?.className)
        // Builds the page from that intent, and setup creates, starts and resumes it.
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    private fun await(done: () -> Boolean) {
        // Returns as soon as done() holds, or after 600 rounds either way, leaving the verdict to
        // the assertions that follow.
        repeat(600) {
            // Each round moves the main looper's clock on by 100 ms and runs what is due, then
            // sleeps so work on other threads, such as server answers, can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aTopicsHeaderAdShowsAboveTheTopic() {
        ComponentBus.with("Topic", "showTopicDetail").params("topicId", "t88").callSync<Any>()
        val activity = open(TopicDetailContainerActivity::class.java)
        await { banner(activity.window.decorView) != null }
        val ad = banner(activity.window.decorView)
        assertEquals("3371", ad?.cid)
        // The banner's direct parent must be the header container itself, not a view deeper inside
        // it.
        assertEquals(activity.findViewById<View>(R.id.topic_header_container), ad?.parent)
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for the column's header and its rows
    fun aColumnsAdFollowsItsPrograms() {
        ComponentBus.with("Fm", "showAudioColumnPage").params("columnId", "12").callSync<Any>()
        val activity = open(AudioColumnContainerActivity::class.java)
        // Looked up anew on each call, since the program list is only in the tree once the column
        // loads; it is the first list whose first item is a ColumnProgram.
        val programs = { lists(activity.window.decorView).firstOrNull { (it.adapter as? MultiTypeAdapter<*>)?.getData()?.firstOrNull() is ColumnProgram } }
        await { (programs()?.adapter as MultiTypeAdapter<*>?)?.getData()?.any { (it as ColumnProgram).adView != null } == true }
        val list = programs()!!
        // a column of four programs or fewer: the ad takes the row after the last, and shows when the list comes to it
        val rows = (list.adapter as MultiTypeAdapter<*>).getData().map { it as ColumnProgram }
        assertEquals("3372", (rows.last().adView as QuabevikBannerAd).cid)
        assertEquals(listOf(rows.last()), rows.filter { it.adView != null })
        // Scrolling to the last row binds it, which puts the banner into the list's views.
        list.scrollToPosition(rows.size - 1)
        await { banner(list) != null }
        assertEquals(R.id.ad_container, (banner(list)!!.parent as View).id)
    }

    @Test
    @Config(qualifiers = "h2000dp", shadows = [HostMediaSessions.Controller::class, HostAudioTrack::class])
    fun thePlayListsAdShowsForTheColumnPlaying() {
        HostMediaSessions.install(RuntimeEnvironment.getApplication())
        ComponentBus.with("Fm", "showAudioColumnPage").params("columnId", "12").callSync<Any>()
        val column = open(AudioColumnContainerActivity::class.java)
        val list = { lists(column.window.decorView).firstOrNull { (it.adapter as? MultiTypeAdapter<*>)?.getData()?.firstOrNull() is ColumnProgram } }
        await { list()?.findViewHolderForAdapterPosition(0) != null }
        // Tapping the first program's row starts its playback.
        DataBindingUtil.getBinding<ColumnProgramItemBinding>(list()!!.findViewHolderForAdapterPosition(0)!!.itemView)!!.itemRoot.performClick()
        // Waits until the play manager's current audio carries an audioAuth.
        await { AudioPlayManager.instance.getCurrentAudio()?.audioAuth != null }
        val player = open(AudioControlContainerActivity::class.java) as FragmentActivity
        // The player fragment sits one level down, as a child of a top-level fragment.
        await { player.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is AudioPlayFragment } }
        val page = player.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AudioPlayFragment>().single()
        // Opens the play list, which shows as a dialog fragment among the page's child fragments.
        page.mBinding.queueView.performClick()
        // The dialog has its own window, so the banner is searched from that window's decor view.
        await { page.childFragmentManager.fragments.filterIsInstance<AudioPlayListDialogFragment>().singleOrNull()?.dialog?.window?.decorView?.let(::banner) != null }
        // the column's audio (app category 12) has the play list ad of list520_audio, in the dialog's container
        val ad = page.childFragmentManager.fragments.filterIsInstance<AudioPlayListDialogFragment>().single().dialog!!.window!!.decorView.let(::banner)
        assertEquals("3373", ad?.cid)
        assertEquals(R.id.container, (ad?.parent as View?)?.id)
    }
}
