package app.fm

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.audio.session.AudioPlayManager
import app.binding2.FmListItemCommonBinding
import app.json.ServerOverride
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_audio.audio.MediaPlaybackService
import com.zenmenix.android.component_fm.FmContainerActivity
import com.zenmenix.android.component_fm.control.AudioControlContainerActivity
import com.zenmenix.android.component_fm.control.AudioPlayFragment
import com.zenmenix.android.component_fm.dialog.AudioPlayListDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Playing an FM home row: the Audio component takes the list from the clicked audio on, and the
 * player page shows it. The host's media session can't be bound (no MediaBrowserService binder),
 * so the page shows the service's state before playback starts: not playing. Its play list dialog
 * lists the audios from the clicked one on.
 */
@RunWith(RobolectricTestRunner::class)
class AudioPlaybackTest {

    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start(0)
        System.setProperty(ServerOverride.PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.stop()
    }

    @Test
    fun fmHomeRowOpensPlayerPageWithTheAudio() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MediaPlaybackService::class.java))
        ComponentBus.with("Fm", "openFMPage").callSync<Any>()
        val home = Robolectric.buildActivity(FmContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        var row: View? = null
        for (i in 0 until 100) {
            idle()
            row = find(home.window.decorView, "City opens new riverside park")
            if (row != null) break
        }
        DataBindingUtil.getBinding<FmListItemCommonBinding>(row!!)!!.iconView.performClick()
        var intent = shadowOf(app).nextStartedActivity
        for (i in 0 until 50) {
            if (intent?.component?.className == AudioControlContainerActivity::class.java.name) break
            idle()
            intent = shadowOf(app).nextStartedActivity
        }
        assertEquals("City opens new riverside park", AudioPlayManager.instance.getCurrentAudio()?.audio_title)
        assertEquals("fm_home_id_4011", AudioPlayManager.instance.currentListId)

        val player = Robolectric.buildActivity(AudioControlContainerActivity::class.java, intent).setup().get()
        idle()
        val page = player.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<AudioPlayFragment>().single()
        assertEquals("City opens new riverside park", page.mBinding.marqueeTitle.text.toString())
        assertEquals("Play", page.mBinding.playPauseView.text.toString())

        // the play list dialog shows the list the audio plays in, from the clicked row on
        page.onQueueClick()
        idle()
        val dialog = page.childFragmentManager.fragments.filterIsInstance<AudioPlayListDialogFragment>().single()
        val shown = texts(dialog.dialog!!.window!!.decorView)
        assertEquals(listOf("1/6", "City opens new riverside park", "Rail line extension approved"), shown.take(3))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) {
            var v: View? = view
            while (v != null && DataBindingUtil.getBinding<FmListItemCommonBinding>(v) == null) v = v.parent as? View
            return v
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
