package pay

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.generated.UsercenterComponent
import app.util.ChannelStore
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.R
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.fragment.PayFragment
import com.zenmenix.android.component_pay.fragment.SubscribeFragment
import com.zenmenix.android.component_pay.info.JSPayDataInfo
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The subscribe page (Pay/showProductSelect outside the store channels): the goods of the chosen type from
 * the server, the first one's price at the bottom, another goods' price once tapped; subscribing asks for
 * the renewal terms first, then makes an unpaid order on the server and opens the pay page for it over the goods;
 * a right holder's discount and the help-centre questions from the server; a paid article's own unpaid order.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribePageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    private val pages = mutableListOf<ActivityController<PayActivity>>()

    // a page left open would take the next page's shared voucher choice (PayState.reset)
    @After
    fun closePages() = pages.forEach { it.pause().stop().destroy() }

    @Test
    fun subscribeOrdersChosenGoodsUnpaid() {
        val (page, subscribe) = openPage("13800003333", """{"productCodeList":["weekly"]}""")
        val goods = waitFor { all(subscribe.requireView()).filterIsInstance<RecyclerView>().firstOrNull { (it.adapter?.itemCount ?: 0) == 3 } }
        val price = { texts(subscribe.requireView()).map { it.text.toString() } }
        assertTrue(price().toString(), "¥30" in price())

        goods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { "¥85".takeIf { it in price() } }

        // an auto-renewing goods needs the renewal terms agreed
        subscribe.subscribeViewModel().goodsInfo!!.goodsList[1].isRenew = 1
        subscribe.checkLoginAndSubscribe()
        assertEquals(page.getString(R.string.component_pay_privacy), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(page).nextStartedActivity)

        all(subscribe.requireView()).single { it.id == R.id.agreementCheckBox }.performClick()
        subscribe.checkLoginAndSubscribe()
        val pay = waitFor { page.supportFragmentManager.fragments.firstOrNull { it is PayFragment } }
        val order = server.store.find("orders", "orderSn", pay.requireArguments().getParcelable<JSPayDataInfo>("bundle_pay_data")!!.orderSn)!!
        assertEquals("303", order["goodsId"].toString())
        assertEquals(false, order["paid"])
    }

    @Test
    fun rightHolderSeesDiscountAndHelpQuestions() {
        val (_, subscribe) = openPage("13800003333", """{"productCodeList":["all"]}""")
        val shown = { texts(subscribe.requireView()).map { it.text.toString() } }
        // the weekly right takes the seeded 50 off the All goods' 598
        waitFor { shown().takeIf { "Subscriber discount" in it && "¥548" in it } }
        assertTrue(shown().toString(), shown().containsAll(listOf("How do I renew?", "Where are my purchases?", "Can I read on more than one phone?")))
    }

    @Test
    fun paidArticleIsOrderedAloneUnpaid() {
        val (page, subscribe) = openPage("13900003131", """{"productCodeList":["weekly"],"sourceId":"1006","appId":"100"}""")
        // the article's goods first (and chosen), then the weekly goods
        waitFor { all(subscribe.requireView()).filterIsInstance<RecyclerView>().firstOrNull { (it.adapter?.itemCount ?: 0) == 4 } }
        subscribe.checkLoginAndSubscribe()
        val pay = waitFor { page.supportFragmentManager.fragments.firstOrNull { it is PayFragment } }
        val order = server.store.find("orders", "orderSn", pay.requireArguments().getParcelable<JSPayDataInfo>("bundle_pay_data")!!.orderSn)!!
        assertEquals(listOf("art-1006", "6.00", false), listOf(order["goodsId"], order["amount"], order["paid"]))
    }

    /** Signs in and opens the subscribe page (Pay/showProductSelect) on the app's own channel. */
    private fun openPage(phone: String, productInfo: String): Pair<PayActivity, SubscribeFragment> {
        val code = server.store.issueCode("sms:$phone", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())
        UsercenterComponent.isLoginLiveData.observeForever {}
        // the app's own channel (the push component sets the Google store channel when it starts)
        ChannelStore.setDefaultChannel("zenmenix")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val call = ComponentBus.with("Pay", "showProductSelect")
            .params("activity", host).params("productInfo", productInfo)
            .callSync<Any>()
        assertTrue(call.msg, call.isSuccess)
        val page = Robolectric.buildActivity(PayActivity::class.java, shadowOf(host).nextStartedActivity).setup().also { pages += it }.get()
        return page to page.supportFragmentManager.fragments.single() as SubscribeFragment
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(1000) {
            // the page's own delays (the discounts come 500 ms after the goods) run on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun texts(v: View): List<TextView> = all(v).filterIsInstance<TextView>().filter { it.isShown }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
