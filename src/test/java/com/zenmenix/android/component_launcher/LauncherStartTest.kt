/*
 * Starts the launcher activity from a reset first-launch state and finds the splash fragment and
 * the privacy dialog in that fragment's child manager. It taps the dialog's views and advances the
 * main looper's clock, then reads the next started intent from the application's queue. One test
 * starts a second launcher after agreeing, to see that the choice persists. Another stores a
 * poster record before the start and taps the splash picture to open its link.
 */
package com.zenmenix.android.component_launcher

import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.util.DefaultHandler
import app.util.KeyStore
import com.zenmenix.android.component_dialog.privacy.PrivacyAgreementDialog
import com.zenmenix.android.component_content.outline.OutLineActivity
import com.zenmenix.android.component_content.privacy.PrivacyWebViewActivity
import com.zenmenix.android.component_launcher.loading.LauncherLoadingFragment
import com.zenmenix.android.component_main.MainActivity
import component.launcher.LauncherComponent
import launcher.binding.AbstractLoadingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: splash (loading fragment), then on a first launch the privacy dialog; agreeing goes
 * on to the main page through the bus, refusing stays there, and the choice is kept for the next
 * start, which goes from the splash straight to the main page.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {

    /**
     * Reset before each test, so each one begins as a first launch whatever an earlier test
     * stored.
     */
    @Before
    fun firstLaunch() {
        KeyStore.putLong("consentToPrivacyAgreementVersionKey", 0L)
        KeyStore.putBoolean("consentToPrivacyAgreementKey", false)
        KeyStore.putBoolean("isEnterBasic", false)
    }

    /**
     * The idle after setup runs work the start posted, such as showing the dialog.
     */
    private fun start(): LauncherContainerActivity {
        val activity = Robolectric.buildActivity(LauncherContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * single() fails unless exactly one loading fragment is attached.
     */
    private fun splash(activity: LauncherContainerActivity): LauncherLoadingFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<LauncherLoadingFragment>().single()

    /**
     * The dialog lives in the splash's child fragment manager under this tag; null means it is not
     * shown.
     */
    private fun privacyDialog(activity: LauncherContainerActivity): PrivacyAgreementDialog? =
        splash(activity).childFragmentManager.findFragmentByTag("PrivacyAgreementDialog") as PrivacyAgreementDialog?

    private fun runFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Takes the oldest started intent off the queue, so successive calls see the starts in order.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun agreeingGoesToTheMainPageAndIsRemembered() {
        val first = start()
        val dialog = privacyDialog(first)
        assertNotNull("privacy dialog on first launch", dialog)

        dialog!!.mBinding.positiveText.performClick()
        // Runs the delayed work of the next 8 seconds of looper time.
        runFor(8)

        assertTrue(LauncherComponent.isConsentToPrivacyAgreement())
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(first.isFinishing)

        // A second launch in the same test, with the consent already stored.
        val second = start()
        assertNull("no privacy dialog once agreed", privacyDialog(second))
        runFor(8)
        // The first start was already taken off the queue, so this intent belongs to the second
        // launcher.
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun refusingStaysOnTheSplashWithTheDialog() {
        val activity = start()
        val dialog = privacyDialog(activity)!!

        dialog.mBinding.contentText.performClick()
        runFor(8)

        assertFalse(LauncherComponent.isConsentToPrivacyAgreement())
        // Refusing opens the basic-mode privacy page of the Content component over the splash.
        assertEquals(PrivacyWebViewActivity::class.java.name, nextStarted()?.component?.className)
        // The launcher stays open behind the privacy page.
        assertFalse(activity.isFinishing)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun tappingThePosterOpensItsLink() {
        // A single poster record is stored under the loading key before the start, so the loading
        // fragment can find it.
        DefaultHandler.instance.putString("Key_Poster_Ordinary_Loading", """[{"id":1,"title":"Spring reading week",
            "imgUrl":"https://img.example/spring.png","linkUrl":"https://www.news.example/2024/spring.html",
            "startTimeStamp":0,"endTimeStamp":4102444800000,"priorityLevel":0,"prioStartTimeStamp":0,"prioEndTimeStamp":0}]""")
        val activity = start()
        privacyDialog(activity)!!.mBinding.positiveText.performClick()
        // Alternates idles with real sleeps, about two seconds in all, so work on other threads
        // can finish and post back.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }

        // The binding is looked up from the splash's root view; its imageView is the poster.
        DataBindingUtil.getBinding<AbstractLoadingBinding>(splash(activity).requireView())!!.imageView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = nextStarted()
        assertEquals(OutLineActivity::class.java.name, opened?.component?.className)
        // The poster's linkUrl travels as the "url" extra.
        assertEquals("https://www.news.example/2024/spring.html", opened?.getStringExtra("url"))
    }
}
