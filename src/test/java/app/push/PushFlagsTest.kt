package app.push

import app.util.AppUtils
import app.util.KeyStore
import cn.britelor.component_bus.ComponentBus
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Push through the bus: the push switch is kept and stops or resumes the push service, and a push
 * starts only after the privacy agreement; without it initPush refuses.
 */
@RunWith(RobolectricTestRunner::class)
class PushFlagsTest {

    @Test
    fun pushSwitchIsKeptAndStopsAndResumesPush() {
        assertTrue(ComponentBus.with("Push", "setPushFlag").params("flag", false).callSync().isSuccess)
        assertEquals(false, ComponentBus.with("Push", "getPushFlag").callSync().data)
        assertTrue(JPushInterface.isPushStopped(AppUtils.appContext))

        ComponentBus.with("Push", "setPushFlag").params("flag", true).callSync()
        assertEquals(true, ComponentBus.with("Push", "getPushFlag").callSync().data)
        assertFalse(JPushInterface.isPushStopped(AppUtils.appContext))

        // the flag must be a Boolean, not its text
        assertEquals(-5, ComponentBus.with("Push", "setPushFlag").params("flag", "false").callSync().code)
    }

    @Test
    fun initPushWaitsForThePrivacyAgreementAndKeepsASwitchedOffPush() {
        KeyStore.putLong("consentToPrivacyAgreementVersionKey", 795L)
        KeyStore.putBoolean("consentToPrivacyAgreementKey", false)
        assertFalse(ComponentBus.with("Push", "initPush").callSync().isSuccess)

        KeyStore.putBoolean("consentToPrivacyAgreementKey", true)
        KeyStore.putBoolean("pushFlag", false)
        assertTrue(ComponentBus.with("Push", "initPush").callSync().isSuccess)
        assertTrue(JPushInterface.isPushStopped(AppUtils.appContext))
    }
}
