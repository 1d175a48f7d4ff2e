/*
 * Lets a page take a photo with the camera or pick one from the gallery, and hands back the bitmap
 * together with a JPEG copy of it, or null for the file when saving fails. A page first registers
 * result launchers with registerCamera and registerPictures, which stores them per activity in two
 * maps; showPhotoChooserDialog then shows a bottom list whose choice runs a permission request
 * and, once that passes, launches the matching stored launcher. Camera results arrive as a preview
 * bitmap, while gallery results arrive as a Uri that resolveBitmapFromUri rewrites to a media or
 * downloads Uri before decodeBitmapFromUri reads it. saveBitmapToFile writes each result before
 * the caller's callback runs, and lifecycle observers remove a page's launchers when it is
 * destroyed.
 */
package com.zenmenix.android.lib_core.utils

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.StringRes
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import model.BaseActivity
import permission.PermissionHelper
import permission.PermissionInfo
import permission.PermissionState
import theme.ThemeState
import ui.toast
import ui.toastRes
import app.util.AppUtils
import app.util.ImageLoader
import app.util.Logger2
import app.util.ToastUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Holds one launcher of each kind for each registered activity, so a page that registered keeps its
 * own launchers while another page registers and closes; the destroy observers drop a page's
 * launchers.
 */
object UtilsPhotoAndCamera {
    /**
     * Keyed by the activity passed to registerCamera; requestCameraAndCapture looks up by that
     * same activity, so an activity that never registered finds nothing here.
     */
    private val cameraLaunchers = HashMap<LifecycleOwner, ActivityResultLauncher<Void?>>()
    /**
     * Same keying as cameraLaunchers, filled by registerPictures and read by
     * requestStorageAndPick.
     */
    private val pictureLaunchers = HashMap<LifecycleOwner, ActivityResultLauncher<Intent>>()

    /**
     * Must be called before the activity is started, because AndroidX only allows
     * registerForActivityResult at that stage. A null bitmap, which TakePicturePreview returns
     * when the user backs out, skips the callback entirely.
     */
    fun registerCamera(
        activity: BaseActivity,
        callback: (resultBitmap: Bitmap, file: File?) -> Unit
    ) {
        cameraLaunchers[activity] = activity.registerForActivityResult(
            ActivityResultContracts.TakePicturePreview()
        ) { bitmap ->
            if (bitmap != null) {
                // The bitmap is delivered even when writing the JPEG fails; only the file argument
                // is null then.
                callback(bitmap, saveBitmapToFile(bitmap))
            }
        }
        // Registering again for the same activity replaces the map entry and adds another
        // observer; removal on destroy works the same either way.
        activity.lifecycle.addObserver(CameraDestroyObserver())
    }

    fun registerPictures(
        activity: BaseActivity,
        callback: (resultBitmap: Bitmap, file: File?) -> Unit
    ) {
        // Uses the generic StartActivityForResult contract, so the result code and the returned
        // intent are interpreted by hand below.
        pictureLaunchers[activity] = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // The picked Uri sits in the result intent's data; a missing intent or Uri, or
                    // one that cannot be decoded, gives null and takes the failure toast.
                    val bitmap = result.data?.data?.let { resolveBitmapFromUri(it) }
                    if (bitmap == null) {
                        ToastUtils.showRes(StringRes.read_picture_failed)
                    } else {
                        callback(bitmap, saveBitmapToFile(bitmap))
                    }
                }

                // Cancelling is silent: no toast and no callback.
                Activity.RESULT_CANCELED -> {
                }

                else -> ToastUtils.showRes(StringRes.read_picture_failed)
            }
        }
        activity.lifecycle.addObserver(PictureDestroyObserver())
    }

    /**
     * Launches with null because TakePicturePreview takes no input; it runs only after
     * requestCameraPermission has called back.
     */
    private fun requestCameraAndCapture(context: BaseActivity) {
        requestCameraPermission(context) {
            // Does nothing if registerCamera was never called for this activity.
            cameraLaunchers[context]?.launch(null)
        }
    }

    private fun requestStorageAndPick(context: BaseActivity) {
        requestStoragePermission(context) {
            // An ACTION_PICK intent restricted to image MIME types; its result flows into the
            // handler set up in registerPictures.
            val local = Intent(Intent.ACTION_PICK)
            local.type = "image/*"
            pictureLaunchers[context]?.launch(local)
        }
    }

    fun requestCameraPermission(
        activity: BaseActivity,
        grantedCallback: () -> Unit
    ) {
        val cameraDesTitle = "相机权限使用说明"
        val cameraDesContent = "用于使用拍摄照片，更换头像，扫一扫等功能"
        // Both colours come from ThemeState, which is asked to choose between two ARGB strings;
        // the !! means a null theme state throws here, before any permission is requested.
        val cameraDescTitleTextColor = (ThemeState.value?.color("#FF181818", "#FFE0E0E0"))!!
        val cameraDescContentTextColor = (ThemeState.value?.color("#FFFFFFFF", "#FF202022"))!!

        // Only CAMERA is requested, and cameraPermissionCallback decides whether grantedCallback
        // runs.
        PermissionHelper(
            activity,
            tipTitle = cameraDesTitle,
            tipContent = cameraDesContent,
            textColor = cameraDescTitleTextColor,
            backgroundColor = cameraDescContentTextColor,
            onResult = cameraPermissionCallback { grantedCallback() }
        ).requestPermissions(
            Manifest.permission.CAMERA
        )
    }

    /**
     * Reads just the first entry of the result list and requires it to be CAMERA. Granted and
     * Unhandled both continue to grantedCallback; Denied and DeniedAndNoPrompt each toast a
     * message built from the camera label with a different template. A failed Result, or a first
     * entry naming another permission, shows the generic camera failure toast.
     */
    private fun cameraPermissionCallback(grantedCallback: () -> Unit):
            Function1<Result<List<PermissionInfo>>, Unit> =
        {
            val allPermissions = it.getOrNull()
            if (it.isSuccess && allPermissions != null) {
                val permission = allPermissions[0]
                if (permission.name == Manifest.permission.CAMERA) {
                    when (permission.state) {
                        PermissionState.Granted -> {
                            grantedCallback()
                        }

                        PermissionState.Denied -> {
                            val deniedTip = AppUtils.appContext.getString(
                                StringRes.permission_denied_tip,
                                AppUtils.appContext.getString(StringRes.permission_camera)
                            )
                            toast(deniedTip)
                        }

                        PermissionState.DeniedAndNoPrompt -> {
                            val deniedAndNoPromptTip = AppUtils.appContext.getString(
                                StringRes.permission_denied_no_prompt_tip,
                                AppUtils.appContext.getString(StringRes.permission_camera)
                            )
                            toast(deniedAndNoPromptTip)
                        }

                        PermissionState.Unhandled -> {
                            grantedCallback()
                        }
                    }
                } else {
                    toastRes(StringRes.camera_permission_failed)
                }
            } else {
                toastRes(StringRes.camera_permission_failed)
            }
        }

    fun requestStoragePermission(
        activity: BaseActivity,
        grantedCallback: () -> Unit
    ) {
        val fileDesTitle = "照片及文件权限使用说明"
        val fileDesContent =
            "用于读取/上传/下载图片，文件等信息，便于选取照片设置头像，海报分享保存图片，问题反馈时上传照片等场景"
        val fileDescTitleTextColor = (ThemeState.value?.color("#FF181818", "#FFE0E0E0"))!!
        val fileDescContentTextColor = (ThemeState.value?.color("#FFFFFFFF", "#FF202022"))!!

        val permissionHelper = PermissionHelper(
            activity,
            tipTitle = fileDesTitle,
            tipContent = fileDesContent,
            textColor = fileDescTitleTextColor,
            backgroundColor = fileDescContentTextColor,
            onResult = storagePermissionCallback { grantedCallback() }
        )
        // From Android 13 on, READ_MEDIA_IMAGES alone is requested; earlier versions request both
        // the read and the write external storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionHelper.requestPermissions(
                Manifest.permission.READ_MEDIA_IMAGES,
            )
        } else {
            permissionHelper.requestPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }
    }


    /**
     * Follows cameraPermissionCallback, but the expected first entry depends on the SDK:
     * READ_MEDIA_IMAGES from Android 13 on, otherwise READ_EXTERNAL_STORAGE. Only that first
     * entry's state decides the outcome, so WRITE_EXTERNAL_STORAGE is never examined. A failed
     * Result is reported through Logger2.report instead of being shown as a toast.
     */
    private fun storagePermissionCallback(grantedCallback: () -> Unit):
            Function1<Result<List<PermissionInfo>>, Unit> =
        {
            val allPermissions = it.getOrNull()
            if (it.isSuccess && allPermissions != null) {
                val permission = allPermissions[0]
                val requestPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                if (permission.name == requestPermission) {
                    when (permission.state) {
                        PermissionState.Granted -> {
                            grantedCallback()
                        }

                        PermissionState.Denied -> {
                            val deniedTip = AppUtils.appContext.getString(
                                StringRes.permission_denied_tip,
                                AppUtils.appContext.getString(StringRes.permission_read_storage)
                            )
                            ToastUtils.show(deniedTip)
                        }

                        PermissionState.DeniedAndNoPrompt -> {
                            val deniedAndNoPromptTip = AppUtils.appContext.getString(
                                StringRes.permission_denied_no_prompt_tip,
                                AppUtils.appContext.getString(StringRes.permission_read_storage)
                            )
                            ToastUtils.show(deniedAndNoPromptTip)
                        }

                        PermissionState.Unhandled -> {
                            grantedCallback()
                        }
                    }
                } else {
                    ToastUtils.showRes(StringRes.storage_permission_failed)
                }
            } else {
                Logger2.report(
                    "UtilsPhotoAndCamera # getPermissionRequestStorageCallback  # ${it.exceptionOrNull()?.message}",
                    "请求权限时报错"
                )
            }
        }

    /**
     * Document Uris from the media or downloads providers are rewritten to a direct content Uri.
     * Document Uris from other authorities, and plain Uris whose scheme is neither content nor
     * file, return null without reading anything. Any exception is logged and also gives null.
     */
    private fun resolveBitmapFromUri(uri: Uri): Bitmap? {
        try {
            var resultBitmap: Bitmap? = null
            var resultUri: Uri = uri
            val context = AppUtils.appContext

            // 文档类型的 uri 先转换为媒体库或下载目录的 uri
            if (DocumentsContract.isDocumentUri(context, uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val authority = uri.authority
                when (authority) {
                    "com.android.providers.media.documents" -> {
                        // A doc id such as "image:42" splits into ["image", "42"], which gives
                        // the media row id 42.
                        val splits = docId.split(":")
                        // A doc id with no colon makes splits[1] throw, and a non-numeric part
                        // makes toLong throw; the outer catch turns either into null.
                        resultUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            splits[1].toLong()
                        )
                    }

                    "com.android.providers.downloads.documents" -> {
                        val contentUri = Uri.parse("content://downloads/public_downloads")
                        resultUri = ContentUris.withAppendedId(contentUri, docId.toLong())
                    }

                    else -> {
                        return resultBitmap
                    }
                }
            } else if (!"content".equals(uri.scheme, true) && !"file".equals(uri.scheme, true)) {
                // The scheme test ignores case, so "CONTENT" or "File" pass; a scheme such as http
                // returns null here.
                return resultBitmap
            }

            resultBitmap = decodeBitmapFromUri(resultUri)
            return resultBitmap
        } catch (e: Exception) {
            Logger2.error("readPicture ## ${e.stackTraceToString()}")
        }
        return null
    }

    /**
     * Opens the Uri read-only through the content resolver and decodes the image from the file
     * descriptor. A null descriptor, data that cannot be decoded, or an exception all give null,
     * and exceptions are logged.
     */
    private fun decodeBitmapFromUri(uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // 读取uri所在的图片
            val parcelFileDescriptor =
                AppUtils.appContext.contentResolver.openFileDescriptor(
                    uri,
                    "r"
                )
            bitmap =
                BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor)
            // decodeFileDescriptor has already read the image at this point, so the descriptor is
            // no longer needed once it returns.
            parcelFileDescriptor?.close()
        } catch (e: Exception) {
            Logger2.error("getBitmapFromUri ## ${e.stackTraceToString()}")
        }
        return bitmap
    }

    private fun saveBitmapToFile(
        bitmap: Bitmap
    ): File? {

        // The name carries the current epoch milliseconds, such as save_image_<millis>.jpg, inside
        // the directory returned by ImageLoader.imageDir().
        val file = File(
            ImageLoader.imageDir(),
            "save_image_${System.currentTimeMillis()}.jpg"
        )
        val outStream = FileOutputStream(file)
        try {
            // Encodes as JPEG at quality 80 out of 100. If this throws, the partly written file is
            // deleted and null is returned; close runs in finally either way and only logs its own
            // errors.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
            outStream.flush()
        } catch (e: Exception) {
            file.delete()
            Logger2.error("saveBitmap ## ${e.stackTraceToString()}")
            return null
        } finally {
            try {
                outStream.close()
            } catch (e: Exception) {
                Logger2.error("saveBitmap ## $e")
            }
        }
        return file
    }

    /**
     * Sends a named call over ComponentBus with the two item labels, a click callback and the
     * activity's fragment manager. Clicks use the launchers stored for this activity, so
     * registerCamera and registerPictures must have run for it first.
     */
    suspend fun showPhotoChooserDialog(activity: BaseActivity) {
        ComponentBus.with("Dialog", "showBottomListDialog").apply {
            params["itemList"] = listOf(
                AppUtils.appContext.getString(StringRes.take_photo) to 0,
                AppUtils.appContext.getString(StringRes.choose_from_album) to 0
            )
            // Any label other than the take-photo text goes to the gallery path, and the dialog is
            // dismissed as soon as the request call returns, whatever the permission result.
            params["itemClickCallback"] = { dialog: BaseBottomDialog, item: String ->
                if (item == AppUtils.appContext.getString(StringRes.take_photo)) {
                    requestCameraAndCapture(activity)
                } else {
                    requestStorageAndPick(activity)
                }
                dialog.dismiss()
            }
            params["fragmentManager"] = activity.supportFragmentManager
        }.call()
    }

    /**
     * The ON_DESTROY owner is the activity whose lifecycle this observer was added to, which is
     * the same key used in cameraLaunchers.
     */
    private class CameraDestroyObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            // Drops this activity's launcher, so a destroyed activity is not kept reachable
            // through it.
            cameraLaunchers.remove(owner)
        }
    }

    /**
     * Added in registerPictures, so the owner it receives matches the key used in
     * pictureLaunchers.
     */
    private class PictureDestroyObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            // Drops this activity's launcher, so a destroyed activity is not kept reachable
            // through it.
            pictureLaunchers.remove(owner)
        }
    }
}
