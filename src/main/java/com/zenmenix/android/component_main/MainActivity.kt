/*
 * Hosts the main screen: it inflates one of two layouts depending on the channel, builds four tab
 * fragments and shows or hides them as MainViewModel.selectedTab changes, and runs a queue of
 * startup checks one after another. Each queued step receives a continuation. runNextStartupStep
 * pops the head of the queue and passes it a lambda that pops the next step, so a step advances
 * the queue only by calling that lambda, either directly or through another component reached via
 * ComponentBus. onResume appends routing to the queue and restarts it; onStop appends a clipboard
 * check. The ad overlay, the timed hint dialog and back-press handling share adContainer and the
 * view model's flags.
 */
package com.zenmenix.android.component_main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope

import app.DialogStyles
import app.device.RomUtils
import app.device.isGoogleMarket
import app.device.isHuawei
import app.device.isXiaomi
import app.main.databinding.GoogleMainBinding
import app.main.databinding.MainActivityBinding
import app.main.databinding.PromotionHintsBinding
import app.init.LibInitializer
import app.stub.PlaceholderViewModel
import app.util.ChannelStore
import app.util.KeyStore
import util.Logger
import app.util.ScreenUtils
import app.util.ThrottleGate
import app.util.ToastUtils
import util.dp
import main.bus.MainViewModel
import main.R
import theme.ThemeState
import permission.PermissionHelper

import cn.britelor.android.auth.Auth
import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import com.zenmenix.android.lib_core.init.DataBasePromotionHintsBean

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import model.BaseActivity

class MainActivity : BaseActivity("MainActivity") {

    /**
     * Only the binding that matches isGoogleVersion is assigned in onCreate. Reading the other one
     * throws UninitializedPropertyAccessException, so every use must branch the same way.
     */
    private lateinit var mBinding: MainActivityBinding
    private lateinit var mBindingGoogle: GoogleMainBinding

    /**
     * The overlay views come from whichever binding was inflated. The show and hide animations
     * fade all three together.
     */
    private lateinit var adContainer: FrameLayout
    private lateinit var adClose: ImageView
    private lateinit var adBg: View

    /** back 键按了一次后的时间 */
    private var lastBackPressTime: Long = 0L

    /**
     * Holds only the most recent hint dialog. Each new hint replaces this reference, so
     * clickDataBaseGuidingDialog can dismiss only the latest one.
     */
    private var guidingDialog: Dialog? = null
    val viewModel: MainViewModel by viewModels()
    /**
     * Evaluated once, when the activity is constructed. It selects the layout in onCreate and the
     * root view that postClipboardCheck posts to.
     */
    private val isGoogleVersion: Boolean = ChannelStore.isGoogleMarket()

    /**
     * 当前Tab的索引，用于跳转处理
     */
    private var currentTabIndex = -1

    /**
     * Queue of startup steps; each takes a continuation that starts the next step. For example,
     * after the first onResume the queue holds these eight steps plus routing, nine in all. A step
     * that never calls its continuation stalls the queue until the next onResume pops another
     * entry.
     */
    private val startupSteps = mutableListOf<((() -> Unit) -> Unit)>(
        { closeable -> checkAppUpdate(closeable) },
        { closeable -> checkLogin(closeable) },
        { closeable -> checkMiniPage(closeable) },
        { closeable -> loadAd(closeable) },
        { closeable -> checkPerfectPhoneNumber(closeable) },
        { closeable -> postClipboardCheck(closeable) },
        { closeable -> observeHintsBean(closeable) },
        { closeable -> checkNotificationPermission(closeable) }
    )

    /**
     * 各Tab的Fragment
     */
    private val tabFragments = arrayOfNulls<BaseFragment>(4)

    /**
     * call() suspends inside lifecycleScope, so the coroutine is cancelled if the activity is
     * destroyed.
     */
    private fun checkAppUpdate(closeable: () -> Unit) {
        lifecycleScope.launch {
            val result = ComponentBus.with("Update", "checkAppVersion")
                .params("closeable", closeable)
                .call()

            // On success, the Update component received closeable and is responsible for advancing
            // the queue; only a failed call advances it here.
            if (!result.isSuccess) closeable()
        }
    }

    private fun checkLogin(closeable: () -> Unit) {
        lifecycleScope.launch {
            val result = ComponentBus.with("Usercenter", "checkUserLoginShowDialogSuspend")
                .params("closeable", closeable)
                .params("fragmentManager", supportFragmentManager)
                .call()

            // The step advances here unless the call succeeded with data exactly true. A null or
            // false result, for instance, moves straight on, while true leaves closeable with the
            // login dialog.
            if (!result.isSuccess || result.data != true) closeable()
        }
    }

    private fun checkPerfectPhoneNumber(closeable: () -> Unit) {
        lifecycleScope.launch {
            val result = ComponentBus.with("Usercenter", "checkUserPhoneSuspend")
                .params("closeable", closeable)
                .params("fragmentManager", supportFragmentManager)
                .call()

            // Same rule as checkLogin: only a successful call returning true hands advancing over
            // to the Usercenter component.
            if (!result.isSuccess || result.data != true) closeable()
        }
    }

    private fun checkMiniPage(closeable: () -> Unit) {
        // Synchronous call. When it reports true, closeable is never called here; the queue waits
        // for another continuation.
        val result = ComponentBus.with("Mini", "enterAppShowMiniPage").callSync()
        if (!result.isSuccess || result.data != true) {
            closeable()
        }
    }

    private fun checkNotificationPermission(closeable: () -> Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions go straight
        // to the notification-switch check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Text and background colors for the permission explanation come from the current
            // theme through pick. The !! throws if themeColors has no value yet.
            val titleColor = ThemeState.themeColors.value?.pick("#FF181818", "#FFE0E0E0")!!
            val backgroundColor = ThemeState.themeColors.value?.pick("#FFFFFFFF", "#FF202022")!!
            PermissionHelper(
                activity = this,
                tipTitle = "通知权限使用说明",
                tipContent = "用于使用推送应用内消息，服务等功能",
                textColor = titleColor,
                backgroundColor = backgroundColor
            ) { result ->
                if (result.isSuccess) {
                    // A granted request continues with the system notification-switch check, which
                    // decides when to advance.
                    checkOpenNotification(closeable)
                } else if (result.isFailure) {
                    closeable()
                }
            }.requestPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            checkOpenNotification(closeable)
        }
    }

    private fun checkOpenNotification(closeable: () -> Unit) {
        // The notification-switch result is read once and used for both the statistics event and
        // the prompt decision below.
        ComponentBus.with("Setting", "isOpenNotification").callSync().also { result ->
            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "pushSwitchCounting"
                params["map"] = mutableMapOf<String, String>().apply {
                    // The user key is added only when a user id exists, so the event map can hold
                    // just pushSwitch_var.
                    ScreenUtils.getUserId()?.let {
                        put("user", it)
                    }
                    // Any data other than true, including null, is reported as "0".
                    put("pushSwitch_var", if (result.data == true) "1" else "0")
                }
            }.callSync()
            if (result.isSuccessAndDataNotNull()) {
                // The open_notification flag is set before the dialog appears. The prompt is
                // therefore shown at most once while the flag stays in KeyStore.prefs.
                if (!KeyStore.prefs.getBoolean("open_notification", false)) {
                    if (!(result.data!! as Boolean)) {
                        KeyStore.prefs.putBoolean("open_notification", true)
                        ComponentBus.with("Dialog", "showSelectDialog").apply {
                            params["fragmentManager"] = supportFragmentManager
                            params["title"] = "通知功能已被关闭"
                            params["content"] = "在设置中允许财新推送通知，第一时间把握真相知"
                            params["startButton"] = "取消"
                            params["endButton"] = "设置"
                            // Both buttons dismiss the dialog and then advance the queue; the end
                            // button first opens the notification settings.
                            params["startCallback"] = { dialog: BaseDialog ->
                                dialog.dismiss()
                                closeable()
                            }
                            params["endCallback"] = { dialog: BaseDialog ->
                                dialog.dismiss()
                                ComponentBus.with("Setting", "gotoSetNotification").callSync()
                                closeable()
                            }
                        }.callSync()
                        // Returns from checkOpenNotification, because the inline also lambda
                        // allows it. This leaves advancing to the dialog callbacks instead of the
                        // closeable call below.
                        return
                    }
                }
            }
            // Reached when the result failed or was null, when the prompt was already shown, or
            // when notifications are on.
            closeable()
        }
    }

    /** 逐步执行分发 */
    private fun runNextStartupStep() {
        // Each call removes exactly one step. An empty queue does nothing, so extra calls are
        // harmless. The lambda passed in recurses only when a step calls it, so steps run strictly
        // in sequence.
        startupSteps.removeFirstOrNull()?.invoke {
            runNextStartupStep()
        }
    }

    /**
     * 广告浮层关闭动画
     */
    fun hideAdWithAnimation() {
        val set = AnimatorSet()
        // The three alpha animators are started together by play().with(), so the overlay, close
        // icon and background fade as one.
        set.play(ObjectAnimator.ofFloat(adContainer, "alpha", 1f, 0f)).with(
            ObjectAnimator.ofFloat(
                adClose, "alpha", 1f, 0f
            )
        ).with(ObjectAnimator.ofFloat(adBg, "alpha", 1f, 0f))
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}

            // Cleanup happens only after the fade ends, so the views stay visible during the 500
            // ms animation.
            override fun onAnimationEnd(animation: Animator) {
                // postValue delivers on the main thread later, so observers of expandedFlag see
                // false after this callback returns.
                viewModel.expandedFlag.postValue(false)
                // Only the first child is passed to the Ad component for release. removeAllViews
                // then detaches every child, so a later ad starts from an empty container.
                adContainer.getChildAt(0)?.let {
                    ComponentBus.with("Ad", "adViewRelease")
                        .params("adView", it)
                        .callSync()
                }
                adContainer.removeAllViews()
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        set.duration = 500L
        set.start()
    }

    /**
     * 展示广告浮层
     */
    private fun showAdWithAnimation() {
        // The expanded flag is posted before the fade-in starts, so bound views can react while
        // the overlay appears.
        viewModel.expandedFlag.postValue(true)
        //广告浮层漂浮动画
        val set = AnimatorSet()
        set.play(ObjectAnimator.ofFloat(adContainer, "alpha", 0f, 1f))
            .with(ObjectAnimator.ofFloat(adClose, "alpha", 0f, 1f))
            .with(ObjectAnimator.ofFloat(adBg, "alpha", 0f, 1f))
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.duration = 500
        set.start()
    }

    private fun postClipboardCheck(closeable: () -> Unit) {
        (if (isGoogleVersion) mBindingGoogle.root else mBinding.root).post {
            lifecycleScope.launch {
                val result =
                    ComponentBus.with("Command", "checkCommandSuspend")
                        .params("closeable", closeable)
                        .call()
                // A successful call leaves closeable with the Command component; only failure
                // advances the queue here.
                if (!result.isSuccess) closeable()
            }
        }
    }

    /**
     * 监听数据库事件提示语配置数据
     */
    private fun observeHintsBean(closeable: () -> Unit) {
        // The observer is tied to this activity's lifecycle. A hint whose tab is null, empty or
        // blank is ignored, and every other hint opens a new dialog.
        LibInitializer.promotionHintsLiveData.observe(this) {
            if (!it.tab.isNullOrBlank()) {
                showDatabaseGuidingDialog(it)
            }
        }
        // Advances immediately rather than waiting for a hint, so the remaining steps are not held
        // up by this observer.
        closeable()
    }

    private fun handleAppOpenRouting(closeable: () -> Unit) {
        // All four routing attempts run on every call, even after an earlier one has succeeded.
        val resultForApp = ComponentBus.with("Router", "startPageForPushForMainActivity")
            .callSync()
        val resultFromWX = ComponentBus.with("Router", "startPageFromWXForMainActivity")
            .params("activity", this)
            .callSync()
        val resultFromSchema = ComponentBus.with("Router", "startPageFromPath")
            .params("activity", this)
            .callSync()
        val resultFromGIO = ComponentBus.with("Router", "startPageFromGIO")
            .params("activity", this)
            .callSync()


        // The queue advances only when none of the four routes succeeded. If any route opened a
        // page, the routing step leaves the queue waiting until a later onResume.
        if (!resultForApp.isSuccess
            && !resultFromWX.isSuccess
            && !resultFromSchema.isSuccess
            && !resultFromGIO.isSuccess
        ) {
            closeable()
        }

        // 应用打开事件只上报一次
        if (!KeyStore.prefs.getBoolean("isLogAppOpen", false)) {
            // The flag is written before the event is logged, so the event is not sent again while
            // the flag remains in KeyStore.prefs.
            KeyStore.prefs.putBoolean("isLogAppOpen", true)
            ComponentBus.with("Statistics", "logCxtrackingAppOpen").callSync()
        }
    }

    fun checkMiniPageTab() {
        // ThrottleGate.tryAcquire decides whether this call may go through. Calls it rejects open
        // nothing and log nothing.
        if (ThrottleGate.tryAcquire()) {
            ComponentBus.with("Mini", "showMiniPage").callSync()
            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "miniTabClick"
            }.callSync()
        }
    }

    private fun initAuth() {
        try {
            // The channel check and the ROM check must both pass. Each block has its own try, so
            // an exception in the first still lets the second run; both are only logged.
            if (ChannelStore.isHuawei() && RomUtils.isEmuiDevice()) {
                Auth.withHW().onActivityCreate(this)
            }
        } catch (e: Exception) {
            Logger.error(e.stackTraceToString())
        }

        try {
            if (ChannelStore.isXiaomi() && RomUtils.isMiuiDevice()) {
                Auth.withXM().onActivityCreate(this)
            }
        } catch (e: Exception) {
            Logger.error(e.stackTraceToString())
        }
    }

    private fun initTabFragments() {
        // Removes fragments stored by an earlier call before the array is refilled, so the old
        // instances do not stay in the fragment manager.
        tabFragments.filterNotNull().forEach {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        // A component that returns no fragment leaves its slot null; that tab then shows nothing,
        // and the other tabs are still hidden.
        tabFragments[0] = ComponentBus.with("News", "getNewsFragment")
            .callSync()
            .let { it.data as BaseFragment? }
        tabFragments[1] = ComponentBus.with("Weekly", "getWeeklyFragment")
            .callSync()
            .let { it.data as BaseFragment? }
        tabFragments[2] = ComponentBus.with("Data", "getDataFragment")
            .callSync()
            .let { it.data as BaseFragment? }
        tabFragments[3] = ComponentBus.with("Mine", "getMineTabFragment")
            .callSync()
            .let { it.data as BaseFragment? }


        // The index comes from MainViewModel's class-level selectedTab and must be in 0..3,
        // because it indexes the four-slot array.
        MainViewModel.selectedTab.observe(this) {
            // currentTabIndex starts at -1, so the first emission always switches tabs and logs no
            // PageEnd. Re-posting the current index does nothing.
            if (it != currentTabIndex) {
                // Every other non-null fragment is hidden first; the selected one is shown at the
                // end.
                tabFragments.forEachIndexed { index, fragment ->
                    if (index != it) {
                        if (fragment != null) {
                            supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    androidx.navigation.ui.R.anim.nav_default_enter_anim,
                                    androidx.navigation.ui.R.anim.nav_default_exit_anim,
                                    androidx.navigation.ui.R.anim.nav_default_pop_enter_anim,
                                    androidx.navigation.ui.R.anim.nav_default_pop_exit_anim
                                )
                                .hide(fragment)
                                .commit()
                        }
                    }
                }
                // 埋点事件
                when (it) {
                    // PageStart is logged for the new tab before PageEnd for the old one. For
                    // example, moving from 2 to 0 logs News PageStart, then Data PageEnd.
                    0 -> {
                        ComponentBus.with("Statistics", "event").params("eventId", "News")
                            .params("value", "PageStart")
                            .callSync()
                        ComponentBus.with("Statistics", "umEvent").params("eventId", "NewsClick")
                            .callSync()
                        ComponentBus.with("News", "logCurrentSelectPage").callSync()
                    }
                    1 -> {
                        ComponentBus.with("Statistics", "event").params("eventId", "Weekly")
                            .params("value", "PageStart")
                            .callSync()
                        ComponentBus.with("Statistics", "umEvent").params("eventId", "WeeklyClick")
                            .callSync()
                    }
                    2 -> {
                        ComponentBus.with("Statistics", "event").params("eventId", "Data")
                            .params("value", "PageStart")
                            .callSync()
                        ComponentBus.with("Statistics", "umEvent").params("eventId", "DataPlusClick")
                            .callSync()
                        ComponentBus.with("Data", "logCurrentSelectPage").callSync()
                    }
                    3 -> {
                        ComponentBus.with("Statistics", "event").params("eventId", "Special")
                            .params("value", "PageStart")
                            .callSync()
                        ComponentBus.with("Statistics", "umEvent").params("eventId", "SpecialClick")
                            .callSync()
                        ComponentBus.with("Mine", "logCurrentSelectPage").callSync()
                    }
                }
                // 离开的时候调用结束
                when (currentTabIndex) {
                    // currentTabIndex still holds the previous tab at this point. It must not be
                    // updated before this block, or PageEnd would be logged for the wrong tab.
                    0 -> {
                        ComponentBus.with("Statistics", "event").params("eventId", "News")
                            .params("value", "PageEnd")
                            .callSync()
                    }
                    1 -> {
                        ComponentBus.with("Statistics", "event").params("eventId", "Weekly")
                            .params("value", "PageEnd")
                            .callSync()
                    }
                    2 -> {
                        ComponentBus.with("Statistics", "event").params("eventId", "Data")
                            .params("value", "PageEnd")
                            .callSync()
                    }
                    3 -> {
                        ComponentBus.with("Statistics", "event").params("eventId", "Special")
                            .params("value", "PageEnd")
                            .callSync()
                    }
                }

                currentTabIndex = it

                // A fragment is added to R.id.fragment_container the first time it is selected,
                // and shown on every later selection. This keeps one instance per tab.
                tabFragments[it]?.let { fragment ->
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            androidx.navigation.ui.R.anim.nav_default_enter_anim,
                            androidx.navigation.ui.R.anim.nav_default_exit_anim,
                            androidx.navigation.ui.R.anim.nav_default_pop_enter_anim,
                            androidx.navigation.ui.R.anim.nav_default_pop_exit_anim
                        )
                        .also { transaction ->
                            if (!fragment.isAdded) {
                                transaction.add(R.id.fragment_container, fragment)
                            }
                        }
                        .show(fragment)
                        .commit()
                }
            }
        }
    }

    /**
     * 点击提示语：解析跳转链接并关闭提示框
     */
    fun clickDataBaseGuidingDialog(url: String) {
        // URL resolution runs as a coroutine. The dismissal below does not wait for it.
        lifecycleScope.launch {
            ComponentBus.with("Router", "urlResolve").apply {
                params["activity"] = this@MainActivity
                params["url"] = url
            }.call()
        }
        guidingDialog?.let { dialog ->
            if (dialog.isShowing) {
                // Dismissing can throw if the dialog's window is already gone; the exception is
                // only printed.
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showDatabaseGuidingDialog(it: DataBasePromotionHintsBean) {
        // A new Dialog is built for each hint and stored in guidingDialog, replacing any earlier
        // reference.
        guidingDialog = Dialog(this, DialogStyles.dialogTheme).apply {
            val binding = DataBindingUtil.inflate<PromotionHintsBinding>(
                LayoutInflater.from(this@MainActivity), R.layout.component_main_promotion_hints_layout, null, false
            )
            binding.setActivity(this@MainActivity)
            binding.setViewModel(PlaceholderViewModel())
            binding.setHintsBean(it)
            setContentView(binding.root)
            // Touches outside do not close the hint; it goes away through a click or the
            // five-second timer below.
            setCanceledOnTouchOutside(false)
            window?.apply {
                // FLAG_NOT_FOCUSABLE keeps input focus with the activity, so the screen underneath
                // still receives key events while the hint shows.
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                with(attributes) {
                    // With END and BOTTOM gravity, x is measured from the right edge and y from
                    // the bottom edge of the screen.
                    setGravity(Gravity.END or Gravity.BOTTOM)
                    val arrow = if (it.isDisplayBox) 21 else 0
                    // Width is a fixed dp padding plus the measured tab text. For example, with
                    // the box shown it is 21+20+16+20 = 77 dp plus the text width; without it, 56
                    // dp plus the text width.
                    width =
                        ((arrow + 20 + 16 + 20).dp + binding.title.paint.measureText(it.tab)).toInt()
                    val service = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    // The usable width, screen width minus both popup margins, is split into five
                    // equal slots.
                    val tabWidth = (service.defaultDisplay.width - 2 * resources.getDimensionPixelSize(R.dimen.popup_margin)) / 5
                    // Centers the dialog on the second slot from the right. For example, with
                    // width 1080 and margin 0, the slot is 216, so x = 216 + 108 − width/2 = 324 −
                    // width/2.
                    x = resources.getDimensionPixelSize(R.dimen.popup_margin) + tabWidth + tabWidth / 2 - width / 2
                    //1 / 12.8 = 0.078
                    y = (service.defaultDisplay.height * 0.078).toInt()
                    // The modified attributes must be assigned back for the window to apply them.
                    attributes = this
                    setWindowAnimations(DialogStyles.windowAnimation)
                }

            }
            show().also {
                lifecycleScope.launch {
                    delay(5000)
                    // After 5 s this dismisses the dialog it was started for, even if another
                    // hint arrived meanwhile; the delay is cancelled if the activity is
                    // destroyed.
                    this@apply.dismiss()
                }
            }
        }
    }

    override fun onBackPressed() {
        //导航到“新闻”标签
        if (MainViewModel.selectedTab.value == null || MainViewModel.selectedTab.value != 0) {
            // Back from any other tab, or before a tab is set, switches to the News tab instead of
            // exiting.
            refreshNewsTab()
            return
        }

        val currentTime = System.currentTimeMillis()
        // Two presses within 2000 ms exit. For example, a press at 10000 stores the time and shows
        // a toast; a press at 11500 (1500 later) exits; a press at 12500 (2500 later) would store
        // the time again and show the toast again.
        if (currentTime - lastBackPressTime < 2000L) {
            ComponentBus.with("Statistics", "saveAppCensus").apply {
                params["visitType"] = "142"
            }.callSync()
            ComponentBus.with("Float", "dismissFloatWindow").callSync()
            // Census and statistics calls run before finish(), while the activity is still alive.
            sendCensus()
            finish()
        } else {
            lastBackPressTime = currentTime
            ToastUtils.show("再按一次退出")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Auth setup runs before the content view is set.
        initAuth()
        ComponentBus.with("Widget", "updateDataWidget").callSync()
        // The branch decides which binding is initialized and which views back the ad overlay.
        // Both layouts expose the same view ids.
        if (isGoogleVersion) {
            mBindingGoogle = DataBindingUtil.setContentView(this, R.layout.component_main_google_layout)
            mBindingGoogle.setViewModel(viewModel)
            mBindingGoogle.setActivity(this)
            mBindingGoogle.lifecycleOwner = this
            adContainer = mBindingGoogle.contentFrame
            adClose = mBindingGoogle.backIcon
            adBg = mBindingGoogle.dividerView
        } else {
            mBinding = DataBindingUtil.setContentView(this, R.layout.component_main_container_layout)
            mBinding.setViewModel(viewModel)
            mBinding.setActivity(this)
            mBinding.lifecycleOwner = this
            adContainer = mBinding.contentFrame
            adClose = mBinding.backIcon
            adBg = mBinding.dividerView
        }

        ComponentBus.with("Authority", "asyncPower").callSync()
        // 应用启动埋点
        ComponentBus.with("Statistics", "saveAppCensus").params("visitType", "141").callSync()

        // 加载积分信息
        viewModel.loadPointInfo()

        // 初始化各个Tab的Fragment
        initTabFragments()

        // initAppInfo and initDevice run with ScreenUtils as the receiver.
        ScreenUtils.run {
            initAppInfo()
            initDevice()
        }
        // 展示运营位信息
        ComponentBus.with("Board", "showPositionBoard").apply {
            params["activity"] = this@MainActivity
            params["showPosition"] = 1
        }.callSync()

        // OPPO 初始化
        ComponentBus.with("OPPO", "initOPPO")
            .params("activity", this)
            .callSync()

        // 华为补偿
        ComponentBus.with("HW", "replenishmentHW")
            .params("activity", this)
            .callSync()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The session id is removed when this activity is destroyed.
        KeyStore.prefs.remove("appOpenSessionId")
    }

    override fun onResume() {
        super.onResume()
        // Each resume appends a routing step and then pops one entry from the queue. On the first
        // resume the queue therefore starts with the update check, and routing runs last.
        startupSteps.add {
            handleAppOpenRouting(it)
        }
        runNextStartupStep()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
    }

    override fun onStop() {
        super.onStop()
        // Only queued here; the check runs when a later onResume pops it.
        startupSteps.add {
            postClipboardCheck(it)
        }
    }

    /**
     * 切换到“新闻”标签，已在该标签时刷新当前数据
     */
    fun refreshNewsTab() {
        // selectedTab is posted rather than set, so the tab switch happens after this call
        // returns. Selecting News while it is already shown refreshes its data instead.
        if (MainViewModel.selectedTab.value == null || MainViewModel.selectedTab.value != 0) {
            MainViewModel.selectedTab.postValue(0)
        } else {
            ComponentBus.with("News", "refreshCurrentFragmentData").callSync()
        }
        // Posted on both branches, so the visible flag becomes true whether the tab was switched
        // or refreshed.
        MainViewModel.visibleFlag.postValue(true)
    }

    /**
     * 切换到“数据”标签
     */
    fun selectDataTab() {
        MainViewModel.selectedTab.postValue(2)
        viewModel.setDataPointShown(false)
        ComponentBus.with("Widget", "updateDataWidget").callSync()
        // Passes firstShow together with visibleFlag's value as it was before the post below, so
        // the Data component sees the earlier state.
        ComponentBus.with("Data", "clickDataTab")
            .params("isSetTop", Pair(MainViewModel.firstShow, MainViewModel.visibleFlag.value))
            .callSync()
        // The visible flag becomes firstShow only after clickDataTab has read the earlier value.
        MainViewModel.visibleFlag.postValue(MainViewModel.firstShow)
    }

    /**
     * 切换到“我的”标签并展示运营位
     */
    fun showMinePositionBoard() {
        // The tab switch is posted, so the board call below runs before the Mine fragment is
        // shown.
        MainViewModel.selectedTab.postValue(3)
        ComponentBus.with("Board", "showPositionBoard").apply {
            params["activity"] = this@MainActivity
            params["showPosition"] = 5
        }.callSync()
        MainViewModel.visibleFlag.postValue(true)
    }

    /**
     * 切换到“周刊”标签并展示运营位
     */
    fun showWeeklyPositionBoard() {
        MainViewModel.selectedTab.postValue(1)
        ComponentBus.with("Board", "showPositionBoard").apply {
            params["activity"] = this@MainActivity
            params["showPosition"] = 4
        }.callSync()
        MainViewModel.visibleFlag.postValue(true)
    }

    private fun sendCensus() {
        ComponentBus.with("Statistics", "sendCensus").callSync()
    }

    private fun loadAd(closeable: () -> Unit) {
        // The Ad component returns LiveData whose triple carries a status string, a second value
        // this method does not use, and the ad view.
        ComponentBus.with("Ad", "loadAdForMain")
            .params("activity", this)
            .callSync()
            .also { result ->
                if (result.isSuccessAndDataNotNull()) {
                    (result.data as LiveData<Triple<String, Any?, View>>?)?.observe(this) { adResult ->
                        when (adResult.first) {
                            "Success" -> {
                                // The ad view is added wrap-content with a 2 px bottom margin
                                // before the fade-in starts.
                                adContainer.addView(
                                    adResult.third,
                                    FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        bottomMargin = 2
                                    }
                                )
                                // The queue advances and the overlay hides the first time
                                // adVisibility reports VISIBLE. Removing the observers right after
                                // that keeps this from firing again.
                                viewModel.adVisibility.observe(this) {
                                    if (it == View.VISIBLE) {
                                        closeable()
                                        hideAdWithAnimation()
                                        viewModel.adVisibility.removeObservers(this)
                                    }
                                }
                                showAdWithAnimation()
                            }
                            "Finished" -> {
                                // Finished and ClickClose both advance the queue and fade the
                                // overlay out, which also releases the ad view.
                                closeable()
                                hideAdWithAnimation()
                            }
                            "ClickClose" -> {
                                closeable()
                                hideAdWithAnimation()
                            }
                            "Failed" -> {
                                // A failed load only advances the queue; there is no overlay to
                                // hide. Any other status string does nothing.
                                closeable()
                            }
                        }
                    }
                } else {
                    // Also advances when the load call failed or returned null data.
                    closeable()
                }
            }

    }

}
