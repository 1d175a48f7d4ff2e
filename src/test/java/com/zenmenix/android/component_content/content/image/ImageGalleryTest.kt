package com.zenmenix.android.component_content.content.image

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.zenmenix.android.R
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding3.ImageFragmentBinding
import app.binding3.ImagePagerBinding2
import app.content.ui.ContentViewModel
import kotlinx.coroutines.runBlocking
import login.LoginService
import app.util.ActivityTracker
import java.lang.ref.WeakReference
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_share.ShareDialog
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

/**
 * The image gallery opened through the Content bus shows the article's pictures in its pager, and
 * its share button opens the share dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ImageGalleryTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @After
    fun stopServer() {
        ActivityTracker.currentActivity = WeakReference(null)
    }

    @Test
    fun galleryShowsTheArticlesImageAndShares() {
        val activity = openGallery()
        val gallery = activity.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()

        waitFor { gallery.childFragmentManager.fragments.any { it is ImagePagerFragment && it.view?.isAttachedToWindow == true } }
        val page = gallery.childFragmentManager.fragments.filterIsInstance<ImagePagerFragment>().single()
        val pageBinding = DataBindingUtil.getBinding<ImagePagerBinding2>(page.requireView())!!
        assertEquals("https://file.news.example/img/1001.jpg", pageBinding.image!!.url)
        assertEquals(1, gallery.imageCount)

        gallery.clickShare()
        waitFor { gallery.childFragmentManager.fragments.filterIsInstance<ShareDialog>().any { it.dialog?.isShowing == true } }
    }

    @Test
    fun theCollectTapSavesTheArticleOnTheServerAndSwitchesTheButton() {
        val code = server.store.issueCode("sms:13800001111", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13800001111", code) }.isSuccess())
        val activity = openGallery()
        val gallery = activity.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()
        val collect = gallery.requireView().findViewById<ImageView>(R.id.pageImage)
        waitFor { gallery.imageCount == 1 }
        assertEquals(View.VISIBLE, collect.visibility)
        val viewModel = ViewModelProvider(activity)[ContentViewModel::class.java]
        assertEquals(false, viewModel.pageImageActive.value)

        collect.performClick()
        waitFor { server.store.find("collects", "id", "1001") != null && viewModel.pageImageActive.value == true }
    }

    @Test
    fun theOverlayFollowsTheCommentTipsAndThePageTap() {
        val activity = openGallery()
        val gallery = activity.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()
        val overlay = DataBindingUtil.getBinding<ImageFragmentBinding>(gallery.requireView())!!
        // the seed's comment-tips switch is on: the write box shows the first hint
        waitFor { overlay.title.text.toString() == "文明上网，理性发言" }
        assertEquals(View.VISIBLE, overlay.root.visibility)
        assertEquals(View.GONE, overlay.backgroundImage.visibility)

        waitFor { gallery.childFragmentManager.fragments.any { it is ImagePagerFragment && it.view?.isAttachedToWindow == true } }
        val page = gallery.childFragmentManager.fragments.filterIsInstance<ImagePagerFragment>().single()
        // a tap on the page hides the collect button and shows the other share button, a second tap turns back
        page.refreshPayState()
        waitFor { overlay.backgroundImage.visibility == View.VISIBLE && overlay.pageImage.visibility == View.GONE }
        page.refreshPayState()
        waitFor { overlay.backgroundImage.visibility == View.GONE && overlay.pageImage.visibility == View.VISIBLE }
    }

    private fun openGallery(): ImageContainerActivity {
        ComponentBus.with("Content", "showImageContent").params("articleId", "1001").callSync()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = generateSequence { app.nextStartedActivity }.first { it.component?.className == ImageContainerActivity::class.java.name }
        return Robolectric.buildActivity(ImageContainerActivity::class.java, intent).setup().get()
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
