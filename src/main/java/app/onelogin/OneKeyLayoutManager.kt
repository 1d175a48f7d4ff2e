/*
 * Builds the custom authorization page for the one-tap login SDK and wires every control on it.
 * createLoginConfig inflates the panel, binds it to loginRepository, adjusts it for the open type,
 * styles the current activity's window once a posted runnable runs, starts watching globalToken,
 * and returns the built GenAuthThemeConfig. The agreed flag follows the SDK checkbox and gates
 * each third-party login branch. randStr, scenes and ticket are filled by the safety verification
 * callback and sent along when globalToken later emits. The SDK login-button callbacks open a
 * waiting dialog when a click starts and close it when the click completes.
 */
package app.onelogin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.Logger2
import app.util.ScreenUtils
import app.util.StatusBarUtils
import app.util.ToastUtils
import binding.generated.ChannelPanelBase
import binding.generated.ChannelTextBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_one_click_login.LoginType
import com.zenmenix.android.component_one_click_login.OpenType
import com.cmic.gen.sdk.view.GenAuthThemeConfig
import com.cmic.gen.sdk.view.GenLoginClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import theme.ThemeColors
import theme.ThemeState

/**
 * Holds the state for one login page. createLoginConfig must run first, because it sets loginType,
 * the observers and the window styling that the other methods depend on.
 */
class OneKeyLayoutManager  {
    private var context: Context? = null
    private var currentActivity: Activity? = null
    /**
     * Shared by the bound panel, the list adapter, the dialog binding and both forever observers,
     * so they all see the same login types, clicked view and token.
     */
    val loginRepository = OneKeyLoginViewModel()
    /**
     * Defaults to the LOGIN id until createLoginConfig overwrites it. buildAuthConfig reads it to
     * choose the button text, so it has to be set before the build.
     */
    private var loginType = OpenType.LOGIN.id
    private var authConfigBuilder: GenAuthThemeConfig.Builder? = null
    /**
     * Only the most recent dialog is kept: showLoginDialog replaces it on each call, and
     * dismissDialog closes just that one.
     */
    private var dialog: Dialog? = null
    /**
     * Starts false to match setPrivacyState(false) in the SDK config, and changes only through the
     * SDK's checked-change listener.
     */
    private var agreed = false
    /**
     * Stays null until safety verification succeeds. A null value is sent as an empty string with
     * the token login.
     */
    private var randStr: String? = null
    private var scenes: String? = null
    private var ticket: String? = null

    /**
     * extendKey and extendType are used only by the other-login button on pages whose type is not
     * LOGIN. A null value leaves its key out of that request.
     */
    fun createLoginConfig(
        ctx: Context,
        type: String,
        extendKey: String?,
        extendType: Int?
    ): GenAuthThemeConfig {
        this.context = ctx
        this.loginType = type
        val view =
            LayoutInflater.from(ctx).inflate(LayoutIds.LAYOUT_FIRST, null, false)
        // If bind returns null, the per-type setup is skipped, but the raw view is still passed to
        // the SDK as the content view.
        val binding = DataBindingUtil.bind<ChannelPanelBase>(view)
        binding?.let {
            it.itemState = loginRepository
            val loginRv = it.loginRv
            setupLayoutForType(it, ctx, loginRv, type, extendKey, extendType)
        }
        // The activity lookup and window styling wait until the posted runnable runs, which is
        // after this method has returned the config. If no activity is tracked at that point, the
        // window is left unstyled.
        view.post {
            currentActivity = ActivityTracker.getCurrentActivity().get()
            currentActivity?.let {
                // Transparent, screenshot-protected status bar styled for the current theme
                it.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // LAYOUT_FULLSCREEN lets the panel draw under the status bar, which the next steps
                // make transparent.
                it.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                it.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.window.statusBarColor = Color.TRANSPARENT
                it.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                // The flag passed is true only in Day mode, so Night mode gets the other
                // status-bar style.
                StatusBarUtils.applyStyle(it, ThemeState.themeMode.value == ThemeColors.Day)
            }
        }
        // Registers a new forever observer on every call, so each created config adds one more
        // listener on globalToken.
        observeGlobalToken()
        return buildAuthConfig(view)
    }

    /**
     * The vertical offsets place the number field at 213, the privacy text at 307 and the login
     * button at 353. The button width is the screen width converted from px to dp, less 36 on each
     * side. Every theme-dependent color is read once, at build time, so a later theme change does
     * not recolor this config.
     */
    private fun buildAuthConfig(contentView: View): GenAuthThemeConfig {
        val builder = GenAuthThemeConfig.Builder()
            .setFitsSystemWindows(false)
            .setAuthContentView(contentView)
            .setClauseLayoutResID(LayoutIds.LAYOUT_FOURTH, "clause_back")
            .setNavTextSize(18)
            .setNavTextColor(Color.parseColor("#181818"))
            .setNumberSize(22, false)
            .setNumberColor(
                Color.parseColor(
                    if (ThemeState.themeMode.value == ThemeColors.Day)
                        "#181818"
                    else
                        "#E0E0E0"
                )
            )
            .setNumberOffsetX(0)
            .setNumFieldOffsetY_B(0)
            .setNumFieldOffsetY(213)
            .setLogBtnImgPath("component_one_click_login_text_effect_shape")
            .setLogBtnText(
                if(loginType == OpenType.PERFECT.id) "完善本机手机号" else "本机号码一键登录",
                Color.parseColor(
                    if (ThemeState.themeMode.value == ThemeColors.Day)
                        "#FFFFFF"
                    else
                        "#F6F6F6"
                ),
                17,
                false
            )
            .setLogBtnOffsetY_B(0)
            .setLogBtnOffsetY(353)
            .setLogBtn(
                DimensionUtils.pxToDp(ScreenUtils.getScreenWidth()).toInt(),
                44
            )
            .setLogBtnMargin(36, 36)
            .setGenBackPressedListener {
                // A back press only writes a log entry here.
                Logger2.log("setGenBackPressedListener", "OneClickLogin")
            }
            .setLogBtnClickListener(object : GenLoginClickListener {
                // showLoginDialog is called with its default open type, so the LOGIN layout is
                // inflated even on the PERFECT page.
                override fun onLoginClickStart(context: Context, obj: JSONObject) {
                    Logger2.log("onLoginClickStart", "OneClickLogin")
                    showLoginDialog()
                    ComponentBus.with("Statistics", "gioEvent")
                        .params("eventId", "appLogin")
                        .params("map", mapOf("loginMethod" to "一键登录"))
                        .callSync()
                }

                // Closes the dialog opened in onLoginClickStart. If no dialog is showing, nothing
                // happens.
                override fun onLoginClickComplete(context: Context, obj: JSONObject) {
                    Logger2.log("onLoginClickComplete", "OneClickLogin")
                    dismissDialog()
                }
            })
            .setGenCheckBoxListener { _, obj ->
                Logger2.log("setGenCheckBoxListener    $obj", "OneClickLogin")
            }
            .setGenCheckedChangeListener { state ->
                Logger2.log("setGenCheckedChangeListener    $state", "OneClickLogin")
                // This is the only place agreed is written, and every provider branch below checks
                // it.
                agreed = state
            }
            .setCheckBoxImgPath(
                "component_one_click_login_link_checked_icon",
                if (ThemeState.themeMode.value == ThemeColors.Day)
                    "component_one_click_login_link_check_day_icon"
                else "component_one_click_login_link_check_night_icon",
                16,
                16
            )
            .setPrivacyState(false)
            .setPrivacyAlignment(
                "已阅读并同意 示例网服务条款、隐私协议和\$\$运营商条款\$\$",
                "示例网服务条款",
                "https://corp.media.example/item-mobile/",
                "隐私协议",
                "https://corp.media.example/priv-andriod/",
                null, null, null, null,
            )
            .setPrivacyText(
                12,
                Color.parseColor(
                    if (ThemeState.themeMode.value == ThemeColors.Day)
                        "#666666"
                    else
                        "#9F9F9F"
                ),
                Color.parseColor("#1A5EE6"),
                false,
                false
            )
            .setPrivacyMargin(40, 40)
            .setPrivacyOffsetY(307)
            .setCheckBoxLocation(0)
            .setAppLanguageType(0)
            .setBackButton(true)
            .setWebDomStorage(true)
            .setPrivacyAnimation("component_one_click_login_anim_shake")
            .setPrivacyBookSymbol(true)
        // The builder is kept after build() so the same settings stay reachable from this
        // instance.
        authConfigBuilder = builder
        return builder.build()
    }

    /**
     * A type that matches none of the three branches keeps the inflated layout as it is. The
     * background, back button, other-login button and arrow observer are wired for every type.
     */
    private fun setupLayoutForType(
        binding: ChannelPanelBase,
        context: Context,
        loginRv: RecyclerView,
        type: String,
        extendKey: String?,
        extendType: Int?
    ) {
        when {
            type == OpenType.LOGIN.id -> {
                // The login types are refreshed before the list and its padding are set up from
                // loginRepository.loginTypes.
                loginRepository.refreshLoginTypes()
                setupLoginList(context, loginRv)
                // Assigning flags replaces every paint flag with underline alone, which is why
                // anti-aliasing is switched back on in the next line.
                binding.helpText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                binding.helpText.paint.isAntiAlias = true
                binding.helpText.setOnClickListener {
                    openServicePage()
                }
                // The one-key page is closed before the register page opens, so the two are not
                // stacked.
                binding.registerButton.setOnClickListener {
                    OneClickLoginComponent.quitOneKeyLogin()
                    ComponentBus.with("Usercenter", "showRegisterPage").callSync()
                }
            }

            // The perfect-number page hides the provider list, the divider and the register
            // button, and shows the title and hint instead.
            type == OpenType.PERFECT.id -> {
                binding.registerButton.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = "完善手机号"
                binding.hintView.visibility = View.VISIBLE
                binding.dividerView.visibility = View.GONE
                loginRv.visibility = View.GONE
                binding.otherLoginView.visibility = View.GONE
                binding.otherLoginText.text = "完善其他手机号"
            }

            type == OpenType.THIRD_LOGIN.id -> {
                binding.registerButton.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = "手机号登录"
                binding.dividerView.visibility = View.GONE
                loginRv.visibility = View.GONE
                binding.otherLoginView.visibility = View.GONE
            }
        }
        // A background of 0 clears the background resource, so Night mode has none.
        binding.rootLayout.setBackgroundResource(
            if (ThemeState.themeMode.value == ThemeColors.Day)ThemeDrawableIds.DAY_BACKGROUND
            else 0
        )
        binding.backButton.setOnClickListener {
            OneClickLoginComponent.quitOneKeyLogin()
        }
        // The one-key page is always closed first. LOGIN then opens the full login page, and any
        // other type opens the complement-mobile page, carrying its openType and any extend values
        // that are not null.
        binding.otherLoginText.setOnClickListener {
            OneClickLoginComponent.quitOneKeyLogin()
            if (type == OpenType.LOGIN.id) {
                ComponentBus.with("Usercenter", "showCxAppLoginPage")
                    .callSync()
            }else{
                val request = ComponentBus.with("Usercenter", "showComplementMobilePage")
                if (extendKey != null) {
                    request.params["extendKey"] = extendKey
                }
                if (extendType != null) {
                    request.params["extendType"] = extendType
                }
                request.params["openType"] = type
                request.callSync()
            }
        }
        // The arrow is moved only while it is not visible. Once shown, later clicks do not move
        // it.
        loginRepository.clickedView.observeForever {
            if (binding.arrowView.visibility != View.VISIBLE) {
                it?.let { view ->
                    // Point the arrow at the clicked login item
                    val location = intArrayOf(0, 0)
                    view.getLocationOnScreen(location)
                    val x = location[0]
                    val params = binding.arrowView.layoutParams as LinearLayout.LayoutParams
                    // The arrow's left margin is the item's screen x plus half its width, minus
                    // half the arrow's width. For example, an item at x = 300 px that is 112 px
                    // wide centers the arrow at 356 px.
                    params.leftMargin = x + view.width / 2 - binding.arrowView.width / 2
                    playShowAnimation(binding)
                }
            }
        }
    }

    /**
     * oneKeyEnabled works as a one-shot guard: it is cleared before the coroutine launches, so
     * later non-empty tokens send nothing until other code sets it again. Null or empty tokens are
     * ignored.
     */
    private fun observeGlobalToken() {
        loginRepository.globalToken.observeForever {
            if(!it.isNullOrEmpty() && OneClickLoginComponent.oneKeyEnabled){
                Logger2.log("updateGlobalTokenSuspend", "OneClickLogin")
                OneClickLoginComponent.oneKeyEnabled = false
                // The token is posted on the main dispatcher through the application scope, so the
                // call does not depend on this page staying open.
                App.applicationScope.launch(Dispatchers.Main) {
                    ComponentBus.with("Usercenter", "thirdLoginSuspend")
                        .params("thirdType", LoginType.GLOBAL.id)
                        .params("data", it)
                        .params("randStr", randStr ?: "")
                        .params("scenes", scenes ?: "")
                        .params("ticket", ticket ?: "")
                        .call()
                }
            }
        }
    }

    /**
     * Lays the providers out in one horizontal row. The adapter's callback receives a provider key
     * string, and that key selects the handler below.
     */
    private fun setupLoginList(context: Context, rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = LoginTypeAdapter(
            LayoutIds.LAYOUT_SECOND,
            loginRepository.loginTypes,
            loginRepository
        ) {
            // The statistics event is sent only after agreement, and each handler checks agreed
            // again before it acts.
            if (agreed)
                ComponentBus.with("Statistics", "gioEvent")
                    .params("eventId", "appLogin")
                    .params("map", mapOf("loginMethod" to "第三方登录"))
                    .callSync()
            // The loading view is switched off before dispatch, even when the handler then only
            // shows the agree hint.
            OneClickLoginComponent.showLoadingView = false
            // A key with no matching branch does nothing.
            when (it) {
                "xiaomi" -> loginByXiaomi()
                "huawei" -> loginByHw()
                "QQ" -> loginByQq()
                "honor" -> loginByHonor()
                "sinaWeibo" -> loginByWeibo()
                "wechat" -> loginByWechat()
                "zenmenixGlobal" -> loginByGlobal()
                "email" -> loginByEmail()
            }
        }
        // The padding is computed from the number of types present when the list is set up. A
        // later change in the list does not recompute it.
        applyListPadding(loginRepository.loginTypes.size, rv)
    }

    /**
     * Each single-step provider handler works the same way: without agreement it shows the agree
     * hint; otherwise it starts a suspend third-party login in the application scope with that
     * provider's LoginType id.
     */
    private fun loginByHonor() {
        if (!agreed) {
            ToastUtils.showToast(R.string.login_agree_hint)
        } else {
            App.applicationScope.launch {
                ComponentBus.with("Usercenter", "thirdLoginSuspend")
                    .params("thirdType", LoginType.HONOR.id)
                    .call()
            }
        }
    }


    private fun loginByXiaomi() {
        if (!agreed) {
            ToastUtils.showToast(R.string.login_agree_hint)
        } else {
            App.applicationScope.launch {
                ComponentBus.with("Usercenter", "thirdLoginSuspend")
                    .params("thirdType", LoginType.XM.id)
                    .call()
            }
        }
    }

    private fun loginByHw() {
        if (!agreed) {
            ToastUtils.showToast(R.string.login_agree_hint)
        } else {
            App.applicationScope.launch {
                ComponentBus.with("Usercenter", "thirdLoginSuspend")
                    .params("thirdType", LoginType.HW.id)
                    .call()
            }
        }
    }

    /**
     * Opens safety verification first. Its success callback stores randStr, scenes and ticket for
     * observeGlobalToken, sends a statistics event, then opens the global web login page in the
     * current activity if one was tracked.
     */
    private fun loginByGlobal() {
        if (!agreed) {
            ToastUtils.showToast(R.string.login_agree_hint)
        } else {
            ComponentBus.with("SafetyVerification", "showSafetyVerificationPage")
                .params("isLoginByGlobal", true)
                .params("successCallback", { randStr: String?, scenes: String?, ticket: String? ->
                    this.randStr = randStr
                    this.scenes = scenes
                    this.ticket = ticket
                    ComponentBus.with("Statistics", "umEvent")
                        .params("eventId", "LoginZenmenixGlobal")
                        .callSync()
                    val request = ComponentBus.with("Content", "showContent")
                    currentActivity?.let { request.params["activity"] = it }
                    request.params("target", "outline")
                        .params(
                            "url",
                            "https://u.mediaglobal.example/ext/login/medianet.html?app=1&backurl=https://u.media.example/user/third_party/loginCallback.html?state=eyJzdGF0ZSI6IlVTRVJfQ0VOVEVSXzU1RTM3OTgyODFBNTRENjA4NkJFQUYyNDhGNEU2MEY3In0%3D"
                        )
                        .params("isShowMoreAction", false)
                        .params("isCanGoBack", false)
                        .callSync()
                }
                )
                .callSync()
        }
    }

    /**
     * Unlike the suspend logins, this branch closes the one-key page before it opens the email
     * page.
     */
    private fun loginByEmail() {
        if (!agreed) {
            ToastUtils.showToast(R.string.login_agree_hint)
        } else {
            ComponentBus.with("Statistics", "umEvent").params("eventId", "LoginMail").callSync()
            OneClickLoginComponent.quitOneKeyLogin()
            ComponentBus.with("Usercenter", "showEmailPage").callSync()
        }
    }

    private fun loginByQq() {
        if (!agreed) {
            ToastUtils.showToast(R.string.login_agree_hint)
        } else {
            App.applicationScope.launch {
                ComponentBus.with("Usercenter", "thirdLoginSuspend")
                    .params("thirdType", LoginType.QQ.id)
                    .call()
            }
        }
    }

    private fun loginByWechat() {
        if (!agreed) {
            ToastUtils.showToast(R.string.login_agree_hint)
        } else {
            App.applicationScope.launch {
                ComponentBus.with("Usercenter", "thirdLoginSuspend")
                    .params("thirdType", LoginType.WX.id)
                    .call()
            }
        }
    }

    private fun loginByWeibo() {
        if (!agreed) {
            ToastUtils.showToast(R.string.login_agree_hint)
        } else {
            App.applicationScope.launch {
                ComponentBus.with("Usercenter", "thirdLoginSuspend")
                    .params("thirdType", LoginType.WB.id)
                    .call()
            }
        }
    }

    // Centers the login icons when they don't fill the screen width
    private fun applyListPadding(size: Int, view: View) {
        // Each icon is 56 dp wide. For example, 4 icons at 3 px per dp are 672 px, so on a 1080 px
        // screen each side gets (1080 − 672) / 2 = 204 px. If the icons are as wide as the screen
        // or wider, the padding is 0.
        val width =
            size * DimensionUtils.intDpToPx(56).toInt()
        val screenWidth = ScreenUtils.getScreenWidth()
        if (screenWidth - width > 0) {
            val padding = (screenWidth - width) / 2
            view.setPadding(padding, 0, padding, 0)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * The arrow stays hidden for a 350 ms wait. After that, a 250 ms set slides it up from 10 dp
     * while fading it in, and it becomes visible when the set starts.
     */
    private fun playShowAnimation(binding: ChannelPanelBase) {
        val dp10 = DimensionUtils.dpToPx(10f)
        val translationY = ObjectAnimator.ofFloat(binding.arrowView, "translationY", dp10, 0f)
        val alpha = ObjectAnimator.ofFloat(binding.arrowView, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationY, alpha)
        animatorSet.duration = 250
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.arrowView.visibility = View.VISIBLE
            }
        })
        // An empty 0-to-1 ValueAnimator works only as a timer. Its end starts the real animation.
        ValueAnimator.ofInt(0, 1).apply {
            duration = 350
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animatorSet.start()
                }
            })
        }.start()
    }

    /**
     * The help page is opened in the tracked activity when one is known, without the more-actions
     * menu or back navigation. A service-chat statistics event is sent afterward.
     */
    private fun openServicePage() {
        val request = ComponentBus.with("Content", "showContent")
        currentActivity?.let { request.params["activity"] = it }
        request.params("target", "outline")
            .params(
                "url",
                "https://corp.media.example/m/mediahelp"
            )
            .params("isShowMoreAction", false)
            .params("isCanGoBack", false)
            .callSync()
        ComponentBus.with("Statistics", "umEvent").params("eventId", "ServiceChatClick").callSync()
    }

    /**
     * Creates a new Dialog on each call, using the current tracked activity. If none is tracked,
     * nothing is shown and the previous dialog reference is kept.
     */
    private fun showLoginDialog(openType: String = OpenType.LOGIN.id) {
        ActivityTracker.getCurrentActivity().get()?.let {
            dialog = Dialog(it, app.R.style.DialogTransparent)
            val view: View
            if (openType == OpenType.LOGIN.id)
                view =
                    LayoutInflater.from(AppUtils.getAppContext())
                        .inflate(app.R.layout.component_one_click_login_login_type_item_layout, null, false)
            else {
                view =
                    LayoutInflater.from(AppUtils.getAppContext())
                        .inflate(LayoutIds.LAYOUT_THIRD, null, false)
                // Only this layout is bound to loginRepository. Tapping its title closes the
                // dialog.
                val binding = DataBindingUtil.bind<ChannelTextBinding>(view)
                binding?.apply {
                    setItemState(loginRepository)
                    titleView.setOnClickListener {
                        dismissDialog()
                    }
                }
            }
            dialog!!.setContentView(
                view
            )
            dialog?.setCancelable(true)
            // The back key closes the dialog, but touches outside it do not.
            dialog?.setCanceledOnTouchOutside(false)
            val window = dialog?.window
            // The window is sized to its content and centered before show() is called.
            val layoutParams = window!!.attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
            dialog?.show()
        }
    }

    /**
     * Does nothing if no dialog was ever created or if it is already hidden.
     */
    private fun dismissDialog() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

}
