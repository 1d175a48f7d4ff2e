/*
 * Drives a login screen that offers phone login by captcha or by password, plus a row of
 * third-party and email login options, all gated by an agreement checkbox. onViewCreated wires the
 * three input fields, the area-code result and several view-model LiveData values to the views,
 * and the data-bound layout calls the public click methods. Every login path ends by observing a
 * view-model LiveData with the shared loginResultObserver, which reports timing, shows the outcome
 * and closes the activity on success. Global login runs in two steps: a verification callback
 * stores three values in fields, and a later globalToken value sends them with the token.
 */
package com.zenmenix.android.component_usercenter.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.areacode.BaseWithAreaCodeFragment
import com.zenmenix.android.component_usercenter.email.LoginEmailFragment
import com.zenmenix.android.component_usercenter.login.service.LoginType
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.component_usercenter.password.PasswordFindBackFragment
import com.zenmenix.android.component_usercenter.register.RegisterFragment
import com.zenmenix.android.lib_core.api.ApiResult
import app.AnimIds
import app.binding.LoginFragmentBinding
import app.device.MaskTransformationMethod
import app.device.RomUtils
import device.isHonor
import device.isHuawei
import device.isXiaomi
import app.login.LoginTextHelper
import app.usercenter.login.LoginTypeAdapter
import app.usercenter.login.LoginViewModel
import usercenter.R
import app.generated.UsercenterComponent
import app.util.ChannelStore
import app.util.DimensionUtils
import app.util.KeyStore
import app.util.ScreenUtils as KeyboardUtils
import app.util.ToastUtils
import util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 登录fragment
 */
class LoginFragment : BaseWithAreaCodeFragment("UserLogin") {
    /**
     * Scoped to this fragment by viewModels. The same instance is handed to the layout binding and
     * to the login-type adapter.
     */
    private val viewModel by viewModels<LoginViewModel>()

    // 全球登录时安全验证回调返回的三个值
    private var globalRandStr: String? = null
    private var globalScenes: String? = null
    /**
     * All three stay null until the verification callback in onClickGlobalLogin runs. After that
     * they keep their last values for any later global login.
     */
    private var globalTicket: String? = null

    /**
     * Assigned in onCreateView. Every handler below reads it, so any use before the view is
     * inflated throws.
     */
    private lateinit var mBinding: LoginFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through data binding, so the layout's expressions can call this fragment's
        // methods and read view-model fields.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.component_usercenter_login_layout, container, false
        )

        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // Gives the bound LiveData an owner so the bound views refresh when those values change.
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posts an empty string to the component-wide globalToken when the view is torn down.
        UsercenterComponent.globalToken.postValue("")
    }

    fun onFreeChannelBack() {
        // onClickBack only launches a coroutine on Dispatchers.Main to finish the activity, so the
        // flag below is written before that finish runs.
        onClickBack()
        // 重置从免费频道切换到登录页的标记
        KeyStore.putBoolean("switch_login_from_free_channel", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackPressed()
        // FLAG_SECURE on the activity window blocks screenshots and screen recording while the
        // login fields are on screen.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // The pair carries the country name first and the area code second; each is posted to its
        // own view-model field. For example, a second value of "+1" posts isChinaAreaCode as
        // false.
        areaCodeResult.observe(viewLifecycleOwner) { pair ->
            viewModel.countryName.postValue(pair.first)
            viewModel.areaCode.postValue(pair.second)
            // isChinaAreaCode is true only when the pair's second value equals "+86".
            viewModel.isChinaAreaCode.postValue(pair.second == "+86")
        }

        // 确定箭头x轴位置
        viewModel.currentView.observe(viewLifecycleOwner) { clickView ->
            if (clickView != null) {
                // The tip is placed and animated only when it is not already visible. hideTipView
                // sets it to GONE, so the next click can show it again.
                if (mBinding.tipLayout.visibility != View.VISIBLE) {
                    val position = IntArray(2).apply {
                        clickView.getLocationOnScreen(this)
                    }
                    // The left margin is the clicked view's screen x minus half its width. For
                    // example, a view at x=300 with width 100 gives a margin of 250.
                    val tipLayoutLeftMargin = position[0] - clickView.width / 2
                    val layoutParams =
                        mBinding.tipLayout.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = tipLayoutLeftMargin

                    // Starts the delayed fade-in only after the margin is set.
                    showTipAnimated()
                }
            }
        }

        // Once the user is logged in, the login screen is closed.
        viewModel.isLoggedIn.observe(viewLifecycleOwner) {
            if (it) {
                onClickBack()
            }
        }

        // Called before setupLoginList, which hands viewModel.loginTypes to the adapter and sizes
        // the row padding from its count.
        viewModel.loadLoginTypes()
        setupLoginList()

        mBinding.apply {
            // A transparent highlight color keeps tapped links in the agreement text from showing
            // a colored box. LinkMovementMethod makes those links respond to taps.
            agreementCheck.highlightColor = resources.getColor(android.R.color.transparent)
            agreementCheck.movementMethod = LinkMovementMethod.getInstance();
        }

        // These two callbacks let the view model open the terms and protocol pages through this
        // fragment, which supplies the activity that showContent needs.
        viewModel.setActionCallbacks(
            { onClickTerms() },
            { onClickProtocol() }
        )

        mBinding.phoneInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(v, hasFocus) }
        mBinding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit clears phoneErrorVisible until focus leaves or a submit checks the
                // phone again.
                viewModel.phone.postValue(s.toString())
                // The clear button shows only while the field has text.
                viewModel.phoneClearVisible.postValue(s.isNotEmpty())
                viewModel.phoneErrorVisible.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Each call removes only one trailing space. Deleting edits the Editable,
                    // which runs this watcher again, so a run of trailing spaces is removed one at
                    // a time. For example, "138 " becomes "138", while inner spaces stay.
                    if (s.isNotEmpty() && s[s.length - 1] == ' ') {
                        s.delete(s.length - 1, s.length)
                    }
                }
            }
        })

        // -1 is the initial state, 0 means the countdown has finished, and any other value is the
        // number of seconds left.
        viewModel.captchaCountdown.observe(viewLifecycleOwner) { seconds ->
            when (seconds) {
                // 初始
                -1 -> {
                    // Re-enables the login button that the counting branch disables.
                    mBinding.loginButton.isEnabled = true
                    viewModel.sendCodeColor.postValue(Color.parseColor("#FF1A5EE6"))
                    viewModel.sendCodeText.postValue(getString(R.string.getCaptcha))
                    viewModel.voiceCodeText.postValue(
                        LoginTextHelper.highlightVoiceText(Utils.appContext.getString(R.string.voiceCode)))
                }

                // 计数结束
                0 -> {
                    mBinding.loginButton.isEnabled = true
                    viewModel.sendCodeColor.postValue(Color.parseColor("#FF1A5EE6"))
                    // Same as the initial state, except that the label asks the user to resend.
                    viewModel.sendCodeText.postValue(getString(R.string.resendCaptcha))
                    viewModel.voiceCodeText.postValue(
                        LoginTextHelper.highlightVoiceText(Utils.appContext.getString(R.string.voiceCode)))
                }
                else -> {
                    // While counting, the login button is disabled. This also makes onClickLogin
                    // return early, so no new captcha can be requested until the count ends.
                    mBinding.loginButton.isEnabled = false
                    // Both theme variants get the same grey. If themeColors has no value yet, null
                    // is posted.
                    viewModel.sendCodeColor.postValue(viewModel.themeColors.value?.resolveColor("#FFCCCCCC", "#FFCCCCCC"))
                    // 计数
                    viewModel.sendCodeText.postValue(getString(R.string.countdownFormat,
                        seconds))
                    // The true flag passed to highlightVoiceText is used only in the counting
                    // state.
                    viewModel.voiceCodeText.postValue(
                        LoginTextHelper.highlightVoiceText(
                            Utils.appContext.getString(R.string.voiceCode),
                            true
                        ))
                }
            }
        }

        // Done or Enter on the captcha field hides the keyboard and submits the login through
        // onPhoneEditorAction.
        mBinding.codeInput.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionID, event ->
                onPhoneEditorAction(v, actionID, event)
            })
        mBinding.codeInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onCaptchaFocusChanged(v, hasFocus) }
        mBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears the captcha error.
                viewModel.code.postValue(s.toString())
                viewModel.codeClearVisible.postValue(s.isNotEmpty())
                viewModel.codeErrorVisible.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {
                // Removes trailing spaces the same way as the phone field.
                if (s != null) {
                    if (s.isNotEmpty()) {
                        if (s[s.length - 1] == ' ') {
                            s.delete(s.length - 1, s.length)
                        }
                    }
                }
            }
        })
        viewModel.passwordVisible.observe(viewLifecycleOwner) {
            // When passwordVisible is true the password shows as plain text; when false it is
            // masked.
            val transformationMethod = if (it) {
                // HideReturnsTransformationMethod shows the typed characters as they are.
                HideReturnsTransformationMethod.getInstance()
            } else {
                MaskTransformationMethod()
            }
            mBinding.passwordInput.transformationMethod = transformationMethod
            // Moves the cursor back to the end of the text after the transformation is swapped.
            mBinding.passwordInput.setSelection(mBinding.passwordInput.text.toString().length)
        }
        // Done or Enter on the password field hides the keyboard and submits, as on the captcha
        // field.
        mBinding.passwordInput.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionID, event ->
                onPasswordEditorAction(v, actionID, event)
            })
        mBinding.passwordInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onPasswordFocusChanged(v, hasFocus) }
        mBinding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears the password error.
                viewModel.password.postValue(s.toString())
                viewModel.passwordClearVisible.postValue(s.isNotEmpty())
                viewModel.passwordErrorVisible.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty() && s[s.length - 1] == ' ') {
                        s.delete(s.length - 1, s.length)
                    }
                }
            }
        })

        // A non-empty globalToken value is the global-login token. It is sent together with the
        // three values that onClickGlobalLogin's verification callback stored. If that callback
        // has not run yet, they go as null. Null or empty values are ignored.
        viewModel.globalToken.observe(viewLifecycleOwner) { token ->
            if (!token.isNullOrEmpty()) {
                val TAG = "updateGlobalTokenSuspend"
                Log.d(TAG, "login")
                // loginResultObserver dismisses this loading dialog when the result arrives.
                showLoadingDialog()

                // Sends the three verification fields as they stand at this moment.
                viewModel.login(
                    LoginType.GLOBAL,
                    token,
                    globalRandStr,
                    globalScenes,
                    globalTicket
                )
                    .observe(viewLifecycleOwner, loginResultObserver)
            }
        }
    }

    /**
     * 设置登录方式
     */
    private fun setupLoginList() {
        // Lays the login options out in one horizontal row.
        mBinding.loginTypeList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // 设置登陆选项样式
        val adapter =
            LoginTypeAdapter(R.layout.component_usercenter_login_type_item_layout, viewModel.loginTypes, viewModel, this) { type ->
                if (mBinding.agreementCheck.isChecked) {
                    // The appLogin statistics event is sent only when the agreement box is
                    // checked. The chosen handler below still runs either way and shows the
                    // agreement toast itself when the box is unchecked.
                    ComponentBus.with("Statistics", "gioEvent").apply {
                        params["eventId"] = "appLogin"
                        params["map"] = LinkedHashMap<String, Any>().apply {
                            put("loginMethod", "第三方登录")
                        }
                    }.callSync()
                }
                // Type strings not listed here are ignored without feedback.
                when (type) {
                    "sinaWeibo" -> onClickSinaWeibo()
                    "huawei" -> onClickHuawei()
                    "wechat" -> onClickWechat()
                    "xiaomi" -> onClickXiaomi()
                    "zenmenixGlobal" -> onClickGlobalLogin()
                    "QQ" -> onClickQQ()
                    "email" -> onClickEmailLogin()
                    "honor" -> onClickHonor()
                }
            }
        mBinding.loginTypeList.adapter = adapter

        val paddingSize = viewModel.loginTypes.size
        // The number of login types decides the padding that centers the row.
        LoginTextHelper.applyCenteredPadding(paddingSize, mBinding.loginTypeList)
    }

    /**
     * 登录结果的Observer
     */
    private val loginResultObserver = Observer<ApiResult<UserInfo>?> {
        // Runs for every result, null included, so the dialog shown by submitLogin or by the
        // globalToken observer always closes.
        dismissLoadingDialog()

        // Reports the elapsed time since viewModel.lastLoginAttemptTime. This runs for failed and
        // null results too.
        ComponentBus.with("Statistics", "calculateRunningTime").apply {
            params["startTime"] = viewModel.lastLoginAttemptTime
            params["eventId"] = "RTDynamicAccountLogin"
        }.callSync()

        // A null result only closes the dialog and reports the time; the user sees nothing.
        if (it != null) {
            if (it.isSuccess) {
                ToastUtils.showToastRes(R.string.loginSuccess)
                // On success the whole activity finishes, and then requestAsyncPower runs.
                onClickBack()
                UsercenterComponent.requestAsyncPower()
            } else {
                when (it.code) {
                    // These two codes call requestAsyncPower and hand off to the one-click login
                    // component with type "2". Code 10311 hands off with type "3" but skips
                    // requestAsyncPower. For all three codes, data and its extend must be
                    // non-null, or the !! throws.
                    10301, 10310 -> {
                        UsercenterComponent.requestAsyncPower()
                        ComponentBus.with("OneClickLogin", "getLoginAccessCode")
                            .apply {
                                params["type"] = "2"
                                params["extendKey"] = it.data!!.extend!!.key
                                params["extendType"] = it.data!!.extend!!.type
                            }.callSync()
                    }

                    10311 -> {
                        ComponentBus.with("OneClickLogin", "getLoginAccessCode")
                            .apply {
                                params["type"] = "3"
                                params["extendKey"] = it.data!!.extend!!.key
                                params["extendType"] = it.data!!.extend!!.type
                            }.callSync()
                    }

                    else -> {
                        // Any other failure code shows the server message, if there is one.
                        if (it.msg != null) {
                            ToastUtils.showToast(it.msg!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * 点击键盘的完成按钮时，隐藏键盘并提交登录
     */
    private fun onPhoneEditorAction(v: TextView, actionID: Int, event: KeyEvent?): Boolean {
        // IME_NULL is the action id sent when Enter is pressed, so Enter submits as well as Done.
        if (actionID == EditorInfo.IME_ACTION_DONE || actionID == EditorInfo.IME_NULL) {
            (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                it.hideSoftInputFromWindow(v.windowToken, 0)
                submitLogin()
                // Returns false after submitting. True is returned when the action is neither Done
                // nor Enter, or when the input method service is unavailable.
                return false
            }
        }
        return true
    }

    /**
     * 验证码输入框失去焦点时，校验验证码
     */
    private fun onCaptchaFocusChanged(v: View, hasFocus: Boolean) {
        // Validation runs only when focus leaves the field. Typing clears the error again through
        // the text watcher.
        if (!hasFocus) {
            // This relies on code already holding a value, because the !! throws
            // otherwise.
            viewModel.codeErrorVisible.postValue(!viewModel.isValidCaptcha(viewModel.code.value!!))
        }
    }

    /**
     * 点击键盘的完成按钮时，隐藏键盘并提交登录
     */
    private fun onPasswordEditorAction(v: TextView, actionID: Int, event: KeyEvent?): Boolean {
        if (actionID == EditorInfo.IME_ACTION_DONE || actionID == EditorInfo.IME_NULL) {
            (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                it.hideSoftInputFromWindow(v.windowToken, 0)
                submitLogin()
                return false
            }
        }
        return true
    }

    /**
     * 密码输入框失去焦点时，校验密码
     */
    private fun onPasswordFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // This relies on password already holding a value, because the !! throws otherwise.
            viewModel.passwordErrorVisible.postValue(!viewModel.isValidPassword(viewModel.password.value!!))
        }
    }

    private fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Reads the area code and the phone straight from the views, not from the view model.
            // trim { it <= ' ' } strips spaces and control characters from both ends.
            val areaCode = mBinding.areaCodeText.text.toString().trim { it <= ' ' }
            val phone = mBinding.phoneInput.text.toString().trim { it <= ' ' }
            viewModel.phoneErrorVisible.postValue(!viewModel.isValidPhone(areaCode, phone))
        }
    }

    /**
     * 提交登录，判断手机号，密码，是否同意协议，是则跳转登录
     */
    fun submitLogin() {
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "LoginDefault"
        }.callSync()

        // Checks run in this order: phone, then password (only when codeLogin is false),
        // then captcha (when it is true or unset), then the agreement box. The first one that
        // fails returns and focuses its field. areaCode.value must already be set, or the !!
        // throws.
        if (viewModel.isValidPhone(viewModel.areaCode.value!!, viewModel.phone.value ?: "")) {
            // A null codeLogin counts as captcha mode here, so the password check is skipped and
            // the captcha check below runs.
            if (!(viewModel.codeLogin.value ?: true) && !viewModel.isValidPassword(viewModel.password.value ?: "")) {
                viewModel.passwordErrorVisible.postValue(true)
                // Shows the error, focuses the failing field and opens the keyboard so the user
                // can correct it.
                KeyboardUtils.showKeyboard(mBinding.passwordInput, true)
                return
            }

            if ((viewModel.codeLogin.value ?: true) && !viewModel.isValidCaptcha(viewModel.code.value ?: "")) {
                viewModel.codeErrorVisible.postValue(true)
                KeyboardUtils.showKeyboard(mBinding.codeInput, true)
                return
            }

            // 没勾选协议
            if (!mBinding.agreementCheck.isChecked) {
                // 强制隐藏键盘
                activity?.let { KeyboardUtils.hideKeyboard(it) }
                ToastUtils.showToast(getString(R.string.agreeTerms))
                // Returns without logging in; the user must tick the box first.
                return
            }

            // In both statistics events below, only an explicit true codeLogin counts as captcha
            // login, so a null value is reported as password login.
            ComponentBus.with("Statistics", "umEvent").apply {
                // When codeLogin is true, the attempt counts as password-less (captcha)
                // login.
                params["eventId"] = if (viewModel.codeLogin.value == true) {
                    "MobilePasswordLessLoginClick"
                } else {
                    "MobilePasswordLoginClick"
                }
            }.callSync()

            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "appLogin"
                params["map"] = LinkedHashMap<String, Any>().apply {
                    put("loginMethod", if (viewModel.codeLogin.value == true) "验证码登录" else "手机号密码登录")
                }
            }.callSync()

            showLoadingDialog()
            // The no-argument login uses the values held in the view model. Its result goes to the
            // shared observer.
            viewModel.login().observe(viewLifecycleOwner, loginResultObserver)
        } else {
            // The phone check failed, so its error is shown and the keyboard opens on the phone
            // field.
            viewModel.phoneErrorVisible.postValue(true)
            KeyboardUtils.showKeyboard(mBinding.phoneInput, true)
        }
    }

    /**
     * 清洗手机号
     */
    fun clearPhoneInput() {
        // setText runs the field's text watcher, which posts the empty value and hides the clear
        // button.
        mBinding.phoneInput.setText("")
    }

    /**
     * 清洗验证码输入框
     */
    fun clearCaptchaInput() {
        mBinding.codeInput.setText("")
    }

    /**
     * 清洗密码输入框
     */
    fun clearPasswordInput() {
        mBinding.passwordInput.setText("")
    }

    /**
     * 底部条款：点击后跳转对应的网页
     */
    fun onClickTerms() {
        // call() runs inside lifecycleScope.launch, so the request is tied to the fragment's
        // lifecycle.
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://corp.example/item-mobile/"
                // The page opens without the more-actions menu and with in-page back navigation
                // disabled.
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()
        }
    }

    /**
     * 底部条款：点击“用户协议”后跳转对应的网页
     */
    fun onClickProtocol() {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://corp.example/priv-andriod/"
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()
        }
    }

    /**
     * 跳转帮助页面并上报点击事件
     */
    fun onClickHelp() {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://corp.example/m/help"
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()

            // Reported after the showContent call returns, in the same coroutine.
            ComponentBus.with("Statistics", "umEvent").apply {
                params["eventId"] = "ServiceChatClick"
            }.call()
        }
    }

    /**
     * 点击登录界面的关闭按钮
     */
    fun onClickClose() {
        // Hides the keyboard before the activity closes.
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        onClickBack()
    }

    /**
     * 验证码登录界面点击"注册"
     */
    fun onClickRegister() {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "SigninEntranceClick"
        }.callSync()
        // The register page replaces the content in this fragment's root view through
        // childFragmentManager and is added to the back stack, so Back returns to login. The
        // current phone, or "" if unset, is passed along.
        childFragmentManager.beginTransaction().setCustomAnimations(AnimIds.moveRightIn, AnimIds.moveLeftOut, AnimIds.moveLeftIn, AnimIds.moveRightOut)
            .addToBackStack(RegisterFragment::class.java.simpleName)
            .replace(mBinding.root.id, RegisterFragment(viewModel.phone.value ?: ""))
            .commit()
    }

    /**
     * 验证码登录界面点击"使用邮箱登录"
     */
    fun onClickEmailLogin() {
        // Uses the same agreement gate as the third-party buttons.
        if (!mBinding.agreementCheck.isChecked) {
            ToastUtils.showToast(getString(R.string.agreeTerms))
            return
        }

        // The statistics event runs in its own coroutine and does not hold up the navigation
        // below.
        lifecycleScope.launch {
            ComponentBus.with("Statistics", "umEvent").apply {
                params["eventId"] = "LoginMail"
            }.call()
        }

        activity?.let { KeyboardUtils.hideKeyboard(it) }
        childFragmentManager.beginTransaction().setCustomAnimations(AnimIds.moveRightIn, AnimIds.moveLeftOut, AnimIds.moveLeftIn, AnimIds.moveRightOut)
            .addToBackStack(LoginEmailFragment::class.java.simpleName)
            .replace(mBinding.root.id, LoginEmailFragment())
            .commit()
    }

    /**
     * 跳转找回密码页面
     */
    fun onClickFindPassword() {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        // Uses the same child-fragment navigation and animations as the register page.
        childFragmentManager.beginTransaction().setCustomAnimations(AnimIds.moveRightIn, AnimIds.moveLeftOut, AnimIds.moveLeftIn, AnimIds.moveRightOut)
            .addToBackStack(PasswordFindBackFragment::class.java.simpleName)
            .replace(mBinding.root.id, PasswordFindBackFragment(true))
            .commit()
    }

    /**
     * 重置验证码状态
     */
    fun resetCaptchaState() {
        viewModel.resetCaptchaState()
    }

    /**
     * 验证码登录界面点击"获取验证码"
     */
    fun onClickLogin(mode: Int) {
        // Ignored while the countdown keeps the login button disabled.
        if (!mBinding.loginButton.isEnabled) return
        // areaCode must already hold a value, or the !! throws.
        if (viewModel.isValidPhone(viewModel.areaCode.value!!, viewModel.phone.value ?: "")) {
            // No captcha is requested here directly; the timer starts only after the safety
            // verification page reports success.
            ComponentBus.with("SafetyVerification", "showSafetyVerificationPage").apply {
                params["phoneAreaCode"] = mBinding.areaCodeText.text.toString().trim { it <= ' ' }
                params["phoneNumber"] = mBinding.phoneInput.text.toString().trim { it <= ' ' }
                params["type"] = 11
                // Mode 1 asks for a text code. Any other value, such as 2, asks for a voice code.
                params["isVoice"] = mode != 1
                // The callback ignores the three verification values and only starts the countdown
                // that drives captchaCountdown.
                params["successCallback"] = { randStr: String, scenes: String, ticket: String ->
                    viewModel.startCaptchaTimer()
                }
            }.callSync()
        } else {
            // 保持输入电话框聚焦，提示格式不符合，重新输入
            viewModel.phoneErrorVisible.postValue(true)
            KeyboardUtils.showKeyboard(mBinding.phoneInput, true)
        }
    }

    /**
     * 同意协议字样点击事件
     */
    fun toggleAgreement() {
        // Flips the checkbox, so taps on the agreement text toggle it too.
        mBinding.agreementCheck.isChecked = !mBinding.agreementCheck.isChecked
    }

    /**
     * 切换登录方式前清除错误提示
     */
    fun onClickSwitchLoginMode() {
        // Clearing both errors keeps a leftover error on the field being hidden from showing after
        // the switch.
        viewModel.codeErrorVisible.postValue(false)
        viewModel.passwordErrorVisible.postValue(false)
        viewModel.toggleCodeLogin()
    }

    /**
     * 点击第三方登录按钮，如果没选同意则提示
     */
    fun onClickSinaWeibo() {
        if (!mBinding.agreementCheck.isChecked) {
            ToastUtils.showToast(getString(R.string.agreeTerms))
            return
        }

        // Third-party login runs without the loading dialog. Its result still goes to
        // loginResultObserver.
        viewModel.login(LoginType.WB).observe(viewLifecycleOwner, loginResultObserver)
    }

    /**
     * 点击第三方登录按钮，如果没选同意则提示
     */
    fun onClickWechat() {
        if (!mBinding.agreementCheck.isChecked) {
            ToastUtils.showToast(getString(R.string.agreeTerms))
            return
        }

        viewModel.login(LoginType.WX).observe(viewLifecycleOwner, loginResultObserver)
    }

    /**
     * 点击第三方登录按钮，如果没选同意则提示
     */
    fun onClickXiaomi() {
        if (!mBinding.agreementCheck.isChecked) {
            ToastUtils.showToast(getString(R.string.agreeTerms))
            return
        }

        // Login starts only when both the device check and the channel check pass. Otherwise the
        // tap does nothing after the agreement check.
        if (RomUtils.isMiuiDevice() && isXiaomi(ChannelStore)) {
            viewModel.login(LoginType.XM).observe(viewLifecycleOwner, loginResultObserver)
        }
    }

    /**
     * 点击第三方登录按钮，如果没选同意则提示
     */
    fun onClickHuawei() {
        if (!mBinding.agreementCheck.isChecked) {
            ToastUtils.showToast(getString(R.string.agreeTerms))
            return
        }

        // Same device-and-channel gate as onClickXiaomi. If either check fails, nothing happens.
        if (RomUtils.isHuaweiDevice() && isHuawei(ChannelStore)) {
            viewModel.login(LoginType.HW).observe(viewLifecycleOwner, loginResultObserver)
        }
    }

    /**
     * Reached only from the login-type list, through the "zenmenixGlobal" type.
     */
    private fun onClickGlobalLogin() {
        if (!mBinding.agreementCheck.isChecked) {
            ToastUtils.showToast(getString(R.string.agreeTerms))
            return
        }

        // 先进行安全验证，验证通过后打开全球登录页面
        ComponentBus.with("SafetyVerification", "showSafetyVerificationPage").apply {
            // Marks this verification as the global-login variant.
            params["isLoginByGlobal"] = true;
            // The three values are kept for the GLOBAL login, which starts later when a token
            // arrives through globalToken.
            params["successCallback"] = { randStr: String, scenes: String, ticket: String ->
                globalRandStr = randStr;
                globalScenes = scenes;
                globalTicket = ticket;
                lifecycleScope.launch {
                    // The event is reported first and the login page opens after it, both in one
                    // coroutine started from the verification callback.
                    ComponentBus.with("Statistics", "umEvent")
                        .params("eventId", "LoginZenmenixGlobal")
                        .call()

                    ComponentBus.with("Content", "showContent").apply {
                        params["activity"] = requireActivity()
                        params["target"] = "outline"
                        params["url"] = "https://global.example/ext/login/login.html?app=1&backurl=https://user.example/user/third_party/loginCallback.html?state=eyJzdGF0ZSI6IlVTRVJfQ0VOVEVSXzU1RTM3OTgyODFBNTRENjA4NkJFQUYyNDhGNEU2MEY3In0%3D"
                        // Opens with the same options as the terms and help pages.
                        params["isShowMoreAction"] = false
                        params["isCanGoBack"] = false
                    }.call()
                }
            }
        }.callSync()
    }

    /**
     * 点击第三方登录按钮，如果没选同意则提示
     */
    fun onClickHonor() {
        if (!mBinding.agreementCheck.isChecked) {
            ToastUtils.showToast(getString(R.string.agreeTerms))
            return
        }

        // Same device-and-channel gate as onClickXiaomi.
        if (RomUtils.isHonorDevice() && isHonor(ChannelStore)) {
            viewModel.login(LoginType.HONOR).observe(viewLifecycleOwner, loginResultObserver)
        }
    }

    fun onClickQQ() {
        if (!mBinding.agreementCheck.isChecked) {
            ToastUtils.showToast(getString(R.string.agreeTerms))
            return
        }

        viewModel.login(LoginType.QQ).observe(viewLifecycleOwner, loginResultObserver)
    }

    fun onClickBack() {
        // The finish is dispatched to the main thread through lifecycleScope. If the fragment's
        // lifecycle is already destroyed, the coroutine is cancelled and nothing happens.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                // Applies the navigation pop animations to the transition of the activity that is
                // finishing.
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    private fun showTipAnimated() {
        // Slides the tip up from pixelsToDp(10f) to 0 while it fades in.
        val translationAnimatorY = ObjectAnimator.ofFloat(
            mBinding.tipLayout,
            "translationY",
            DimensionUtils.pixelsToDp(10f),
            0f
        )
        val alphaAnimator = ObjectAnimator.ofFloat(mBinding.tipLayout, "alpha", 0f, 1f)

        val animatorSet = AnimatorSet().apply {
            playTogether(translationAnimatorY, alphaAnimator)
            duration = 250L
        }
        // The tip becomes visible only when the fade starts, so it never appears at full opacity
        // before the animation.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                mBinding.tipLayout.visibility = View.VISIBLE
            }
        })

        // This ValueAnimator animates nothing and serves only as a 350 ms delay. The 250 ms fade
        // starts when it ends, so the tip is fully shown about 600 ms after the click.
        ValueAnimator.ofInt(0, 1).apply {
            duration = 350L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animatorSet.start()
                }
            })
        }.start()
    }

    fun hideTipView() {
        // GONE lets the currentView observer position and show the tip again on the next click.
        mBinding.tipLayout.visibility = View.GONE
    }

    companion object {
        val AUTH_LOGIN_TAG = "Auth.Login"
        /**
         * Returns the same constant as AUTH_LOGIN_TAG.
         */
        val authLoginTag get() = AUTH_LOGIN_TAG
    }
}
