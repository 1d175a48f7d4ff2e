package app.fm

import android.os.Looper
import app.audio.session.AudioPlayManager
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_audio.info.AudioAuthInfo
import com.zenmenix.android.component_audio.info.AudioMediaItem
import com.zenmenix.android.component_fm.control.AudioControlContainerActivity
import com.zenmenix.android.component_fm.control.AudioControlFragment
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

    @Test
    fun fmComponentOpensPlayerPageWithPlayAndListTabs() {
        assertTrue(ComponentBus.with("Fm", "showAudioControlPage").callSync<Any>().isSuccess)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AudioControlContainerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AudioControlContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AudioControlFragment>().single()
        assertEquals(2, fragment.mBinding.tabLayout.tabCount)
    }

    @Test
    fun audioNeedingRightsIsTrialUnlessTheRightIsHeld() {
        fun item(check: Int, auth: AudioAuthInfo?) =
            AudioMediaItem(audioIsCheckAuth = check, categoryId = null, productCodeList = null, audioAuth = auth)
        val manager = AudioPlayManager.instance
        assertFalse(manager.isTrialAudio(item(0, null)))
        assertTrue(manager.isTrialAudio(item(1, null)))
        assertTrue(manager.isTrialAudio(item(1, AudioAuthInfo(power = 0))))
        assertFalse(manager.isTrialAudio(item(1, AudioAuthInfo(power = 1))))
        assertTrue(manager.isTrialAudio(item(2, AudioAuthInfo(power = 1))))
    }
}
