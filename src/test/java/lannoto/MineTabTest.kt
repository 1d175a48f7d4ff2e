/*
 * Exercises the Mine tab under Robolectric: the main activity is built, the fourth tab is selected
 * through the shared MainViewModel, and the tab fragment's binding is read once server-backed data
 * has loaded. Sign-in goes through an SMS code issued by the local server's store and
 * LoginService, so each test chooses whether it runs signed in or signed out. Waiting is done by
 * idling the main looper in loops with short sleeps, because requests return on other threads.
 * Every activity built is recorded and destroyed after the test, so no window stays drawn into the
 * next test.
 */
package lannoto

import android.graphics.Color
import android.os.Looper
import app.databinding2.MemberLevelBinding
import app.databinding2.MineTabBinding
import app.databinding2.OperationItemBinding
import app.databinding2.OperationItemBinding3
import app.databinding2.RecyclerViewBindingBase
import app.mine.operation.OperationAdapter
import app.util.ChannelStore
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_main.MainActivity
import main.bus.MainViewModel
import com.zenmenix.android.component_mine.MineTabFragment
import com.zenmenix.android.component_mine.member.MemberLevelInfo
import com.zenmenix.android.component_mine.setting.SettingContainerActivity
import com.zenmenix.android.component_mine.setting.SettingFragment
import com.zenmenix.android.component_setting.option.OperationContainerActivity
import com.zenmenix.android.component_usercenter.UsercenterContainerActivity
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.robolectric.RuntimeEnvironment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DorbeVikRecommendBinding
import app.databinding2.DorbeVikRecommendBaseBinding
import app.databinding2.DorbeVikRecommendBaseBinding2
import dorbevik.adapter.DorbeVikRecommendAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Mine tab: the main page gets it from the bus ("Mine"/"getMineTabFragment") and shows it
 * with its binding when the fourth tab is selected.
 */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    /**
     * The rule gives each test a fresh server and store.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    // the host draws visible windows: a page left open would be drawn in the next test, whose host has let its canvas go
    private val built = mutableListOf<ActivityController<*>>()

    /**
     * Destroys in reverse order of building and skips pages a test already destroyed.
     */
    @After
    fun closePages() = built.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    @Test
    fun mainPageShowsTheMineTabFromTheBus() {
        // The bus hands out the tab fragment without any page being open.
        assertTrue(ComponentBus.with("Mine", "getMineTabFragment").callSync().data is MineTabFragment)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { built += it }.get()
        // Index 3 is the fourth tab, counting from zero.
        MainViewModel.selectedTab.value = 3
        shadowOf(Looper.getMainLooper()).idle()

        // The tab must be attached exactly once; single() fails on none or on duplicates.
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single()
        assertNotNull(mine.view)
        assertTrue(mine.mBinding is MineTabBinding)
        assertTrue(mine.isVisible)
    }

    @Test
    fun recommendedProductsListTheModulesWithTheirProducts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { built += it }.get()
        // the Google Market channel (the push component's default) never asks for recommendations
        ChannelStore.setDefaultChannel("zenmenix")
        MainViewModel.selectedTab.value = 3
        shadowOf(Looper.getMainLooper()).idle()
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single()
        val list = mine.mBinding.recordList
        // return@repeat skips only the current pass, so once items arrive the rest of the loop
        // does no work.
        repeat(100) {
            if ((list.adapter?.itemCount ?: 0) > 0) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val adapter = list.adapter as DorbeVikRecommendAdapter
        // The server sends eight modules whose types run 1 to 8, in order.
        assertEquals((1..8).toList(), adapter.datas!!.map { it.dorbevikType })
        // the list module (type 5) binds its four products
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(4)).also { adapter.bindViewHolder(it, 4) }
        val inner = DataBindingUtil.findBinding<DorbeVikRecommendBinding>(holder.itemView)!!.recyclerView
        assertEquals(4, inner.adapter!!.itemCount)
        // a grid row (type 6) and a grid special row (type 8) bound again keep one gap decoration
        val grid = adapter.createViewHolder(list, 6).also { repeat(2) { _ -> adapter.bindViewHolder(it, 5) } }
        assertEquals(1, DataBindingUtil.findBinding<DorbeVikRecommendBaseBinding2>(grid.itemView)!!.recyclerView.itemDecorationCount)
        // Likewise the type-8 row at position 7.
        val special = adapter.createViewHolder(list, 8).also { repeat(2) { _ -> adapter.bindViewHolder(it, 7) } }
        assertEquals(1, DataBindingUtil.findBinding<DorbeVikRecommendBaseBinding>(special.itemView)!!.recyclerView.itemDecorationCount)
    }

    @Test
    fun memberCardsComeFromTheServerAndNoneIsOpenWithoutARight() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { built += it }.get()
        MainViewModel.selectedTab.value = 3
        shadowOf(Looper.getMainLooper()).idle()
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single()
        repeat(100) {
            if (mine.viewModel.memberLevelLiveData.value != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // A failed result carries its message into the assert below.
        val result = mine.viewModel.memberLevelLiveData.value!!
        assertTrue(result.msg, result.isSuccess)
        assertEquals(listOf("MINI", "QZSF", "PRO_LITE", "PRO"), result.data!!.map { it.authCode })
        // Signed out, the user holds no right, so every level has openAuth 0.
        assertTrue(result.data!!.all { it.openAuth == 0 })
        // the card list shows them, each card with its level's description
        shadowOf(Looper.getMainLooper()).idle()
        val cards = mine.mBinding.vipList
        assertEquals(4, cards.adapter!!.itemCount)
        val first = DataBindingUtil.findBinding<MemberLevelBinding>(cards.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("MINI", first.memberLevelInfo!!.authCode)
        // The first card shows the signed-out prompt to log in.
        assertEquals("登录后查看您的会员等级", first.authDescriptionView.text.toString())
    }

    @Test
    fun headerShowsTheSignedInUsersNameAndTheirOpenLevelCard() {
        val mine = signedInMineTab("13800008888")
        // The shown name is the prefix from the store followed by the phone's last four digits.
        assertEquals("用户8888", mine.requireView().findViewById<TextView>(com.zenmenix.android.R.id.mine_name).text.toString())
        // seed: the user holds the PRO right, so the card list shows the open PRO card
        val shown = mine.viewModel.currentPosition
        assertEquals("PRO", mine.viewModel.memberLevelLiveData.value!!.data!![shown].authCode)
        val card = DataBindingUtil.findBinding<MemberLevelBinding>(mine.mBinding.vipList.findViewHolderForAdapterPosition(shown)!!.itemView)!!
        assertEquals("已开通", card.authDescriptionView.text.toString())
        // Signs out at the end, so later tests in this JVM start signed out as they expect.
        runBlocking { LoginService().logout(false) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun settingsPageListsItsGroupsAndItsSettingsRowOpensTheOptionsForASignedInUser() {
        runBlocking { ComponentBus.with("Mine", "openSettingPageSuspend").call<Unit>() }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SettingContainerActivity::class.java, app.nextStartedActivity).setup().also { built += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The settings page holds a single fragment.
        val groups = (activity.supportFragmentManager.fragments.single() as SettingFragment).mBinding.recyclerView
        // Rows are counted from laid-out children, not from adapter counts, so each group's rows
        // must all fit on screen.
        val rows = (0 until groups.adapter!!.itemCount).map { group ->
            val inner = DataBindingUtil.findBinding<RecyclerViewBindingBase>(groups.findViewHolderForAdapterPosition(group)!!.itemView)!!.recyclerView
            (0 until inner.childCount).map { DataBindingUtil.findBinding<OperationItemBinding3>(inner.getChildAt(it))!! }
        }
        // The first group has six rows, the second four.
        assertEquals(listOf(6, 4), rows.map { it.size })
        val settings = rows[1].last()
        assertEquals("设置", settings.valueView.text.toString())

        // the row asks for a signed-in user: signed out it opens the login page, signed in the options page
        settings.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Signed out, the settings row opens the user-centre page instead.
        assertEquals(UsercenterContainerActivity::class.java.name, app.nextStartedActivity.component?.className)
        val code = server.store.issueCode("sms:13800003333", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13800003333", code) }.isSuccess())
        shadowOf(Looper.getMainLooper()).idle()
        // Gives the login state time to reach the page before the second tap.
        Thread.sleep(1000)
        settings.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Signed in, the same row now opens the options page.
        assertEquals(OperationContainerActivity::class.java.name, app.nextStartedActivity.component?.className)
    }

    @Test
    fun signedInUsersAvatarShowsAndOpensTheProfilePage() {
        val code = server.store.issueCode("sms:13800002222", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13800002222", code) }.isSuccess())
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { built += it }.get()
        MainViewModel.selectedTab.value = 3
        shadowOf(Looper.getMainLooper()).idle()
        val avatar = activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single().mBinding.avatarImage
        // the phone layout's binding: the avatar follows the tab's login state
        assertEquals(android.view.View.VISIBLE, avatar.visibility)
        avatar.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The profile page is asked for through the "PageKey" extra.
        assertEquals("UserInfo", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("PageKey"))
    }

    /** Signs in by the SMS code and opens the main page on the Mine tab, given three seconds to load. */
    private fun signedInMineTab(phone: String): MineTabFragment {
        val code = server.store.issueCode("sms:$phone", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { built += it }.get()
        MainViewModel.selectedTab.value = 3
        // Sixty passes of fifty milliseconds give about three seconds.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single()
    }

    /**
     * Collects the texts of visible TextViews in depth-first order, skipping any hidden subtree
     * entirely.
     */
    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pointsAndTodaysSignInBubbleComeFromTheServerForTheSignedInUser() {
        val code = server.store.issueCode("sms:13800003333", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13800003333", code) }.isSuccess())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { built += it }.get()
        MainViewModel.selectedTab.value = 3
        shadowOf(Looper.getMainLooper()).idle()
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single()
        // Each read first lets about five seconds of work settle.
        fun rows(): List<String> {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            return shownTexts(mine.mBinding.orderList)
        }
        // not signed in today: the sign-in row's bubble offers the reward
        assertTrue(rows().containsAll(listOf("120积分", "每日签到", "签到+5")))

        // A sign-in record dated today, as ISO text, marks the user signed in today once the view
        // model fetches again.
        server.store.add("signinRecords", mutableMapOf<String, Any>("uid" to "20001", "date" to java.time.LocalDate.now().toString()))
        mine.viewModel.fetchUserSignIn()
        assertFalse("签到+5" in rows())
    }

    @Test
    fun seededBubblesShowOnTheirRowsAndATappedRowsBubbleGoes() {
        val code = server.store.issueCode("sms:13800003333", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13800003333", code) }.isSuccess())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { built += it }.get()
        MainViewModel.selectedTab.value = 3
        // The tab is read before any idle; settle() below lets its rows load.
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single()
        fun settle() = repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Picks the one laid-out row with that title; single() fails on a missing or duplicated
        // title.
        fun row(list: RecyclerView, title: String) = (0 until list.childCount)
            .map { DataBindingUtil.findBinding<OperationItemBinding>(list.getChildAt(it))!! }
            .single { it.titleTextView.text.toString() == title }
        settle()
        // seed: a text bubble (新券) on the coupons row, a red point on the follows row, both gone once seen
        val coupons = row(mine.mBinding.orderList, "我的优惠券")
        assertEquals(View.VISIBLE, coupons.bubbleTextView.visibility)
        assertEquals("新券", coupons.bubbleTextView.text.toString())
        assertEquals(View.VISIBLE, row(mine.mBinding.listTop, "我的关注").redPoint.visibility)

        coupons.root.performClick()
        settle()
        // Tapping the coupons row clears only its own bubble; the red point on the follows row
        // stays.
        assertEquals(View.GONE, coupons.bubbleTextView.visibility)
        assertEquals(View.VISIBLE, row(mine.mBinding.listTop, "我的关注").redPoint.visibility)
    }

    @Test
    fun aRowBoundToAnotherItemNoLongerFollowsThePointsOfTheFirst() {
        val mine = signedInMineTab("13800003333")
        val list = mine.mBinding.orderList
        val adapter = list.adapter as OperationAdapter
        // a row recycled from the points (0) to the coupons (3)
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0); adapter.bindViewHolder(it, 3) }
        // Flushes pending bindings so the text is read as the second bind left it.
        val binding = DataBindingUtil.findBinding<OperationItemBinding>(row.itemView)!!.apply { executePendingBindings() }
        // Setting the same value again still notifies observers; the row must keep the coupons
        // title, not take the points row's text.
        mine.viewModel.userInfoResult.value = mine.viewModel.userInfoResult.value
        assertEquals("我的优惠券", binding.titleTextView.text.toString())
    }

    @Test
    fun aMemberCardWithoutADescriptionColourIsWhite() {
        // a level whose JSON has no authDescriptionColor keeps "" and is drawn in white
        val level = MemberLevelInfo(authCode = "PRO")
        // An empty description colour maps to white.
        assertEquals(Color.WHITE, level.getAuthDescriptionColorForInt())
    }
}
