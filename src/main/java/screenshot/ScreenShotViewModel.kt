/*
 * Loads a screenshot from a file path, crops off the status bar and rounds its corners, then lets
 * the user share it, save it to the gallery or send it to the feedback page. loadScreenshot must
 * run after restoreState or an assignment to imagePath, because every later action reads
 * screenshotBitmap and does nothing while it is null. Sharing and saving first pass the bitmap
 * through addWatermark, which draws a footer with an icon, a QR code and two text lines. Saving
 * runs only from the permission result callback built in checkPermission, and then calls
 * saveScreenshot and saveBitmapToFile in turn.
 */
package screenshot

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_screenshot.ScreenShotDialogFragment
import com.zenmenix.android.component_screenshot.info.ScreenShot
import com.zenmenix.android.lib_core.api.ApiResult
import app.device.ToastUtils
import app.json.JsonUtils
import app.util.AppUtils
import app.util.DefaultHandler
import app.util.DimensionUtils
import app.util.FileUtils
import app.share.ImageCompressor
import app.util.ScreenUtils
import kotlinx.coroutines.launch
import model.BaseViewModel
import permission.PermissionHelper
import permission.PermissionState
import theme.ThemeState
import java.io.File

class ScreenShotViewModel : BaseViewModel() {

    /**
     * Starts as false and is only exposed through getSelectionState; nothing in this class changes
     * it.
     */
    val loading = MutableLiveData(false)
    /**
     * Source file for loadScreenshot; it is empty until restoreState or a caller sets it.
     */
    var imagePath = ""
    /**
     * Holds the cropped, rounded screenshot and never the watermarked copy. Null means there is
     * nothing to share, save or send as feedback.
     */
    var screenshotBitmap: Bitmap? = null
    /**
     * Read once at construction: qrcodePath and iconPath are built from its value at that moment,
     * so a later change does not move them.
     */
    var screenshotDir = FileUtils.getCacheDir2()?.path
    val qrcodePath =
        screenshotDir + File.separator + "cx_screenshot_qrcode.jpg"

    //图标文件路径
    private val iconPath = screenshotDir + File.separator + "cx_screenshot_icon.jpg"

    /**
     * Returns the same loading LiveData instance, not a copy.
     */
    fun getSelectionState() = loading

    /**
     * Once this is cleared, shareScreenshot, showFeedbackPage and the save branch of
     * checkPermission all skip their work.
     */
    fun onCancel() {
        screenshotBitmap = null
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // Reads the path saved under "BUNDLE_DATA_IMAGE_PATH", with an empty string as the default
        // when the key is missing.
        imagePath = savedInstanceState?.getString("BUNDLE_DATA_IMAGE_PATH", "").toString()
    }

    /**
     * 获取合成的图片的bitmap
     */
    private fun addWatermark(screenshotBitmap: Bitmap, context: Context): Bitmap? {
        try {
            // The screenshot is inset by this margin on the left, top and right. The footer adds
            // 100dp below it. Example: if dpToPx(8) gives 24 and dpToPx(100) gives 300, a
            // 1080x2000 screenshot yields a 1128x2324 canvas.
            val padding = DimensionUtils.dpToPx(8).toInt()
            val bitmap: Bitmap =
                Bitmap.createBitmap(
                    screenshotBitmap.width + padding * 2,
                    (screenshotBitmap.height + padding + DimensionUtils.dpToPx(100)).toInt(),
                    Bitmap.Config.ARGB_8888
                )
            // Fills the margins and footer with the background colour before anything is drawn,
            // because a new ARGB_8888 bitmap starts transparent.
            bitmap.eraseColor(context.resources.getColor(R.color.screenshot_background))

            val cv = Canvas(bitmap)
            cv.drawBitmap(
                screenshotBitmap,
                padding.toFloat(),
                padding.toFloat(),
                null
            ) // 在 (padding, padding) 处画入截图
            // decodeFile yields null when the cached file is missing or cannot be decoded, so the
            // bundled drawable is used instead. The icon at iconPath follows the same rule below.
            val srcQrcode = BitmapFactory.decodeFile(qrcodePath)
                ?: BitmapFactory.decodeResource(context.resources, R.drawable.screenshot_qrcode_img)
            val qrcodeBitmap = Bitmap.createScaledBitmap(
                srcQrcode,
                DimensionUtils.dpToPx(65).toInt(),
                DimensionUtils.dpToPx(65).toInt(),
                false
            )

            val srcIcon = BitmapFactory.decodeFile(iconPath)
                ?: BitmapFactory.decodeResource(context.resources, R.drawable.default_avatar)
            val resizedIcon = Bitmap.createScaledBitmap(
                srcIcon,
                DimensionUtils.dpToPx(65).toInt(),
                DimensionUtils.dpToPx(65).toInt(),
                false
            )
            // The corner radius is in pixels, not dp, so on a 65dp icon it looks relatively
            // smaller on high-density screens.
            val iconBitmap = roundCorners(resizedIcon, 30f, 30f)

            //画入图标
            cv.drawBitmap(
                iconBitmap,
                padding + screenshotBitmap.width - iconBitmap.width.toFloat(),
                screenshotBitmap.height + padding + DimensionUtils.dpToPx(10),
                null
            )

            //画入二维码
            cv.drawBitmap(
                qrcodeBitmap,
                padding + screenshotBitmap.width - iconBitmap.width - DimensionUtils.dpToPx(9) - qrcodeBitmap.width.toFloat(),
                screenshotBitmap.height + padding + DimensionUtils.dpToPx(10),
                null
            )

            //释放资源
            srcQrcode.recycle()
            // These are recycled only after they have been drawn, because the canvas has already
            // copied their pixels into bitmap, which is what gets returned.
            qrcodeBitmap.recycle()
            srcIcon.recycle()
            resizedIcon.recycle()
            iconBitmap.recycle()

            //解析字段
            val screenShotStr = DefaultHandler.getString("SCREENSHOT", "")
            // A missing, empty or malformed "SCREENSHOT" entry becomes null here instead of
            // aborting the watermark.
            val screenShot =
                try {
                    JsonUtils.fromJson<ScreenShot>(
                        ScreenShot::class.java,
                        screenShotStr
                    )
                } catch (e: Exception) {
                    null
                }
            // An empty or null scancount falls back to the built-in text, which contains exactly
            // one "|" and so gives two lines.
            val str = screenShot?.run {
                if (this.scancount?.isNotEmpty() == true) this.scancount else null
            } ?: "原创、独家、深度|真新闻都在这里"

            // The "|" is escaped because split takes a regex here. Only parts 0 and 1 are drawn;
            // with fewer than two parts the footer has no text.
            val status = str.split("\\|".toRegex()).toTypedArray()
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = context.resources.getColor(R.color.screenshot_text)
            paint.textSize = DimensionUtils.dpToPx(15)

            val firstLineBounds = Rect()
            val secondLineBounds = Rect()

            // Each line is right-aligned by subtracting its measured width. Its right edge sits
            // 11dp left of the QR code, which itself sits 9dp left of the icon. The baselines are
            // 40dp and 60dp below the screenshot's bottom edge plus padding.
            if (status.size >= 2) {
                paint.getTextBounds(status[0], 0, status[0].length, firstLineBounds)
                paint.getTextBounds(status[1], 0, status[1].length, secondLineBounds)

                //写入两行文字，右端对齐到二维码左侧
                cv.drawText(
                    status[0],
                    padding + screenshotBitmap.width - iconBitmap.width - DimensionUtils.dpToPx(9)
                        .toInt() - qrcodeBitmap.width - DimensionUtils.dpToPx(11).toInt() - firstLineBounds.width()
                        .toFloat(),
                    screenshotBitmap.height + padding + DimensionUtils.dpToPx(40).toInt().toFloat(),
                    paint
                )
                cv.drawText(
                    status[1],
                    padding + screenshotBitmap.width
                            - iconBitmap.width
                            - DimensionUtils.dpToPx(9).toInt()
                            - qrcodeBitmap.width
                            - DimensionUtils.dpToPx(11).toInt()
                            - secondLineBounds.width()
                            .toFloat(),
                    padding + screenshotBitmap.height + DimensionUtils.dpToPx(60)
                        .toInt()
                        .toFloat(),
                    paint
                )
            }
            // Any exception raised while composing skips this return, and the method returns null
            // instead.
            return bitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    //裁掉顶部状态栏高度，再做圆角
    private fun cropAndRound(
        screenShotBitmap: Bitmap?
    ): Bitmap? {

        // A null input gives a null result, so loadScreenshot leaves screenshotBitmap null.
        if (screenShotBitmap == null) return null
        // Drops the top status-bar-height rows and keeps the full width. Example: 1080x2400 with a
        // 72px status bar gives 1080x2328.
        val newBitmap = Bitmap.createBitmap(
            screenShotBitmap,
            0,
            ScreenUtils.getStatusBarHeight(),
            screenShotBitmap.width,
            screenShotBitmap.height - ScreenUtils.getStatusBarHeight()
        )
        return roundCorners(newBitmap, 18f, 18f)
    }

    /**
     * Always returns a new ARGB_8888 bitmap and leaves src untouched. Callers recycle src
     * separately when they need to.
     */
    private fun roundCorners(src: Bitmap, xRadius: Float, yRadius: Float): Bitmap {
        val output = Bitmap.createBitmap(
            src.width,
            src.height,
            Bitmap.Config.ARGB_8888
        )
        val paint = Paint()
        paint.isAntiAlias = true
        val canvas = Canvas(output)
        // The opaque rounded rectangle acts as a mask for the next draw.
        canvas.drawRoundRect(
            RectF(
                0f,
                0f,
                output.width.toFloat(),
                output.height.toFloat()
            ),
            xRadius,
            yRadius,
            paint
        )
        // SRC_IN keeps src pixels only where the mask was drawn, so the four corners stay
        // transparent.
        paint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(src, 0f, 0f, paint)
        return output
    }

    /**
     * 加载截屏到bitmap
     */
    fun loadScreenshot() {
        // Replaced right away by the cropped, rounded version. If decoding fails, screenshotBitmap
        // stays null.
        screenshotBitmap = BitmapFactory.decodeFile(imagePath)
        screenshotBitmap?.run {
            //设置界面显示截图
            screenshotBitmap = cropAndRound(
                this
            )
        }
    }

    /**
     * The bitmap passed in is expected to be the watermarked copy. When storage is not mounted,
     * only a toast is shown and the activity stays open.
     */
    fun saveScreenshot(
        storageScreenshot: Bitmap?, fragmentActivity: FragmentActivity,
        screenShotDialogFragment: ScreenShotDialogFragment
    ) {
        //判断是否可以对SDcard进行操作
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            //获取SDcard
            viewModelScope.launch {
                screenShotDialogFragment.showLoadingDialog()
                try {
                    // The run block evaluates to the saved path, which the media scan then uses.
                    val outputFilePath: String = run {
                        var outputPath = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            "AppPictures"
                        )

                        // If the public Pictures directory is absent, the file goes straight into
                        // the storage root. mkdir creates only the final directory level.
                        if (!Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).exists()) {
                            outputPath = File(Environment.getExternalStorageDirectory().absolutePath)
                        }
                        if (!outputPath.exists()) {
                            outputPath.mkdir()
                        }
                        //将Bitmap保存
                        val screenshotStorePath =
                            outputPath.absolutePath + File.separator + "screenshot" + System.currentTimeMillis() + ".jpg"
                        // A failed write throws from here and lands in the catch below, so the
                        // success toast and media scan are skipped.
                        saveBitmapToFile(
                            storageScreenshot,
                            screenshotStorePath
                        )
                        screenshotStorePath
                    }
                    ToastUtils.showToast("已保存到相册")

                    //刷新相册
                    MediaScannerConnection.scanFile(
                        fragmentActivity, arrayOf(
                            outputFilePath
                        ), null, null
                    )

                } catch (e: Exception) {
                    ToastUtils.showToast("保存失败")
                }
                // The loading dialog is dismissed and the activity finished whether the save
                // succeeded or failed.
                screenShotDialogFragment.dismissLoadingDialog()
                fragmentActivity.finish()
            }
        } else {
            ToastUtils.showToast("外部存储不可用")
        }
    }

    suspend fun saveBitmapToFile(
        storageScreenshot: Bitmap?,
        screenshotStorePath: String?
    ) {
        // check throws IllegalStateException when saveBitmap returns false; a null bitmap is
        // passed through to saveBitmap unchanged.
        check(ImageCompressor.instance.saveBitmap(storageScreenshot, screenshotStorePath.orEmpty()))
    }

    fun shareScreenshot(platform: String) {
        screenshotBitmap?.run {
            // Only the watermarked copy is shared. screenshotBitmap stays the plain screenshot, so
            // a later share, save or feedback page never gets a second footer. Without a copy
            // nothing is shared.
            val sharePicBitmap = addWatermark(this, AppUtils.instance.appContext) ?: return
            // Sends the watermarked bitmap and platform to the "Share" component. The empty
            // callback ignores both the result and its message.
            val sharePackage = ComponentBus.with("Share", "sharePic")
            sharePackage.params["platform"] = platform
            sharePackage.params["bitmap"] = sharePicBitmap
            sharePackage.params["shareCallback"] = { _: ApiResult<Unit>, _: String -> }
            sharePackage.callSync()
        }
    }

    /**
     * Feedback receives the cropped screenshot without a watermark.
     */
    fun showFeedbackPage() {
        if (screenshotBitmap != null) {
            viewModelScope.launch {
                val feedbackCom = ComponentBus.with("Feedback", "showFeedbackPage")
                feedbackCom.params["outsideImage"] = screenshotBitmap!!
                feedbackCom.call()
            }
        }
    }

    fun checkPermission(
        fragmentActivity: FragmentActivity,
        screenShotDialogFragment: ScreenShotDialogFragment
    ) {
        viewModelScope.launch {
            // Both values need ThemeState.liveData to hold a value; otherwise the !! throws inside
            // the coroutine.
            val dialogTopLineColor = ThemeState.liveData.value?.getColor("#FF181818", "#FFE0E0E0")!!
            val dialogContentColor = ThemeState.liveData.value?.getColor("#FFFFFFFF", "#FF202022")!!

            //处理权限
            val permissionHelper = PermissionHelper(
                activity = fragmentActivity,
                tipTitle = "照片及文件权限使用说明",
                tipContent = "用于读取/上传/下载图片，文件等信息，便于选取照片设置头像，海报分享保存图片，问题反馈时上传照片等场景",
                textColor = dialogTopLineColor,
                backgroundColor = dialogContentColor,
                onResult = {
                    val permissionList = it.getOrNull()
                    if (it.isSuccess && permissionList != null) {
                        // Only the first result is checked. Its name must match the primary
                        // permission that this method requests for the running API level.
                        val first = permissionList[0]
                        if (first.name == (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            //授权结果
                            when (first.state) {
                                // Unhandled is treated like Granted, so the save is attempted in
                                // both cases.
                                PermissionState.Granted, PermissionState.Unhandled -> {
                                    //同意权限
                                    screenshotBitmap?.let { bitmap ->
                                        val sharePicBitmap =
                                            addWatermark(bitmap, fragmentActivity)
                                        // As in sharing, this watermarks a copy and leaves
                                        // screenshotBitmap unchanged.
                                        saveScreenshot(
                                            sharePicBitmap,
                                            fragmentActivity,
                                            screenShotDialogFragment
                                        )
                                    }
                                }
                                // Denied and every other state each show their own formatted
                                // message, and nothing is saved.
                                PermissionState.Denied -> {
                                    //拒绝权限
                                    ToastUtils.showToast(
                                        String.format(
                                            fragmentActivity.getString(R.string.permission_forbidden),
                                            fragmentActivity.getString(R.string.photo_and_files_permission)
                                        )
                                    )
                                }
                                else -> {
                                    //禁止权限
                                    ToastUtils.showToast(
                                        String.format(
                                            fragmentActivity.getString(R.string.permission_refuse),
                                            fragmentActivity.getString(R.string.photo_and_files_permission)
                                        )
                                    )
                                }
                            }
                        } else {
                            ToastUtils.showToast(R.string.handle_permission_error)
                        }
                    } else {
                        ToastUtils.showToast(R.string.handle_permission_error)
                    }
                }
            )
            // On API 33 and above only image read access is requested. Older versions also request
            // write access, listing read first so it matches the check on the first result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionHelper.requestPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissionHelper.requestPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }
}
