/*
 * Ties a WebView to the app: it sets up the WebView and its user agent, injects page scripts that
 * report a share-image URL, writes app, device and user cookies, and offers to save a long-pressed
 * image. Saving runs through bindLongClickListener, onImageLongPress, the bottom dialog callback,
 * showStoragePermissionDialog, saveImage and then ImageSaveListener, which calls copyFile. The
 * shared deviceType field feeds both the user agent suffix and a cookie, so updateDeviceType must
 * run before setupWebSettings and syncCookies for a tablet value to show up.
 */
package app.webjs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.device.ToastUtils
import app.json.NetworkMonitor
import app.resources2.ContentComponent
import app.resources2.ContentStrings
import app.util.AppUtils
import app.util.ChannelStore
import app.util.ScreenUtils

import cn.britelor.component_bus.ComponentBus

import com.bumptech.glide.Glide
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.growingio.android.sdk.autoburry.VdsAgent

import tracking.ClickTracker

import permission.PermissionHelper
import permission.PermissionInfo
import permission.PermissionState

import theme.ThemeColors
import theme.ThemeState

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

object WebHelper {

    /**
     * Device code sent to pages: "2" by default and "7" only after updateDeviceType detects a
     * tablet; getUserAgentSuffix and syncCookies read it each time they run.
     */
    var deviceType = "2"

    /**
     * Asks for image storage permission and saves imageSrc to targetFile once permission is
     * reported Granted or Unhandled. Nothing happens, not even a toast, when the network is down
     * or imageSrc is null or empty.
     */
    fun showStoragePermissionDialog(activity: FragmentActivity, imageSrc: String?, targetFile: String) {
        if (NetworkMonitor.isConnected && !imageSrc.isNullOrEmpty()) {

            // Both colours come from the current theme through pick, so the theme LiveData must
            // already hold a value when this runs.
            val titleColor = ThemeState.themeColorsLiveData.value!!.pick("#FF181818", "#FFE0E0E0")
            val contentColor = ThemeState.themeColorsLiveData.value!!.pick("#FFFFFFFF", "#FF202022")

            // The trailing lambda receives a Result that lists per-permission outcomes, and only
            // the first entry is examined.
            val helper: PermissionHelper = PermissionHelper(
                activity,
                0,
                "照片及文件权限使用说明",
                "用于读取/上传/下载图片，文件等信息，便于选取照片设置头像，海报分享保存图片，问题反馈时上传照片等场景",
                titleColor,
                contentColor
            ) { result ->
                val permissionInfos: List<PermissionInfo>? = result.getOrNull()
                if (result.isSuccess && permissionInfos != null) {
                    var readState = permissionInfos[0]
                    // The first entry must name the read permission that fits the running SDK
                    // level; an entry with any other name is treated as a failure.
                    var permissionName = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                    if (readState.name == permissionName) {
                        when (readState.state) {
                            PermissionState.Granted -> {
                                saveImage(activity, imageSrc, targetFile)
                            }
                            // Unhandled goes on with the save just as Granted does; Denied and
                            // every other state stop with a toast that includes the app name.
                            PermissionState.Unhandled -> {
                                saveImage(activity, imageSrc, targetFile)
                            }
                            PermissionState.Denied -> {
                                ToastUtils.showToast(
                                    String.format(
                                        activity.getString(ContentStrings.permissionDeniedMessage),
                                        activity.getString(ContentStrings.appName)
                                    )
                                )
                            }
                            else -> {
                                ToastUtils.showToast(
                                    String.format(
                                        activity.getString(ContentStrings.permissionRequestMessage),
                                        activity.getString(ContentStrings.appName)
                                    )
                                )
                            }
                        }
                    } else {
                        ToastUtils.showToast(ContentStrings.permissionFailedMessage)
                    }
                } else {
                    ToastUtils.showToast(ContentStrings.permissionFailedMessage)
                }
            }
            // From Android 13 (TIRAMISU) only READ_MEDIA_IMAGES is requested; earlier versions
            // request both read and write external storage, with read listed first.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                helper.requestPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            }else{
                helper.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Builds the text added to the user agent. For example, on a tablet whose versionName is 5.2.0
     * it gives " NewslyV5/5.2.0/deviceType/7"; the leading space separates it from the stock
     * agent.
     */
    fun getUserAgentSuffix(): String {
        return " NewslyV5/${ScreenUtils.versionName()}/deviceType/$deviceType"
    }

    fun updateDeviceType(activity: Activity) {
        deviceType = if (ScreenUtils.isTablet(activity)) {
            "7"
        } else {
            "2"
        }
    }

    /**
     * Applies fixed settings to the WebView, attaches a chrome client and registers a lifecycle
     * callback that refreshes the page whenever its activity resumes.
     */
    fun setupWebSettings(mWebView: WebView) {
        val settings: WebSettings = mWebView.settings
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        val userAgentSuffix = getUserAgentSuffix()
        // The suffix is added to whatever the agent already holds, so calling this twice on the
        // same WebView adds it twice.
        settings.userAgentString = settings.userAgentString + userAgentSuffix
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.defaultFontSize = 15
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.saveFormData = false
        settings.savePassword = false
        settings.setSupportZoom(false)
        settings.loadWithOverviewMode = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // Pages always come from the network and are never served from the WebView cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // This flag is static and covers every WebView in the process; it is on only when
        // AppUtils.isDebug reports a debug build.
        WebView.setWebContentsDebuggingEnabled(AppUtils.isDebug())

        val chromeClient = WebChromeClient()
        mWebView.webChromeClient = chromeClient
        VdsAgent.setWebChromeClient(mWebView, chromeClient)

        // The callback is registered on the application, so it sees every activity resume and does
        // its own filtering; each call adds one more callback for this WebView.
        val application = AppUtils.appContext() as Application
        application.registerActivityLifecycleCallbacks(
            WebRefreshCallbacks(
                mWebView
            )
        )
    }

    /**
     * Downloads imageSrc through Glide as a file and passes it to ImageSaveListener, which copies
     * it to targetFile; if external storage isn't mounted it stops with a toast instead.
     */
    fun saveImage(activity: FragmentActivity, imageSrc: String?, targetFile: String) {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtils.showToast("外部存储不可用")
            return
        }

        // submit() starts the load without a view target, so the user learns the result only
        // through the listener's toasts.
        Glide.with(activity)
            .asFile()
            .listener(ImageSaveListener(targetFile, activity))
            .load(imageSrc)
            .submit()
    }

    fun injectShareImageScript(webview: WebView) {
        // After a one-second delay the script scans the img tags. The first image that is already
        // loaded and at least 300 by 150 wins and ends the scan. Otherwise, images still loading
        // report when they finish, and the lowest index that meets the size is kept, so index 2
        // beats index 5 whatever order they finish in. getShareImgUrl passes shareImgSrc, which
        // may still be null, to zenmenix.getImgUrl and swallows any error. The temporary Image
        // array is dropped after twenty seconds.
        val jsCode = """
            var shareImgSrc = null;
            setTimeout(getFirstBigImgUrl,1000);
            function getFirstBigImgUrl(){
              var imgSrc = document.getElementsByTagName("img");
              var imgSrcFirst = false;
              var img = [];
              var shareIndex = 9999;
              for(var i = 0; i < imgSrc.length; i++){
                if(imgSrcFirst){
                  break;
                }
                img[i] = new Image();
                img[i].index = i;
                if(imgSrc[i].src != null){
                  img[i].src = imgSrc[i].src;
                  if(img[i].complete){
                    if(img[i].width >= 300 && img[i].height >= 150){
                      if(!imgSrcFirst){
                        shareImgSrc = img[i].src;
                        imgSrcFirst = true;
                      }
                    }
                    img[i] = null;
                  } else {
                    img[i].onload = function(){
                      if(this.width >= 300 && this.height >= 150){
                        if(!imgSrcFirst){
                          if(shareIndex > this.index){
                            shareImgSrc = this.src;
                            shareIndex = this.index;
                          }
                        }
                      }
                    }
                  }
                }
              }
              setTimeout(function(){
                img = null;
              },20000);
            }
            function getShareImgUrl(){
              try {zenmenix.getImgUrl(shareImgSrc)} catch (e) {}
            }
        """.trimIndent()

        ClickTracker.loadScript(webview, "javascript:$jsCode")
        VdsAgent.loadUrl(webview, "javascript:$jsCode")
    }

    /**
     * Defines a getShareImgUrl that reports the page's og:image meta content, or an empty string
     * when no meta tag has that property. Both scripts declare a global getShareImgUrl, so
     * whichever is injected last is the one the page calls.
     */
    fun injectMetaImageScript(webview: WebView) {
        val jsCode = """
            function getMeta(metaName){
            var metas = document.getElementsByTagName("meta");
            for (var i = 0; i < metas.length; i++) {
            if (metas[i].getAttribute("property") == metaName) {
            return metas[i].getAttribute("content");
            }
            }
            return "";
            }
            function getShareImgUrl(){
              try {zenmenix.getImgUrl(getMeta("og:image"))} catch (e) {}
            }
        """.trimIndent()

        ClickTracker.loadScript(webview, "javascript:$jsCode")
        VdsAgent.loadUrl(webview, "javascript:$jsCode")
    }

    /**
     * Writes app, device and theme cookies for url, plus user cookies when they are available;
     * each cookie lasts one day and is scoped to a parent domain chosen from the url.
     */
    fun syncCookies(url: String) {
        // CookieSyncManager.getInstance needs createInstance to have run first; startSync here and
        // sync at the end surround all the cookie writes.
        CookieSyncManager.createInstance(AppUtils.appContext())
        val cookieSyncManager = CookieSyncManager.getInstance()
        cookieSyncManager.startSync()
        // Max-Age=86400 is one day in seconds. A url containing .datafeed.example gets
        // Domain=.datafeed.example, which is tested first; one containing .newslyglobal.example
        // gets that domain; any other url falls back to .newsly.example.
        var domain = ";Max-Age=86400;Domain=.newsly.example;Path=/"
        if(url.contains(".datafeed.example")){
            domain = ";Max-Age=86400;Domain=.datafeed.example;Path=/"
        }else if(url.contains(".newslyglobal.example")){
            domain = ";Max-Age=86400;Domain=.newslyglobal.example;Path=/"
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(url, "android_app_version=" + ScreenUtils.appVersion() + domain)
        cookieManager.setCookie(url, "COOKIE_VERSION=1" + domain)
        cookieManager.setCookie(url, "appType=22" + domain)
        cookieManager.setCookie(url, "DEVICE_ID=" + ScreenUtils.deviceId() + domain)
        cookieManager.setCookie(url, "SA_USER_DEVICE_TYPE=" + deviceType + domain)
        cookieManager.setCookie(url, "SA_USER_UNIT=1" + domain)
        val channel: String = ChannelStore.channel
        cookieManager.setCookie(url, "support_channel=$channel$domain")
        // Night mode is 1 only when the theme value is the same object as ThemeColors.Night,
        // compared by identity; a null value gives 0.
        val isNightMode = if (ThemeState.themeColorsLiveData.value === ThemeColors.Night) 1 else 0
        cookieManager.setCookie(url, "bisCode=1005$domain")
        cookieManager.setCookie(url, "isNightMode=$isNightMode$domain")
        cookieManager.setCookie(url, "brand=" + ScreenUtils.brand() + domain)
        cookieManager.setCookie(url, "model=" + ScreenUtils.model() + domain)
        cookieManager.setCookie(url, "sysversion=" + ScreenUtils.systemVersion() + domain)

        // User cookies are written only when content params exist and are non-null. Each value is
        // read with a safe cast, so a missing or non-String entry becomes null.
        val contentComponent = ContentComponent
        if (contentComponent.hasContentParams()) {
            val params = contentComponent.getContentParams()
            if (params != null) {
                val unionId = params["wxUnionId"] as? String
                val avatar = params["avatar"] as? String
                val gender = params["gender"] as? String
                val userId = params["uid"] as? String
                val token = params["code"] as? String
                val mobile = params["mobile"] as? String
                val email = params["email"] as? String
                val nickName = params["nickname"] as? String
                // Only unionid is skipped when null; the user cookies below put a null value into
                // the string as the literal text null.
                if (unionId != null) {
                    cookieManager.setCookie(url, "unionid=$unionId$domain")
                }
                cookieManager.setCookie(url, "avatar=$avatar$domain")
                cookieManager.setCookie(url, "gender=$gender$domain")
                cookieManager.setCookie(url, "SA_USER_UID=$userId$domain")
                cookieManager.setCookie(url, "USER_LOGIN_CODE=$token$domain")
                // Mobile is used first; a null or empty mobile falls back to email, so an empty
                // mobile with a set email gives the email.
                val emailOrMobile = if (TextUtils.isEmpty(mobile)) email else mobile
                // Only the nickname is URL-encoded, with an empty string used for null, so
                // characters such as ; or non-ASCII text can't split the cookie string.
                cookieManager.setCookie(url, "SA_USER_NICK_NAME=" + URLEncoder.encode(nickName ?: "", "utf-8") + domain)
                cookieManager.setCookie(url, "SA_USER_USER_NAME=$emailOrMobile$domain")
                cookieManager.setCookie(url, "UID=$userId$domain")
            }
        }
        cookieSyncManager.sync()
    }

    /**
     * Removes every cookie in the WebView cookie store, for all domains, and not only the ones
     * syncCookies wrote.
     */
    fun clearCookies() {
        CookieSyncManager.createInstance(AppUtils.appContext())
        val cookieSyncManager = CookieSyncManager.getInstance()
        cookieSyncManager.startSync()
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        cookieSyncManager.sync()
    }

    /**
     * Streams source into target through a 1 KB buffer, and FileOutputStream creates or overwrites
     * target. Exceptions are printed and swallowed, so the method returns normally whether or not
     * the copy finished.
     */
    fun copyFile(source: File, target: File) {
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            fis = FileInputStream(source)
            fos = FileOutputStream(target)
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at the end of the stream, which ends the loop, and each pass writes
            // only the bytes just read.
            while (fis.read(buffer).also { length = it } > 0) {
                fos.write(buffer, 0, length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fis!!.close()
                fos!!.close()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Returns the text after the first occurrence of name in the decoded url, up to the next & or
     * ?. For a.jpg?download=1&w=2 and name download=, the rest is 1&w=2, which splits to 1. The
     * match is a plain substring, so xdownload= would also match. An empty string comes back when
     * url is null, can't be decoded or lacks name.
     */
    fun getQueryParam(url: String?, name: String): String {
        var query = ""
        try {
            query = URLDecoder.decode(url, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var temp: String
        if (!TextUtils.isEmpty(query) && query.contains(name)) {
            val index = query.indexOf(name)
            temp = query.substring(index + name.length)
            val spArr = temp.split("[&]|[?]".toRegex()).toTypedArray()
            temp = spArr[0]
            return temp
        }

        return ""
    }

    /**
     * Handles a long press on the WebView. For an image or image link whose URL carries
     * download=1, it opens a bottom list dialog through ComponentBus with a single save item, and
     * picking that item builds a target path and starts the permission and save flow. It always
     * returns false, which leaves the long click unconsumed.
     */
    fun onImageLongPress(
        webView: WebView,
        childFragmentManager: FragmentManager,
        activity: FragmentActivity,
        view: View
    ): Boolean {
        val hitTestResult = webView.hitTestResult
        // For both hit types, extra holds the URL of the pressed image or link source.
        if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            val imageUrl = hitTestResult.extra
            val download = getQueryParam(imageUrl, "download=")
            if ("1" == download) {
                // The dialog component is reached by the names Dialog and showBottomListDialog;
                // its params carry the item list, the cancel-on-outside-touch flag, the click
                // callback and the fragment manager.
                val request = ComponentBus.with("Dialog", "showBottomListDialog")
                request.params["itemList"] = listOf(Pair(AppUtils.appContext().resources.getString(ContentStrings.saveImageLabel), 3))

                request.params["canceledOnTouchOutside"] = true
                request.params["itemClickCallback"] = { dialog: BaseBottomDialog, item: String ->
                    if (item == AppUtils.appContext().resources.getString(ContentStrings.saveImageLabel)) {
                        val saveImgDir = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            "Newsly"
                        )
                        // mkdir creates only the Newsly folder itself, so the public Pictures
                        // directory must already exist.
                        if (!saveImgDir.exists()) {
                            saveImgDir.mkdir()
                        }
                        // The name uses the current time, for example download1700000000000.jpg,
                        // so repeated saves get separate files unless two fall in the same
                        // millisecond.
                        val imgName = "download${System.currentTimeMillis()}.jpg"
                        val targetFile = saveImgDir.absolutePath + File.separator + imgName
                        showStoragePermissionDialog(activity, imageUrl, targetFile)
                        dialog.dismiss()
                    }
                }
                request.params["fragmentManager"] = childFragmentManager
                request.callSync()
            }
        }
        return false
    }

    /**
     * Installs the long-press handler on webView and replaces any long-click listener set earlier.
     */
    fun bindLongClickListener(
        activity: FragmentActivity,
        webView: WebView,
        childFragmentManager: FragmentManager
    ) {
        webView.setOnLongClickListener { view ->
            onImageLongPress(webView, childFragmentManager, activity, view)
        }
    }
}
