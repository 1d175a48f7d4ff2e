package app.fm

import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.audio.session.AudioPlayManager
import app.audio.session.AudioSessionController
import app.audio.session.NoisyAudioReceiver
import app.binding2.ColumnProgramItemBinding
import app.binding2.FmListItemCommonBinding
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import app.generated.UsercenterComponent
import com.zenmenix.android.HostAudioTrack
import com.zenmenix.android.HostMediaSessions
import com.zenmenix.android.component_fm.column.AudioColumnContainerActivity
import com.zenmenix.android.component_fm.column.ColumnProgramFragment
import com.zenmenix.android.component_fm.playlist.PlayListContainerActivity
import com.zenmenix.android.component_fm.playlist.pager.RecentlyPlayedFragment
import kotlinx.coroutines.runBlocking
import login.LoginService
import com.zenmenix.android.component_fm.FmContainerActivity
import com.zenmenix.android.component_fm.control.AudioControlContainerActivity
import com.zenmenix.android.component_fm.control.AudioPlayFragment
import com.zenmenix.android.component_fm.dialog.AudioPlayListDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Playing an FM home row: the Audio component takes the list from the clicked audio on, the media
 * service plays it (the host's sessions and audio output as a device's, HostMediaSessions, HostAudioTrack) and the player
 * page shows it playing, with the service's notification; its play list dialog lists the audios from
 * the clicked one on. A column's program played by a signed-in user puts the column under Recently played.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostMediaSessions.Controller::class, HostAudioTrack::class])
class AudioPlaybackTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @After
    fun stopServer() {
        if (UsercenterComponent.isLogin()) runBlocking { UsercenterComponent.logout(false) }
        // the player plays on past the test: stopped, it leaves the manager's state to the next one
        AudioPlayManager.instance.release()
        idle()
    }

    @Test
    fun fmHomeRowOpensPlayerPageWithTheAudio() {
        val app = RuntimeEnvironment.getApplication()
        HostMediaSessions.install(app)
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
        // the clicked audio's trial plays (the signed-out user's rights): the page and the service's notification show it
        fun playing() = AudioPlayManager.instance.getCurrentAudio()?.audio_title
        fun notified() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence("android.title")?.toString() }
        waitFor({ "${notified()} ${playing()}" }) { notified().isNotEmpty() && notified() == listOf(playing()) && page.mBinding.marqueeTitle.text.toString() == playing() }
        // it plays on in real time: the page asks for the position itself; its seek bar and time follow
        waitFor({ page.mBinding.statusText.text }) {
            page.mBinding.seekBar.progress > 0 && page.mBinding.statusText.text.matches(Regex("00:0[1-9]/00:\\d\\d"))
        }
        assertEquals("City opens new riverside park", playing())

        // the play list dialog shows the list the audio plays in, from the clicked row on
        page.onQueueClick()
        idle()
        val dialog = page.childFragmentManager.fragments.filterIsInstance<AudioPlayListDialogFragment>().single()
        // after the dialog's buttons: the count, then the rows below the list's section titles
        val shown = texts(dialog.dialog!!.window!!.decorView).dropWhile { !it.endsWith("/6") }
        assertTrue(shown.toString(), shown.isNotEmpty())
        assertEquals(listOf("City opens new riverside park", "Rail line extension approved"), shown.drop(1).filterNot { it == "Playing list" || it == "Latest" }.take(2))
    }

    @Test
    fun headsetControlsAndUnpluggingReachThePlayerAsTheyAsk() {
        val app = RuntimeEnvironment.getApplication()
        HostMediaSessions.install(app)
        // the player's session, as the manager's controller reaches it: the commands it gets
        val asked = mutableListOf<String>()
        val session = MediaSessionCompat(app, "player")
        session.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() { asked += "play" }
            override fun onPause() { asked += "pause" }
            override fun onSkipToNext() { asked += "next" }
            override fun onSkipToPrevious() { asked += "previous" }
            override fun onStop() { asked += "stop" }
        })
        AudioPlayManager.instance.mediaController = MediaControllerCompat(app, session.sessionToken)
        // the headset's or notification's pause, play, next and previous, then the headphones unplugged
        with(AudioSessionController.instance.sessionCallback) { onPause(); onPlay(); onSkipToNext(); onSkipToPrevious() }
        NoisyAudioReceiver().onReceive(app, Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        idle()
        assertEquals(listOf("pause", "play", "next", "previous", "pause"), asked)
    }

    @Test
    fun aWebPageUpdatesThePlayListBeforeAnythingPlays() {
        // the page's audio list, handed over as its script does while nothing plays yet
        ComponentBus.with("Audio", "updateCommonAudiosForJS")
            .params("audioJson", """[{"articleId":1001,"audioTitle":"City opens new riverside park","audioUrl":"https://m.news.example/1001.mp3","product_code":[]}]""")
            .callSync<Any>()
        assertEquals(listOf("City opens new riverside park"), AudioPlayManager.instance.playList.map { it.audio_title })
    }

    /** Opens column 12's page and taps its first program; returns the column page. */
    private fun playColumnsFirstProgram(): AudioColumnContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        HostMediaSessions.install(app)
        ComponentBus.with("Fm", "showAudioColumnPage").params("columnId", "12").callSync<Any>()
        val column = Robolectric.buildActivity(AudioColumnContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        fun programs() = column.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ColumnProgramFragment>().singleOrNull()
        waitFor { programs() != null }
        val programs = programs()!!
        waitFor { ((programs.view as? ViewGroup)?.let(::recycler)?.adapter?.itemCount ?: 0) > 0 }
        // a tap on the first program's row
        waitFor { recycler(programs.requireView())!!.findViewHolderForAdapterPosition(0) != null }
        val row = recycler(programs.requireView())!!.findViewHolderForAdapterPosition(0)!!.itemView
        DataBindingUtil.getBinding<ColumnProgramItemBinding>(row)!!.itemRoot.performClick()
        return column
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for the column's header and its programs
    fun columnProgramPlayedBySignedInUserIsRecentlyPlayed() {
        val app = RuntimeEnvironment.getApplication()
        UsercenterComponent.isLoginLiveData.observeForever { }
        val phone = "13800004444"
        val code = server.store.issueCode("sms:$phone", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())
        val column = playColumnsFirstProgram()
        waitFor { server.store.list("fmPlayHistory").any { it["type"] == 3 } }

        runBlocking { ComponentBus.with("Fm", "showPlayList").params("activity", column).call<Any>() }
        var intent = shadowOf(app).nextStartedActivity
        waitFor { intent?.component?.className == PlayListContainerActivity::class.java.name || run { intent = shadowOf(app).nextStartedActivity; false } }
        val lists = Robolectric.buildActivity(PlayListContainerActivity::class.java, intent).setup().get()
        // the Recently played tab
        fun pager(view: View): androidx.viewpager2.widget.ViewPager2? = view as? androidx.viewpager2.widget.ViewPager2
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }
        waitFor { pager(lists.window.decorView)?.adapter != null }
        pager(lists.window.decorView)!!.currentItem = 2
        waitFor {
            val recent = lists.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<RecentlyPlayedFragment>().singleOrNull()
            recent?.view != null && "Economy column" in texts(recent.requireView())
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aColumnsProgramPlaysThePreRollAdOfItsColumnFirst() {
        playColumnsFirstProgram()
        fun audio() = AudioPlayManager.instance.getCurrentAudio()
        // the ad of the column's category (the ad list's list_audio) from the server, 3 s in real time, then the program itself
        waitFor({ audio()?.realAudio }) { audio()?.adType == 1 && audio()?.realAudio?.endsWith("/fm/ad/3380.wav") == true }
        val program = audio()!!.id
        waitFor({ audio()?.realAudio }, 200) { audio()?.adType == 0 && audio()?.realAudio?.endsWith("/fm/audio/$program-trial.wav") == true }
    }

    private fun recycler(view: View): androidx.recyclerview.widget.RecyclerView? = view as? androidx.recyclerview.widget.RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    private fun waitFor(shown: () -> Any? = { null }, rounds: Int = 100, condition: () -> Boolean) {
        repeat(rounds) {
            if (condition()) return
            idle()
        }
        throw AssertionError("condition not met: ${shown()}")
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
