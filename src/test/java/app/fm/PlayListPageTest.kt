/*
 * Runs the play-list pages end to end against the local server. Tests sign in with an SMS code
 * through LoginService and open pages through the Fm component or the container activities' launch
 * helpers. Each then takes the next started intent of the wanted activity and builds it under
 * Robolectric. Checks read the screen through the views and texts walkers, and the server's store
 * tables such as fmPlayLists and fmPlayListItems. Because the server answers on other threads,
 * idle both advances the main looper and sleeps real time, and waitFor and nextStarted repeat it
 * until their condition holds. Several tests call recreate, as a rotation would, and then check
 * that dialogs are closed or that rebuilt pages still work.
 */
package app.fm

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding2.FmListItemCommonBinding
import app.binding2.PlayListDetailBinding
import app.generated.UsercenterComponent
import app.generated2.StringRes
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_audio.audio.MediaPlaybackService
import com.zenmenix.android.component_dialog.bottom.BottomListDialog
import com.zenmenix.android.component_fm.FmContainerActivity
import com.zenmenix.android.component_fm.channel.AudioChannelContainerActivity
import com.zenmenix.android.component_fm.control.AudioRecommendFragment
import com.zenmenix.android.component_fm.dialog.AudioChannelDialogFragment
import com.zenmenix.android.component_fm.playlist.add.AddPlayListByPlayerFragment
import com.zenmenix.android.component_fm.playlist.add.ChooseAudioContainerActivity
import com.zenmenix.android.component_fm.playlist.add.ChooseColumnAudioAddToPlayListFragment
import com.zenmenix.android.component_fm.playlist.PlayListContainerActivity
import com.zenmenix.android.component_fm.playlist.dialog.CreatePlayListDialog
import com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment
import com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment
import playlist.adapter.DetailPlayListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenmenix.android.component_usercenter.UsercenterContainerActivity
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The user's play lists, behind the login check: a list made in the create dialog is kept by the
 * server and listed by name, and deleted from its row's menu; audios added to a list are listed on its
 * page and sorted by dragging, or added from a channel row's menu, and deleted in its edit mode; an audio played from the FM home is in the play history.
 */
@RunWith(RobolectricTestRunner::class)
class PlayListPageTest {

    @get:Rule
    val localServer = LocalServer()
    /**
     * Shorthand for the rule's server, whose store the tests read and change directly.
     */
    private val server get() = localServer.server
    /**
     * The Robolectric application whose shadow records started activities.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // the main page's components keep the login state observed, as the interceptor reads it
        UsercenterComponent.isLoginLiveData.observeForever { }
    }

    /**
     * Logs out after any test that signed in, then idles so the logout's posted work runs before
     * the next test.
     */
    @After
    fun stopServer() {
        if (UsercenterComponent.isLogin()) runBlocking { UsercenterComponent.logout(false) }
        idle()
    }

    @Test
    fun signedOutUserIsSentToLogin() {
        // No sign-in happens in this test, so the user is signed out.
        val home = openFmHome()
        ComponentBus.with("Fm", "showPlayList").params("activity", home).callSync<Any>()
        // The login check starts the user-centre activity instead of the play-list page.
        assertEquals(UsercenterContainerActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun listIsCreatedAndDeleted() {
        signIn()
        val page = openPlayLists(openFmHome())
        // The lists fragment may sit nested in another fragment, so the recursive fragments walk
        // is used.
        val lists = fragments(page).filterIsInstance<MyPlayListFragment>().single()
        // Opens the create dialog through the fragment's own method rather than a button.
        lists.showCreatePlayListDialog()
        idle()
        val dialog = fragments(page).filterIsInstance<CreatePlayListDialog>().single()
        // The dialog's views live in its own window, so its only EditText is found through that
        // window's decor view.
        views(dialog.dialog!!.window!!.decorView).filterIsInstance<EditText>().single().setText("Commute")
        // save() sends the name to the server. The name must then appear on the page and as an
        // fmPlayLists row with that audioName.
        dialog.save()
        waitFor { "Commute" in texts(page.window.decorView) }
        assertTrue(server.store.find("fmPlayLists", "audioName", "Commute") != null)

        // the row's more icon, shown on the My lists page
        views(page.window.decorView).single { it.id == res.R.id.my_play_list_more && "Commute" in texts(it.parent as View) }
            .also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        // Lets the bottom menu's fragment transaction run before it is looked up.
        idle()
        val menu = fragments(page).filterIsInstance<BottomListDialog>().single()
        // Calls the menu's listener with the delete label as the chosen item, as tapping that
        // entry would.
        menu.itemClickListener!!(menu, lists.getString(StringRes.deleteLabel))
        waitFor { "Commute" !in texts(page.window.decorView) }
        // find returns null once no row with that name remains in the store.
        assertTrue(server.store.find("fmPlayLists", "audioName", "Commute") == null)
    }

    @Test
    fun secondDeleteWaitsForItsOwnResult() {
        signIn()
        // Both lists are created through the service, so the page loads them from the server when
        // it opens.
        runBlocking { listOf("Commute", "Gym").forEach { playlist.PlayListService().addAndCreatePlayList("4011", "4011", it) } }
        val page = openPlayLists(openFmHome())
        // Taps the more icon on the row whose texts hold the name, takes the single menu that
        // opens and picks delete. It returns the menu so the caller can wait on it.
        fun delete(name: String) = views(page.window.decorView).single { it.id == res.R.id.my_play_list_more && name in texts(it.parent as View) }
            .performClick().let { idle(); fragments(page).filterIsInstance<BottomListDialog>().single() }
            .also { it.itemClickListener!!(it, page.getString(StringRes.deleteLabel)) }
        // Waits until the loaded lists are on screen before deleting.
        waitFor { "Gym" in texts(page.window.decorView) }
        delete("Commute")
        waitFor { "Commute" !in texts(page.window.decorView) }
        // the server has lost Gym already, so its delete fails and its row stays
        server.store.remove("fmPlayLists", "audioName", "Gym")
        val menu = delete("Gym")
        // The second delete counts as answered once the menu's dialog is gone or no longer
        // showing.
        waitFor { menu.dialog?.isShowing != true }
        // Lets the list apply whatever the delete result changed before reading it.
        idle() // the list lays out what the result did
        // Gym must still be listed, because its delete failed on the server.
        assertTrue(texts(page.window.decorView).toString(), "Gym" in texts(page.window.decorView))
    }

    @Test
    fun addColumnPageShowsTheLoadedColumns() {
        // target 4, as PlayListContainerActivity.launchTarget asks for it
        val page = Robolectric.buildActivity(PlayListContainerActivity::class.java, android.content.Intent(app, PlayListContainerActivity::class.java).putExtra("target", 4)).setup().get()
        // No sign-in here; the page is built straight from an intent, and one column title from
        // the server shows the columns loaded.
        waitFor({ texts(page.window.decorView) }) { "Weekend stories" in texts(page.window.decorView) }
    }

    @Test
    fun createDialogOpenWhenThePageIsRebuiltIsClosed() {
        signIn()
        val home = openFmHome()
        // call suspends, so it runs in runBlocking; the login check lets a signed-in user through.
        runBlocking { ComponentBus.with("Fm", "showPlayList").params("activity", home).call<Any>() }
        // Other intents started meanwhile are skipped and dropped until the play-list container's
        // intent comes.
        val controller = Robolectric.buildActivity(PlayListContainerActivity::class.java, nextStarted(PlayListContainerActivity::class.java)).setup()
        idle()
        fragments(controller.get()).filterIsInstance<MyPlayListFragment>().single().showCreatePlayListDialog()
        idle()
        // Exactly one create dialog is open before the rotation.
        assertEquals(1, fragments(controller.get()).filterIsInstance<CreatePlayListDialog>().size)
        // a rotation: the system rebuilds the dialog without the page's save listener
        controller.recreate()
        idle()
        // After recreate no create dialog may be left in any fragment manager.
        assertTrue(fragments(controller.get()).none { it is CreatePlayListDialog })
    }

    @Test
    fun playedAudioIsInHistory() {
        signIn()
        // Robolectric's bindService fails for this component, so the playback service is never
        // bound while the row's play icon is tapped.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MediaPlaybackService::class.java))
        val home = openFmHome()
        var row: View? = null
        // Finds the home row by its binding type and title, assigning row inside the condition so
        // the found view is kept.
        waitFor { row = views(home.window.decorView).firstOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) is FmListItemCommonBinding &&
            "City opens new riverside park" in texts(it) }; row != null }
        (DataBindingUtil.getBinding<ViewDataBinding>(row!!) as FmListItemCommonBinding).iconView.performClick()
        // The server records the play in fmPlayHistory; waiting here keeps the history page from
        // loading before the record exists.
        waitFor { server.store.list("fmPlayHistory").isNotEmpty() }

        val lists = openPlayLists(home)
        // what the Recently played tab's history link does (RecentlyPlayedFragment.openPlayListPage)
        PlayListContainerActivity.launchTarget(lists, 1)
        // Target 1 opens the history page in a new container activity.
        val history = Robolectric.buildActivity(PlayListContainerActivity::class.java, nextStarted(PlayListContainerActivity::class.java)).setup().get()
        // newest first: the last audio of the played list
        waitFor { texts(history.window.decorView).firstOrNull { t -> server.store.list("fmAudios").any { it["title"] == t } } == "History podcast: the old harbour" }
    }

    @Test
    fun listAudiosAreAddedAndSorted() {
        // The list "Morning" starts with 4011 then 4012.
        val (id, detail) = openMorningList()
        fun list() = detailList(detail)
        fun titles() = list().items.map { it.cmsArticles?.title }
        // The adapter's items are compared by article title in that starting order.
        waitFor({ texts(detail.window.decorView) }) { titles() == listOf("City opens new riverside park", "Rail line extension approved") }

        val page = fragments(detail).filterIsInstance<DetailPlayListFragment>().single()
        // Sort mode is switched on, the first row is moved below the second, and switching it off
        // sends the new order to the server.
        page.toggleSortMode()
        idle()
        list().onItemMoved(0, 1)
        page.toggleSortMode()
        // Reads this list's items ordered by sortNum and expects article 4012 before 4011.
        waitFor({ server.store.list("fmPlayListItems") }) { server.store.filter("fmPlayListItems", "audioId", id).sortedBy { (it["sortNum"] as Number).toInt() }.map { it["articlesId"].toString() } == listOf("4012", "4011") }
        // The adapter's own items show the same swapped order after the save.
        assertEquals(listOf("Rail line extension approved", "City opens new riverside park"), titles())
    }

    @Test
    fun editModeDeletesTheChosenAudioAndAddOpensTheChooser() {
        val (id, detail) = openMorningList()
        // Both audios must be loaded before the edit steps start.
        waitFor({ texts(detail.window.decorView) }) { detailList(detail).itemCount == 2 }
        // Binding of the detail fragment's root, giving the header and bottom-bar views by field
        // name.
        val page = DataBindingUtil.getBinding<PlayListDetailBinding>(fragments(detail).filterIsInstance<DetailPlayListFragment>().single().requireView())!!

        // the header's Edit shows the bottom bar; its select-all text checks every row, then none
        assertTrue(page.durationText.visibility != View.VISIBLE)
        // Tapping countText enters edit mode, after which durationText turns visible.
        page.countText.performClick()
        waitFor { page.durationText.visibility == View.VISIBLE }
        // Each tap on authorText toggles selection: the first selects both rows, and the second
        // clears them.
        page.authorText.performClick()
        waitFor { detailList(detail).getSelectedIds().size == 2 }
        idle()
        page.authorText.performClick()
        waitFor { detailList(detail).getSelectedIds().isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a row takes one tap a second
        var row = views(detail.window.decorView).single { it is TextView && it.text == "City opens new riverside park" }
        // Climbs from the title text to the nearest ancestor with a click listener, which is the
        // row itself.
        while (!row.hasOnClickListeners()) row = row.parent as View
        // Selects only the first audio; durationText then deletes the selection.
        row.performClick()
        page.durationText.performClick()
        // Only 4012 is left in this list on the server.
        waitFor({ server.store.list("fmPlayListItems") }) { server.store.filter("fmPlayListItems", "audioId", id).map { it["articlesId"].toString() } == listOf("4012") }

        // out of edit mode, Add audios opens the chooser of columns and channels over the list
        waitFor { page.subscribeButton.visibility == View.VISIBLE }
        page.subscribeButton.performClick()
        // Passes once the recommend fragment is attached and has created its view.
        waitFor { fragments(detail).any { it is AudioRecommendFragment && it.view != null } }
    }

    @Test
    fun columnChooserRebuiltStillAddsTheChosenAudio() {
        val (id, detail) = openMorningList()
        // what the Add audios page's column row does (AudioRecommendFragment)
        ChooseAudioContainerActivity.startForColumn(detail, 1, "Economy column", "12")
        // The chooser is built from the intent that startForColumn started.
        val controller = Robolectric.buildActivity(ChooseAudioContainerActivity::class.java, nextStarted(ChooseAudioContainerActivity::class.java)).setup()
        // a rotation: the system rebuilds the chooser's page with its no-argument constructor
        controller.recreate()
        val chooser = controller.get()
        // The rebuilt page must still load the column's audios from the server.
        waitFor({ texts(chooser.window.decorView) }) { "Economy column: why rates move" in texts(chooser.window.decorView) }
        var row = views(chooser.window.decorView).single { it is TextView && it.text == "Economy column: why rates move" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // submitSelection sends the tapped audio; article 4031 must then be among this list's
        // items.
        fragments(chooser).filterIsInstance<ChooseColumnAudioAddToPlayListFragment>().single().submitSelection()
        waitFor({ server.store.list("fmPlayListItems") }) { server.store.filter("fmPlayListItems", "audioId", id).any { it["articlesId"].toString() == "4031" } }
    }

    /** Signs in and opens the page of a new list "Morning" holding 4011 and 4012; its id and the page. */
    private fun openMorningList(): Pair<String, PlayListContainerActivity> {
        signIn()
        val home = openFmHome()
        val service = playlist.PlayListService()
        runBlocking { service.addAndCreatePlayList("4011", "4011", "Morning") }
        // The stored row's id is used to add 4012 as the list's second audio.
        val id = server.store.find("fmPlayLists", "audioName", "Morning")["id"].toString()
        runBlocking { service.addAudioToPlayList("4012", "4012", id) }
        // Starts the detail page for this list; the intent is then taken and built.
        PlayListContainerActivity.launchDetail(home, "Morning", id)
        return id to Robolectric.buildActivity(PlayListContainerActivity::class.java, nextStarted(PlayListContainerActivity::class.java)).setup().get()
    }

    /**
     * Expects exactly one RecyclerView on the detail page; its adapter is the detail list.
     */
    private fun detailList(detail: Activity) = views(detail.window.decorView).filterIsInstance<RecyclerView>().single().adapter as DetailPlayListAdapter

    @Test
    fun channelRowMenuAddsTheAudioToAList() {
        val (id, controller) = openAddToListSheet()
        tapEveningInTheSheet(controller.get())
        // The list held 4012; after the add it holds two items.
        waitFor({ server.store.list("fmPlayListItems") }) { server.store.filter("fmPlayListItems", "audioId", id).size == 2 }
    }

    @Test
    fun addToListSheetRebuiltStillAddsAndCloses() {
        val (id, controller) = openAddToListSheet()
        // a rotation: the system rebuilds the sheet and its list page with their no-argument constructors
        controller.recreate()
        // Lets the rebuilt sheet and its list page settle before the tap.
        idle()
        tapEveningInTheSheet(controller.get())
        waitFor({ server.store.list("fmPlayListItems") }) { server.store.filter("fmPlayListItems", "audioId", id).size == 2 }
        // After the add, the sheet closes itself, so no add-to-list fragment remains.
        waitFor { fragments(controller.get()).none { it is AddPlayListByPlayerFragment } }
    }

    /** Signs in, makes the list "Evening" holding 4012 and opens channel 71's add-to-list sheet for its first audio; the list's id and the page. */
    private fun openAddToListSheet(): Pair<Any?, ActivityController<AudioChannelContainerActivity>> {
        signIn()
        openFmHome()
        runBlocking { playlist.PlayListService().addAndCreatePlayList("4012", "4012", "Evening") }
        // The id is kept as stored, untyped, and compared with each item's audioId later.
        val id = server.store.find("fmPlayLists", "audioName", "Evening")["id"]
        // Channel 71's name and url come from the server store and are passed to the page
        // unchanged.
        val channel = server.store.find("fmChannels", "channel_id", "71")
        ComponentBus.with("Fm", "showAudioChannelPage").params("channelId", "71").params("channelName", channel["name"])
            .params("url", channel["url"]).callSync<Any>()
        val controller = Robolectric.buildActivity(AudioChannelContainerActivity::class.java, nextStarted(AudioChannelContainerActivity::class.java)).setup()
        val page = controller.get()
        // Waits for the channel rows to load; the first row's more icon is then tapped.
        waitFor { views(page.window.decorView).any { it.id == res.R.id.audio_channel_item_more } }
        views(page.window.decorView).first { it.id == res.R.id.audio_channel_item_more }.performClick()
        idle()
        val menu = fragments(page).filterIsInstance<AudioChannelDialogFragment>().single()
        // Picks the menu entry by its text inside the dialog's window.
        views(menu.dialog!!.window!!.decorView).single { it is TextView && it.text == "Add to play list" }.performClick()
        idle()
        return id to controller
    }

    private fun tapEveningInTheSheet(page: FragmentActivity) {
        val sheet = fragments(page).filterIsInstance<AddPlayListByPlayerFragment>().single()
        // The sheet loads the user's lists from the server, so the wait is for "Evening" to
        // appear.
        waitFor({ texts(sheet.requireView()) }) { "Evening" in texts(sheet.requireView()) }
        var row = views(sheet.requireView()).single { it is TextView && it.text == "Evening" }
        // Climbs to the nearest clickable ancestor, the row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    private fun signIn() {
        val phone = "13800003333"
        // issueCode stores a code for the phone's SMS key on the server and returns it, so the
        // login uses it directly.
        val code = server.store.issueCode("sms:$phone", 6)
        // Logs in through the real service against the local server, then idles so observers of
        // the login state run.
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())
        idle()
    }

    private fun openFmHome(): Activity {
        // Takes whichever intent comes first, since the FM container is the only activity this
        // call starts.
        ComponentBus.with("Fm", "openFMPage").callSync<Any>()
        return Robolectric.buildActivity(FmContainerActivity::class.java, nextStarted()).setup().get()
    }

    private fun openPlayLists(from: Activity): FragmentActivity {
        // Goes through the component, so the login check applies; the play-list container's intent
        // is then built and idled.
        runBlocking { ComponentBus.with("Fm", "showPlayList").params("activity", from).call<Any>() }
        val page = Robolectric.buildActivity(PlayListContainerActivity::class.java, nextStarted(PlayListContainerActivity::class.java)).setup().get()
        idle()
        return page
    }

    /**
     * Polls up to 50 rounds. Each nextStartedActivity call removes one intent, so intents of other
     * classes are dropped. Returns null when none matched.
     */
    private fun nextStarted(cls: Class<*>? = null): android.content.Intent? {
        repeat(50) {
            val intent = shadowOf(app).nextStartedActivity
            if (intent != null && (cls == null || intent.component?.className == cls.name)) return intent
            idle()
        }
        return null
    }

    /**
     * Checks the condition before each idle, up to 100 times, then fails with shown()'s value so
     * the message shows what was on screen; shown defaults to null.
     */
    private fun waitFor(shown: () -> Any? = { null }, condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            idle()
        }
        throw AssertionError("condition not met: ${shown()}")
    }

    /**
     * Advances the main looper by 100 ms, running the tasks due, then sleeps 50 ms of real time so
     * work on other threads can post back.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /**
     * Walks parent before children through every child fragment manager, so dialogs and pages
     * nested inside fragments are found too.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun walk(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
        return walk(activity.supportFragmentManager)
    }

    /**
     * Lists every view in pre-order, including hidden ones, unlike texts, which skips subtrees
     * that are not VISIBLE.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Non-blank texts of visible views only; a hidden view drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
