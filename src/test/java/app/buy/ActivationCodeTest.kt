/*
 * Drives the activation code page and its view model against the LocalServer rule's server. The
 * first test signs in through LoginService with a code the store issues, opens
 * AcvatitionContainerActivity on its ActivationCode page, types codes and taps confirm. It then
 * polls the store until that code's usedBy names the new user's uid. The refusal test skips the
 * server login: it registers SignedIn under "Usercenter" on ComponentBus and reads result codes
 * through activate. stopServer unregisters that component after each test.
 */
package app.buy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding5.ActivationCodeBinding
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.IComponent
import cn.britelor.component_bus.Request
import cn.britelor.component_bus.Result
import com.zenmenix.android.R
import com.zenmenix.android.component_buy.AcvatitionContainerActivity
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.runBlocking
import login.LoginService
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

/**
 * Activation code: a signed-in user types a code the server holds as unused on the page and redeems it
 * (a code under 15 characters can't be sent); a used, an unknown code and a code without a user are refused.
 */
@RunWith(RobolectricTestRunner::class)
class ActivationCodeTest {

    /**
     * A JUnit rule on a per-test instance, so each test constructs its own LocalServer, whose
     * store the assertions seed and read.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /** The test starts signed in as [uid]: a user center that answers only userInfo. */
    private class SignedIn(private val uid: String?) : IComponent() {
        /**
         * The map is cast unchecked to whatever T the caller asks for. Any action other than
         * userInfo, or a null uid, gets error -1.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T> onCallSync(request: Request): Result<T> =
            if (request.action == "userInfo" && uid != null) Result.resultSuccess(mapOf("uid" to uid) as T)
            else Result.resultError(-1, "not signed in")

        /**
         * The suspending call answers exactly as the synchronous one.
         */
        override suspend fun <T> onCall(request: Request): Result<T> = onCallSync(request)

        /**
         * No interceptor names for any action.
         */
        override fun getInterceptorNames(action: String): Array<String>? = null
    }

    @After
    fun stopServer() {
        // ComponentBus is reached statically, so without this a SignedIn registered by one test
        // would still answer in the next.
        ComponentBus.unregister("Usercenter")
    }

    @Test
    fun codeTypedOnThePageIsRedeemed() {
        val phone = "13800002222"
        // Signs in through the real login path with a code the store issues for this phone, so the
        // store holds a user with a uid.
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, server.store.issueCode("sms:$phone", 6)) }.isSuccess())
        // The "page" extra picks the activation code page inside the container.
        val intent = Intent(RuntimeEnvironment.getApplication(), AcvatitionContainerActivity::class.java).putExtra("page", "ActivationCode")
        val activity = Robolectric.buildActivity(AcvatitionContainerActivity::class.java, intent).setup().get()
        val input = activity.findViewById<EditText>(R.id.buy_code_input)
        val confirm = activity.findViewById<TextView>(R.id.buy_code_confirm)
        // a code shorter than 15 characters leaves the button disabled
        input.setText("ZX2026WEEKLY01")
        // Idles the main looper so any work posted by the text change has run before the button is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(confirm.isEnabled)
        // The previous code had 14 characters and kept the button disabled; this one has 16 and
        // enables it.
        input.setText("ZX2026WEEKLY0002")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // The uid the server gave the user created at sign-in; the redeemed code must carry it as
        // usedBy.
        val user = server.store.find("users", "mobile", phone)!!["uid"]
        // Redeeming finishes off the test thread, so each round idles the looper and sleeps 10 ms,
        // up to 500 rounds (about 5 s), returning as soon as the store shows the redemption.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.store.find("activationCodes", "code", "ZX2026WEEKLY0002")!!["usedBy"] == user) return
            Thread.sleep(10)
        }
        // Reached only when no round saw the code redeemed.
        throw AssertionError("code not redeemed")
    }

    @Test
    fun clearIconShowsOnceACodeIsTyped() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AcvatitionContainerActivity::class.java).putExtra("page", "ActivationCode")
        val activity = Robolectric.buildActivity(AcvatitionContainerActivity::class.java, intent).setup().get()
        val input = activity.findViewById<EditText>(R.id.buy_code_input)
        input.setText("ZX2026")
        shadowOf(Looper.getMainLooper()).idle()
        // The binding is found from the input view; its helpIcon must be VISIBLE once six
        // characters are typed.
        assertEquals(View.VISIBLE, DataBindingUtil.findBinding<ActivationCodeBinding>(input)!!.helpIcon.visibility)
    }

    @Test
    fun usedUnknownOrAnonymousCodesAreRefused() {
        // The view model sees uid 10001 through the bus without any server login.
        ComponentBus.register("Usercenter", SignedIn("10001"))
        val viewModel = ActivationCodeViewModel()
        // The view model's ApiResult carries code 2 for the used code and 1 for the code the
        // server doesn't know.
        assertEquals(2, activate(viewModel, "ZX2026USED0001").code)
        assertEquals(1, activate(viewModel, "NOSUCHCODE").code)

        // This SignedIn has no uid, so its userInfo answers an error, and the view model must
        // report 401.
        ComponentBus.register("Usercenter", SignedIn(null))
        assertEquals(401, activate(viewModel, "ZX2026WEEKLY01").code)
    }

    /**
     * Starts the request and observes its LiveData, then turns the looper until the first value
     * arrives. It returns that value, or fails after 500 rounds of 10 ms.
     */
    private fun activate(viewModel: ActivationCodeViewModel, code: String): ApiResult<Unit> {
        var result: ApiResult<Unit>? = null
        val live = viewModel.activateCode(code)
        // observeForever needs no lifecycle owner, so a bare view model can be observed from a
        // test.
        live.observeForever { result = it }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            result?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer for $code")
    }
}
