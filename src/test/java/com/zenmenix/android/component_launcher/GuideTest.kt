/*
 * Puts the guide fragment, fetched from the bus, into the launcher's content view. It finds the
 * guide's ViewPager2 by a depth-first search, jumps to the last page and taps that page's picture.
 * It then drains every started activity and checks that the last of them is the main page.
 */
package com.zenmenix.android.component_launcher

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_main.MainActivity
import com.zenmenix.android.lib_core.base.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The guide (Launcher/getGuideFragment, opened by the web pages' scripts after the launch, which the host can't run):
 * its pages in a pager inside the launcher, the last page's tap goes on to the main page.
 */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    @Test
    fun lastPageOpensTheMainPage() {
        val activity = Robolectric.buildActivity(LauncherContainerActivity::class.java).setup().get()
        val guide = ComponentBus.with("Launcher", "getGuideFragment").callSync<Any>().data as BaseFragment
        // commitNow makes the views exist at once, so find can see the pager on the next line.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, guide).commitNow()
        val pager = find(activity.window.decorView, ViewPager2::class.java)!!
        val last = pager.adapter!!.itemCount - 1
        assertEquals(4, last) // the GoogleMarket channel's five pictures
        // false jumps straight to the page without a smooth scroll.
        pager.setCurrentItem(last, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // ViewPager2's first child is its RecyclerView. The holder is null if that position is not
        // laid out, and then !! fails.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(last)!!.itemView
        find(page, ImageView::class.java)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Each nextStartedActivity call takes one intent off the queue until it returns null, so
        // the list holds every start in order.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .map { it.component?.className }.toList()
        assertEquals(MainActivity::class.java.name, started.lastOrNull())
    }

    /**
     * Returns the first match in pre-order, the view itself included, or null when there is none.
     */
    private fun <T : View> find(v: View, cls: Class<T>): T? {
        if (cls.isInstance(v)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls)?.let { return it }
        return null
    }
}
