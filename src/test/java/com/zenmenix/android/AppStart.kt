package com.zenmenix.android

import android.app.Activity
import android.content.Context
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.britelor.component_bus.ComponentBus
import com.google.android.material.tabs.TabLayout
import com.liulishuo.filedownloader.services.FileDownloadService
import com.zenmenix.android.component_dialog.privacy.PrivacyAgreementDialog
import com.zenmenix.android.component_launcher.LauncherContainerActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import login.LoginService
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric and reports what it shows:
 * `mvn -B -q -pl app exec:java -Dexec.mainClass=com.zenmenix.android.AppStart -Dexec.classpathScope=test`
 * The app's requests go to the local stand-in server (stubs/server), started here unless app.server names one.
 * Options (system properties): start.uri=<deep link>, start.bus=Component/action, start.agree=true
 * (agree to the privacy dialog), start.seconds=<how long the app runs, default 10; the launch page after the consent (its launch ad) not counted>,
 * start.png=<file, default app/target/screen.png from the project root>, start.views=true (each shown view's place and size in dp), start.device=huawei|honor (the device's make), start.login=<phone> (before the bus call or the link,
 * signs in by the SMS code that the local stand-in server sent, as the login page does; an email by its password), start.click=<view id name or
 * shown text>[,...] (tapped in turn, 2 s apart, from 3 s after the page or bus call; a text taps its clickable row or the switch beside it;
 * `screenshot` takes a screenshot, `long:<name>` presses long, `pull:<name>` drags a finger up across it (`scroll:<name>`: resting before it lifts, so the list doesn't fling on), `swipe:<name>` swipes the list row that holds it to the left, `type:<id name or hint>=<text>` types into an input (`@sms:<phone or email>` as the text types the code sent there); a tap that names what the launch page shows,
 * its ad's skip text or a view's class such as RemoteImageView, is made there, and that page's screen goes to launch.png).
 */
object AppStart {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        args.forEach { arg ->
            // also accept key=value arguments
            arg.split("=", limit = 2).takeIf { it.size == 2 }?.let { System.setProperty(it[0], it[1]) }
        }
        // the app's servers: the local stand-in (stubs/server) unless app.server / APP_SERVER names one
        if (System.getProperty("app.server") == null && System.getenv("APP_SERVER") == null) {
            val server = appserver.AppServer.start(0)
            System.setProperty("app.server", server.url())
            // the run below has its own class loader: it reaches the server's store through the properties
            System.getProperties()["start.server.store"] = server.store
        }
        println("app server: ${System.getProperty("app.server") ?: System.getenv("APP_SERVER")}")
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println("START FAILED: ${it.message}\n${it.trace}") }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** A list, scroll view or pager: it scrolls its children onto the screen. */
internal fun scrollsItsChildren(view: View) = view is RecyclerView || view is AdapterView<*> || view is android.widget.ScrollView ||
    view is android.widget.HorizontalScrollView || view is androidx.core.widget.NestedScrollView || view is androidx.viewpager.widget.ViewPager

/** The app run itself, as a Robolectric test-like class (not named *Test, so surefire skips it). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartRun {

    private val activities = mutableListOf<Activity>()
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    @Test
    fun run() {
        val seconds = System.getProperty("start.seconds", "10").toLong()
        val uri = System.getProperty("start.uri")
        val bus = System.getProperty("start.bus")
        val agree = System.getProperty("start.agree") == "true"
        // the device's make, where a page asks the device (RomUtils): start.device=huawei (EMUI) or honor
        when (System.getProperty("start.device")) {
            "huawei" -> { ShadowBuild.setManufacturer("HUAWEI"); ShadowBuild.setBrand("HUAWEI"); ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_14.0.0") }
            "honor" -> { ShadowBuild.setManufacturer("HONOR"); ShadowBuild.setBrand("HONOR") }
        }
        // the device has allowed notifications, so the main page's startup queue goes on to deep links
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // FileDownloader's download service is bound as a device would bind it (the host hands bindService no binder)
        val app = RuntimeEnvironment.getApplication()
        // the device has free storage (the host reports 0 B)
        listOfNotNull(app.cacheDir, app.externalCacheDir, app.filesDir).forEach { ShadowStatFs.registerStats(it, 4194304, 2097152, 2097152) }
        // and its shared storage is mounted (the host reports it removed)
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        val downloadService = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(downloadService.component,
            Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, downloadService).create().get().onBind(downloadService))
        // audio: the media sessions of a device and MediaPlaybackService bound for its MediaBrowser (HostMediaSessions)
        HostMediaSessions.install(app)
        // an intent that no activity handles fails as on a device (ActivityNotFoundException); the device's own pages (browser,
        // share sheet, camera, gallery and cropper, the permission dialog, settings pages) take theirs
        shadowOf(app).checkActivities(true)
        fun devicePage(name: String, action: String, vararg data: String) = ComponentName.unflattenFromString(name)!!.let { page ->
            shadowOf(app.packageManager).addActivityIfNotPresent(page)
            shadowOf(app.packageManager).addIntentFilterForActivity(page, IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data.forEach { if ('/' in it) addDataType(it) else addDataScheme(it) }
            })
        }
        devicePage("android/Browser", Intent.ACTION_VIEW, "http", "https")
        devicePage("android/Chooser", Intent.ACTION_CHOOSER)
        devicePage("android/Camera", MediaStore.ACTION_IMAGE_CAPTURE)
        devicePage("android/Gallery", Intent.ACTION_PICK, "image/*")
        devicePage("android/Cropper", HostPicturePicker.ACTION_CROP, "image/*")
        devicePage("${app.packageManager.permissionControllerPackageName}/GrantPermissions", "android.content.pm.action.REQUEST_PERMISSIONS")
        devicePage("android/OverlaySettings", Settings.ACTION_MANAGE_OVERLAY_PERMISSION, "package")
        devicePage("android/AppDetailsSettings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package")
        devicePage("android/NotificationSettings", Settings.ACTION_APP_NOTIFICATION_SETTINGS)

        // with start.agree, a bus call waits until the privacy dialog is agreed and the main page is up
        fun login() = System.getProperty("start.login")?.let { phone ->
            // an email signs in by its password as the login page's email login does (the host sends it empty)
            val login = if ('@' in phone) runBlocking { LoginService().loginByAccount("", phone, "") }
                else runBlocking { LoginService().loginByCaptcha("+86", phone, smsCode(phone)) }
            println("login $phone -> code=${login.code} msg=${login.msg}")
            // the user's rights, as the login page asks for them after a login
            val power = ComponentBus.with("Authority", "getPowerLiveData").callSync<androidx.lifecycle.LiveData<String>>().data
            val before = power?.value
            if (login.isSuccess) ComponentBus.with("Authority", "asyncPower").callSync()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // their answer comes on the app's request threads: the bus call or link comes after it, as the user's next tap would
            repeat(50) {
                if (!login.isSuccess || power?.value !== before) return@let
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
        fun callBus(bus: String) {
            login()
            val (path, query) = bus.split("?", limit = 2).let { it[0] to it.getOrNull(1) }
            val (component, action) = path.split("/", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // parameters as a query (`?type=2003&id=t88`, whole numbers passed as Int unless in single quotes, `@top` the top activity); a suspend action is awaited
            val request = ComponentBus.with(component, action)
            query?.split("&")?.map { it.split("=", limit = 2) }?.forEach { (k, v) -> request.params(k, when {
                v == "@top" -> activities.last()
                v.length > 1 && v.startsWith("'") && v.endsWith("'") -> v.trim('\'')
                else -> v.toIntOrNull() ?: v
            }) }
            fun answered(result: cn.britelor.component_bus.Result<Any?>) {
                println("bus $component/$action -> code=${result.code} msg=${result.msg} data=${result.data}")
                when (val data = result.data) {
                    is Class<*> -> if (Activity::class.java.isAssignableFrom(data)) launch(Intent(RuntimeEnvironment.getApplication(), data))
                    is Intent -> launch(data)
                }
            }
            // a suspend action is awaited as the app's callers await it: in a coroutine on the main thread, which goes on running
            if (action.endsWith("Suspend")) MainScope().launch(start = CoroutineStart.UNDISPATCHED) { answered(request.call()) }
            else answered(request.callSync())
        }
        when {
            bus != null && !agree -> {
                callBus(bus)
                if (activities.isEmpty()) launch(Intent(RuntimeEnvironment.getApplication(), LauncherContainerActivity::class.java))
            }
            uri != null -> login().let { launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), LauncherContainerActivity::class.java)) }
            else -> launch(Intent(RuntimeEnvironment.getApplication(), LauncherContainerActivity::class.java).setAction(Intent.ACTION_MAIN))
        }

        var agreed = -1
        val clicks = System.getProperty("start.click")?.split(",").orEmpty()
        // the launch page's time (its launch ad) after the consent isn't counted, so the bus call and the taps come on the page after it
        var waited = 0
        var launchSince = 0L
        var launchTaps = 0
        var step = 0L
        while (step - waited < seconds * 10) {
            step++
            val stepStart = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // the host's clock keeps pace with real time, which the app's other threads (requests, timers) run on
            Thread.sleep((stepStart + 100 - System.currentTimeMillis()).coerceIn(10, 100))
            startPendingActivities()
            if (agree && agreed < 0) {
                dialogs().filterIsInstance<PrivacyAgreementDialog>().firstOrNull()?.let {
                    println("privacy dialog shown: clicking agree")
                    it.mBinding.positiveText.performClick()
                    agreed = step.toInt()
                }
            }
            if (agreed >= 0 && top() is LauncherContainerActivity && System.currentTimeMillis() - launchSince.also { if (it == 0L) launchSince = System.currentTimeMillis() } < 12_000) {
                if (waited++ % 10 == 0) println("launch page: ${mutableListOf<String>().also { texts(top()!!.window.decorView, it) }}")
                if (waited % 10 == 1) png(top()!!, emptyList(), screenFile.resolveSibling("launch.png"))
                if (clicks.getOrNull(launchTaps)?.let { click(it, ifShown = true) } == true) launchTaps++
                continue
            }
            val t = step - waited
            if (bus != null && agree && agreed >= 0 && t.toInt() == agreed + 30) callBus(bus)
            val ready = if (agree) agreed + 30 else 0
            if ((!agree || agreed >= 0) && t >= ready + 30 && (t - ready - 30) % 20 == 0L) clicks.getOrNull(((t - ready - 30) / 20).toInt() + launchTaps)?.let { click(it) }
        }
        report()
    }

    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // a singleTask activity that runs already is brought back with the new intent, and the pages above it close
        val running = activities.lastOrNull { it.javaClass == cls && !it.isFinishing && !it.isDestroyed }
        if (running != null && RuntimeEnvironment.getApplication().packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            activities.subList(activities.indexOf(running) + 1, activities.size).filter { !it.isDestroyed }.forEach { controllers[it]?.pause()?.stop()?.destroy() }
            println("brought back: ${cls.simpleName} $intent")
            controllers[running]!!.newIntent(intent)
            return
        }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers[controller.get()] = controller
        activities += controller.get()
    }

    private fun startPendingActivities() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            if (intent.component == null) {
                if (top()?.let { HostOverlayPermission.grantIfAsked(it, intent) } == true) println("overlay permission asked: the user allows it")
                else if (top()?.let { HostRuntimePermission.grantIfAsked(it, intent) } == true) println("permissions asked: the user allows them")
                else if (top()?.let { HostPicturePicker.answerIfAsked(it, intent) } == true) println("picture asked (${intent.action}): the user picks it")
                else println("started outside the app: $intent${(intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent).getStringExtra(Intent.EXTRA_TEXT)?.let { " text: $it" } ?: ""}")
                continue
            }
            launch(intent)
        }
        // the page on top that finished closes, and the page below it comes back
        while (activities.lastOrNull()?.let { it.isFinishing && !it.isDestroyed } == true) {
            controllers[activities.removeAt(activities.lastIndex)]?.pause()?.stop()?.destroy()
            top()?.let { controllers[it]?.pause()?.resume() }
        }
    }

    /** A code the server sends to the account: from the start's own server, or asked of a server started by hand (`/_stub/code`). */
    private fun smsCode(account: String): String {
        val store = System.getProperties()["start.server.store"]
        if (store != null) return store.javaClass.getMethod("issueCode", String::class.java, Int::class.java).invoke(store, "sms:$account", 6) as String
        val server = System.getProperty("app.server") ?: System.getenv("APP_SERVER")
        (java.net.URL("$server/api/ucenter/user/v2/sendCode").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("account=${Uri.encode(account)}".toByteArray()) }
            inputStream.close()
        }
        val answer = java.net.URL("$server/_stub/code?key=${Uri.encode("sms:$account")}").readText()
        return org.json.JSONObject(answer).getString("code")
    }

    /** Taps the view with that id name, or the clickable view around that shown text, in a popup, the top dialog or page; `long:` presses it long. */
    private fun click(tap: String, ifShown: Boolean = false): Boolean {
        // `screenshot`: the user takes a screenshot of the screen
        if (tap == "screenshot") { if (ifShown) return false; println("screenshot: ${HostScreenshot.take { png(top()!!, dialogWindows(), it) }}"); return true }
        val long = tap.startsWith("long:")
        val pull = tap.startsWith("pull:") || tap.startsWith("scroll:")
        // `type:<id name or hint>=<text>` types the text into that input
        val typed = tap.takeIf { it.startsWith("type:") }?.substringAfter("=")
        val swipe = tap.startsWith("swipe:")
        val what = tap.removePrefix("long:").removePrefix("swipe:").removePrefix("pull:").removePrefix("scroll:").removePrefix("type:").substringBefore("=")
        val app = RuntimeEnvironment.getApplication()
        val id = if (what.first().isLetter()) app.resources.getIdentifier(what, "id", app.packageName) else 0 // "3" is a shown text, not id 3
        fun find(view: View?): View? = when {
            view == null || view.visibility != View.VISIBLE -> null
            id != 0 && view.id == id && (!pull || view.getGlobalVisibleRect(android.graphics.Rect())) -> view // a pulled list on the screen
            id == 0 && view is TextView && (view.text.toString() == what || typed != null && view.hint?.toString() == what) -> view
            id == 0 && view.javaClass.simpleName == what && (!pull || view.getGlobalVisibleRect(android.graphics.Rect())) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val popup = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView
        var view = find(popup) ?: dialogWindows().reversed().firstNotNullOfOrNull { find(it.second) } ?: find(top()?.window?.decorView)
        if (view == null && ifShown) return false
        // `pull:<id name or text>` drags a finger up across that view (a list pulled up for its next page); `scroll:` rests
        // the finger before it lifts, so the list stops where it was dragged to
        if (pull && view != null) {
            println("pull $what: ${view.javaClass.simpleName}")
            // from the part of it on the screen (a list below a header may reach past the screen's foot) up to the screen's top fifth
            val shown = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
            val x = shown.exactCenterX()
            val (from, to) = shown.top + shown.height() * 0.8f to minOf(shown.top + shown.height() * 0.2f, view.rootView.height * 0.2f)
            drag(view.rootView, x, from, x, to, rest = tap.startsWith("scroll:"))
            return true
        }
        if (typed != null) {
            println("type $what: ${view?.javaClass?.simpleName ?: "not shown"}")
            // `@sms:<account>`: the code that the account received (the server issues it, as the user's phone or mailbox shows it)
            (view as? TextView)?.text = if (typed.startsWith("@sms:")) smsCode(typed.removePrefix("@sms:")) else typed
            return true
        }
        // `swipe:<name>`: the list row that holds it is swiped to the left, as a finger does
        if (swipe) {
            while (view != null && view.parent !is RecyclerView) view = view.parent as? View
            println("swipe $what: ${view?.javaClass?.simpleName ?: "not shown"}")
            view?.let(::swipeLeft)
            return true
        }
        // a tab takes a tap as its own view (it selects itself) without a click listener
        while (view != null && !(if (long) view.isLongClickable else view.hasOnClickListeners() || view is TabLayout.TabView) && view.parent is View) {
            // a cell of a list or grid (AdapterView) is tapped through its list, as a touch on it is
            val list = view.parent as? AdapterView<*>
            if (list != null) {
                val position = list.getPositionForView(view)
                println("click $tap: cell $position of ${list.javaClass.simpleName}")
                if (long) list.onItemLongClickListener?.onItemLongClick(list, view, position, list.getItemIdAtPosition(position))
                else list.performItemClick(view, position, list.getItemIdAtPosition(position))
                return true
            }
            // a text beside a switch (on its line) that takes no tap itself: the switch is tapped (a switch that takes no tap, a row's mark, is not)
            val row = view.parent as ViewGroup
            val switch = (0 until row.childCount).map(row::getChildAt).firstOrNull { it is CompoundButton && it.isClickable && it.visibility == View.VISIBLE && it.top < view!!.bottom && it.bottom > view!!.top }
            if (switch != null && !long) { view = switch; break }
            view = view.parent as View
        }
        println(if (view == null) "click $tap: not shown" else "click $tap: ${view.javaClass.simpleName} ${if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrDefault(view.id) else ""}")
        // a disabled view takes no touch
        if (view?.isEnabled == false) { println("click $tap: disabled"); return true }
        // pressed while the tap runs, as under a finger
        view?.isPressed = true
        if (long) view?.performLongClick() else view?.performClick()
        view?.isPressed = false
        return true
    }

    private fun swipeLeft(row: View) {
        val y = row.top + row.height / 2f
        drag(row.parent as View, row.right - 10f, y, row.left + 10f, y)
    }

    /** A finger put down on [target] at the first point and moved in ten steps to the second, then lifted. */
    private fun drag(target: View, x0: Float, y0: Float, x1: Float, y1: Float, rest: Boolean = false) {
        val down = SystemClock.uptimeMillis()
        val last = if (rest) 31 else 11 // resting: the finger stays on the last point for 320 ms
        (0..last).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; last -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val step = minOf(i, 10) / 10f
            MotionEvent.obtain(down, down + i * 16L, action, x0 + (x1 - x0) * step, y0 + (y1 - y0) * step, 0).also { target.dispatchTouchEvent(it); it.recycle() }
        }
    }

    private fun top(): Activity? = activities.lastOrNull { !it.isFinishing && !it.isDestroyed }

    private fun dialogs(): List<DialogFragment> {
        val fa = top() as? FragmentActivity ?: return emptyList()
        fun walk(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
        return walk(fa.supportFragmentManager).filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
    }

    /** The shown dialogs' windows, named by their dialog fragment or, for a plain dialog, its class. */
    private fun dialogWindows(): List<Pair<String, View>> {
        val fragments = dialogs()
        val owned = fragments.mapNotNull { it.dialog }.toSet()
        return fragments.mapNotNull { d -> d.dialog?.window?.decorView?.let { d.javaClass.name to it } } +
            ShadowDialog.getShownDialogs().filter { it.isShowing && it !in owned && activityOf(it.context) == top() }.mapNotNull { d -> d.window?.decorView?.let { d.javaClass.name to it } }
    }

    private fun activityOf(context: Context): Activity? = context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let(::activityOf)

    private fun texts(view: View?, out: MutableList<String>) {
        if (view == null || view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    private fun webViews(view: View): List<WebView> = if (view.visibility != View.VISIBLE) emptyList() else if (view is WebView) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) } else emptyList()

    private fun report() {
        val activity = top()
        println("activity shown: ${activity?.javaClass?.name}")
        if (activity == null) return
        val shown = mutableListOf<String>()
        texts(activity.window.decorView, shown)
        println("visible texts: $shown")
        webViews(activity.window.decorView).forEach { println("web page loaded: ${it.url}") }
        ShadowToast.getLatestToast()?.let { t -> println("last toast: ${ShadowToast.getTextOfLatestToast() ?: mutableListOf<String>().also { texts(t.view, it) }}") }
        val dialogs = dialogWindows()
        dialogs.forEach { (name, decor) ->
            val dialogTexts = mutableListOf<String>()
            texts(decor, dialogTexts)
            println("dialog shown: $name: $dialogTexts")
        }
        overlayWindows().forEach { println("window shown: ${it.tag ?: it.javaClass.simpleName}: ${mutableListOf<String>().also { t -> texts(it, t) }}") }

        if (System.getProperty("start.views") == "true") {
            println("views of ${activity.javaClass.simpleName} (dp):"); views(activity.window.decorView, 0)
            dialogs.forEach { (name, decor) -> println("views of $name (dp):"); views(decor, 0) }
        }
        // a device draws its frames all along; the host draws only here, so one frame first lets the drawables that
        // animate from their first drawing (Glide's cross-fade) run to their end before the screen is taken
        png(activity, dialogs, screenFile)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        println("screen: ${png(activity, dialogs, screenFile).absolutePath}")
    }

    /** `start.views=true`: each shown view's place and size on the screen in dp, its id name and text; a view of 0 px, off the
     *  screen (outside a list or pager that scrolls it in) or under a later sibling is marked. */
    private fun views(view: View, depth: Int, scrolled: Boolean = false) {
        if (view.visibility != View.VISIBLE) return
        val d = view.resources.displayMetrics.density
        val screen = android.graphics.Rect(0, 0, view.resources.displayMetrics.widthPixels, view.resources.displayMetrics.heightPixels)
        val at = place(view)
        val parent = view.parent as? ViewGroup
        val under = parent?.takeIf { it !is android.widget.LinearLayout }?.let { p -> (p.indexOfChild(view) + 1 until p.childCount).map(p::getChildAt)
            .firstOrNull { it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 && place(it).contains(at.centerX(), at.centerY()) } }
        val marks = listOfNotNull("0px".takeIf { view.width == 0 || view.height == 0 },
            "off-screen".takeIf { !scrolled && !screen.contains(at) },
            under?.let { "under:${it.javaClass.simpleName}${if (it.id > 0) "/" + name(it) else ""}" },
            "click".takeIf { view.hasOnClickListeners() })
        println("${"  ".repeat(depth)}${view.javaClass.simpleName} ${name(view)} @${(at.left / d).toInt()},${(at.top / d).toInt()} ${(view.width / d).toInt()}x${(view.height / d).toInt()}" +
            "${(view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"${it.take(24)}\"" } ?: ""} ${marks.joinToString(" ")}")
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), depth + 1, scrolled || scrollsItsChildren(view))
    }

    private fun place(view: View) = IntArray(2).also(view::getLocationOnScreen).let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun name(view: View) = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}") else ""

    private val screenFile get() = File(System.getProperty("start.png", if (File("app/pom.xml").exists()) "app/target/screen.png" else "target/screen.png"))

    /** Draws the page, and its dialogs over it, into that PNG file. */
    private fun png(activity: Activity, dialogs: List<Pair<String, View>>, file: File): File {
        val w = 720
        val h = 1480
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        drawInto(activity.window.decorView, canvas, w, h, 0)
        dialogs.forEach { (_, decor) ->
            canvas.drawColor(Color.parseColor("#80000000"))
            // a dialog whose window fills the screen is drawn at its full height, others at their own height, centred
            drawInto(decor, canvas, w, h, if ((decor.layoutParams as? WindowManager.LayoutParams)?.height == WindowManager.LayoutParams.MATCH_PARENT) 0 else -1)
        }
        // the app's overlay windows (the floating player) above its pages, where their window places them
        overlayWindows().forEach { root ->
            val lp = root.layoutParams as WindowManager.LayoutParams
            root.measure(View.MeasureSpec.makeMeasureSpec(w, if (lp.width == WindowManager.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            canvas.save().also { canvas.translate(lp.x.toFloat(), lp.y.toFloat()); root.draw(canvas); canvas.restoreToCount(it) }
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun overlayWindows() = WindowManagerGlobal.getInstance().windowViews
        .filter { it.visibility == View.VISIBLE && (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

    /** Lays the view out at full width (and full height, or its own height centred when height < 0; a dialog's window
     *  that doesn't fill the width at its own width, centred). */
    private fun drawInto(view: View, canvas: Canvas, w: Int, h: Int, mode: Int) {
        val heightSpec = if (mode < 0) View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST)
        else View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        val fills = mode == 0 || (view.layoutParams as? WindowManager.LayoutParams)?.width == WindowManager.LayoutParams.MATCH_PARENT
        view.measure(View.MeasureSpec.makeMeasureSpec(w, if (fills) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST), heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val save = canvas.save()
        if (mode < 0) canvas.translate(((w - view.measuredWidth) / 2).toFloat(), ((h - view.measuredHeight) / 2).toFloat())
        view.draw(canvas)
        canvas.restoreToCount(save)
    }
}
