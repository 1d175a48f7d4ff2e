/*
 * Drives the user-center module end to end under Robolectric, against the server that the
 * LocalServer rule starts, and reaches it through the component bus, LoginService,
 * RegisterViewModel and the container activity's fragments. Each test reads the code the server
 * issues from server.store, so it can type both the right code and a wrong one. It then checks the
 * server's answer as a result code, a toast, the login flag or a row in the store. The bus starts
 * pages as intents that Robolectric records, and the test pops each intent and builds the activity
 * itself. Work posted to the main looper runs only when a helper idles it, so every step is
 * followed by idle() or a polling loop.
 */
package app.usercenter

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.generated.UsercenterComponent
import app.viewmodel.RegisterViewModel
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.UsercenterContainerActivity
import com.zenmenix.android.component_usercenter.areacode.AreaCodeChooseFragment
import com.zenmenix.android.component_usercenter.login.LoginFragment
import com.zenmenix.android.component_usercenter.password.PasswordFindBackFragment
import com.zenmenix.android.R
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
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
import org.robolectric.Shadows.shadowOf

/**
 * The login state seen by the other components: a page behind login opens the login page first;
 * the SMS-code login checks the code the server sent and opens those pages afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class UsercenterLoginTest {

    @get:Rule
    val localServer = LocalServer()
    /**
     * This is a getter, not a stored val, because the rule assigns its lateinit server in
     * before(). That runs after this instance is built, so reading it at construction would throw.
     */
    private val server get() = localServer.server

    @After
    fun stopServer() {
        // Logging out after every test means that a login made in one test does not carry into the
        // next test's assertFalse(isLogin()) checks.
        runBlocking { LoginService().logout(false) }
        // The idle lets the work that logout posts to the main looper run before the next test
        // starts.
        idle()
    }

    /**
     * Runs every task that is due now on the paused main looper, without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The login page as the bus opens it. */
    private fun loginPage() = ComponentBus.with("Usercenter", "showLoginPage").callSync<Any>().let {
        // The bus call's result is dropped. Only the intent it starts matters: nextStartedActivity
        // pops it, and setup() takes the activity through create, start and resume.
        Robolectric.buildActivity(UsercenterContainerActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { idle() }
    }

    /** Taps the view and waits for the toast that the server's answer gives. */
    private fun toastAfterTapping(view: TextView): String? {
        // The toast is shown only after the request thread answers. So the loop alternates idling
        // the looper with 100 ms sleeps, up to 50 rounds, which is about 5 seconds.
        view.performClick()
        for (i in 0 until 50) {
            idle()
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(100)
        }
        // If no toast appeared in time, this returns null, or the latest earlier toast if the
        // caller did not reset ShadowToast first.
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Pops the next started intent. It returns the page name only when the intent targets the
     * container activity, and otherwise null.
     */
    private fun nextStartedPage(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?.takeIf { it.component?.className == UsercenterContainerActivity::class.java.name }
            ?.getStringExtra(UsercenterContainerActivity.KEY_BUNDLE_PAGE)

    @Test
    fun pageBehindLoginOpensTheLoginPage() {
        // Not logged in, so the bus call is expected to fail with code -3 while it still starts
        // the container activity.
        val result = ComponentBus.with("Usercenter", "showUserInfoPage").callSync<Any>()
        idle()
        assertEquals(-3, result.code)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(UsercenterContainerActivity::class.java.name, intent.component?.className)
        // The container is built from the recorded intent, and its single fragment must be the
        // login page, not the user-info page that was asked for.
        val activity = Robolectric.buildActivity(UsercenterContainerActivity::class.java, intent).setup().get()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.single() is LoginFragment)
    }

    @Test
    fun smsCodeLoginChecksTheSentCode() {
        // The wrong code is chosen so it always differs from the issued one: if the server issued
        // "000000", the test types "111111", and otherwise it types "000000".
        val phone = "13800001111"
        val code = server.store.issueCode("sms:$phone", 6)
        val wrong = runBlocking { LoginService().loginByCaptcha("+86", phone, if (code == "000000") "111111" else "000000") }
        idle()
        // A wrong code must give error 10002 and leave the user logged out.
        assertEquals(10002, wrong.code)
        assertFalse(UsercenterComponent.isLogin())

        val right = runBlocking { LoginService().loginByCaptcha("+86", phone, code) }
        idle()
        // With the right code the login succeeds, and the user info now carries the phone the code
        // was sent to.
        assertTrue(right.isSuccess())
        assertTrue(UsercenterComponent.isLogin())
        assertEquals(phone, UsercenterComponent.userInfo.value?.mobile)

        // The same bus call that was refused while logged out now succeeds, and it starts the
        // container with the page extra "UserInfo".
        val page = ComponentBus.with("Usercenter", "showUserInfoPage").callSync<Any>()
        idle()
        assertTrue(page.isSuccess)
        assertEquals("UserInfo", nextStartedPage())
    }

    /**
     * Observing forever keeps the returned LiveData active without a lifecycle owner. The loop
     * then idles for up to 500 × 10 ms for a value, and the trailing !! throws if none came.
     */
    private fun register(vm: RegisterViewModel) = vm.register().also { result ->
        result.observeForever {}
        for (i in 0 until 500) {
            idle()
            if (result.value != null) break
            Thread.sleep(10)
        }
    }.value!!

    /**
     * Registers with a wrong code and then the right one, logs out, and logs in again with the
     * registered password. This proves the server stored the account.
     */
    @Test
    fun registerChecksTheCodeAndTheAccountLogsInAgain() {
        val phone = "13900002222"
        val vm = RegisterViewModel()
        vm.phoneText().value = phone
        vm.passwordText().value = "secret123"
        val code = server.store.issueCode("sms:$phone", 6)
        vm.captchaText().value = if (code == "000000") "111111" else "000000"
        assertEquals(10002, register(vm).code)
        assertFalse(UsercenterComponent.isLogin())

        vm.captchaText().value = code
        assertTrue(register(vm).isSuccess())
        assertTrue(UsercenterComponent.isLogin())
        runBlocking { LoginService().logout(false) }
        idle()
        assertFalse(UsercenterComponent.isLogin())

        val again = runBlocking { LoginService().loginByAccount("+86", phone, "secret123") }
        idle()
        assertTrue(again.isSuccess())
        assertEquals(phone, UsercenterComponent.userInfo.value?.mobile)
    }

    /** The shown text views of the page, in order. */
    private fun shown(view: View): List<TextView> = when {
        // A hidden view hides its whole subtree, so a visible child under a gone parent is not
        // listed.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        // The walk is depth-first in child order, so the texts come out in layout order. EditText
        // is a TextView, so inputs are listed too.
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each round moves the looper clock 100 ms with idleFor, so delayed posts run, and then sleeps
     * 50 ms for background threads. After 100 rounds it returns without failing, so callers assert
     * afterwards.
     */
    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (what()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun areaCodeChosenFromTheServersListShowsOnTheLoginPage() {
        // The helper waits on the last of the expected entries so the list is known to be filled
        // before its order is read.
        val page = loginPage()
        val root = page.get().window.decorView
        (page.get().supportFragmentManager.fragments.single() as LoginFragment).showAreaCodeChooser()
        waitFor { shown(root).any { it.text == "澳大利亚" } }
        // Anything shown above the list is cut off by dropping up to the first "+86". The next 8
        // texts are four code/name pairs.
        val texts = shown(root).map { it.text.toString() }
        // the common codes first, then by letter
        assertEquals(listOf("+86", "中国", "+852", "中国香港", "+1", "美国", "+61", "澳大利亚"), texts.drop(texts.indexOf("+86")).take(8))

        // The search field is the only visible EditText; single() fails if there are more.
        val search = shown(root).filterIsInstance<EditText>().single()
        // A code that matches nothing must show the empty-list text, and clearing the field must
        // bring the full list back.
        search.setText("999")
        waitFor { shown(root).any { it.text == "暂无区号" } }
        assertTrue(shown(root).any { it.text == "暂无区号" })
        search.setText("")
        waitFor { shown(root).any { it.text == "中国香港" } }
        (shown(root).first { it.text == "中国香港" }.parent as View).performClick()
        // Tapping the row closes the chooser. The wait ends when its entries are gone and the
        // login page shows "+852".
        waitFor { shown(root).any { it.text == "+852" } && shown(root).none { it.text == "中国香港" } }
        assertTrue(page.get().supportFragmentManager.fragments.none { it is AreaCodeChooseFragment })
        assertTrue(shown(root).any { it.text == "+852" })
        // the voice code is offered for Chinese numbers only
        waitFor { shown(root).none { it.text.toString() == "短信未收到？获取语音码" } }
        assertTrue(shown(root).none { it.text.toString() == "短信未收到？获取语音码" })
        // The chosen country lives in a LiveData reached through the class, not the page, so it
        // outlives this page. Setting it back to China keeps later tests from starting at "+852".
        AreaCodeChooseFragment.getSelectedCountry().value = "中国" to "+86"
        // Destroys the page so it is not left open for the next test.
        page.pause().stop().destroy()
    }

    @Test
    fun perfectPhoneBindsTheSentCodesPhoneToTheEmailUser() {
        // Logs in an email user with an empty area code and an empty password. The phone is then
        // completed for that user on the page the bus opens.
        assertTrue(runBlocking { LoginService().loginByAccount("", "user7070@mail.example", "") }.isSuccess())
        ComponentBus.with("Usercenter", "showComplementMobilePage").params("openType", "2").callSync<Any>()
        val page = Robolectric.buildActivity(UsercenterContainerActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { idle() }
        // The inputs are found once, by their hints. submit only types into them and taps "下一步"
        // again.
        val inputs = shown(page.get().window.decorView).filterIsInstance<EditText>()
        fun submit(phone: String, code: String): String? {
            // Resetting the toast first makes toastAfterTapping wait for this tap's answer, not
            // the previous one.
            ShadowToast.reset()
            inputs.first { it.hint == "请输入手机号" }.setText(phone)
            inputs.first { it.hint == "请输入验证码" }.setText(code)
            idle()
            return toastAfterTapping(shown(page.get().window.decorView).first { it.text == "下一步" })
        }
        val phone = "13900007070"
        val code = server.store.issueCode("sms:$phone", 6)
        assertEquals("验证码错误", submit(phone, if (code == "000000") "111111" else "000000"))
        assertEquals("手机号已补全", submit(phone, code))
        // The server's user row with uid 20005 now holds the phone, and the local user info
        // matches it.
        assertEquals(phone, server.store.find("users", "uid", "20005")["mobile"])
        assertEquals(phone, UsercenterComponent.userInfo.value?.mobile)
        page.pause().stop().destroy()
    }

    @Test
    fun emailPageLogsInByTheBoundEmail() {
        val page = loginPage()
        val activity = page.get()
        // The login page's single fragment is the LoginFragment that the email page is opened
        // from.
        val login = activity.supportFragmentManager.fragments.single() as LoginFragment
        login.toggleAgreement()
        login.onClickEmailLogin()
        idle()
        fun submit(email: String): String? {
            ShadowToast.reset()
            // Both fields are set directly on the views; the tap then sends them to the server.
            activity.findViewById<TextView>(R.id.login_email_input).text = email
            activity.findViewById<TextView>(R.id.login_email_password_input).text = "Secret123"
            idle()
            return toastAfterTapping(activity.findViewById(R.id.login_email_submit))
        }
        // An address the server has no account for gives the "账号不存在" toast and no login.
        assertEquals("账号不存在", submit("nobody@mail.example"))
        assertFalse(UsercenterComponent.isLogin())
        // the page goes back to the login page on every answer: open it again
        login.onClickEmailLogin()
        idle()
        // The bound email logs in. The user info takes that account's mobile, and the container
        // finishes.
        assertEquals("登录成功", submit("user5555@mail.example"))
        assertTrue(UsercenterComponent.isLogin())
        assertEquals("13800005555", UsercenterComponent.userInfo.value?.mobile)
        assertTrue(activity.isFinishing)
        page.pause().stop().destroy()
    }

    @Test
    fun forgotPasswordPageResetsThePasswordWithTheCodeSentToThePhone() {
        val phone = "13800003333"
        val page = loginPage()
        val activity = page.get()
        val login = activity.supportFragmentManager.fragments.single() as LoginFragment
        // 密码登录, then 忘记密码
        login.onClickSwitchLoginMode()
        idle()
        login.onClickFindPassword()
        idle()
        // The find-back page opens as a child of the login fragment, not of the activity.
        assertTrue(login.childFragmentManager.fragments.single() is PasswordFindBackFragment)

        val code = server.store.issueCode("sms:$phone", 6)
        // The phone and the password are typed once. Only the code changes between the two
        // submits.
        activity.findViewById<TextView>(R.id.find_back_phone_input).text = phone
        // the password field's mask is set once: setting a new one each time re-set the text, whose watcher asked for it again without end
        activity.findViewById<TextView>(R.id.find_back_password_input).text = "Secret123"
        fun submitWith(typed: String): String? {
            ShadowToast.reset()
            activity.findViewById<TextView>(R.id.find_back_code_input).text = typed
            idle()
            return toastAfterTapping(activity.findViewById(R.id.find_back_submit))
        }
        assertEquals("验证码错误", submitWith(if (code == "000000") "111111" else "000000"))
        // A wrong code must leave the server's "hasPassword" flag at "0"; the right code sets it
        // to "1".
        assertEquals("0", server.store.find("users", "mobile", phone)["hasPassword"])
        assertEquals("密码重置成功", submitWith(code))
        assertEquals("1", server.store.find("users", "mobile", phone)["hasPassword"])
        // the host draws open pages: this one is closed before the next test
        page.pause().stop().destroy()
    }
}
