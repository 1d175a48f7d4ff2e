/*
 * Shows saved content in a WebView and, while the system auto-rotate setting is on, rotates the
 * screen to follow the accelerometer. It loads either a URL or inline HTML. Before loading the
 * HTML it rewrites the script's night-mode and font-size defaults, and after loading it restores
 * the scroll position saved for the content id. OrientationListener turns each accelerometer
 * reading into an angle and reports only changes, and the activity's lambda maps angle ranges to
 * requested orientations. The last orientation is kept in KeyStore under
 * "offline_content_screen_orientation", which onCreate, onConfigurationChanged and
 * toggleScreenOrientation all write and the sensor lambda reads.
 */
package com.zenmenix.android.component_download.offline

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.provider.Settings
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import base.BaseActivity
import cn.britelor.component_bus.ComponentBus
import app.databinding3.ActivityOfflineContentBinding
import app.reader.ReadingViewModel
import app.reader.WebJsInterface
import app.download2.LayoutIds
import theme.ThemeColors
import theme.ThemeState
import app.util.KeyStore
import app.util.StatusBarUtils
import kotlin.math.atan2

class OfflineContentContainerActivity : BaseActivity() {
    private lateinit var binding: ActivityOfflineContentBinding
    private val viewModel by viewModels<ReadingViewModel>()
    /**
     * Suffix of the per-content scroll-position key; a missing "id" extra leaves it null, which
     * the string template renders as "null".
     */
    private var contentId: String? = ""

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    /**
     * Set by a manual toggle so that sensor readings stop changing requestedOrientation; the
     * lambda clears it once the device is held in the orientation that was stored.
     */
    private var userRotated = false

    /**
     * Pins fontScale to 1.0 so the system font-size setting does not scale this screen, rewriting
     * the shared configuration whenever it differs.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        resources?.let {
            it.configuration?.let { config ->
                @Suppress("DEPRECATION")
                if (config.fontScale != 1.0f) {
                    @Suppress("DEPRECATION")
                    config.fontScale = 1.0f
                    it.updateConfiguration(config, it.displayMetrics)
                }
            }
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            // 非默认值
            getResources()
        }
        // The font scale is reset above before super sees the new configuration; below, any
        // orientation other than landscape counts as portrait.
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel.portrait.postValue(false)
            KeyStore.store.putInt("offline_content_screen_orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        } else {
            viewModel.portrait.postValue(true)
            KeyStore.store.putInt("offline_content_screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.offlineContentLayout)
        binding.activity = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val url = intent.getStringExtra("url")
        var html = intent.getStringExtra("html")
        contentId = intent.getStringExtra("id")

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without an accelerometer no listener is registered, so the screen never follows the
        // sensor; onDestroy only unregisters when both fields are set.
        sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (sensor != null) {
            sensorManager!!.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_UI)
        }

        try {
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Seeds the stored orientation so the lambda's comparisons have a current value from the
        // start; an undefined orientation keeps whatever was stored before.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            KeyStore.store.putInt("offline_content_screen_orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            KeyStore.store.putInt("offline_content_screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        // Defaults to 1; the same value feeds the JavaScript setFontSize call and the HTML rewrite
        // below.
        val fontSize = KeyStore.store.getInt("FONT_SIZE_KEY", 1)

        val webView = binding.webView
        ComponentBus.with<Unit>("Content", "setWebViewSetting")
            .params("webView", webView)
            .callSync()
        ComponentBus.with<Unit>("Content", "webViewLongClickSavePic")
            .params("webView", webView)
            .params("activity", this)
            .params("childFragmentManager", supportFragmentManager)
            .callSync()
        // Exposes WebJsInterface to page scripts under the name "zenmenix".
        webView.addJavascriptInterface(WebJsInterface(this, webView), "zenmenix")
        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the link itself: a reload of the
            // launch URL is ignored, and any other link goes to the router, whose Boolean result
            // decides.
            override fun shouldOverrideUrlLoading(view: WebView?, requestUrl: String?): Boolean {
                // 禁止 WebView 自己处理点击事件
                if (!requestUrl.isNullOrEmpty() && url == requestUrl) {
                    return true
                }
                return ComponentBus.with<Boolean>("Router", "urlResolve")
                    .apply {
                        params["activity"] = this@OfflineContentContainerActivity
                        params["url"] = requestUrl!!
                    }
                    .callSync().data as Boolean
            }

            //页面加载完成的回调
            @SuppressLint("CheckResult")
            override fun onPageFinished(view: WebView?, mUrl: String?) {
                // Order after load: font size, night mode if the theme is Night, then the scroll
                // restore after 100 ms (in night mode only after the script callback), and the
                // watermark after 200 ms.
                super.onPageFinished(view, mUrl)
                viewModel.autoNightMode.postValue(true)
                webView.loadUrl("javascript:setFontSize('$fontSize')")
                if (ThemeState.current.value == ThemeColors.Night) {
                    webView.evaluateJavascript("javascript:setNightMode('night')") {
                        webView.postDelayed({
                            webView.scrollTo(0, KeyStore.store.getInt("offline_content_browser_position_$contentId", 0))
                        }, 100)
                    }
                } else {
                    webView.postDelayed({
                        webView.scrollTo(0, KeyStore.store.getInt("offline_content_browser_position_$contentId", 0))
                    }, 100)
                }
                webView.postDelayed({
                    ComponentBus.with<Map<String, Any>>("Usercenter", "userInfo")
                        .callSync()
                        .takeIf { it.isSuccessAndDataNotNull }
                        ?.data?.let {
                            // The watermark text is the nickname, or empty, followed directly by
                            // the uid.
                            webView.loadUrl("javascript:setWatermark2('${it["nickname"] as? String ?: ""}${it["uid"] as String}')")
                        }
                }, 200)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // Progress 100 posts false to nightMode; any lower value posts true and also posts the
            // progress to fontSize, so 40 gives nightMode true and fontSize 40.
            override fun onProgressChanged(view: WebView, i: Int) {
                super.onProgressChanged(view, i)
                if (i == 100) {
                    viewModel.nightMode.postValue(false)
                } else {
                    viewModel.nightMode.postValue(true)
                    viewModel.fontSize.postValue(i)
                }
            }
        }

        // Without an id only the URL is loaded. With an id, inline HTML wins and the URL is just
        // its base for resolving relative links.
        if (contentId.isNullOrEmpty()) {
            if (!url.isNullOrEmpty()) {
                webView.loadUrl(url)
            }
        } else {
            if (!html.isNullOrEmpty()) {
                if (ThemeState.current.value == ThemeColors.Night) {
                    html = html!!.replace("var isNight = false", "var isNight = true")
                }
                val fontsize = String.format("var fontsize = \"%d\"", fontSize)
                // Only the exact text var fontsize = "1" is replaced, so fontSize 3 turns it into
                // var fontsize = "3"; HTML without that text keeps its own value.
                val fontSizedHtml = html!!.replace("var fontsize = \"1\"", fontsize)
                webView.loadDataWithBaseURL(url, fontSizedHtml, "text/html", "utf-8", null)
            } else if (!url.isNullOrEmpty()) {
                webView.loadUrl(url)
            }
        }
        viewModel.themeLiveData().observe(this, { theme ->
            StatusBarUtils.setLightStatusBar(this, theme == ThemeColors.Day)
            val mode = if (theme == ThemeColors.Day) "day" else "night"
            // Values delivered while the lifecycle is exactly STARTED are not sent to the page;
            // onPageFinished applies the theme on load instead.
            if (lifecycle.currentState != Lifecycle.State.STARTED) {
                webView.loadUrl("javascript:setNightMode('${mode}')")
            }
        })
        // If fontSizeResult.data is null, no observer is attached and font changes never reach the
        // page from here.
        viewModel.fontSizeResult.data?.observe(this, {
            if (lifecycle.currentState != Lifecycle.State.STARTED) {
                webView.loadUrl("javascript:setFontSize('${it}')")
            }
        })
    }

    override fun onDestroy() {
        // Saves the scroll offset before the view is torn down; onPageFinished reads it back the
        // next time this id is opened.
        KeyStore.store.putInt("offline_content_browser_position_${contentId}", binding.webView.scrollY)
        if (sensorManager != null && sensor != null) {
            sensorManager!!.unregisterListener(orientationListener, sensor)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        ComponentBus.with<Unit>("Statistics", "pageStart").params("pageName", "offlineNewsContent").callSync()
    }

    /**
     * Requests the opposite of the current configuration and stores it. userRotated is set even
     * when the orientation is undefined and nothing was requested.
     */
    fun toggleScreenOrientation() {
        ComponentBus.with<Unit>("Statistics", "gioEvent").params("eventId", "screenRotateClick").callSync()
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            KeyStore.store.putInt("offline_content_screen_orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            KeyStore.store.putInt("offline_content_screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        userRotated = true
    }

    fun closeActivity() {
        finish()
    }

    fun showMoreDialog() {
        ComponentBus.with<Unit>("Content", "ShowMoreDialog")
            .apply { params["activity"] = this@OfflineContentContainerActivity }
            .callSync()
    }

    /**
     * Only acts while system auto-rotate is 1. Reverse ranges set the orientation and return
     * without clearing userRotated. In the landscape or portrait ranges, userRotated is cleared
     * only if the stored orientation matches. Example: after a toggle from portrait to landscape,
     * angle 0 keeps the lock, and turning the device to 270 releases it. Angle -1, exactly 0, and
     * the gaps between ranges are ignored.
     */
    private val orientationListener = OrientationListener { rotation ->
        var accelerometerRotation = 0
        try {
            accelerometerRotation = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (accelerometerRotation == 1) {
            if (rotation in 61..119) {
                // 反向横屏
                if (!userRotated) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
                return@OrientationListener
            } else if (rotation in 151..209) {
                // 反向竖屏
                if (!userRotated) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                }
                return@OrientationListener
            } else if ((rotation in 241..299)) {
                // 横屏
                if (!userRotated) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                if (KeyStore.store.getInt(
                        "offline_content_screen_orientation",
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    ) != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    return@OrientationListener
                }
            } else if ((rotation in 331..359) || (rotation in 1..29)) {
                // 竖屏
                if (!userRotated) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                if (KeyStore.store.getInt(
                        "offline_content_screen_orientation",
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    ) != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    return@OrientationListener
                }
            } else {
                return@OrientationListener
            }
            if (userRotated) {
                userRotated = false
            }
        }
    }

    /**
     * Reports the device's clockwise rotation in degrees, 0 to 359, or -1 when the device lies too
     * flat, calling the callback only when the value changes.
     */
    open class OrientationListener(angleChangleListener: (Int) -> Unit) : SensorEventListener {
        companion object {
            /**
             * Half-width of the windows around 270 and 0 used for portraitHint.
             */
            private const val HORIZONTAL_ANGLE = 45
            private const val INVALID_ANGLE = -1
        }

        private val angleListener: (Int) -> Unit
        /**
         * Becomes false for angles 226..314 and true for 316..359 or 1..44; any other angle leaves
         * it unchanged.
         */
        private var portraitHint: Boolean = true
        /**
         * Starts at -1, so a first reading taken while the device lies flat is not reported.
         */
        private var lastAngle: Int = INVALID_ANGLE

        init {
            angleListener = angleChangleListener
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }

        override fun onSensorChanged(event: SensorEvent) {
            val angle = event.values
            val accelerationX = -angle[0]
            val accelerationY = -angle[1]
            val accelerationZ = -angle[2]
            val absoluteAccelerationX = accelerationX * accelerationX
            val absoluteAccelerationY = accelerationY * accelerationY
            val absoluteAccelerationZ = accelerationZ * accelerationZ
            // The angle is computed only when 4(x²+y²) ≥ z², meaning the device is tilted at least
            // about 26.6° from flat; otherwise the result is -1.
            val currentOrientation =
                if (((absoluteAccelerationX + absoluteAccelerationY) * 4 >= absoluteAccelerationZ)) {
                    // 手机旋转的角度
                    var currentAngle = 90 - Math.round(
                        atan2(
                            (-accelerationY).toDouble(),
                            accelerationX.toDouble()
                        ).toFloat() * (180 / Math.PI).toFloat()
                    )
                    // Upright portrait reads about (0, 9.81, 0), so atan2(9.81, 0) is 90° and the
                    // angle is 0. A left tilt gives 90 − 180 = −90, which wraps to 270, and upside
                    // down gives 180.
                    while (currentAngle >= 360) {
                        currentAngle -= 360
                    }
                    while (currentAngle < 0) {
                        currentAngle += 360
                    }
                    currentAngle
                } else {
                    INVALID_ANGLE
                }
            if ((currentOrientation > 270 - HORIZONTAL_ANGLE) && (currentOrientation < 270 + HORIZONTAL_ANGLE)) {
                portraitHint = false
            } else {
                if (((360 - HORIZONTAL_ANGLE) < currentOrientation && currentOrientation < 360) || ((0 < currentOrientation) && (currentOrientation < HORIZONTAL_ANGLE))) {
                    portraitHint = true
                }
            }
            // Repeated readings with the same angle are dropped, so the callback sees transitions
            // only.
            if (lastAngle != currentOrientation) {
                angleListener(currentOrientation)
                lastAngle = currentOrientation
            }
        }
    }
}
