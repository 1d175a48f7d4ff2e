/*
 * Opens the Buy component's pages through ComponentBus and checks which fragment lands in the
 * container and which rows it shows. open makes the synchronous bus call, takes the activity the
 * application was asked to start, builds it with Robolectric and returns the fragment in
 * ViewIds.VIEW_PRIMARY. The channel tests set ChannelStore's default channel before opening; two
 * also set the device manufacturer, and one a system property. Each restores the channel in
 * finally so later tests see the earlier one. onChannel also taps one row while signed out and
 * waits for the login page's intent.
 */
package app.buy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.device.isGoogleMarket
import app.res.ViewIds
import app.util.ChannelStore
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_buy.AcvatitionContainerActivity
import com.zenmenix.android.component_buy.buy.ActivationCodeFragment
import com.zenmenix.android.component_buy.buy.BuyFragment
import com.zenmenix.android.component_buy.buy.BuyFragmentGoogle
import com.zenmenix.android.component_buy.buy.BuyFragmentHN
import com.zenmenix.android.component_buy.buy.BuyFragmentHW
import com.zenmenix.android.component_usercenter.UsercenterContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties

/**
 * The Buy component opens one container; its "page" extra picks the activation code page or the
 * store subscription page (BuyFragmentGoogle on the Google Market channel, BuyFragmentHW on the Huawei channel on an EMUI
 * device, BuyFragmentHN on the Honor channel on an Honor device, BuyFragment where no store pay fits).
 */
@RunWith(RobolectricTestRunner::class)
class BuyPageTest {

    private fun open(action: String): Any? {
        assertTrue(ComponentBus.with("Buy", action).callSync().isSuccess())
        // Takes the intent the bus call asked the application to start; the next line fails if it
        // isn't the container.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AcvatitionContainerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AcvatitionContainerActivity::class.java, intent).setup().get()
        // Idling lets the container's fragment transactions commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // Null when no fragment sits in the primary view.
        return activity.supportFragmentManager.findFragmentById(ViewIds.VIEW_PRIMARY)
    }

    @Test
    fun activationCodePageIsShown() {
        assertEquals(ActivationCodeFragment::class.java, open("showActivationCodePage")?.javaClass)
    }

    @Test
    fun buyPageIsShown() {
        // The expected class follows whatever channel is current, so the test holds on any
        // channel.
        val expected = if (ChannelStore.instance.isGoogleMarket()) BuyFragmentGoogle::class.java else BuyFragment::class.java
        assertEquals(expected, open("showBuyPage")?.javaClass)
    }

    @Test
    fun googleBuyPageShowsItsRowsAndOpensTheActivationCode() {
        // Saved so finally can put it back whatever the assertions do.
        val channel = ChannelStore.getChannel()
        ChannelStore.setDefaultChannel("GoogleMarket")
        try {
            val page = open("showBuyPage") as BuyFragmentGoogle
            // Each label must be on a shown TextView that has a laid-out size; first throws if a
            // label is absent.
            val rows = listOf("我的订单", "激活码兑换", "管理订阅", "恢复购买").map { text ->
                shown(page.requireView()).first { it.text == text }.also { assertTrue(it.width > 0 && it.height > 0) }
            }
            // The second row, the activation code one, opens its page as the buy page's only child
            // fragment rather than as a new activity.
            rows[1].performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.childFragmentManager.fragments.single() is ActivationCodeFragment)
        } finally {
            ChannelStore.setDefaultChannel(channel)
        }
    }

    @Test
    fun otherChannelsBuyPageShowsItsRowsAndSignedOutRenewOpensTheLogin() {
        // A channel with no store pay of its own gets BuyFragment; the tapped row is the third
        // label.
        assertTrue(onChannel("xiaomi", listOf("我的订单", "激活码兑换", "自动续费管理", "我的优惠券", "收货地址"), "自动续费管理") is BuyFragment)
    }

    @Test
    fun huaweiBuyPageOnAnEmuiDeviceShowsItsRowsAndSignedOutRestoreOpensTheLogin() {
        // The manufacturer and the EMUI version property together make the device look like an
        // EMUI one, which BuyFragmentHW needs besides the channel.
        ShadowBuild.setManufacturer("HUAWEI")
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_14.0.0")
        assertTrue(onChannel("HuaWeiD", listOf("我的订单", "激活码兑换", "管理订阅", "恢复购买", "我的优惠券", "收货地址"), "恢复购买") is BuyFragmentHW)
    }

    @Test
    fun honorBuyPageOnAnHonorDeviceShowsItsRowsAndSignedOutManageOpensTheLogin() {
        // Only the manufacturer is set here; no system property is needed for BuyFragmentHN.
        ShadowBuild.setManufacturer("HONOR")
        assertTrue(onChannel("honor", listOf("我的订单", "激活码兑换", "管理订阅", "恢复购买", "我的优惠券", "收货地址"), "管理订阅") is BuyFragmentHN)
    }

    /** Opens the buy page on [channel], checks that [rows] are shown and that tapping [tap] signed out opens the login page. */
    private fun onChannel(channel: String, rows: List<String>, tap: String): Any? {
        val before = ChannelStore.getChannel()
        ChannelStore.setDefaultChannel(channel)
        try {
            val page = open("showBuyPage") as Fragment
            val views = shown(page.requireView())
            // Only shown texts found in rows are kept, in screen order. So every row must appear,
            // in exactly this order; the page's other texts are ignored.
            assertEquals(rows, views.map { it.text.toString() }.filter { it in rows })
            views.filter { it.text in rows }.forEach { assertTrue(it.width > 0 && it.height > 0) }
            views.first { it.text == tap }.performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Up to 300 rounds. Each call of nextStartedActivity pops one intent, and empty rounds
            // sleep 10 ms. The first intent found after the tap is taken as the login.
            val login = (1..300).firstNotNullOfOrNull {
                shadowOf(Looper.getMainLooper()).idle()
                app.nextStartedActivity.also { if (it == null) Thread.sleep(10) }
            }
            // The started intent must name the Login page through the usercenter container's page
            // key.
            assertEquals("Login", login?.getStringExtra(UsercenterContainerActivity.KEY_BUNDLE_PAGE))
            return page
        } finally {
            ChannelStore.setDefaultChannel(before)
        }
    }

    /**
     * Collects TextViews depth first in child order. A subtree whose root isn't VISIBLE adds
     * nothing, and neither do views that are neither TextViews nor groups.
     */
    private fun shown(v: View): List<TextView> =
        if (v.visibility != View.VISIBLE) emptyList()
        else (v as? TextView)?.let { listOf(it) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
}
