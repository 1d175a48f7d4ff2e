package pay

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.generated.UsercenterComponent
import app.json.ServerOverride
import app.pay.PayService
import login.LoginService
import appserver.AppServer
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.fragment.PayFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * result is no payment and the order stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PayScreenTest {

    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start(0)
        System.setProperty(ServerOverride.PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.stop()
    }

    @Test
    fun payDialogPaysOrderAndStoreAnswersCancelled() {
        val phone = "13800002222"
        val code = server.store.issueCode("sms:$phone", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())
        UsercenterComponent.isLoginLiveData.observeForever {}
        idle()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val call = ComponentBus.with("Pay", "showPayDialog")
            .params("activity", host)
            .params("payDataInfo", """{"goods_name":"weekly","price":"198.00"}""")
            .params("orderSn", "SN-1001")
            .callSync<Any>()
        assertTrue(call.msg, call.isSuccess)
        val intent = shadowOf(host).nextStartedActivity
        val pay = Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()
        idle()
        val fragment = pay.supportFragmentManager.fragments.single { it is PayFragment } as PayFragment
        val modes = firstList(fragment.requireView())!!
        assertEquals(4, modes.adapter!!.itemCount)

        modes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        fragment.onClickPay()
        waitFor { PayActivity.authResultLiveData.value }

        assertEquals(pay.getString(R.string.payCancel), ShadowToast.getTextOfLatestToast())
        assertTrue(PayActivity.authResultLiveData.value!!.data is AuthResult.Cancel)
        assertFalse(pay.isFinishing)
        assertFalse(runBlocking { PayService().payQuery("SN-1001") }.isSuccess())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> waitFor(value: () -> T?): T {
        repeat(1000) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun firstList(v: View): RecyclerView? {
        if (v is RecyclerView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) firstList(v.getChildAt(i))?.let { return it }
        return null
    }
}
