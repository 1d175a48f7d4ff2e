package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.device.IdGenerator
import app.device.isTablet as isTabletScreen
import cn.britelor.component_bus.ComponentBus
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.UUID
import java.util.WeakHashMap
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 屏幕、键盘、设备与应用信息。
 */
object ScreenUtils {
    @JvmField
    val instance: ScreenUtils = this

    private const val DEVICE_PREFS = "device_info"
    private const val DEVICE_ID_KEY = "device_id"

    private val context: Context get() = AppUtils.appContext

    private var packageInfo: PackageInfo? = null
    private var cachedDeviceId: String? = null
    private val layoutListeners = WeakHashMap<View, ViewTreeObserver.OnGlobalLayoutListener>()

    // ---- app and device info, read once ----

    fun initAppInfo() {
        if (packageInfo == null) {
            packageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * The device id is the system's Android id; without one a random id is made once and kept in the
     * app's preferences, so it stays the same across starts.
     */
    fun initDevice() {
        if (cachedDeviceId != null) return
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
        cachedDeviceId = if (!androidId.isNullOrEmpty() && androidId != "9774d56d682e549c") {
            androidId
        } else {
            val prefs = context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE)
            prefs.getString(DEVICE_ID_KEY, null) ?: UUID.randomUUID().toString().replace("-", "").also {
                prefs.edit().putString(DEVICE_ID_KEY, it).apply()
            }
        }
    }

    fun getDeviceId(): String {
        initDevice()
        return cachedDeviceId!!
    }

    fun deviceId(): String = getDeviceId()

    @get:JvmName("deviceIdValue")
    val deviceId: String get() = getDeviceId()

    fun getImei(): String = getDeviceId()

    fun getPackageName(): String = context.packageName

    fun getAppVersion(): String {
        initAppInfo()
        return packageInfo?.versionName ?: ""
    }

    fun getAppVersionName(): String = getAppVersion()

    fun getVersionName(): String = getAppVersion()

    fun versionName(): String = getAppVersion()

    fun appVersion(): String = getAppVersion()

    @get:JvmName("appVersionValue")
    val appVersion: String get() = getAppVersion()

    fun getAppVersionCode(): Long {
        initAppInfo()
        val info = packageInfo ?: return 0L
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            info.versionCode.toLong()
        }
    }

    fun versionCode(): Long = getAppVersionCode()

    fun getProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return try {
            File("/proc/self/cmdline").readText().trim { it <= ' ' }.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    fun getModel(): String = Build.MODEL ?: ""

    fun model(): String = getModel()

    fun getDeviceModel(): String? = Build.MODEL

    fun deviceModel(): String? = getDeviceModel()

    fun getDevice(): String = Build.DEVICE ?: ""

    fun getBrand(): String = Build.BRAND ?: ""

    fun brand(): String = getBrand()

    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    fun getAndroidSdk(): Int = Build.VERSION.SDK_INT

    fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getSystemVersion(): String = getAndroidVersion()

    fun systemVersion(): String = getAndroidVersion()

    fun getSysVersion(): String = getAndroidVersion()

    fun getOsVersion(): String? = Build.VERSION.RELEASE

    fun getOsInfo(): String = "Android ${getAndroidVersion()}"

    fun osInfo(): String = getOsInfo()

    /**
     * The first IPv4 address of an interface that is up and not the loopback, or null.
     */
    fun getIpAddress(): String? = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            ?.hostAddress
    } catch (e: Exception) {
        null
    }

    fun getIp(): String? = getIpAddress()

    fun localIp(): String? = getIpAddress()

    /**
     * A new id for each call: device id, time in seconds and a random number.
     */
    fun getTransactionId(): String = IdGenerator.newUniqueId()

    fun randomInt(min: Int, max: Int): Int = (min..max).random()

    fun randomInRange(min: Int, max: Int): Int = randomInt(min, max)

    fun getRandomNumber(min: Int, max: Int): Int = randomInt(min, max)

    // ---- signed-in user, asked from the user center ----

    private fun userInfo(): Map<*, *>? {
        val result = ComponentBus.with("Usercenter", "userInfo").callSync()
        return if (result.isSuccess) result.data as? Map<*, *> else null
    }

    fun getUserId(): String? = userInfo()?.get("uid") as? String

    fun getUserName(): String? = userInfo()?.get("nickname") as? String

    // ---- screen ----

    private val metrics: DisplayMetrics get() = context.resources.displayMetrics

    fun getScreenWidth(): Int = metrics.widthPixels

    fun screenWidth(): Int = getScreenWidth()

    fun getWidth(): Int = getScreenWidth()

    @get:JvmName("screenWidthValue")
    val screenWidth: Int get() = getScreenWidth()

    fun getScreenHeight(): Int = metrics.heightPixels

    fun screenHeight(): Int = getScreenHeight()

    fun getStatusBarHeight(): Int {
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else (24 * metrics.density).toInt()
    }

    fun statusBarHeight(): Int = getStatusBarHeight()

    fun isLandscape(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun isTablet(): Boolean = isTabletScreen()

    /**
     * A screen of 7.7 inches or more counts as a tablet, measured on the given context's display.
     */
    fun isTablet(context: Context): Boolean {
        val dm = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        @Suppress("DEPRECATION")
        wm?.defaultDisplay?.getMetrics(dm) ?: dm.setTo(context.resources.displayMetrics)
        val x = (dm.widthPixels / dm.xdpi).toDouble().pow(2.0)
        val y = (dm.heightPixels / dm.ydpi).toDouble().pow(2.0)
        return sqrt(x + y) >= 7.7
    }

    fun isPad(context: Context): Boolean = isTablet(context)

    fun isPhone(): Boolean = !isTablet()

    /**
     * The custom channel page follows the guide on tablets held in landscape.
     */
    fun shouldShowCustomChannel(): Boolean = isTablet() && isLandscape()

    // ---- soft keyboard ----

    private val inputManager: InputMethodManager?
        get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Focuses the view and opens the keyboard for it; forced opens it even where the system would
     * only open it implicitly.
     */
    fun showSoftInput(view: View, forced: Boolean) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        if (view is EditText) view.setSelection(view.text?.length ?: 0)
        @Suppress("DEPRECATION")
        val flags = if (forced) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT
        view.post { inputManager?.showSoftInput(view, flags) }
    }

    fun showKeyboard(view: View, forced: Boolean) = showSoftInput(view, forced)

    fun focusInput(view: View, forced: Boolean) = showSoftInput(view, forced)

    /**
     * Brings an input into view (scrolling containers follow the focus) and opens the keyboard.
     */
    fun scrollToView(view: View, forced: Boolean) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
        showSoftInput(view, forced)
    }

    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    fun hideSoftInput(view: View) {
        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    fun hideKeyboard(activity: Activity) = hideSoftInput(activity)

    fun setSoftInputEnabled(editText: EditText, enabled: Boolean) {
        editText.showSoftInputOnFocus = enabled
    }

    /**
     * Keeps [inputLayout] above the keyboard while [root] is laid out: the part of the root hidden
     * by the keyboard is taken off the bottom of the input by moving it up.
     */
    fun adjustLayout(root: View, inputLayout: View) {
        layoutListeners.remove(root)?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val location = IntArray(2)
            root.getLocationOnScreen(location)
            val hidden = location[1] + root.height - visible.bottom
            inputLayout.translationY = if (hidden > 0) -hidden.toFloat() else 0f
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        layoutListeners[root] = listener
    }

    /**
     * Stops what [adjustLayout] set up for the views of this activity.
     */
    fun unregister(activity: Activity) {
        val iterator = layoutListeners.entries.iterator()
        while (iterator.hasNext()) {
            val (view, listener) = iterator.next()
            if (view.context === activity || view.rootView === activity.window?.decorView) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                iterator.remove()
            }
        }
    }

    /**
     * Puts the activity back as it is without an input: keyboard closed, nothing moved for it.
     */
    fun fitActivity(activity: Activity) {
        hideSoftInput(activity)
        unregister(activity)
    }

    /**
     * Leaves the page's input before the login page opens over it.
     */
    fun gotoLogin(activity: Activity) = hideSoftInput(activity)
}
