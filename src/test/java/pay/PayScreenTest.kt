/*
 * Drives the Pay component through the bus against the LocalServer: the pay dialog for an order, a
 * wallet refusal, a reward order and a product choice. signIn logs in with a code the server
 * issues. Each bus call starts an activity from a host, and the test rebuilds it from the recorded
 * intent before acting on its fragment. Results are read from the shared
 * PayActivity.authResultLiveData, from toasts and from the server store. The @After step resets
 * the store answer, the channel and the balance, which outlive a test.
 */
package pay

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.generated.UsercenterComponent
import app.pay.PayService
import app.storage.PreferenceStore
import app.util.ChannelStore
import login.LoginService
import appserver.LocalServer
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.android.auth.GoogleProductDetails
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.fragment.PayFragment
import com.zenmenix.android.component_pay.fragment.RewardFragment
import com.zenmenix.android.component_pay.fragment.SelectProductFragmentGoogle
import com.zenmenix.android.component_pay.info.JSPayDataInfo
import com.zenmenix.android.component_pay.service.PayType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The pay dialog (Pay/showPayDialog) for an order of the server: the signed-in user picks WeChat, the
 * server hands out the pay data, the pay SDK (stand-in) answers "cancelled"; the app says so, the
 * result is no payment and the order stays unpaid. Rewarding an author (Pay/showRewardPage) makes an
 * order on the server for the chosen amount and opens the pay dialog for it. Choosing a product
 * (Pay/showProductSelect, this build's Google channel) lists the server's goods at the store's prices,
 * and the store (stand-in) answers the purchase "cancelled".
 */
@RunWith(RobolectricTestRunner::class)
class PayScreenTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @After
    fun stopServer() {
        Auth.withGoogle().queryAnswer = null
        ChannelStore.setDefaultChannel("zenmenix")
        PreferenceStore.instance.remove("balance")
    }

    /**
     * The code is issued for this phone's key and used at once, so the login needs no other input.
     */
    private fun signIn() {
        val phone = "13800002222"
        val code = server.store.issueCode("sms:$phone", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())
        UsercenterComponent.isLoginLiveData.observeForever {}
        idle()
    }

    @Test
    fun payDialogPaysOrderAndStoreAnswersCancelled() {
        signIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val call = ComponentBus.with("Pay", "showPayDialog")
            .params("activity", host)
            .params("payDataInfo", """{"goods_name":"weekly","price":"198.00"}""")
            .params("orderSn", "SN-1001")
            .callSync<Any>()
        assertTrue(call.msg, call.isSuccess)
        // The dialog is started from the host activity, so its intent is read from the host's
        // shadow.
        val intent = shadowOf(host).nextStartedActivity
        val pay = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()
        idle()
        val fragment = pay.supportFragmentManager.fragments.single { it is PayFragment } as PayFragment
        val modes = firstList(fragment.requireView())!!
        // With no codes given, buildPayModeList yields four modes, ZENMENIX, WX, ZFB and UNION,
        // which the list shows.
        assertEquals(4, modes.adapter!!.itemCount)

        // The result LiveData is static and shared, so the wait compares by identity to catch only
        // this payment's result.
        val before = PayActivity.authResultLiveData.value
        // Position 1 is WX in the default order.
        modes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        fragment.onClickPay()
        waitFor { PayActivity.authResultLiveData.value?.takeIf { it !== before } }

        assertEquals(pay.getString(R.string.payCancel), ShadowToast.getTextOfLatestToast())
        assertTrue(PayActivity.authResultLiveData.value!!.data is AuthResult.Cancel)
        assertFalse(pay.isFinishing)
        // payQuery for the same order fails, so the order stays unpaid.
        assertFalse(runBlocking { PayService().payQuery("SN-1001") }.isSuccess())
    }

    @Test
    fun walletRefusalIsReportedAndPageStays() {
        signIn()
        // A balance is stored before the page opens, where the wallet is offered first.
        PreferenceStore.instance.putInt("balance", 500)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ComponentBus.with("Pay", "showPayDialog").params("activity", host)
            .params("payDataInfo", """{"goods_name":"weekly","price":"198.00"}""").params("orderSn", "SN-1001").callSync<Any>()
        val pay = Robolectric.buildActivity(PayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        val fragment = pay.supportFragmentManager.fragments.single { it is PayFragment } as PayFragment

        // the wallet, the first mode, is chosen; the server has no wallet to charge
        val before = PayActivity.authResultLiveData.value
        fragment.onClickPay()
        // The wallet mode, left selected, fails on the server, and the result code is -1.
        assertEquals(-1, waitFor { PayActivity.authResultLiveData.value?.takeIf { it !== before } }.code)
        // No LoadingDialog is left behind once the refusal comes back.
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag("LoadingDialog"))
        assertFalse(pay.isFinishing)
    }

    @Test
    fun rewardPageOrdersChosenAmountAndOpensPayDialog() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val call = ComponentBus.with("Pay", "showRewardPage")
            .params("activity", host).params("article_id", "a1").params("source_id", "art-3001")
            .params("app_id", "app").params("title", "Issue 3").params("from_web_url", "")
            .callSync<Any>()
        assertTrue(call.msg, call.isSuccess)
        val page = Robolectric.buildActivity(ResultHolder::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        val reward = page.supportFragmentManager.fragments.single { it is RewardFragment } as RewardFragment
        val grid = all(reward.requireView()).filterIsInstance<GridView>().single()
        // The adapter's view for position 3 is passed as the clicked view, and that amount becomes
        // 12.00 on the order.
        grid.performItemClick(grid.adapter.getView(3, null, grid), 3, 3)
        // The submit button is found by its text among all TextViews of the page.
        val submit = texts(reward.requireView()).single { it.text == page.getString(R.string.component_pay_reward_submit) }
        assertTrue(submit.isEnabled)
        submit.performClick()

        // The next activity is started by the reward page itself, so its shadow is polled until an
        // intent appears.
        val intent = waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(PayActivity::class.java.name, intent.component?.className)
        val payData = intent.getParcelableExtra<JSPayDataInfo>("bundle_pay_data")!!
        // The order is looked up by the orderSn that the pay intent carries, which ties the dialog
        // to the server's order.
        val order = server.store.find("orders", "orderSn", payData.orderSn)!!
        assertEquals("12.00", order["amount"])
        assertEquals(false, order["paid"])
    }

    @Test
    fun productSelectShowsStorePricesAndStoreAnswersCancelled() {
        signIn()
        // the channel the app's push component sets when it starts
        ChannelStore.setDefaultChannel("GoogleMarket")
        // A monthly good is added to the store before the page asks for goods of that type.
        server.store.add("payGoods", mutableMapOf<String, Any>("goodsId" to 901, "goodsTypeCode" to "monthly", "goodsName" to "Weekly, 1 month",
            "price" to "30.00", "exactPrice" to "30.00", "innerId" to "weekly.month", "innerType" to "subsData"))
        // the store knows the product (a test's own answer); its pay answer stays "cancelled"
        Auth.withGoogle().queryAnswer = AuthResult.Success("Google", "Query", any = listOf(GoogleProductDetails("weekly.month",
            listOf(GoogleProductDetails.OfferDetails("offer-1", null, GoogleProductDetails.PricingPhases(listOf(GoogleProductDetails.PricingPhase("US$4.99"))))))))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val call = ComponentBus.with("Pay", "showProductSelect")
            .params("activity", host).params("productInfo", """{"productCodeList":["monthly"]}""")
            .callSync<Any>()
        assertTrue(call.msg, call.isSuccess)
        val page = Robolectric.buildActivity(PayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val select = page.supportFragmentManager.fragments.single() as SelectProductFragmentGoogle
        val goods = waitFor { select.viewModel.goodsInfo }.goodsList
        // The listed price is the store's US$4.99, not the server's 30.00.
        assertEquals("US$4.99", goods.single().price)

        select.checkTipAndPay()
        // Only the cancelled toast ends the wait; other toasts keep it polling.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == page.getString(R.string.component_pay_result_canceled) } }
        assertFalse(page.isFinishing)
    }

    @Test
    fun payModesFollowTheCallersCodes() {
        // known codes in the caller's order, unknown ones dropped; none given: the wallet and the three pay services
        assertEquals(listOf(PayType.ZFB, PayType.WX),
            PayActivity.buildPayModeList(arrayOf("alipay_app", "card", "weixin_app")).map { it.payMode })
        // With null codes, the wallet comes first, followed by the three pay services.
        assertEquals(listOf(PayType.ZENMENIX, PayType.WX, PayType.ZFB, PayType.UNION),
            PayActivity.buildPayModeList(null).map { it.payMode })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each of up to 1000 rounds runs the main looper's due tasks and returns the first non-null
     * value. Unlike the news tests' waitFor, idle does not move the looper clock forward. The 10
     * ms sleep gives background threads time, so the whole wait lasts at least 10 seconds before
     * it fails with AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(1000) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun firstList(v: View): RecyclerView? = all(v).filterIsInstance<RecyclerView>().firstOrNull()

    private fun texts(v: View): List<TextView> = all(v).filterIsInstance<TextView>()

    /**
     * Lists the view and all its descendants in preorder, including invisible ones, unlike the
     * texts helper of the news tests.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
