/*
 * Opens audio column pages through the Fm component's bus call, builds the activity that was
 * started, and polls the looper until the expected text from the server's columns appears. One
 * test reads a free column's header as a signed-out user. One checks a paid column's buy and share
 * controls. One signs in with a code issued by the server and adds the column to the play list
 * through its view model. After each test any login is undone, so every test starts signed out.
 */
package app.fm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding2.AudioColumnBinding
import app.generated.UsercenterComponent
import app.util.ThrottleGate
import appserver.LocalServer
import audio.column.viewmodel.AudioColumnViewModel
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.column.AudioColumnContainerActivity
import com.zenmenix.android.component_fm.column.AudioColumnFragment
import com.zenmenix.android.component_share.ShareDialog
import com.zenmenix.android.component_usercenter.UsercenterContainerActivity
import kotlinx.coroutines.runBlocking
import login.LoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A column opened through the Fm component: its name and summary come from the server's column, its subscribe words from the app. */
@RunWith(RobolectricTestRunner::class)
class AudioColumnPageTest {

    /**
     * A JUnit rule, so the local server is set up around each test; server reads it through the
     * rule on every use.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @After
    fun logout() {
        // Logs out only when signed in, then idles the looper so that work queued by the logout
        // runs before the next test.
        if (UsercenterComponent.isLogin()) runBlocking { UsercenterComponent.logout(false) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fmComponentOpensColumnWithItsNameAndSummary() {
        ComponentBus.with("Fm", "showAudioColumnPage").params("columnId", "12").callSync<Any>()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AudioColumnContainerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AudioColumnContainerActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        // Polls for up to 100 rounds and stops early only once both the column name and Log in are
        // shown. Otherwise the assertions below fail and print the last texts seen.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = texts(activity.window.decorView)
            if ("Economy column" in texts && "Log in" in texts) break
            Thread.sleep(50)
        }
        assertTrue(texts.toString(), "Economy column" in texts)
        assertTrue(texts.toString(), "Weekly talks on the economy." in texts)
        assertTrue(texts.toString(), "Programs" in texts && "Intro" in texts)
        // a signed-out user on the free column: the words of its header, no placeholders
        assertTrue(texts.toString(), "Free for subscribers" in texts && "Log in" in texts)
    }

    @Test
    fun paidColumnSaysItsPreviewAndBuyAsksForLoginAndShareIconShares() {
        ComponentBus.with("Fm", "showAudioColumnPage").params("columnId", "13").callSync<Any>()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(AudioColumnContainerActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = texts(activity.window.decorView)
            // Stops once Buy shows; if it never does, the assertion below prints what did show.
            if ("Buy" in texts) break
            Thread.sleep(50)
        }
        // the seed's Science hour is a paid column (attr 5): a signed-out user hears the preview and may buy
        assertTrue(texts.toString(), "Science hour" in texts && "Free preview, buy to listen in full" in texts && "Buy" in texts)

        // Buy asks a signed-out user to log in; the share icon opens the share panel
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AudioColumnFragment>().single()
        // The fragment's data binding gives direct access to the follow and share controls,
        // without searching the view tree.
        val binding = DataBindingUtil.getBinding<AudioColumnBinding>(fragment.requireView())!!
        fun shareShown() = fragment.childFragmentManager.fragments.any { it is ShareDialog }
        // For a signed-out user, this click is expected to start the user center on its Login
        // page.
        binding.followText.performClick()
        var login: Intent? = null
        // Polls the application's started intents; the first one that is not null is the one
        // checked below.
        waitFor { login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; login != null }
        assertEquals("Login", login!!.getStringExtra(UsercenterContainerActivity.KEY_BUNDLE_PAGE))
        // The share panel must still be closed before its icon is clicked.
        assertTrue(!shareShown())
        // the panel opens once a second (app.util.ThrottleGate), whose last time outlives a test
        ThrottleGate::class.java.getDeclaredField("lastCheckTime").apply { isAccessible = true }.setLong(null, 0L)
        binding.shareImage.performClick()
        waitFor { shareShown() }
    }

    @Test
    fun signedInUserAddsTheColumnToThePlayListByItsAddControl() {
        // An empty forever-observer keeps the login LiveData active for the whole test, so it
        // follows the sign-in below.
        UsercenterComponent.isLoginLiveData.observeForever { }
        val phone = "13900006262"
        // The code is issued by the server's store for this phone and then sent by the login, so
        // the sign-in goes through the local server.
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, server.store.issueCode("sms:$phone", 6)) }.isSuccess())
        shadowOf(Looper.getMainLooper()).idle()
        ComponentBus.with("Fm", "showAudioColumnPage").params("columnId", "12").callSync<Any>()
        val activity = Robolectric.buildActivity(AudioColumnContainerActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AudioColumnFragment>().single()
        // A ViewModelProvider on the same fragment returns that fragment's existing view model, so
        // its LiveData reflect the page shown.
        val viewModel = ViewModelProvider(fragment)[AudioColumnViewModel::class.java]
        // The texts of the latest toast's view, or an empty list when no toast has shown.
        fun toast() = ShadowToast.getLatestToast()?.let { texts(it.view!!) }.orEmpty()
        // Play-list rows on the server whose categoryId is 12, the column opened here.
        fun added() = server.store.filter("fmPlayLists", "categoryId", "12")
        // opened: the server says the column is not in the user's lists, and no toast says otherwise
        waitFor { viewModel.addPlayListResult.value != null && "Economy column" in texts(activity.window.decorView) }
        assertEquals(emptyList<String>(), toast())
        assertEquals(false, viewModel.isSelected.value)

        // A click on the column's playImage control should add the column to the play list through
        // the server.
        DataBindingUtil.getBinding<AudioColumnBinding>(fragment.requireView())!!.playImage.performClick()
        waitFor { added().isNotEmpty() && "Added to play list" in toast() }
        // Exactly one row is added for the column, and it has audioType 1.
        assertEquals(1, added().single()["audioType"])
        assertEquals(true, viewModel.isSelected.value)
    }

    private fun waitFor(condition: () -> Boolean) {
        // 100 rounds, each with 100 ms of looper time and 50 ms of real sleep. The condition is
        // checked before each idle, so a condition that already holds returns at once.
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Same walk as in the channel test: hidden subtrees and blank texts are skipped, and other
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
