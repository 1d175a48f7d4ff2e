/*
 * Prepares a URI for a timestamped camera output file and uploads a bitmap as the user's avatar.
 * At construction, a coroutine on the IO dispatcher builds avatarUri for that file: a FileProvider
 * URI on Android 7.0 and later, and a plain file URI on older versions. saveBitmap writes the
 * bitmap as a JPEG to a second timestamped file, uploads it through UserInfoService, and emits the
 * ApiResult as LiveData.
 */
package usercenter

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.userinfo.UserInfoService
import app.util.AppUtils
import app.util.ImageLoader
import app.util.Logger2
import app.util.ScreenUtils
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileOutputStream

class AvatarViewModel : BaseViewModel() {
    val requestCodeCamera = 10112
    val requestCodeGallery = 10111
    var avatarUri: Uri? = null
    /**
     * The name is fixed once, when the view model is created, so every capture by this instance
     * targets the same file.
     */
    private val outputFile = File(ImageLoader.imageDir(), "output_image_${System.currentTimeMillis()}.jpg")

    init {
        // avatarUri stays null until this coroutine finishes, so a read made right after
        // construction can still see null.
        viewModelScope.launch(Dispatchers.IO) {
            avatarUri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    /* android 7.0 提供 */
                    FileProvider.getUriForFile(
                        AppUtils.instance.getContext(),
                        "${ScreenUtils.instance.getPackageName()}.fileProvider",
                        outputFile
                    )
                } else {
                    Uri.fromFile(outputFile)
                }
        }
    }

    /**
     * The liveData block runs on the IO dispatcher once the result is observed.
     */
    fun saveBitmap(bitmap: Bitmap): LiveData<ApiResult<String>> = liveData(Dispatchers.IO) {
        val file = File(ImageLoader.imageDir(), "save_image_${System.currentTimeMillis()}.jpg")
        val outputStream = FileOutputStream(file)

        try {
            // JPEG quality is 80 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            outputStream.flush()

            val result = UserInfoService().updateUserAvatar(file)

            emit(result)
        } catch (e: Exception) {
            // On any failure the written file is removed, and a result holding only the stack
            // trace in msg is emitted.
            file.delete()
            Logger2.instance.error("saveBitmap ## $e")
            emit(ApiResult(msg = e.stackTraceToString()))
        } finally {
            // The stream is closed on both the success path and the failure path, and a failing
            // close is only logged.
            try {
                outputStream.close()
            } catch (exception: Exception) {
                Logger2.instance.error("saveBitmap ## $exception")
            }
        }
    }
}
