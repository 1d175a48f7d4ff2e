package com.zenmenix.android.component_main

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.util.KeyStore
import appserver.LocalServer
import com.zenmenix.android.scrollsItsChildren
import com.zenmenix.android.component_dialog.privacy.PrivacyAgreementDialog
import com.zenmenix.android.component_launcher.LauncherContainerActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the privacy dialog, the main page with its ad and board
 * dialog, an article from the news list, each tab, and the sign-in page from the Mine tab. On each screen every shown control (a view with a click listener) has
 * a size, lies on the screen (or in a list or pager that scrolls it in) and takes a touch at its middle.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {

    @get:Rule
    val localServer = LocalServer()

    private val pages = mutableListOf<ActivityController<out Activity>>()
    private val faults = mutableListOf<String>()

    @Before
    fun firstLaunch() {
        KeyStore.putLong("consentToPrivacyAgreementVersionKey", 0L)
        KeyStore.putBoolean("consentToPrivacyAgreementKey", false)
    }

    @After
    fun closePages() = pages.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    @Test
    fun eachScreenWithinThreeTouchesOfTheStartHasItsControlsOnTheScreenAndTouchable() {
        val launcher = open(Intent(RuntimeEnvironment.getApplication(), LauncherContainerActivity::class.java))
        val privacy = dialogs(launcher).filterIsInstance<PrivacyAgreementDialog>().single()
        check("privacy dialog", privacy.dialog!!.window!!.decorView)
        touch(privacy.mBinding.positiveText)

        val main = openNext()
        // the page's startup queue shows its ad over the page (closed by the close button, the page's last view) and its
        // board dialog (closed by its last worded button) in turn
        runFor(5)
        repeat(3) {
            dialogs(main).forEach { board ->
                check(board.javaClass.simpleName, board.dialog!!.window!!.decorView)
                touch(shown(board.dialog!!.window!!.decorView).last { it.hasOnClickListeners() && it is TextView && it.text.isNotBlank() })
            }
            val page = main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            page.getChildAt(page.childCount - 1).takeIf { it.isShown }?.let { close -> check("main page's ad", close); touch(close); runFor(1) }
        }
        check("main page", main.window.decorView)
        // a row of the news list opens its article; back on the main page after it
        touch(shown(main.window.decorView).first { it.hasOnClickListeners() && it.parent is RecyclerView })
        check("article page", openNext().window.decorView)
        pages.removeAt(pages.lastIndex).pause().stop().destroy()
        for (tab in listOf("周刊", "数据", "我的")) {
            touch(shown(main.window.decorView).first { it is TextView && it.text.toString() == tab && it.hasOnClickListeners() })
            runFor(3)
            check("tab $tab", main.window.decorView)
        }
        // signed out, a row of the Mine tab that asks for a signed-in user opens the sign-in page
        touch(shown(main.window.decorView).first { it is TextView && it.text.toString() == "我的收藏" })
        runFor(3)
        val login = openNext()
        check("sign-in page", login.window.decorView)

        assertEquals("controls that are 0 px, off the screen or not reached by a touch", "", faults.joinToString("\n"))
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            .also { pages += it; runFor(2) }.get()

    /** The page that the last touch started, once it has started (the launch ad runs for some seconds first). */
    private fun openNext(): Activity {
        repeat(15) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return open(it) } ?: runFor(1) }
        throw AssertionError("no page started")
    }

    /** The page goes on for that time, at the pace of the real clock that the app's requests answer on. */
    private fun runFor(seconds: Long) = repeat(seconds.toInt() * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    private fun dialogs(activity: Activity): List<DialogFragment> {
        fun walk(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap { f -> listOfNotNull(f as? DialogFragment) + walk(f.childFragmentManager) }
        return walk((activity as FragmentActivity).supportFragmentManager).filter { it.dialog?.isShowing == true }
    }

    private fun shown(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    private fun scrolled(view: View): Boolean = generateSequence(view.parent as? View) { it.parent as? View }.any(::scrollsItsChildren)

    private fun check(screen: String, root: View) {
        val metrics = root.resources.displayMetrics
        val display = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        for (control in shown(root).filter { it.hasOnClickListeners() }) {
            val name = "$screen: ${control.javaClass.simpleName} ${if (control.id > 0) control.resources.getResourceEntryName(control.id) else (control as? TextView)?.text ?: ""}"
            val at = IntArray(2).also(control::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + control.width, it[1] + control.height) }
            val seen = Rect().takeIf { control.getGlobalVisibleRect(it) }
            when {
                control.width == 0 || control.height == 0 -> faults += "$name is 0 px (${control.width}x${control.height})"
                !scrolled(control) && !display.contains(at) -> faults += "$name is off the screen at $at"
                seen == Rect(at) -> touched(control).takeIf { control !in it }?.let { targets ->
                    faults += "$name is not reached by a touch at its middle: it goes to ${targets.lastOrNull()?.let { "${it.javaClass.simpleName} ${if (it.id > 0) it.resources.getResourceEntryName(it.id) else ""}" }}"
                }
            }
        }
    }

    /** Puts a finger down on the middle of the view, sees which views the touch goes to, and takes it away. */
    private fun touched(view: View): List<View> {
        val root = view.rootView
        val (x, y) = middle(view)
        val time = SystemClock.uptimeMillis()
        MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        val targets = generateSequence(root) { (it as? ViewGroup)?.let(::touchTarget) }.toList()
        MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        return targets
    }

    private fun middle(view: View) = IntArray(2).also(view::getLocationInWindow).let { it[0] + view.width / 2f to it[1] + view.height / 2f }

    private fun touchTarget(group: ViewGroup): View? {
        val first = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }.get(group) ?: return null
        return first.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(first) as View?
    }

    /** A tap by touch on the middle of the view: down and up there, then the page goes on. */
    private fun touch(view: View) {
        // a list scrolls it fully into its shown part first, as a finger would
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        runFor(1)
        // the touch goes to the view, or to the row around a text that takes no touch itself
        val targets = touched(view)
        assertTrue("a touch on its middle reaches $view", view in targets || generateSequence(view.parent as? View) { it.parent as? View }.contains(targets.last()))
        val root = view.rootView
        val (x, y) = middle(view)
        val time = SystemClock.uptimeMillis()
        MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        runFor(1)
    }
}
