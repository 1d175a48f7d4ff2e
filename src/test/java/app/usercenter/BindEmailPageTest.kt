package app.usercenter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.BindEmailBinding
import app.binding.BindMobileFragmentBinding
import app.binding.SetPasswordBinding
import app.binding.UserInfoFragmentBinding
import com.zenmenix.android.HostPicturePicker
import com.zenmenix.android.HostRuntimePermission
import com.zenmenix.android.component_usercenter.userinfo.UserAvatarFragment
import com.zenmenix.android.component_usercenter.userinfo.UserInfoFragment
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import app.init.LibInitializer
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.UsercenterContainerActivity
import com.zenmenix.android.component_usercenter.bind.BindEmailFragment
import com.zenmenix.android.component_usercenter.bind.BindMobileFragment
import com.zenmenix.android.component_usercenter.account.AccountManagerFragment
import com.zenmenix.android.component_usercenter.password.ModifyPasswordFragment
import androidx.fragment.app.DialogFragment
import android.widget.EditText
import com.zenmenix.android.component_usercenter.password.SetPasswordFragment
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Binding an email from the account manager: the 邮箱 row of a user without an email opens the bind page,
 * whose submit checks the form and binds the address with the code the server sent to it; the 登录密码 row of a
 * user without a password opens the set page, whose 确定 stores it; with a password it opens the change page. The 手机号
 * row opens the bind phone page (after the change dialog for a bound number), which binds the number the code was sent to.
 * The profile's 昵称 and 简介 rows open their edit pages, whose 保存 stores the text on the server; 地区 opens the
 * country list, then a country's province and city pages, whose pick is stored. The avatar's 从相册选择 asks for the images permission, then the gallery's pick is
 * cropped and shown on the avatar page, whose 保存 uploads it as the user's avatar.
 */
@RunWith(RobolectricTestRunner::class)
class BindEmailPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    // the host draws visible windows: a page left open would be drawn in the next test, whose host has let its canvas go
    private val built = mutableListOf<ActivityController<*>>()

    @After
    fun logout() {
        runBlocking { LoginService().logout(false) }
        idle()
        built.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(root: View, text: String) {
        var view = find(root, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    @Test
    fun emailIsBoundWithTheCodeSentToIt() {
        val phone = "13800002222"
        val activity = accountPage(phone)
        tap(activity.window.decorView, "邮箱")
        val page = activity.supportFragmentManager.fragments.filterIsInstance<BindEmailFragment>().single()
        val binding = DataBindingUtil.findBinding<BindEmailBinding>(page.requireView())!!

        // a wrong address stops at the form: the error shows and nothing is bound
        binding.emailInput.setText("reader@")
        idle()
        binding.passwordToggle.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.emailError.visibility)
        assertNull(server.store.find("users", "email", "reader@"))

        val email = "reader@example.com"
        binding.emailInput.setText(email)
        binding.codeInput.setText(server.store.issueCode("sms:$email", 6))
        binding.passwordField.setText("secret12")
        idle()
        binding.passwordToggle.performClick()
        idle()
        val user = server.store.find("users", "mobile", phone)!!
        assertEquals(email, user["email"])
        assertEquals("1", user["emailbind"])
        assertTrue(activity.supportFragmentManager.fragments.none { it is BindEmailFragment })
    }

    @Test
    fun passwordIsSetOnTheServer() {
        val phone = "13800002222"
        val activity = accountPage(phone)
        val user = server.store.find("users", "mobile", phone)!!
        assertEquals("0", user["hasPassword"])
        tap(activity.window.decorView, "已关闭")
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SetPasswordFragment>().single()
        val binding = DataBindingUtil.findBinding<SetPasswordBinding>(page.requireView())!!

        binding.passwordInput.setText("Secret123")
        idle()
        // a typed password shows its eye and clear icons
        assertEquals(View.VISIBLE, binding.clearButton.visibility)
        tap(page.requireView(), "确定")
        // the password itself goes out empty under the host (the app's password key is native, see the README)
        assertEquals("1", user["hasPassword"])
        assertTrue(activity.supportFragmentManager.fragments.none { it is SetPasswordFragment })
    }

    private fun accountPage(phone: String, action: String = "showAccountManagerPage"): UsercenterContainerActivity {
        runBlocking { LibInitializer.appInitData() }
        runBlocking { LoginService().loginByCaptcha("+86", phone, server.store.issueCode("sms:$phone", 6)) }
        idle()
        ComponentBus.with("Usercenter", action).callSync<Any>()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(UsercenterContainerActivity::class.java, intent).setup().also { built += it }.get().also { idle() }
    }

    /** The profile's avatar, 从相册选择, the images permission allowed: the gallery is asked next. */
    private fun openTheAlbum(activity: UsercenterContainerActivity): UserInfoFragment {
        val profile = activity.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single()
        DataBindingUtil.findBinding<UserInfoFragmentBinding>(profile.requireView())!!.coverView.performClick()
        idle()
        tap(profile.childFragmentManager.fragments.filterIsInstance<BaseBottomDialog>().single().requireDialog().window!!.decorView, "从相册选择")
        HostRuntimePermission.grantIfAsked(activity, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        idle()
        return profile
    }

    private fun typeInto(root: View, hint: String, text: String) {
        fun find(view: View): EditText? = when {
            view is EditText && view.hint?.toString() == hint -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(root)!!.setText(text)
        idle()
    }

    @Test
    fun passwordIsChangedWithTheOldOneAndTheSessionEnds() {
        // the seeded 13800005555 has a password (the host sends passwords empty, see the README)
        val activity = accountPage("13800005555")
        val user = server.store.find("users", "mobile", "13800005555")!!
        tap(activity.window.decorView, "已开启")
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ModifyPasswordFragment>().single()
        typeInto(page.requireView(), "请输入原密码", "Old12345")
        typeInto(page.requireView(), "请输入新密码", "New12345")
        typeInto(page.requireView(), "请再次输入新密码", "New12345")

        // an old password that the server doesn't hold: its error, still signed in
        user["password"] = "other"
        tap(page.requireView(), "确定")
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(user["uid"], server.store.doc("session")["uid"])

        user["password"] = ""
        tap(page.requireView(), "确定")
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
        assertNull(server.store.doc("session")["uid"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun phoneIsBoundWithTheCodeSentToIt() {
        val activity = accountPage("13800002222")
        val user = server.store.find("users", "mobile", "13800002222")!!
        tap(activity.window.decorView, "手机号")
        // a bound number: the change dialog first
        val account = activity.supportFragmentManager.fragments.filterIsInstance<AccountManagerFragment>().single()
        val dialog = account.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
        tap(dialog.dialog!!.window!!.decorView, activity.getString(app.generated.StringRes.dialogSelectConfirm))
        val page = activity.supportFragmentManager.fragments.filterIsInstance<BindMobileFragment>().single()
        val binding = DataBindingUtil.findBinding<BindMobileFragmentBinding>(page.requireView())
        assertNotNull(binding)

        val phone = "13900001234"
        typeInto(page.requireView(), "请输入手机号", phone)
        typeInto(page.requireView(), "请输入验证码", "0000")
        typeInto(page.requireView(), "请设置6-16位密码", "secret12")
        // a code that wasn't sent: the server's error, nothing bound
        tap(page.requireView(), "绑定")
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertNull(server.store.find("users", "mobile", phone))

        typeInto(page.requireView(), "请输入验证码", server.store.issueCode("sms:$phone", 6))
        tap(page.requireView(), "绑定")
        assertEquals(phone, user["mobile"])
        assertTrue(activity.supportFragmentManager.fragments.none { it is BindMobileFragment })
    }

    @Test
    fun profileNicknameAndIntroductionAreSavedFromTheirEditPages() {
        val phone = "13800002222"
        val root = accountPage(phone, "showUserInfoPage").window.decorView
        val user = server.store.find("users", "mobile", phone)!!
        tap(root, "昵称")
        // a name shorter than 3 stays on the page and isn't sent
        typeInto(root, "请输入昵称", "ab")
        tap(root, "保存")
        assertEquals("昵称长度不符合要求", ShadowToast.getTextOfLatestToast())
        typeInto(root, "请输入昵称", "NewName")
        tap(root, "保存")
        assertEquals("NewName", user["nickname"])
        assertNotNull(find(root, "NewName"))

        tap(root, "简介")
        typeInto(root, "请输入简介", "I write about cities.")
        tap(root, "保存")
        assertEquals("I write about cities.", user["bio"])
        assertNotNull(find(root, "I write about cities."))
    }

    @Test
    fun profileLocationWithoutAFixSavesTheChosenCity() {
        val phone = "13800002222"
        val root = accountPage(phone, "showUserInfoPage").window.decorView
        tap(root, "地区")
        // the location service has no fix: no current-location row, then every country of the server's list
        assertNull(find(root, "当前定位")?.takeIf { it.isShown })
        tap(root, "中国")
        tap(root, "广东")
        // the city page's rows are drawn in the theme's text colour
        assertEquals(0xFF181818.toInt(), (find(root, "深圳") as TextView).currentTextColor)
        tap(root, "深圳")
        val user = server.store.find("users", "mobile", phone)!!
        assertEquals(listOf("中国", "广东", "深圳"), listOf(user["nationality"], user["resideprovince"], user["residecity"]))
        assertNotNull(find(root, "广东 深圳"))
    }

    @Test
    fun profileLocationCityPageRebuiltKeepsTheCountryAndItsCities() {
        val phone = "13800002222"
        accountPage(phone, "showUserInfoPage")
        val controller = built.last()
        tap(controller.get().window.decorView, "地区")
        tap(controller.get().window.decorView, "中国")
        tap(controller.get().window.decorView, "广东")
        // a rotation rebuilds the pages through their constructors without parameters
        val root = controller.recreate().get().window.decorView
        idle()
        assertNotNull(find(root, "深圳"))
        tap(root, "深圳")
        val user = server.store.find("users", "mobile", phone)!!
        assertEquals(listOf("中国", "广东", "深圳"), listOf(user["nationality"], user["resideprovince"], user["residecity"]))
    }

    @Test
    fun profileAvatarFromTheAlbumIsUploadedAsTheUsersAvatar() {
        val phone = "13800002222"
        val activity = accountPage(phone, "showUserInfoPage")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val profile = activity.supportFragmentManager.fragments.filterIsInstance<UserInfoFragment>().single()
        DataBindingUtil.findBinding<UserInfoFragmentBinding>(profile.requireView())!!.coverView.performClick()
        idle()
        val list = profile.childFragmentManager.fragments.filterIsInstance<BaseBottomDialog>().single()
        tap(list.requireDialog().window!!.decorView, "从相册选择")
        // the system's dialog and pages, as the user answers them: allow, pick, keep the crop
        val ask = app.nextStartedActivity
        assertEquals(listOf(android.Manifest.permission.READ_MEDIA_IMAGES), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(HostRuntimePermission.grantIfAsked(activity, ask))
        idle()
        assertTrue(HostPicturePicker.answerIfAsked(activity, app.nextStartedActivity))
        idle()
        assertTrue(HostPicturePicker.answerIfAsked(activity, app.nextStartedActivity))
        idle()
        tap(activity.window.decorView, "保存")
        idle()
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast())
        val user = server.store.find("users", "mobile", phone)!!
        val image = server.store.list("avatarImages").single()
        assertEquals(user["uid"], image["uid"])
        assertTrue(user["avatar"].toString().endsWith("/api/ucenter/avatar/${image["id"]}.jpg"))
        assertTrue(profile.childFragmentManager.fragments.none { it is UserAvatarFragment })
    }

    @Test
    fun profileAvatarPickCancelledClosesTheAvatarPageWithoutUpload() {
        val activity = accountPage("13800002222", "showUserInfoPage")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val profile = openTheAlbum(activity)
        // the user backs out of the gallery: the avatar page closes without a word, nothing is asked of the cropper or sent
        shadowOf(activity).receiveResult(app.nextStartedActivity, android.app.Activity.RESULT_CANCELED, null)
        idle()
        assertNull(app.nextStartedActivity)
        assertTrue(profile.childFragmentManager.fragments.none { it is UserAvatarFragment })
        assertTrue(server.store.list("avatarImages").isEmpty())
    }

    @Test
    fun profileAvatarPageRebuiltFromTheAlbumStillCropsThePick() {
        val page = accountPage("13800002222", "showUserInfoPage")
        val controller = built.last()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        openTheAlbum(page)
        // the album page is rebuilt (a rotation) while the gallery is open; the rebuilt page asks the gallery again
        val activity = controller.recreate().get()
        idle()
        val pick = generateSequence { app.nextStartedActivity }.last()
        assertTrue(HostPicturePicker.answerIfAsked(activity, pick))
        idle()
        // the album's pick goes on to the cropper, as before the rebuild
        assertEquals(HostPicturePicker.ACTION_CROP, app.nextStartedActivity?.action)
    }
}
