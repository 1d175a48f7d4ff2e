/*
 * Checks the blog author page that the bus opens for author id "303", against the local server
 * that the LocalServer rule starts. The page is built from the intent Robolectric records, and the
 * test polls its visible texts until the server's author and articles appear. The follow test logs
 * in first with a code the server issues. Each tap must then add or remove the author's row in the
 * server's "followedAuthors" list and swap the button's drawable. The rotation test hosts the
 * fragment in a plain activity and checks the rebuilt fragment shows the same author.
 */
package blog.author

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.generated.UsercenterComponent
import app.util.ActivityTracker
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.R
import com.zenmenix.android.component_content.content.blog.BlogAuthorActivity
import com.zenmenix.android.component_content.content.blog.BlogAuthorFragment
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
import java.lang.ref.WeakReference
import java.time.Duration

/**
 * An author's page, opened as the router opens it (Content/showBlogAuthor with an article's author
 * id): the author and the author's articles from the server; a signed-in reader's follow tap follows
 * the author on the server and switches the button, a second tap unfollows.
 */
@RunWith(RobolectricTestRunner::class)
class BlogAuthorPageTest {

    /**
     * The rule annotation goes on the getter, where JUnit looks for it.
     */
    @get:Rule
    val localServer = LocalServer()
    /**
     * This is a getter because the rule sets server in before(), after this instance is built.
     */
    private val server get() = localServer.server

    @After
    fun logout() {
        // Logs out only if a test logged in. The idle then runs what the logout posts.
        if (UsercenterComponent.isLogin()) runBlocking { UsercenterComponent.logout(false) }
        idle()
        // the last page of a case is no longer the current one, which the next case's bus calls would start from
        ActivityTracker.currentActivity = WeakReference(null)
    }

    @Test
    fun followTapFollowsAndUnfollowsTheAuthorOnTheServer() {
        // An observer keeps the login LiveData active while the test runs.
        UsercenterComponent.isLoginLiveData.observeForever { }
        val phone = "13800005555"
        val code = server.store.issueCode("sms:$phone", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", phone, code) }.isSuccess())

        ComponentBus.with("Content", "showBlogAuthor").params("authorId", "303").callSync<Any>()
        val activity = Robolectric.buildActivity(BlogAuthorActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as BlogAuthorFragment
        // The first lambda gives the page's texts for the failure message if the wait times out.
        waitFor({ texts(page.requireView()) }) {
            texts(page.requireView()).containsAll(listOf("Zhao Lei", "Writes on markets and the economy.",
                "Chip makers expand capacity", "Metro line 9 starts test runs"))
        }
        val follow = page.requireView().findViewById<View>(R.id.blog_author_follow)
        // The shadow reports the resource id the drawable was made from, which tells the follow
        // icon from the followed icon.
        fun icon() = shadowOf(page.mBinding.followView.drawable).createdFromResId
        waitFor { follow.visibility == View.VISIBLE }
        assertEquals(R.drawable.ic_content_bottom_follow, icon())

        follow.performClick()
        // The tap is only done once the server's store has a followedAuthors row for author "303"
        // named after the author.
        waitFor({ server.store.list("followedAuthors") }) { server.store.find("followedAuthors", "author_id", "303")?.get("author") == "Zhao Lei" }
        waitFor { icon() == R.drawable.ic_content_bottom_followed }

        // A second tap must remove that row and switch the icon back.
        follow.performClick()
        waitFor { server.store.find("followedAuthors", "author_id", "303") == null }
        waitFor { icon() == R.drawable.ic_content_bottom_follow }
    }

    @Test
    fun thePageRebuiltAfterARotationShowsTheSameAuthor() {
        // The fragment gets its author id through its constructor in a plain FragmentActivity.
        // After recreate() the fragment manager rebuilds it, so the id must survive that rebuild
        // for the author's texts to show.
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, BlogAuthorFragment("303")).commitNow()
        controller.recreate()
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<BlogAuthorFragment>().single()
        waitFor({ texts(page.requireView()) }) { texts(page.requireView()).containsAll(listOf("Zhao Lei", "Chip makers expand capacity")) }
    }

    /**
     * Checks the condition before each idle, up to 100 rounds. Each round moves the looper clock
     * 100 ms and sleeps 20 ms, about 2 seconds of real time. It then throws with shown() in the
     * message, or null by default.
     */
    private fun waitFor(shown: () -> Any? = { null }, condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            idle()
        }
        throw AssertionError("condition not met: ${shown()}")
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The short sleep gives the request threads time to answer between idles.
        Thread.sleep(20)
    }

    /**
     * Collects visible texts depth-first. A hidden view drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
