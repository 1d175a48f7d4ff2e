/*
 * Tests the image gallery that the Content bus opens, against a local server rule that is created
 * again for each test. openGallery sends the synchronous bus call, takes the
 * ImageContainerActivity intent from the started activities and builds the activity. The checks
 * then poll with a local waitFor that idles the main looper until a condition holds. Other cases
 * add a fragment to a plain FragmentActivity and recreate it, to check what the pages show after a
 * rotation. Several tests log in first through a captcha code that the server store issues.
 */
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import android.Manifest
import android.os.Environment
import com.zenmenix.android.component_poster.dialog.GeneratePosterDialog
import poster.dialog.GeneratePosterViewModel
import poster.dialog.PosterState
import java.io.File
import android.content.Intent
import com.zenmenix.android.component_content.content.info.Image
import screenshot.ScreenShotComponent

/**
 * The image gallery opened through the Content bus shows the article's pictures in its pager, and
 * its share button opens the share dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ImageGalleryTest {

    /**
     * The rule starts a fresh server per test. Its url() is the base of the expected picture
     * addresses, and its store issues login codes and records collects.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @After
    fun stopServer() {
        // Clears the tracked current activity, so a page from one test is not taken as current in
        // the next.
        ActivityTracker.currentActivity = WeakReference(null)
    }

    @Test
    fun galleryShowsTheArticlesImageAndShares() {
        val activity = openGallery()
        // single() fails unless exactly one ImageFragment was added.
        val gallery = activity.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()

        // The pager adds its pages before they reach the window, so the binding is read only once
        // one page is attached.
        waitFor { gallery.childFragmentManager.fragments.any { it is ImagePagerFragment && it.view?.isAttachedToWindow == true } }
        val page = gallery.childFragmentManager.fragments.filterIsInstance<ImagePagerFragment>().single()
        val pageBinding = DataBindingUtil.getBinding<ImagePagerBinding2>(page.requireView())!!
        // Article 1001's page shows the server's picture /img/1001.jpg.
        assertEquals(server.url() + "/img/1001.jpg", pageBinding.image!!.url)
        assertEquals(1, gallery.imageCount)

        gallery.clickShare()
        // The share dialog is a child fragment, and the check waits until its dialog is actually
        // showing.
        waitFor { gallery.childFragmentManager.fragments.filterIsInstance<ShareDialog>().any { it.dialog?.isShowing == true } }
    }

    @Test
    fun theCollectTapSavesTheArticleOnTheServerAndSwitchesTheButton() {
        // The login runs before the gallery opens, so the gallery and its collect call see a
        // logged-in user.
        val code = server.store.issueCode("sms:13800001111", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13800001111", code) }.isSuccess())
        val activity = openGallery()
        val gallery = activity.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()
        // The collect button is the view with id pageImage.
        val collect = gallery.requireView().findViewById<ImageView>(R.id.pageImage)
        waitFor { gallery.imageCount == 1 }
        assertEquals(View.VISIBLE, collect.visibility)
        val viewModel = ViewModelProvider(activity)[ContentViewModel::class.java]
        // Before the tap, the article is not collected.
        assertEquals(false, viewModel.pageImageActive.value)

        collect.performClick()
        // The test waits for both the server's collects record with id 1001 and the view model's
        // flag, so a flag flipped without a server write does not pass.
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
        // backgroundImage is the second share button, and it is hidden until the page is tapped.
        assertEquals(View.GONE, overlay.backgroundImage.visibility)

        waitFor { gallery.childFragmentManager.fragments.any { it is ImagePagerFragment && it.view?.isAttachedToWindow == true } }
        val page = gallery.childFragmentManager.fragments.filterIsInstance<ImagePagerFragment>().single()
        // a tap on the page hides the collect button and shows the other share button, a second tap turns back
        page.refreshPayState()
        waitFor { overlay.backgroundImage.visibility == View.VISIBLE && overlay.pageImage.visibility == View.GONE }
        page.refreshPayState()
        waitFor { overlay.backgroundImage.visibility == View.GONE && overlay.pageImage.visibility == View.VISIBLE }
    }

    @Test
    fun theGallerysPictureIsDrawnIntoItsPosterAndSavedToTheAlbum() {
        // Storage is mounted and image read access is granted, so the save goes ahead without a
        // permission request.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val gallery = openGallery().supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()
        waitFor { gallery.imageCount == 1 }
        gallery.showPosterDialog()
        // The poster dialog is found by its tag, and the test waits until it has a view.
        waitFor { gallery.childFragmentManager.findFragmentByTag("GeneratePosterDialog")?.view != null }
        val dialog = gallery.childFragmentManager.findFragmentByTag("GeneratePosterDialog") as GeneratePosterDialog
        val viewModel = ViewModelProvider(dialog)[GeneratePosterViewModel::class.java]
        // The Share state together with a drawn decor image means the poster has its picture.
        waitFor { viewModel.stateLiveData.value == PosterState.Share && dialog.mBinding.leftDecorImage.drawable != null }
        // the picture came from the server into the poster
        assertTrue(viewModel.pictureBitmap != null)

        // The save control is the one shown view that carries the label; single() fails if none or
        // several are shown.
        val save = ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "保存", View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }
        save.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已保存到相册" }
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NewsApp")
        // Exactly one non-empty file whose name starts with poster has to land in
        // Pictures/NewsApp.
        assertEquals(1, album.listFiles()!!.count { it.name.startsWith("poster") && it.length() > 0 })
    }

    @Test
    fun aWeeklyGroupIsWholeOnlyForTheHolderOfTheWeeklyRight() {
        // Article 1002 opened while logged out has power 0.
        val locked = openGallery("1002").supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()
        waitFor { locked.groupInfo != null }
        assertEquals(0, locked.groupInfo!!.info.power)
        // the paywall's title names the article's product
        waitFor { locked.objList.isNotEmpty() }
        assertEquals("Weekly", (locked.objList.first() as Image).productName)

        val code = server.store.issueCode("sms:13800003333", 6)
        assertTrue(runBlocking { LoginService().loginByCaptcha("+86", "13800003333", code) }.isSuccess())
        // After this account logs in, the same article opens with power 1.
        val whole = openGallery("1002").supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()
        waitFor { whole.groupInfo != null }
        assertEquals(1, whole.groupInfo!!.info.power)
    }

    @Test
    fun aScreenshotsPosterSavesUnderItsSaveLabelAndSharesUnderMore() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = shadowOf(RuntimeEnvironment.getApplication()).apply { grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) }
        val gallery = openGallery().supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()
        waitFor { gallery.imageCount == 1 }
        var last: GeneratePosterDialog? = null
        // Each call reports a screenshot, then waits for a poster dialog that is not the last one
        // and is in the Shot state. It finds the shown view with the label, then climbs its
        // parents until one has a click listener, because the text can sit inside a clickable
        // container.
        fun tapAfterScreenshot(label: String) {
            ScreenShotComponent.ShotListener().onShot("/sdcard/Pictures/Screenshots/Screenshot_1.png")
            waitFor { (gallery.childFragmentManager.findFragmentByTag("GeneratePosterDialog") as? GeneratePosterDialog)?.takeIf { it !== last }
                ?.let { ViewModelProvider(it)[GeneratePosterViewModel::class.java].stateLiveData.value == PosterState.Shot } == true }
            last = gallery.childFragmentManager.findFragmentByTag("GeneratePosterDialog") as GeneratePosterDialog
            var view = ArrayList<View>().also { last!!.requireView().findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
        }
        tapAfterScreenshot("更多")
        // The control passed as more starts the system chooser.
        waitFor { app.nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        tapAfterScreenshot("保存")
        waitFor { ShadowToast.getTextOfLatestToast() == "已保存到相册" }
    }

    @Test
    fun aTwoPageFinishWithoutNeighboursShowsNoCards() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // Page 2 with both neighbour ids set to 0 gives the finish page no cards to list.
        ViewModelProvider(activity)[ContentViewModel::class.java].currentPage = 2
        val finish = ImageFinishPagerFragment(com.zenmenix.android.component_content.content.info.FinishPage(prev_id = 0, next_id = 0))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, finish).commitNow()
        val list = DataBindingUtil.getBinding<app.binding3.RecyclerListBinding>(finish.requireView())!!.recyclerView
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun theRelatedArticlesPageRebuiltAfterARotationListsItsArticles() {
        // The rebuilt page is made by the fragment manager, not by this constructor call, so the
        // test checks what the page restores on its own.
        val page = rebuiltAfterARotation(ImageRelationNewsPagerFragment("1001", listOf(
            com.zenmenix.android.component_content.content.info.RelationNewsInfo(id = "1002", type = "1", title = "Metro line 9 starts test runs", time = "1714550400000"))))
        val list = DataBindingUtil.getBinding<app.binding3.ContentListBinding>(page.requireView())!!.recyclerView
        // One related article gives one item.
        waitFor { list.adapter?.itemCount == 1 }
    }

    @Test
    fun aPicturesPageRebuiltAfterARotationShowsItsPicture() {
        val page = rebuiltAfterARotation(ImagePagerFragment(Image(sum = 1, currentPosition = 1, url = server.url() + "/img/1001.jpg")))
        assertEquals(server.url() + "/img/1001.jpg", DataBindingUtil.getBinding<ImagePagerBinding2>(page.requireView())!!.image!!.url)
    }

    @Test
    fun oneBackClosesTheOpenedPictures() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        ImageContainerActivity.startImageList(host, arrayListOf("http://127.0.0.1/a.png"), arrayListOf("A"))
        // The start request was recorded on the host, and the gallery is built from that intent.
        val page = Robolectric.buildActivity(ImageContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        page.onBackPressedDispatcher.onBackPressed()
        // One back press is enough to finish the activity.
        waitFor { page.isFinishing }
    }

    @Test
    fun aRotatedGalleryKeepsItsOnePageAndShowsItsPicture() {
        val controller = galleryController()
        waitFor { controller.get().supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single().imageCount == 1 }
        controller.recreate()
        val activity = controller.get()
        // After the rotation there is still one back stack entry, so the gallery was not added a
        // second time.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        val gallery = activity.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().single()
        waitFor { gallery.childFragmentManager.fragments.any { it is ImagePagerFragment && it.view?.isAttachedToWindow == true } }
        // Only the attached page is taken, since pages that are kept but not attached can also be
        // present.
        val page = gallery.childFragmentManager.fragments.filterIsInstance<ImagePagerFragment>().single { it.view?.isAttachedToWindow == true }
        assertEquals(server.url() + "/img/1001.jpg", DataBindingUtil.getBinding<ImagePagerBinding2>(page.requireView())!!.image!!.url)
    }

    /** Adds the page to a plain host, recreates the host as a rotation does and gives the page that the system rebuilt. */
    private inline fun <reified T : androidx.fragment.app.Fragment> rebuiltAfterARotation(page: T): T {
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // After recreate, controller.get() returns the new activity, and its fragments are the
        // rebuilt ones.
        controller.recreate()
        return controller.get().supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun openGallery(articleId: String = "1001"): ImageContainerActivity = galleryController(articleId).get()

    private fun galleryController(articleId: String = "1001"): org.robolectric.android.controller.ActivityController<ImageContainerActivity> {
        // The bus call runs synchronously and starts the activity through the application.
        ComponentBus.with("Content", "showImageContent").params("articleId", articleId).callSync()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Started activities are taken in order until the gallery's intent. If the queue runs dry
        // first, nextStartedActivity gives null, the sequence ends and first() throws.
        val intent = generateSequence { app.nextStartedActivity }.first { it.component?.className == ImageContainerActivity::class.java.name }
        return Robolectric.buildActivity(ImageContainerActivity::class.java, intent).setup()
    }

    /**
     * This waitFor keeps polling while the condition is false, unlike the top-level waitFor, which
     * stops at any non-null answer, false included. The limit is 500 rounds of idle, check and a
     * 10 ms sleep, so about 5 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
