/*
 * Routes share requests either to third-party share SDK calls or to Android ACTION_SEND intents,
 * and reports outcomes to the caller as ApiResult values through a callback. SDK shares usually
 * run in App.applicationScope coroutines and pass their AuthResult through handleAuthResult, which
 * shows a toast and maps the result to a numeric code. Link shares to WX first shrink an optional
 * bitmap with compressBitmap. Intent shares target one package, a filtered set of mail clients or
 * the system chooser, and shareToPlatform checks its target with hasMatchingApp before launching.
 * Everything is started from Utils.appContext, so each launched intent carries
 * FLAG_ACTIVITY_NEW_TASK.
 */
package app.share

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import app.App
import app.util.ToastUtils
import util.Utils
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.android.auth.WXShareScene
import com.zenmenix.android.lib_core.api.ApiResult
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch

// Shows a toast for the share outcome and maps it to an ApiResult code.
internal fun handleAuthResult(result: AuthResult, platform: String): ApiResult<Unit> {
    // The codes are Success 0, Error -1, Cancel 1001 and Uninstalled 1002. The same localized
    // string is both toasted and returned as the message, and platform is used only as the format
    // argument of the not-installed string.
    return when (result) {
        is AuthResult.Success -> {
            val message = Utils.appContext.getString(R.string.component_share_completed)
            ToastUtils.showToast(message)
            ApiResult(0, Utils.appContext.getString(R.string.component_share_completed))
        }
        is AuthResult.Error -> {
            val message = Utils.appContext.getString(R.string.component_share_failed)
            ToastUtils.showToast(message)
            ApiResult(-1, Utils.appContext.getString(R.string.component_share_failed))
        }
        is AuthResult.Cancel -> {
            val message = Utils.appContext.getString(R.string.component_share_canceled)
            ToastUtils.showToast(message)
            ApiResult(1001, Utils.appContext.getString(R.string.component_share_canceled))
        }
        is AuthResult.Uninstalled -> {
            val message = Utils.appContext.getString(R.string.component_share_not_installed, platform)
            ToastUtils.showToast(message)
            ApiResult(1002, Utils.appContext.getString(R.string.component_share_not_installed, platform))
        }
    }
}

// Produces a 120x120 JPEG thumbnail used as the link preview image.
internal fun compressBitmap(bitmap: Bitmap): ByteArray? {
    // bos is declared outside the try so that the finally block can close it.
    var bos: ByteArrayOutputStream? = null
    try {
        bos = ByteArrayOutputStream()
        // extractThumbnail scales and center-crops to exactly 120x120, and OPTIONS_RECYCLE_INPUT
        // lets it recycle the source, so callers should not use the passed bitmap after this call.
        val thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 120, 120, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        // The thumbnail is written as JPEG at quality 85. Any exception is printed, and control
        // falls through to return null.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 85, bos)
        return bos.toByteArray()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        bos!!.close()
    }
    return null
}

/**
 * This sends a link share through the QQ SDK, the same call that shareLinkToQQ makes. imageUrl
 * goes to the SDK as a string, and the callback runs from the coroutine once the SDK returns.
 */
internal fun shareImageToQQ(callback: (ApiResult<Unit>) -> Unit, title: String, description: String?, imageUrl: String?, url: String) {
    App.applicationScope.launch {
        val result = Auth.withQQ().shareLink(url, title, description, imageUrl)
        callback(handleAuthResult(result, Utils.appContext.getString(R.string.component_share_qq)))
    }
}

/**
 * A null bitmap skips the SDK and feeds a locally built AuthResult.Error to handleAuthResult. The
 * caller then gets -1 and a failure toast at once instead of later from the coroutine.
 */
internal fun shareImageToWB(callback: (ApiResult<Unit>) -> Unit, title: String?, bitmap: Bitmap?) {
    if (bitmap != null) {
        App.applicationScope.launch {
            val result = Auth.withWB().shareImage(bitmap, title)
            callback(handleAuthResult(result, Utils.appContext.getString(R.string.component_share_wb)))
        }
    } else {
        callback(handleAuthResult(AuthResult.Error("WB", "ShareImage"), Utils.appContext.getString(R.string.component_share_wb)))
    }
}

/**
 * This follows the same flow as shareImageToWB, using the WX SDK with its default scene.
 */
internal fun shareImageToWX(callback: (ApiResult<Unit>) -> Unit, title: String?, bitmap: Bitmap?) {
    if (bitmap != null) {
        App.applicationScope.launch {
            val result = Auth.withWX().shareImage(bitmap, title)
            callback(handleAuthResult(result, Utils.appContext.getString(R.string.component_share_weChat)))
        }
    } else {
        callback(handleAuthResult(AuthResult.Error("WX", "ShareImage"), Utils.appContext.getString(R.string.component_share_weChat)))
    }
}

/**
 * This matches shareImageToWX except that the scene is WXShareScene.Timeline.
 */
internal fun shareImageToWXTimeline(callback: (ApiResult<Unit>) -> Unit, title: String?, bitmap: Bitmap?) {
    if (bitmap != null) {
        App.applicationScope.launch {
            val result = Auth.withWX().shareImage(bitmap, title, scene = WXShareScene.Timeline)
            callback(handleAuthResult(result, Utils.appContext.getString(R.string.component_share_weChat)))
        }
    } else {
        callback(handleAuthResult(AuthResult.Error("WX", "ShareImage"), Utils.appContext.getString(R.string.component_share_weChat)))
    }
}

/**
 * This runs without a coroutine. A null or empty url returns -1 with the invalid-param message and
 * shows no toast. Otherwise a link share aimed at a fixed package goes through handleAuthResult,
 * and the callback fires before this function returns.
 */
internal fun shareLinkToFacebook(callback: (ApiResult<Unit>) -> Unit, title: String?, description: String?, url: String?) {
    val result = if (url.isNullOrEmpty()) {
        ApiResult(-1, Utils.appContext.getString(R.string.component_share_invalid_param))
    } else {
        val rlt = Auth.withMore().shareLink("com.facebook.katana", url, title)
        handleAuthResult(rlt, Utils.appContext.getString(R.string.component_share_facebook))
    }
    callback(result)
}

/**
 * Because title and url are non-null types here, no pre-check is needed; the QQ SDK result arrives
 * later from applicationScope.
 */
internal fun shareLinkToQQ(callback: (ApiResult<Unit>) -> Unit, title: String, description: String?, imageUrl: String?, url: String) {
    App.applicationScope.launch {
        val result = Auth.withQQ().shareLink(url, title, description, imageUrl)
        callback(handleAuthResult(result, Utils.appContext.getString(R.string.component_share_qq)))
    }
}

/**
 * Only a null url is rejected, so an empty string still reaches the SDK. A present bitmap becomes
 * a 120x120 JPEG byte array inside the coroutine, and if compression fails the SDK receives a null
 * thumbnail.
 */
internal fun shareLinkToWX(callback: (ApiResult<Unit>) -> Unit, title: String?, description: String?, bitmap: Bitmap?, url: String?) {
    if (url != null) {
        App.applicationScope.launch {
            val result = Auth.withWX().shareLink(url, title, description, bitmap?.let { compressBitmap(it) })
            callback(handleAuthResult(result, Utils.appContext.getString(R.string.component_share_weChat)))
        }
    } else {
        callback(handleAuthResult(AuthResult.Error("WX", "ShareLink"), Utils.appContext.getString(R.string.component_share_weChat)))
    }
}

/**
 * This matches shareLinkToWX but passes WXShareScene.Timeline as the scene.
 */
internal fun shareLinkToWXTimeline(callback: (ApiResult<Unit>) -> Unit, title: String?, description: String?, bitmap: Bitmap?, url: String?) {
    if (url != null) {
        App.applicationScope.launch {
            val result = Auth.withWX().shareLink(url, title, description, bitmap?.let { compressBitmap(it) }, WXShareScene.Timeline)
            callback(handleAuthResult(result, Utils.appContext.getString(R.string.component_share_weChat)))
        }
    } else {
        callback(handleAuthResult(AuthResult.Error("WX", "ShareLink"), Utils.appContext.getString(R.string.component_share_weChat)))
    }
}

/**
 * The function queries activities that accept a text/plain ACTION_SEND and keeps those whose
 * package or activity name contains "mail". It builds one explicit intent per match, then launches
 * that intent directly or through a chooser.
 */
internal fun shareByEmail(callback: (ApiResult<Unit>) -> Unit, subject: String?, text: String?, uri: Uri?) {
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.type = "text/plain"
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    emailIntent.putExtra(Intent.EXTRA_TEXT, text)
    val resInfoList = Utils.appContext.packageManager.queryIntentActivities(emailIntent, 0)
    if (resInfoList.isEmpty()) return
    val intentList = ArrayList<Intent>()
    for (resInfo in resInfoList) {
        val targeted = Intent(Intent.ACTION_SEND)
        targeted.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only keep activities that look like mail clients
        if (!resInfo.activityInfo.packageName.contains("mail") && !resInfo.activityInfo.name.contains("mail")) continue
        targeted.putExtra(Intent.EXTRA_SUBJECT, subject)
        targeted.putExtra(Intent.EXTRA_TEXT, text)
        targeted.setComponent(ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name))
        // With an attachment, the type becomes application/octet-stream and the uri travels in
        // EXTRA_STREAM. From Android N on, FLAG_GRANT_READ_URI_PERMISSION lets the mail app read
        // it.
        if (uri == null) {
            targeted.type = "text/plain"
        } else {
            targeted.type = "application/octet-stream"
            targeted.putExtra(Intent.EXTRA_STREAM, uri)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                targeted.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        intentList.add(targeted)
    }
    // With one match the client starts directly. With several, the last intent becomes the
    // chooser's main target and the rest become EXTRA_INITIAL_INTENTS; for example, three matches
    // give one main target and two extra entries. With zero matches, the user sees a failure toast
    // and the callback gets -1.
    if (intentList.size == 1) {
        Utils.appContext.startActivity(intentList[0])
    } else if (intentList.size > 1) {
        var chooserIntent = Intent.createChooser(intentList.removeAt(intentList.size - 1), "分享到")
        if (chooserIntent == null) return
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            Utils.appContext.startActivity(chooserIntent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            val message = Utils.appContext.getString(R.string.component_share_failed)
            ToastUtils.showToast(message)
            callback(ApiResult(-1, Utils.appContext.getString(R.string.component_share_failed)))
        }
    } else {
        val message = Utils.appContext.getString(R.string.component_share_failed)
        ToastUtils.showToast(message)
        callback(ApiResult(-1, Utils.appContext.getString(R.string.component_share_failed)))
    }
}

/**
 * This opens the system chooser and takes no callback. A uri is sent as an image/jpeg stream and
 * text is then ignored; without a uri, text is sent as text/plain.
 */
internal fun shareToChooser(text: String?, uri: Uri?) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    if (uri != null) {
        sendIntent.type = "image/jpeg"
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    } else {
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"
    }
    val newIntent = Intent.createChooser(sendIntent, "分享到")
    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    Utils.appContext.startActivity(newIntent)
}

/**
 * The shared text is title, a newline, then url. A known platform's app is checked with
 * hasMatchingApp before the parameters are checked, and a missing app reports not-installed
 * through the callback without a toast.
 */
internal fun shareToPlatform(platform: String, callback: (ApiResult<Unit>) -> Unit, title: String, description: String, url: String, uri: Uri?) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra(Intent.EXTRA_TEXT, "$title\n$url")
    intent.type = "text/plain"
    // Matching is exact and case-sensitive, and any other name maps to an empty package, which
    // leads to a -1 result.
    val packageName = when (platform) {
        "Twitter" -> "com.twitter.android"
        "LinkedIn" -> "com.linkedin.android"
        "WhatsApp" -> "com.whatsapp"
        "Instagram" -> "com.instagram.android"
        else -> ""
    }
    val result: ApiResult<Unit>
    if (packageName.isEmpty()) {
        result = ApiResult(-1, "暂不支持此方式")
    } else {
        intent.setPackage(packageName)
        if (!hasMatchingApp(packageName, intent)) {
            callback(ApiResult(-1, Utils.appContext.getString(R.string.component_share_not_installed, platform)))
            return
        }
        // The share is rejected only when both url and title are empty; for example, an empty url
        // with title "Hi" still sends "Hi" followed by a newline.
        if (url.isEmpty() && title.isEmpty()) {
            result = ApiResult(-1, Utils.appContext.getString(R.string.component_share_invalid_param))
        } else {
            try {
                Utils.appContext.startActivity(intent)
                return
            } catch (err: ActivityNotFoundException) {
                err.printStackTrace()
                result = ApiResult(-1, Utils.appContext.getString(R.string.component_share_failed))
            }
        }
    }
    callback(result)
}

// Checks whether an installed app from the given package can handle the intent.
internal fun hasMatchingApp(pak: String?, intent: Intent?): Boolean {
    // A package counts as matching if its name contains pak as a substring, so a longer package
    // name that embeds it also passes. The loop returns on the first hit.
    val resInfoList = Utils.appContext.packageManager.queryIntentActivities(intent!!, 0)
    if (resInfoList.isEmpty())
        return false
    else {
        val pks = ArrayList<String>()
        for (resInfo in resInfoList) {
            val name = resInfo.activityInfo.packageName
            if (name.contains(pak!!)) {
                return true
            }
        }
        return false
    }
}
