/*
 * Checks the subscribe page's goods loading against the LocalServer and the store payment path of
 * HwBillingUtils. SubscribeViewModel is given a request naming a product code and loads the goods
 * types and then that type's goods, which the test reads from its LiveData. The @After step clears
 * the login answer set by the payment test, so it does not reach later tests.
 */
package pay

import com.zenmenix.android.waitFor
import appserver.LocalServer
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import com.zenmenix.android.component_pay.info.GoodsBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pay.vm.SubscribeViewModel
import renvelia.HwBillingUtils

/**
 * The subscribe page's goods: goods types and then the goods of the chosen type from the server,
 * lowest position first and preselected; a store payment answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PayGoodsTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @After
    fun stopServer() {
        Auth.withHW().loginAnswer = null
    }

    @Test
    fun subscribePageLoadsGoodsOfChosenTypeSorted() {
        val vm = SubscribeViewModel()
        vm.requestJson = """{"productCodeList":["weekly"]}"""
        vm.getGoodsTypeList()
        // The goods answer awaited here holds the list checked below.
        val result = waitFor { vm.goodsResult.value }
        assertEquals(listOf("", "weekly", "all"), vm.vipLevels.value)
        // pageIndex 1 lines up with the place of weekly in vipLevels.
        assertEquals(1, vm.pageIndex.value)
        val goods = result.data!!.goodsList
        // The goods come lowest position first, and the state list shows that only the first is
        // preselected.
        assertEquals(listOf(302, 303, 301), goods.map { it.goodsId })
        assertEquals(listOf(1, 0, 0), goods.map { it.state })
    }

    @Test
    fun huaweiPaymentIsNeverPaid() = runBlocking {
        val goods = GoodsBean(goodsId = 301, innerId = "weekly.12", innerType = "2")
        // Without a login answer the payment ends in Error; once login succeeds, it still ends in
        // Cancel rather than a payment.
        assertTrue(HwBillingUtils().pay(goods, "{}") is AuthResult.Error)
        Auth.withHW().loginAnswer = AuthResult.Success("HW", "Login")
        assertTrue(HwBillingUtils().pay(goods, "{}") is AuthResult.Cancel)
    }
}
