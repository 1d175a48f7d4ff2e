/*
 * Tests the ScreenShot component's detector with a content provider registered under the
 * MediaStore authority. Whatever the query, that provider answers with one row: the path last put
 * in newest, added at the current second. takeImage starts the component's listener through the
 * bus, writes a PNG at the path and notifies the images URI. It then polls for a started activity.
 * A screenshot path opens the share page, and saving from it writes a picture padded on both sides
 * once; a camera path opens nothing. Each test stops the listener afterwards.
 */
package app.screenshot

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import app.util.DimensionUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.HostRuntimePermission
import com.zenmenix.android.component_screenshot.ScreenShotActivity
import com.zenmenix.android.component_screenshot.ScreenShotDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * A screenshot taken on the device: the ScreenShot component's detector sees the new image in the
 * image store and opens the share page with it, over any page but the article and image pages.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenShotTest {

    /** The device's image store: its newest image, added now. */
    class ImageStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Uri, projection, selection, arguments and sort order are all ignored, and DATE_ADDED is
         * the current time in seconds, so the one image always looks just added.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)).apply {
                addRow(arrayOf<Any>(newest, System.currentTimeMillis() / 1000))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Kept in the companion so the test can set it without a provider instance; each
             * takeImage overwrites it before notifying.
             */
            var newest = ""
        }
    }

    // Not the app's own directories: Robolectric names those after the test.
    private val dir = File(System.getProperty("java.io.tmpdir"), "zenmenix-images")

    /**
     * Stops the listener that takeImage started through the bus.
     */
    @After
    fun stopListening() {
        ComponentBus.with("ScreenShot", "screenShotStopListen").callSync()
    }

    private fun takeImage(path: String): android.content.Intent? {
        val app = RuntimeEnvironment.getApplication()
        // Registering under MediaStore.AUTHORITY routes the detector's MediaStore queries to
        // ImageStore.
        Robolectric.buildContentProvider(ImageStore::class.java).create(MediaStore.AUTHORITY)
        ComponentBus.with("ScreenShot", "initScreenShot").callSync()
        // The 108 by 192 PNG is written before newest is set and the change is notified, so the
        // file exists by the time the detector reads the path.
        File(path).apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        ImageStore.newest = path
        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        // Up to 40 rounds of 50 ms, about two seconds; null means no activity was started, which
        // the camera-image test relies on.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun aScreenshotOpensTheSharePage() {
        val path = File(dir, "Pictures/Screenshots/Screenshot_1.png").path
        val intent = takeImage(path)
        assertNotNull("no page opened", intent)
        assertEquals(ScreenShotActivity::class.java.name, intent!!.component!!.className)
        assertEquals(path, intent.getStringExtra("BUNDLE_DATA_IMAGE_PATH"))

        val page = Robolectric.buildActivity(ScreenShotActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails on zero or several dialogs, so the page must show exactly one share
        // dialog.
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<ScreenShotDialogFragment>().single()
        val title = dialog.requireView().findViewById<TextView>(screenshot.R.id.screen_shot_title)
        assertEquals("分享截图", title.text.toString())
    }

    @Test
    fun theAlbumGetsTheScreenshotWithOneFooter() {
        val page = Robolectric.buildActivity(ScreenShotActivity::class.java,
            takeImage(File(dir, "Pictures/Screenshots/Screenshot_2.png").path)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The storage state is set to mounted before saving.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        page.supportFragmentManager.fragments.filterIsInstance<ScreenShotDialogFragment>().single().saveToAlbum()
        // The save may start a request activity; it is handed to grantIfAsked, then the looper is
        // idled so the save can finish.
        HostRuntimePermission.grantIfAsked(page, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one file whose name starts with "screenshot" anywhere under
        // Pictures.
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).walk().single { it.name.startsWith("screenshot") }
        // 108 pixels wide, with the padding on both sides once
        assertEquals(108 + 2 * DimensionUtils.dpToPx(8).toInt(), BitmapFactory.decodeFile(saved.path).width)
    }

    @Test
    fun anImageThatIsNoScreenshotOpensNothing() {
        // A path under DCIM/Camera opens no page within the two-second wait.
        assertNull(takeImage(File(dir, "DCIM/Camera/IMG_1.png").path))
    }
}
