/*
 * Tests the focus page for users signed in by SMS code against the LocalServer rule's store, which
 * also issues those codes. Tests seed a follow through the Focus component bus, build
 * FocusContainerActivity directly, then poll with waitFor until the pager's child fragments have
 * loaded, checking both the bound rows and the store's followedAuthors records. The @After step
 * logs out and restores the day theme so login and theme state do not carry over to the next test.
 * waitFor runs the main looper up to 300 times with 10 ms sleeps and throws an AssertionError if
 * the condition never holds.
 */
package app.focus

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.AuthorBinding
import app.generated.UsercenterComponent
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.R
import com.zenmenix.android.component_focus.FocusContainerActivity
import com.zenmenix.android.component_focus.focus.FocusFragment
import com.zenmenix.android.component_focus.focus.FocusListFragment
import com.zenmenix.android.component_focus.focus.FocusTopicFragment
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.ThemeColors
import theme.ThemeState

/**
 * The focus page: two tabs, the followed authors and the followed topics; the first tab lists the
 * authors that the signed-in user follows (an author followed as the author page follows), and a
 * row's follow control unfollows the author on the server.
 */
@RunWith(RobolectricTestRunner::class)
class FocusPageTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @After
    fun logout() {
        // Runs after every test, including the recreate test that never logs in, so it checks for
        // a session before logging out.
        if (UsercenterComponent.isLogin()) runBlocking { UsercenterComponent.logout(false) }
        ThemeState.setThemeMode(ThemeColors.Day)
    }

    @Test
    fun newlyFollowedAuthorIsListedAndUnfollowedFromTheList() {
        // The store issues a code for this phone's sms key, and logging in with it creates the
        // session the focus page reads.
        val code = server.store.issueCode("sms:13900002468", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13900002468", code) }.isSuccess())
        shadowOf(Looper.getMainLooper()).idle()
        // After this bus call the store holds a followedAuthors record for author 303, as asserted
        // further down; the call itself must report success.
        assertTrue(runBlocking {
            ComponentBus.with("Focus", "cancleAuthorOrAuthorSuspend")
                .params("authorName", "Zhao Lei").params("authorId", "303").params("type", 2).call<Any>()
        }.isSuccess)

        val activity = Robolectric.buildActivity(FocusContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FocusFragment>().single()
        // The tab titles come from the view model, and the first tab's custom view must show the
        // same first title.
        assertEquals(listOf("作者", "话题"), fragment.viewModel.titles)
        val tab = fragment.mBinding.tabLayout.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.textView)
        assertEquals("作者", tab.text)
        // A positive width shows the tab's text view has been laid out, not just created.
        assertTrue(tab.width > 0)

        var list: FocusListFragment? = null
        // The pager creates the list fragment after the activity starts; waiting for the follow
        // control means a row is bound, not just that the fragment exists.
        waitFor {
            list = fragment.childFragmentManager.fragments.filterIsInstance<FocusListFragment>().firstOrNull()
            list?.view?.findViewById<View>(R.id.focus_author_follow) != null
        }
        // only this user's follow: the seeded author is another user's
        assertEquals(listOf("Zhao Lei"), list!!.viewModel.authorListData.value?.data?.list?.map { it.author })
        // The follow is stored under author_id 303, the id passed to the bus call.
        assertNotNull(server.store.find("followedAuthors", "author_id", 303))
        // The row's binding is reached through its follow control; the name view shows Markets
        // while the item's author field is Zhao Lei, so the two are bound from different data.
        val row = DataBindingUtil.findBinding<AuthorBinding>(list!!.requireView().findViewById(R.id.focus_author_follow))!!
        assertEquals("Markets", row.authorName.text.toString())
        assertEquals(View.VISIBLE, row.authorName.visibility)

        // The click must remove the store record first; afterwards the single item stays in the
        // list with isFollowed false.
        list!!.requireView().findViewById<View>(R.id.focus_author_follow).performClick()
        waitFor { server.store.find("followedAuthors", "author_id", 303) == null }
        assertEquals(false, list!!.viewModel.authorListData.value?.data?.list?.single()?.isFollowed)
    }

    @Test
    fun followedTopicIsListedWithItsNewestArticlesTime() {
        val code = server.store.issueCode("sms:13900002469", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13900002469", code) }.isSuccess())
        val activity = Robolectric.buildActivity(FocusContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FocusFragment>().single()
        // Selecting tab 1 makes the pager create FocusTopicFragment, which the wait loop then
        // looks up.
        fragment.mBinding.tabLayout.getTabAt(1)!!.select()
        var topics: FocusTopicFragment? = null
        waitFor {
            topics = fragment.childFragmentManager.fragments.filterIsInstance<FocusTopicFragment>().firstOrNull()
            // Waits for a successful load result, not merely for any value to be posted.
            topics?.viewModel?.topicListData?.value?.isSuccess == true
        }
        // the seeded follow of t88, updated when its newest article (1001) came out
        val topic = topics!!.viewModel.topicListData.value!!.data!!.data!!.single()
        assertEquals("t88", topic.tagId)
        // Both times are compared as strings, so the store's number type and the item's Long type
        // need not match.
        assertEquals(server.store.find("articles", "id", 1001)!!["time"].toString(), topic.updateTimeLong.toString())
    }

    @Test
    fun authorRowTakesTheNightColoursWhenTheThemeChanges() {
        val code = server.store.issueCode("sms:13900002470", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13900002470", code) }.isSuccess())
        assertTrue(runBlocking {
            ComponentBus.with("Focus", "cancleAuthorOrAuthorSuspend")
                .params("authorName", "Zhao Lei").params("authorId", "303").params("type", 2).call<Any>()
        }.isSuccess)
        val activity = Robolectric.buildActivity(FocusContainerActivity::class.java).setup().get()
        // No idle before this lookup; waitFor runs the looper before its first check.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FocusFragment>().single()
        var row: AuthorBinding? = null
        waitFor {
            val follow = fragment.childFragmentManager.fragments.filterIsInstance<FocusListFragment>().firstOrNull()
                ?.view?.findViewById<View>(R.id.focus_author_follow)
            row = follow?.let { DataBindingUtil.findBinding<AuthorBinding>(it) }
            row != null
        }
        // The day-mode colour of the follow text, asserted before the theme is switched.
        assertEquals(0xFF181818.toInt(), row!!.authorFollow.currentTextColor)
        ThemeState.setThemeMode(ThemeColors.Night)
        // The new colour arrives after the theme change is dispatched, so it is polled for rather
        // than asserted once.
        waitFor { row!!.authorFollow.currentTextColor == 0xFFE0E0E0.toInt() }
    }

    @Test
    fun focusPageRecreatedKeepsOnePageAndOneBackStackEntry() {
        // recreate() destroys and rebuilds the activity; the rebuilt page must not add a second
        // FocusFragment or a second back stack entry on top of the restored ones.
        val page = Robolectric.buildActivity(FocusContainerActivity::class.java).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.supportFragmentManager.backStackEntryCount)
        assertEquals(1, page.supportFragmentManager.fragments.filterIsInstance<FocusFragment>().size)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
