/*
 * Drives the floating mini-player through the "Float" bus component and checks the EasyFloat
 * window tagged "float" after every call. Restore brings the window back only after a hide, never
 * after a dismiss, and a show sent without a context is refused with a result code.
 */
package floatwindow

import android.os.Looper
import cn.britelor.component_bus.ComponentBus
import com.lzf.easyfloat.EasyFloat
import com.zenmenix.android.component_fm.control.AudioControlContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The floating mini-player as the Float component is told: shown, hidden, restored; a restore
 * without an earlier hide shows nothing, and a show needs its context.
 */
@RunWith(RobolectricTestRunner::class)
class FloatWindowTest {

    @Test
    fun floatWindowIsShownHiddenAndRestored() {
        // Without the overlay permission granted, the window would not be shown at all.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(AudioControlContainerActivity::class.java).setup().get()
        // Every call sends the activity and its fragment manager, then idles the looper so the
        // window change takes effect before the check.
        fun call(action: String) = ComponentBus.with("Float", action).apply {
            params["context"] = activity
            params["fragmentManager"] = activity.supportFragmentManager
        }.callSync<Any>().also { shadowOf(Looper.getMainLooper()).idle() }

        assertTrue(call("showFloatWindow").isSuccess)
        assertTrue(EasyFloat.isShow("float"))
        call("hideFloatWindow")
        assertFalse(EasyFloat.isShow("float"))
        call("restoreFloatWindow")
        assertTrue(EasyFloat.isShow("float"))
        // A restore while the window is already shown keeps it shown.
        call("restoreFloatWindow")
        assertTrue(EasyFloat.isShow("float"))
        call("dismissFloatWindow")
        assertFalse(EasyFloat.isShow("float"))
        call("restoreFloatWindow")
        assertFalse(EasyFloat.isShow("float"))
    }

    @Test
    fun showWithoutContextIsRefused() {
        val result = ComponentBus.with("Float", "showFloatWindow").callSync<Any>()
        // With no context the show is refused with code -4.
        assertEquals(-4, result.code)
    }
}
