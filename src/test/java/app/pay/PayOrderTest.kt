package app.pay

import appserver.LocalServer
import cn.britelor.android.auth.AuthResult
import com.zenmenix.android.component_pay.service.PayType
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paying an order: the server hands out the pay data, the pay SDK (stand-in) answers "cancelled",
 * so the order stays unpaid; only an order the server holds as paid queries as paid.
 */
@RunWith(RobolectricTestRunner::class)
class PayOrderTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun cancelledPaymentLeavesOrderUnpaid() {
        val result = onWorker { PayService().pay(PayType.WX, "SN-1001") }
        assertEquals(1001, result.code)
        assertTrue(result.data is AuthResult.Cancel)

        assertFalse(runBlocking { PayService().payQuery("SN-1001") }.isSuccess())
        assertEquals(1, runBlocking { PayService().payQuery("SN-0999") }.data?.orderStatus)
    }

    @Test
    fun unknownOrderAndWalletAreRefused() {
        assertFalse(onWorker { PayService().pay(PayType.ZFB, "SN-404") }.isSuccess())
        assertFalse(runBlocking { PayService().payByZenmeNix("SN-1001", "") }.isSuccess())
        // nothing was paid by the attempts
        assertFalse(runBlocking { PayService().payQuery("SN-1001") }.isSuccess())
    }

    /** The pay SDK answers in the app's scope on the main thread, so the call runs on a worker while the main looper turns. */
    private fun <T> onWorker(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        repeat(1000) {
            result?.let { return it.getOrThrow() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no answer from PayService")
    }
}
