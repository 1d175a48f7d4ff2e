package com.zenmenix.android.component_content.content.image

import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.binding3.ImagePagerBinding2
import app.json.ServerOverride
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_share.ShareDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The image gallery opened through the Content bus shows the article's pictures in its pager, and
 * its share button opens the share dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ImageGalleryTest {

    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start(0)
        System.setProperty(ServerOverride.PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.stop()
    }

    @Test
    fun galleryShowsTheArticlesImageAndShares() {
        ComponentBus.with("Content", "showImageContent").params("articleId", "1001").callSync()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(ImageContainerActivity::class.java, intent).setup().get()
        val gallery = activity.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()

        waitFor { gallery.childFragmentManager.fragments.any { it is ImagePagerFragment && it.view?.isAttachedToWindow == true } }
        val page = gallery.childFragmentManager.fragments.filterIsInstance<ImagePagerFragment>().single()
        val pageBinding = DataBindingUtil.getBinding<ImagePagerBinding2>(page.requireView())!!
        assertEquals("https://file.news.example/img/1001.jpg", pageBinding.image!!.url)
        assertEquals(1, gallery.imageCount)

        gallery.clickShare()
        waitFor { gallery.childFragmentManager.fragments.filterIsInstance<ShareDialog>().any { it.dialog?.isShowing == true } }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
