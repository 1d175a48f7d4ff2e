/*
 * Drives the FM player page through the component bus under Robolectric. Each page test calls the
 * Fm component, takes the intent it started from the shadow application, builds that activity by
 * hand and idles the main looper before looking into the fragments. The page is an
 * AudioControlContainerActivity holding one AudioControlFragment. Its child AudioPlayFragment
 * opens the timer chooser as its own child dialog. Tests that start a timer or audio end with an
 * Audio component call that resets it. The last test calls AudioPlayManager's trial rule directly
 * with hand-built media items.
 */
package app.fm

import android.os.Looper
import app.audio.session.AudioPlayManager
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_audio.info.AudioAuthInfo
import com.zenmenix.android.component_audio.info.AudioMediaItem
import com.zenmenix.android.component_fm.control.AudioControlContainerActivity
import com.zenmenix.android.component_fm.control.AudioControlFragment
import com.zenmenix.android.component_fm.control.AudioPlayFragment
import com.zenmenix.android.component_fm.dialog.AudioChooseDialogFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.generated2.ViewIds
import app.util.DefaultHandler
import app.util.KeyStore
import app.util.ActivityTracker
import java.lang.ref.WeakReference
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import appserver.LocalServer
import com.zenmenix.android.HostAudioTrack
import com.zenmenix.android.HostMediaSessions
import org.junit.After
import org.junit.Rule
import org.robolectric.annotation.Config
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The player page opened through the Fm component, and the rights rule that decides whether an
 * audio only plays its trial.
 */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerPageTest {

    /**
     * Serves what the pages load over HTTP; its server's url also gives the cover picture used in
     * the background test.
     */
    @get:Rule
    val localServer = LocalServer()

    /**
     * ActivityTracker is a shared object, so without this reset a later test would begin with this
     * test's activity still recorded as current.
     */
    @After
    fun forgetPage() {
        // the next test's page is started from its own application
        ActivityTracker.currentActivity = WeakReference(null)
    }

    @Test
    fun fmComponentOpensPlayerPageWithPlayAndListTabs() {
        // The component only asks for the activity to start, so isSuccess is checked here and the
        // started intent is read back from the shadow application.
        assertTrue(ComponentBus.with("Fm", "showAudioControlPage").callSync<Any>().isSuccess)
        // nextStartedActivity removes the intent from the shadow's queue; if nothing was started
        // it is null and the class comparison below fails.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AudioControlContainerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AudioControlContainerActivity::class.java, intent).setup().get()
        // Runs the posted fragment transactions so the control fragment and its tab layout exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails when there is no control fragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AudioControlFragment>().single()
        assertEquals(2, fragment.mBinding.tabLayout.tabCount)
    }

    @Test
    fun timerChosenOnThePlayerPageStartsTheCountdown() {
        ComponentBus.with("Fm", "showAudioControlPage").callSync<Any>()
        val activity = Robolectric.buildActivity(AudioControlContainerActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val control = activity.supportFragmentManager.fragments.filterIsInstance<AudioControlFragment>().single()
        val page = control.childFragmentManager.fragments.filterIsInstance<AudioPlayFragment>().single()
        // Applies pending data binding so the bound values are in the views before the sleep view
        // is clicked.
        page.mBinding.executePendingBindings()
        page.mBinding.sleepView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The chooser is added to the play fragment's child manager, not the activity's, so it is
        // looked up there.
        val chooser = page.childFragmentManager.fragments.filterIsInstance<AudioChooseDialogFragment>().single()
        val rows = chooser.requireView().findViewById<RecyclerView>(ViewIds.audioRecyclerView)
        // A RecyclerView creates no rows until it is measured and laid out. Measuring with 0 specs
        // (unspecified) and laying it out at 720 by 2000 binds the visible rows so they can be
        // searched by label.
        rows.measure(0, 0); rows.layout(0, 0, 720, 2000)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(ViewIds.label).text == "15 minutes" }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // "15 minutes" is stored as 15 × 60 = 900 seconds in the float preference.
        assertEquals(900f, DefaultHandler.instance.getFloat("audio_timer_choice", 0f))
        // The work timestamp must lie more than 800,000 ms ahead. That is below the full 900,000
        // ms, which leaves room for time spent in the test.
        assertTrue(KeyStore.getLong("audio_timer_work_timestamp", 0) > System.currentTimeMillis() + 800_000)
        // Sets the timing back to 0 so the countdown started here does not stay in the shared
        // audio state.
        ComponentBus.with("Audio", "setAudioTiming").params("time", 0f).callSync<Any>()
    }

    @Test
    fun chooserOpenWhenThePageIsRebuiltIsClosed() {
        ComponentBus.with("Fm", "showAudioControlPage").callSync<Any>()
        val controller = Robolectric.buildActivity(AudioControlContainerActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Looks the page up anew on each call, because recreate replaces the activity and every
        // fragment in it.
        fun page(activity: AudioControlContainerActivity) = activity.supportFragmentManager.fragments
            .filterIsInstance<AudioControlFragment>().single().childFragmentManager.fragments.filterIsInstance<AudioPlayFragment>().single()
        page(controller.get()).mBinding.executePendingBindings()
        page(controller.get()).mBinding.sleepView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One chooser must be showing before the rotation, so the later check proves it was
        // removed and not just never shown.
        assertEquals(1, page(controller.get()).childFragmentManager.fragments.filterIsInstance<AudioChooseDialogFragment>().size)
        // a rotation: the rebuilt chooser would have no choices and no callback
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The rebuilt page must hold no chooser at all.
        assertTrue(page(controller.get()).childFragmentManager.fragments.none { it is AudioChooseDialogFragment })
    }

    @Test
    @Config(shadows = [HostMediaSessions.Controller::class, HostAudioTrack::class])
    fun playerPageBackgroundIsTheBlurredCoverOfThePlayingAudio() {
        val app = RuntimeEnvironment.getApplication()
        // Installs the media-session host on the application before any audio is played through
        // the shadowed session and track.
        HostMediaSessions.install(app)
        ComponentBus.with("Fm", "showAudioControlPage").callSync<Any>()
        val activity = Robolectric.buildActivity(AudioControlContainerActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val control = activity.supportFragmentManager.fragments.filterIsInstance<AudioControlFragment>().single()
        // the server's picture (a plain colour) as the audio's cover
        val cover = localServer.server.url() + "/img/fm4011.jpg"
        // Plays a one-item list whose only image is the server's cover; the activity's fragment
        // manager is passed along as a parameter.
        ComponentBus.with("Audio", "playAudioList").params("index", 0).params("listId", "cover")
            .params("audioJson", """[{"id":"4011","audio_title":"City opens new riverside park","audio_image_url":"$cover","article_type":1}]""")
            .params("fragmentManager", activity.supportFragmentManager).callSync<Any>()
        // The cover may arrive through a TransitionDrawable crossfade, whose last layer is the
        // image faded in; otherwise the plain drawable is read.
        fun shown() = (control.mBinding.playButton.drawable as? TransitionDrawable)?.let { it.getDrawable(it.numberOfLayers - 1) }
            ?: control.mBinding.playButton.drawable
        // Polls up to 200 rounds of 100 ms looper time plus 20 ms real sleep, so the image load
        // can finish on its own threads. return@repeat only ends the current round, so once a
        // bitmap shows the remaining rounds do nothing.
        repeat(200) {
            if (shown() is BitmapDrawable) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The cast throws if no bitmap arrived within the polling rounds.
        val bitmap = (shown() as BitmapDrawable).bitmap
        // the blur samples the cover down, in the cover's colour
        assertTrue("${bitmap.width}", bitmap.width < 64)
        // The expected colour is the path's hashCode kept to seven bits per channel with 0x80 set
        // in each, and alpha is masked off. For example, a hash ending 0x123456 gives 0x92B4D6.
        assertEquals(0x808080 or ("/img/fm4011.jpg".hashCode() and 0x7F7F7F), bitmap.getPixel(0, 0) and 0xFFFFFF)
        // Stops playback so the audio started here does not keep running into later tests.
        ComponentBus.with("Audio", "stop").callSync<Any>()
    }

    @Test
    fun audioNeedingRightsIsTrialUnlessTheRightIsHeld() {
        // Only the check flag and the rights info vary; category and product codes stay null.
        fun item(check: Int, auth: AudioAuthInfo?) =
            AudioMediaItem(audioIsCheckAuth = check, categoryId = null, productCodeList = null, audioAuth = auth)
        val manager = AudioPlayManager.instance
        // The cases run as follows. Flag 0 is not trial even with no rights info. Flag 1 is trial
        // with no info or with power 0, and plays fully with power 1. Flag 2 stays trial even with
        // power 1.
        assertFalse(manager.isTrialAudio(item(0, null)))
        assertTrue(manager.isTrialAudio(item(1, null)))
        assertTrue(manager.isTrialAudio(item(1, AudioAuthInfo(power = 0))))
        assertFalse(manager.isTrialAudio(item(1, AudioAuthInfo(power = 1))))
        assertTrue(manager.isTrialAudio(item(2, AudioAuthInfo(power = 1))))
    }
}
