package app.poster

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.permission.PermissionHelper
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zenmenix.android.component_poster.dialog.GeneratePosterDialog
import com.zenmenix.android.lib_core.api.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import poster.dialog.GeneratePosterViewModel
import poster.dialog.PosterState
import java.io.File
import java.time.Duration

/**
 * The share poster: "generatePoster" through the bus opens the poster dialog, which asks the server
 * for the article's poster data and draws the poster with a QR code of the article's link; and the
 * QR code itself reads back as the link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PosterTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    /** The text of a QR code; a quiet zone is put around it first, since a reader needs one. */
    private fun read(code: android.graphics.Bitmap): String {
        val bitmap = android.graphics.Bitmap.createBitmap(code.width + 60, code.height + 60, android.graphics.Bitmap.Config.ARGB_8888)
        android.graphics.Canvas(bitmap).apply { drawColor(Color.WHITE); drawBitmap(code, 30f, 30f, null) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun theArticlesPosterIsDrawnWithItsLinksQrCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val result = ComponentBus.with("Poster", "generatePoster").apply {
            params["id"] = "1001"
            params["sourceId"] = "1001"
            params["isRedpack"] = false
            params["share_type"] = 19
            params["isFormContent"] = false
            params["isCanGreate"] = true
            params["isShotScreen"] = false
            params["fragmentManager"] = activity.supportFragmentManager
            params["shareCallback"] = { _: ApiResult<Unit>, _: String?, _: String? -> }
        }.callSync()
        assertTrue(result.msg, result.isSuccess)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("GeneratePosterDialog") as GeneratePosterDialog
        val viewModel = ViewModelProvider(dialog)[GeneratePosterViewModel::class.java]
        // The poster goes into its image through Glide's own threads: wait until it is there.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (viewModel.stateLiveData.value == PosterState.Share && dialog.mBinding.leftDecorImage.drawable != null) break
            Thread.sleep(50)
        }
        assertEquals(PosterState.Share, viewModel.stateLiveData.value)
        assertTrue(dialog.dialog!!.isShowing)
        // The poster is shown, and its QR code carries the article's link from the server.
        assertNotNull(dialog.mBinding.leftDecorImage.drawable)
        assertEquals("https://www.news.example/2024-05-01/1001.html", read(viewModel.posterBitmap!!))
    }

    @Test
    fun aQrCodeWithoutItsWhiteBorderStillReadsAndFillsItsSize() {
        val plain = PermissionHelper.createQrCode("https://www.news.example/a", 200)
        val cropped = PermissionHelper.createQrCode("https://www.news.example/a", 200, margin = 0, deleteWhiteBorder = true)
        assertEquals(200, cropped.width)
        assertEquals(200, cropped.height)
        // Cropped, the code starts at the corner; with its quiet zone it starts further in.
        assertEquals(Color.BLACK, cropped.getPixel(0, 0))
        assertEquals(Color.WHITE, plain.getPixel(0, 0))
        assertEquals("https://www.news.example/a", read(cropped))
        assertEquals("https://www.news.example/a", read(plain))
    }

    @Test
    fun aPosterThatCannotBeWrittenIsNotReportedAsSaved() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // a file stands where the poster folder would be, so the poster can't be written into it
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NewsApp")
            .apply { parentFile!!.mkdirs(); writeText("") }
        GeneratePosterViewModel().saveToGallery(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("存储不可用", ShadowToast.getTextOfLatestToast())
    }
}
