package floatwindow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.audio.session.AudioPlayManager
import app.binding2.FmListItemCommonBinding
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.HostAudioTrack
import com.zenmenix.android.HostMediaSessions
import com.zenmenix.android.HostOverlayPermission
import com.zenmenix.android.component_dialog.select.SelectDialog
import com.zenmenix.android.component_fm.FmContainerActivity
import com.zenmenix.android.component_fm.control.AudioControlContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The floating mini-player: playing an FM row asks for the overlay permission (the app's dialog, then the
 * system's page, where the user allows it); back from the player page the mini-player window shows the
 * playing audio, slides into its bar and back, and the Float component hides and restores it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostMediaSessions.Controller::class, HostAudioTrack::class])
class MiniPlayerTest {

    @get:Rule
    val localServer = LocalServer()

    // the player of an earlier test in this JVM stops, so that a play starts the player (and asks for the window) anew
    @Before
    fun stopPlayer() {
        ComponentBus.with("Audio", "stop").callSync<Any>()
    }

    // the mini-player is closed as its close button does (windows and playback)
    @After
    fun closeMiniPlayer() {
        ComponentBus.with("Float", "dismissFloatWindow").callSync<Any>()
        idle()
    }

    @Test
    fun miniPlayerShowsAfterThePlayerPageOnceAllowedAndFollowsTheFloatComponent() {
        val app = RuntimeEnvironment.getApplication()
        val home = playFromFmHomeAndGoBack()
        clickText(permissionDialog(home)!!.dialog!!.window!!.decorView, "Go to settings")
        var settings = shadowOf(app).nextStartedActivity
        waitFor { settings != null || run { settings = shadowOf(app).nextStartedActivity; false } }
        assertTrue(HostOverlayPermission.grantIfAsked(home.get(), settings))

        waitFor { overlays().size == 1 }
        val float = overlays().single()
        waitFor { float.findViewById<TextView>(ViewIds.titleText).text.toString() == "City opens new riverside park" }
        // after its 3 s the window slides away into the bar, whose tap brings it back
        waitFor { overlays().singleOrNull()?.let { it != float } == true }
        overlays().single().performClick()
        waitFor { overlays() == listOf(float) }
        // a new play while the window sits in its bar brings the window back in place, without the bar
        waitFor { overlays().singleOrNull()?.let { it != float } == true }
        ComponentBus.with("Float", "showFloatWindow").params("context", home.get()).params("fragmentManager", home.get().supportFragmentManager).callSync<Any>()
        waitFor { overlays() == listOf(float) }
        assertEquals(0f, float.translationX)

        ComponentBus.with("Float", "hideFloatWindow").callSync<Any>()
        idle()
        assertEquals(emptyList<View>(), overlays())
        ComponentBus.with("Float", "restoreFloatWindow").params("context", home.get()).params("fragmentManager", home.get().supportFragmentManager).callSync<Any>()
        waitFor { overlays() == listOf(float) }
    }

    @Test
    fun declinedPermissionShowsNoWindowAndIsAskedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val home = playFromFmHomeAndGoBack()
        clickText(permissionDialog(home)!!.dialog!!.window!!.decorView, "Cancel")
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(emptyList<View>(), overlays())
        ComponentBus.with("Float", "showFloatWindow").params("context", home.get()).params("fragmentManager", home.get().supportFragmentManager).callSync<Any>()
        waitFor { permissionDialog(home)?.dialog?.isShowing == true }
        assertEquals(emptyList<View>(), overlays())
    }

    /** Plays the FM home's first row, then goes back from the player page to the FM page, where the app asks for the permission. */
    private fun playFromFmHomeAndGoBack(): ActivityController<FmContainerActivity> {
        val app = RuntimeEnvironment.getApplication()
        HostMediaSessions.install(app)
        ComponentBus.with("Fm", "openFMPage").callSync<Any>()
        val home = Robolectric.buildActivity(FmContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitFor { find(home.get().window.decorView, "City opens new riverside park") != null }
        val row = find(home.get().window.decorView, "City opens new riverside park")!!
        DataBindingUtil.getBinding<FmListItemCommonBinding>(row)!!.iconView.performClick()
        var intent = shadowOf(app).nextStartedActivity
        waitFor { intent?.component?.className == AudioControlContainerActivity::class.java.name || run { intent = shadowOf(app).nextStartedActivity; false } }
        val player = Robolectric.buildActivity(AudioControlContainerActivity::class.java, intent).setup()
        waitFor { AudioPlayManager.instance.playState == 1 }
        // no window before the user allows it
        assertEquals(emptyList<View>(), overlays())
        player.get().finish()
        player.pause().stop().destroy()
        home.pause().resume()
        waitFor { permissionDialog(home)?.dialog?.isShowing == true }
        return home
    }

    private fun permissionDialog(home: ActivityController<FmContainerActivity>): SelectDialog? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(home.get().supportFragmentManager).filterIsInstance<SelectDialog>().singleOrNull()
    }

    /** The app's shown overlay windows. */
    private fun overlays(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter {
        it.visibility == View.VISIBLE && (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    }

    private fun clickText(root: View, text: String) {
        var view: View? = findText(root, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    private fun findText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun find(view: View, text: String): View? {
        var v = findText(view, text)
        while (v != null && DataBindingUtil.getBinding<FmListItemCommonBinding>(v) == null) v = v.parent as? View
        return v
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            idle()
        }
        throw AssertionError("condition not met")
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
}
