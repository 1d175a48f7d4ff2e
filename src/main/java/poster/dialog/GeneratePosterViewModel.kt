/*
 * Gathers everything a poster dialog needs and saves finished posters. fetchPosterData either
 * parses poster info passed in as JSON or requests it from PosterShareGenerator using posterId,
 * posterType, isSaving and logoUrl, so those fields must be set before the call. On success with a
 * non-empty url, it renders a QR code and loads the picture, logo, rounded avatar and bottom image
 * into the bitmap fields on the IO dispatcher. Only then does it post the result to posterResult,
 * so observers can read the bitmaps once the result arrives. saveToGallery writes a bitmap as a
 * JPEG through saveBitmapToFile and asks the media scanner to index it.
 */
package poster.dialog

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.json.JsonUtils
import app.poster.R
import app.poster2.PosterShareGenerator
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.ImageLoader
import app.util.Logger2
import app.device.ToastUtils
import app.permission.PermissionHelper
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenmenix.android.component_poster.service.PosterInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.BaseViewModel
import java.io.File
import java.io.FileOutputStream

class GeneratePosterViewModel : BaseViewModel() {
    /**
     * Sent to the repository and used to pick the QR code size: 40dp when saving, 44dp otherwise.
     */
    internal var isSaving: Boolean = false
    internal var posterType: Int = 0 // poster type
    internal var posterBitmap: Bitmap? = null
    internal var pictureBitmap: Bitmap? = null
    internal var logoBitmap: Bitmap? = null
    internal var avatarBitmap: Bitmap? = null
    internal var bottomBitmap: Bitmap? = null
    internal var posterId = ""
    internal var showBottomBar = true
    /**
     * Sent to the repository and also loaded as logoBitmap when non-empty.
     */
    internal var logoUrl: String? = ""
    val loadingLiveData = MutableLiveData<Boolean>(false)
    val saveResultLiveData = MutableLiveData<Boolean>(false)
    val shareEnabledLiveData = MutableLiveData<Boolean>(true)
    /**
     * The liveData builder runs the check once it is first observed. It emits true only when the
     * result is AuthResult.Success.
     */
    val wxInstalledLiveData: LiveData<Boolean> = liveData {
        val result = Auth.withWX().checkAppInstalled()
        emit(result is AuthResult.Success)
    }
    val stateLiveData = MutableLiveData<PosterState?>()
    /**
     * Set only on the JSON path of fetchPosterData, and only when the parsed url is non-empty.
     */
    var posterUrl = ""
    private val repository = PosterShareGenerator()
    val posterResult = MutableLiveData<ApiResult<PosterInfo>>()

    // Takes the poster info from the given JSON or requests it, then prepares the poster bitmaps
    fun fetchPosterData(output: String?) {
        viewModelScope.launch {
            // Non-empty output is parsed locally and wrapped with code 0. If parsing yields null,
            // data is null, no bitmaps are loaded, and that result is still posted.
            val result = if (!output.isNullOrEmpty()) {
                ApiResult(0, data = JsonUtils.fromJson<PosterInfo>(output)?.also {
                    it.url?.let { url ->
                        if (url.isNotEmpty()) {
                            posterUrl = url
                        }
                    }
                })
            } else {
                repository.getPosterShareData(posterId, posterType, isSaving, logoUrl)
            }
            val posterInfo = result.data
            if (result.isSuccess() && posterInfo != null) {
                // Sharing is disabled when author is null or empty.
                shareEnabledLiveData.postValue(!posterInfo.author.isNullOrEmpty())
                // The bitmaps load only for a non-empty url. Otherwise the bitmap fields keep
                // whatever values they held before.
                posterInfo.url?.let { url ->
                    if (url.isNotEmpty()) {
                        // Image loading blocks, so it runs off the main thread
                        withContext(Dispatchers.IO) {
                            // The size is in pixels, converted from dp, e.g. dpToPx(44) when not
                            // saving.
                            posterBitmap = PermissionHelper.createQrCode(
                                url,
                                DimensionUtils.dpToPx(if (isSaving) 40 else 44).toInt(),
                                margin = 0,
                                deleteWhiteBorder = true
                            )
                            posterInfo.picture_url?.takeIf { it.isNotEmpty() }?.let {
                                pictureBitmap = ImageLoader.loadBitmap(it)
                            }
                            if (!logoUrl.isNullOrEmpty()) {
                                logoBitmap = ImageLoader.loadBitmap(logoUrl!!)
                            }
                            posterInfo.pic_url?.takeIf { it.isNotEmpty() }?.let { url->
                                try {
                                    // submit().get() blocks until Glide delivers the bitmap, which
                                    // was center-cropped and then given 15dp rounded corners. A
                                    // failure is only logged, and avatarBitmap keeps its previous
                                    // value.
                                    avatarBitmap = Glide.with(AppUtils.getAppContext()).asBitmap()
                                        .apply(RequestOptions.bitmapTransform(
                                            MultiTransformation(
                                                CenterCrop(),
                                                RoundedCorners(DimensionUtils.dpToPx(15).toInt())
                                            )
                                        ))
                                        .load(url).submit().get()

                                } catch (e: Exception) {
                                    Logger2.error(
                                        e.stackTraceToString(), " GeneratePosterDialogViewModel ## getPosterData ## mLogoBitmap"
                                    )
                                }
                            }
                            posterInfo.bottomImgCenterUrl?.takeIf { it.isNotEmpty() }
                                ?.let { bottomBitmap = ImageLoader.loadBitmap(it) }
                        }
                    }
                }
            }
            // Posted for both success and failure, after all bitmap loading above has finished.
            posterResult.postValue(result)
        }
    }

    /**
     * save file
     */
    internal fun saveBitmapToFile(bitmap: Bitmap, path: String) {
        // Writes a JPEG at quality 100. When compress returns false or an exception is thrown, the
        // file is deleted, so the caller's existence check reports failure.
        val file = File(path)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush()
            } else {
                file.delete()
            }
        } catch (e: Exception) {
            file.delete()
            e.printStackTrace()
        } finally {
            try {
                fos!!.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun saveToGallery(bitmap: Bitmap) {
        val state = Environment.getExternalStorageState()
        // Without mounted external storage, a toast is shown and nothing is written.
        if(state != Environment.MEDIA_MOUNTED) {
            ToastUtils.show(AppUtils.getAppContext().getString(R.string.storage_unavailable))
            return
        }
        // When the public Pictures directory does not exist, the image goes directly into the root
        // of external storage instead.
        var appDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NewsApp")
        if (!Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).exists()) {
            val dir = Environment.getExternalStorageDirectory()
            appDir = File(dir.absolutePath)
        }
        if (!appDir.exists()) {
            // mkdir creates only the last path level, relying on the parent existing.
            appDir.mkdir()
        }
        // The millisecond timestamp gives each save its own file name.
        val fileName = "poster${System.currentTimeMillis()}.jpg"
        val path = appDir.absolutePath + File.separator + fileName
        saveBitmapToFile(bitmap, path)
        // File existence is the only success signal, because saveBitmapToFile reports nothing.
        if (!File(path).exists()) {
            ToastUtils.show(AppUtils.getAppContext().getString(R.string.storage_unavailable))
            return
        }
        ToastUtils.show(AppUtils.getAppContext().getString(R.string.saved_to_gallery))
        // Scanning lets gallery apps list the new image. Path-only scanning with no MIME type or
        // callback is enough here.
        MediaScannerConnection.scanFile(AppUtils.getAppContext(), arrayOf(path), null, null)
    }
}
