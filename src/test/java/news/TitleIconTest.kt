/*
 * Loads the app info from the LocalServer on the app's scope, then asks the AddTitleIcon component
 * through the bus for the badge of an article described by its params. The first test checks which
 * combinations of aType, free days, channel, list type and weekly flag give a badge, and that the
 * three badges differ. The second sets a badged title on a TextView and measures it, using native
 * graphics so that text widths come from real font metrics.
 */
package news

import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Layout
import android.text.Spanned
import android.view.View.MeasureSpec
import android.widget.TextView
import adapters.SizedImageSpan
import androidx.activity.ComponentActivity
import app.article.ArticleInfoOptions
import app.App
import app.init.LibInitializer
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.info.ArticleInfo
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Title badges: the app info's newslistIconConfig (from the server) is loaded by the AddTitleIcon
 * component, which then gives the badge for an article's aType on list titles.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TitleIconTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun badgesFollowTheArticleTypeTheTrialDaysAndTheHiddenChannels() {
        loadAppInfo()
        val free = icon(aType = 0)
        val trial = icon(aType = 1, freeDuration = 3)
        val paid = icon(aType = 2)
        assertNotNull(free)
        assertNotNull(trial)
        assertNotNull(paid)
        // The set has three members only if the free, trial and paid badges are different objects.
        assertEquals(3, setOf(free, trial, paid).size)
        // A trial badge shows for 3 free days but not for 7.
        assertNull(icon(aType = 1, freeDuration = 7))
        // The article's channel 104 gets no badge even for a paid article.
        assertNull(icon(aType = 2, channelId = "104"))
        assertNull(icon(aType = 2, listType = 2))
        // A weekly article gets no badge, even for aType 0.
        assertNull(icon(aType = 0, isWeekly = true))
        // With aType absent, icon puts no aType param, and no badge comes back.
        assertNull(icon(aType = null))
    }

    @Test
    fun aListTitleMakesRoomForItsBadgeBeforeAnythingIsDrawn() {
        loadAppInfo()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val title = TextView(activity)
        // The article's aType is the string 2 here, while the bus params in icon pass an Int.
        ArticleInfoOptions(ArticleInfo(aType = "2", title = "City opens new riverside park"), activity, null, listType = 1)
            .bindTitleTextWithIcon(title)
        // The title is measured but never drawn, so its layout must already count the badge.
        title.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        val text = title.text as Spanned
        val badge = text.getSpans(0, text.length, SizedImageSpan::class.java).single()
        val before = Layout.getDesiredWidth(text, 0, text.getSpanStart(badge), title.paint)
        // The line's width must be the width of the text before the span plus the badge's width,
        // within 1 pixel, so the layout leaves room for the badge.
        assertEquals(before + badge.width, title.layout.getLineWidth(0), 1f)
    }

    // as the app loads it at start: on the app's scope, where Glide's blocking load must be allowed
    private fun loadAppInfo() {
        val loader = App.applicationScope.launch { LibInitializer.appInitData() }
        // The load can post work to the main looper, so the loop keeps running that looper until
        // the job completes rather than blocking on it.
        while (!loader.isCompleted) shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each argument becomes a bus param, and aType is left out when null. The answer's data is the
     * Drawable, or null when no badge applies.
     */
    private fun icon(aType: Int?, freeDuration: Int = 0, channelId: String = "101", listType: Int = 1, isWeekly: Boolean = false): Drawable? =
        ComponentBus.with("AddTitleIcon", "execute").apply {
            if (aType != null) params["aType"] = aType
            params["listType"] = listType
            params["freeDuration"] = freeDuration
            params["channelId"] = channelId
            params["isWeekly"] = isWeekly
        }.callSync<Drawable>().data
}
