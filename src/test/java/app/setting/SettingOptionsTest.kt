/*
 * Opens the options page through the bus call Setting/openOperationPage and builds it from the
 * started intent. Tests there check that tapped switches are kept and switches set by code are
 * not, that the cache row deletes a cached file and the search history, and that logout works from
 * the row's list dialog. The member page is built directly: one test counts its level cards and
 * one binds the tablet layout to its view model. Each test records its activity controllers so the
 * After method can tear its pages down.
 */
package app.setting

import android.os.Looper
import app.generated.UsercenterComponent
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_dialog.bottom.BottomListDialog
import com.zenmenix.android.component_setting.option.OperationContainerActivity
import com.zenmenix.android.component_setting.option.OptionsFragment
import com.zenmenix.android.component_setting.SettingContainerActivity
import com.zenmenix.android.component_setting.setting.SettingFragment
import com.zenmenix.android.R
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import login.LoginService
import app.util.FileUtils
import app.util.KeyStore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import app.binding6.FragmentSettingBinding
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings page that the Mine tab's settings entry opens (Setting/openOperationPage): a switch
 * tapped there is kept, one set by code is not; the cache row clears the cache; logout from its list dialog. The member page lists the level cards.
 */
@RunWith(RobolectricTestRunner::class)
class SettingOptionsTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /**
     * Runs only the tasks already due on the main looper; the looper's clock is not advanced.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // the host draws open pages: each test's pages are closed before the next test
    private val built = mutableListOf<ActivityController<*>>()

    /**
     * Later pages are torn down first; skipping destroyed ones lets closePages run mid-test and
     * again after the test without destroying a page twice.
     */
    @After
    fun closePages() = built.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    private fun openOptions(): OptionsFragment {
        // The bus call only starts an activity, so the intent is read from the shadow application
        // and checked before the page is built.
        ComponentBus.with("Setting", "openOperationPage").callSync<Any>()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OperationContainerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(OperationContainerActivity::class.java, intent).setup().also { built += it }.get()
        idle()
        return activity.supportFragmentManager.fragments.single() as OptionsFragment
    }

    /**
     * The data is a nullable Boolean; the first test unwraps it with !!.
     */
    private fun loadImageSetting() = ComponentBus.with("Setting", "getContentPageIsLoadImage").callSync<Boolean>().data

    @Test
    fun tappedImageSwitchIsKept() {
        val switch = openOptions().mBinding.loadImageSwitch
        val before = loadImageSetting()!!
        assertEquals(before, switch.isChecked)

        // Changing the switch by code flips what it shows, but the stored setting stays at before.
        switch.isChecked = !before
        idle()
        assertEquals(before, loadImageSetting())

        // Pressed, the click counts as a tap. The switch shows !before, so this click flips it
        // back to before and the stored value stays before; the second click flips it to !before,
        // and that is stored.
        switch.isPressed = true
        switch.performClick()
        idle()
        assertEquals(before, switch.isChecked)
        assertEquals(before, loadImageSetting())
        switch.performClick()
        idle()
        assertEquals(!before, loadImageSetting())
    }

    @Test
    fun tappedPushSwitchIsKeptWhenThePageOpensAgain() {
        // The notification permission is granted so the push switch is enabled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val switch = openOptions().mBinding.pushSwitch
        assertTrue(switch.isEnabled)
        val before = switch.isChecked
        switch.isPressed = true
        switch.performClick()
        idle()
        // The page is destroyed and reopened, so its switch state must come from the kept setting,
        // not the old view.
        closePages()
        assertEquals(!before, openOptions().mBinding.pushSwitch.isChecked)
    }

    @Test
    fun cacheRowClearsTheCacheAndSearchHistory() {
        val fragment = openOptions()
        // Both a cached file and a stored search history exist before the tap, so the loop below
        // can see each of them go.
        val cached = File(FileUtils.getCacheDir2(), "page.html").apply { writeText("x") }
        KeyStore.putString("APP_SEARCH", "[\"rates\"]")
        fragment.mBinding.textAdd.performClick()
        // Up to 30 rounds of 100 ms, about three seconds, stopping once both the file and the
        // history are gone.
        for (i in 0 until 30) {
            idle()
            if (!cached.exists() && KeyStore.getNullableString("APP_SEARCH") == null) break
            Thread.sleep(100)
        }
        assertFalse(cached.exists())
        assertEquals(null, KeyStore.getNullableString("APP_SEARCH"))
    }

    @Test
    fun memberPageListsTheLevelCards() {
        // Built without an intent; the member page's fragment is its only fragment.
        val activity = Robolectric.buildActivity(SettingContainerActivity::class.java).setup().also { built += it }.get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.single() as SettingFragment
        val cards = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        assertEquals(4, cards.itemCount)
    }

    @Test
    fun tabletMemberPageShowsTheChosenLevelsBackground() {
        val activity = Robolectric.buildActivity(SettingContainerActivity::class.java).setup().also { built += it }.get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.single() as SettingFragment
        // the sw600dp binding, over the phone layout whose views it shares
        val binding = FragmentSettingBinding(null, LayoutInflater.from(activity).inflate(R.layout.component_setting_layout, null))
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        binding.setMemberViewModel(fragment.viewModel)
        binding.executePendingBindings()
        val background = ColorDrawable(Color.RED)
        // After the pending bindings run, the background must be this same drawable instance, not
        // just an equal one.
        fragment.viewModel.avatarDrawable.value = background
        binding.executePendingBindings()
        assertSame(background, binding.bgImage.background)
    }

    @Test
    fun logoutFromTheListDialog() {
        val phone = "13800002222"
        val code = server.store.issueCode("sms:$phone", 6)
        // Idling after the login lets the login state reach UsercenterComponent before it is
        // checked.
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())
        idle()
        assertTrue(UsercenterComponent.isLogin())

        val fragment = openOptions()
        fragment.mBinding.textName.performClick()
        idle()
        // The failure message lists both fragment managers' fragments, to show where the dialog
        // went instead.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<BottomListDialog>().singleOrNull()
            ?: error("no list dialog: ${fragment.childFragmentManager.fragments} ${fragment.parentFragmentManager.fragments}")
        // The listener is called directly with an item's text; this item leaves the user logged
        // in, and the next one logs out.
        dialog.itemClickListener!!(dialog, "账号管理")
        idle()
        assertTrue(UsercenterComponent.isLogin())
        dialog.itemClickListener!!(dialog, "退出登录")
        // the logout goes to the server off the main thread
        for (i in 0 until 50) {
            idle()
            if (!UsercenterComponent.isLogin()) break
            Thread.sleep(100)
        }
        assertFalse(UsercenterComponent.isLogin())
    }
}
