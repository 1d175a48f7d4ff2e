/*
 * A login dialog that offers a quick re-login using the nickname, avatar and token cached in
 * KeyStore, and routes button clicks to token login, third-party login or the one-click
 * access-code flow. Every button except the terms toggle first checks that the terms were
 * accepted, then sends a statistics event through ComponentBus. Token login runs through
 * FastLoginViewModel, and its loginResult is handled in onLoginResult. Third-party logins call
 * login() in lifecycleScope with a 30-second limit. For LoginType.GLOBAL, a safety-verification
 * page stores randStr, scenes and ticket, a content page opens, and a later non-empty value on
 * UsercenterComponent.globalToken starts login with the stored values.
 */
package com.zenmenix.android.component_usercenter.fast

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.DialogStyles
import app.binding.FastValidLoginDialogBinding
import app.generated.AppLayout
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken
import app.util.KeyStore
import app.util.ToastUtils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.zenmenix.android.component_usercenter.login.LoginFragment
import com.zenmenix.android.component_usercenter.login.service.LoginType
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import fastlogin.FastLoginViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class FastValidLoginDialog : BaseDialog() {

    /**
     * Keeps the Map<String,String> type argument at runtime, so JsonUtils can deserialize the
     * cached user-info JSON in onViewCreated.
     */
    class UserInfoMapType: TypeToken<Map<String,String>>()

    private lateinit var binding: FastValidLoginDialogBinding
    /**
     * Starts false, so every login entry point refuses with a toast until toggleTerms flips it.
     */
    private var termsChecked: Boolean = false

    /**
     * Fetched from ComponentBus in onViewCreated and may be null, so every show and dismiss uses a
     * safe call.
     */
    private var loadingDialog: BaseDialog? = null
    /**
     * These three are written only by the safety-verification success callback in gotoThirdLogin
     * and read when the access code arrives in onAccessCodeChanged.
     */
    private var globalRandStr: String? = null
    private var globalScenes: String? = null
    private var globalTicket: String? = null

    private val viewModel by viewModels<FastLoginViewModel>()
    /**
     * Empty means no cached token, and onFastLoginClick then skips token login.
     */
    private var fastToken = ""

    /**
     * Handles the outcome of viewModel.fastLogin. The cached fast-login info is cleared and the
     * loading dialog closed on every outcome before the branches run.
     */
    private fun onLoginResult(result: ApiResult<UserInfo>) {
        UsercenterComponent.clearFastLoginInfo()
        loadingDialog?.dismissAllowingStateLoss()
        if (result.isSuccess) {
            ToastUtils.showToast(StringRes.LOGIN_SUCCESS)
            dismissDialog()
            UsercenterComponent.requestAsyncPower()
        } else {
            // Codes 10301 and 10310 share one branch, which differs from 10311 only in also
            // requesting power and sending type "2" instead of "3". Both branches read
            // result.data.extend, so they expect it to be present for these codes.
            when (result.code) {
                10301,
                10310 -> {
                    UsercenterComponent.requestAsyncPower()
                    ComponentBus.with("OneClickLogin", "getLoginAccessCode").apply {
                        params["type"] = "2"
                        params["extendKey"] = result.data!!.extend!!.key
                        params["extendType"] = result.data!!.extend!!.type
                    }.callSync()
                }
                10311 -> {
                    ComponentBus.with("OneClickLogin", "getLoginAccessCode").apply {
                        params["type"] = "3"
                        params["extendKey"] = result.data!!.extend!!.key
                        params["extendType"] = result.data!!.extend!!.type
                    }.callSync()
                }
                else -> {
                    // Any other failure code falls back to the one-click access-code flow, which
                    // also dismisses this dialog.
                    ToastUtils.showToast(StringRes.LOGIN_FAILED)
                    loginWithAccessCode()
                }
            }
        }
    }

    private fun onAccessCodeChanged(value: String?) {
        // Null and empty values are ignored. Because LiveData hands its latest value to a new
        // observer, the empty string posted in onDestroyView does not start a login when a later
        // view subscribes.
        value.orEmpty().takeIf { it.isNotEmpty() }?.also {
            lifecycleScope.launch {
                UsercenterComponent.clearFastLoginInfo()
                // The verification values are the ones stored by the safety-verification callback in
                // gotoThirdLogin.
                login(LoginType.GLOBAL.id, it, globalRandStr, globalScenes, globalTicket)
            }
        }
    }

    /**
     * Shows the loading dialog and waits for UsercenterComponent.thirdLogin. A null result, which
     * covers the timeout case, gives a timeout toast. The loading dialog and this dialog are
     * closed either way; the result itself is not used here.
     */
    private suspend fun login(loginTypeId: String, data: String? = null, randStr: String? = null, scenes: String? = null, ticket: String? = null) {
        loadingDialog?.show(parentFragmentManager, "showLoadingDialog")
        // withTimeoutOrNull cancels the block after 30000 ms, that is 30 seconds, and yields null
        // instead of throwing.
        val result = withTimeoutOrNull(30000L) {
            UsercenterComponent.thirdLogin(loginTypeId, data, true, randStr, scenes, ticket)
        }
        if (result == null) {
            ToastUtils.showToast(StringRes.LOGIN_TIMEOUT)
        }
        loadingDialog?.dismissAllowingStateLoss()
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it runs before the dialog is created, which is why it is
        // in onCreate.
        setStyle(STYLE_NO_TITLE, DialogStyles.DEFAULT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog spans the full screen width, is as tall as its content and is centered.
        dialog?.window?.attributes?.apply {
            width = MATCH_PARENT
            height = WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        dialog?.setCanceledOnTouchOutside(true)
        binding = DataBindingUtil.inflate(inflater, AppLayout.FAST_VALID_LOGIN_DIALOG, container, false)
        // The layout's click bindings call the public on...Click and toggleTerms methods through
        // this reference.
        binding.dialog = this
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared token so a stale access code cannot reach the next dialog instance.
        UsercenterComponent.globalToken.postValue("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent highlight color together with LinkMovementMethod makes the link spans in
        // the switch text clickable without a colored flash.
        binding.switchButton.highlightColor = resources.getColor(android.R.color.transparent)
        binding.switchButton.movementMethod = LinkMovementMethod.getInstance()

        // The view model calls these two lambdas to open the terms and privacy pages.
        viewModel.setActions(
            { showTermsPage() },
            { showPrivacyPage() }
        )

        // The loading dialog comes from another component. The cast allows null, so a missing
        // dialog only disables the loading indicator.
        loadingDialog = ComponentBus.with("Dialog", "getLoadingDialog").apply {
            params["validBackPressed"] = true
        }.callSync().data as BaseDialog?

        val cachedUserInfoJson = KeyStore.store.getString("fastUserInfo", "")
        // Parsing is skipped when nothing is cached. An empty parsed map changes nothing, and each
        // field is applied only when it is non-empty.
        if (cachedUserInfoJson.isNotEmpty()) {
            JsonUtils.instance.fromJson<Map<String,String?>>(UserInfoMapType().type!!, cachedUserInfoJson)?.takeIf { it.isNotEmpty() }
                ?.also { userInfoMap ->
                    userInfoMap["nickname"].takeIf { !it.isNullOrEmpty() }?.apply { binding.headerText.text = this }
                    userInfoMap["avatar"].takeIf { !it.isNullOrEmpty() }?.apply {
                        // The ObjectKey signature ties Glide's cache entry to
                        // UserInfo.upAvatarTag, so changing that tag forces a reload. CircleCrop
                        // draws the avatar as a circle.
                        Glide.with(this@FastValidLoginDialog)
                            .load(this)
                            .signature(ObjectKey(UserInfo.upAvatarTag))
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(binding.emailButton)
                    }
                }
        }
        // Only a non-empty stored token replaces the default empty fastToken.
        KeyStore.store.getString("fastToken", "").takeIf { it.isNotEmpty() }?.also { fastToken = it }

        // Both observers use viewLifecycleOwner, so they are removed in onDestroyView and added
        // again when the view is recreated.
        viewModel.loginResult.observe(viewLifecycleOwner) { onLoginResult(it) }
        UsercenterComponent.globalToken.observe(viewLifecycleOwner) { onAccessCodeChanged(it) }
    }

    private fun dismissDialog() {
        dismiss()
    }

    fun toggleTerms() {
        // postValue posts the new state to the main thread without blocking; the local flag is
        // what the click handlers check.
        termsChecked = !termsChecked
        viewModel.isChecked.postValue(termsChecked)
    }


    /**
     * Sends its statistics event, then hands off to the access-code flow, which dismisses this
     * dialog.
     */
    fun onMoreLoginClick() {  //更多
        if (!termsChecked) {
            ToastUtils.showToastText(getString(StringRes.check_terms_and_protocol))
        } else {
            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "popupLoginClick"
                params["map"] = LinkedHashMap<String, String>().apply { put("loginEntrance", "更多") }
            }.callSync()
            loginWithAccessCode()
        }
    }

    /**
     * Phone login takes the same access-code path as the more-options button and differs only in
     * the logged entrance label.
     */
    fun onPhoneLoginClick() {  //phone
        if (!termsChecked) {
            ToastUtils.showToastText(getString(StringRes.check_terms_and_protocol))
        } else {
            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "popupLoginClick"
                params["map"] = LinkedHashMap<String, String>().apply { put("loginEntrance", "手机号登录") }
            }.callSync()
            loginWithAccessCode()
        }
    }

    /**
     * Logs the hint text shown by the view model as the entrance, or an empty label if there is
     * none.
     */
    fun onThirdPartyLoginClick() { //第三方登录
        if (!termsChecked) {
            ToastUtils.showToastText(getString(StringRes.check_terms_and_protocol))
        } else {
            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "popupLoginClick"
                params["map"] = LinkedHashMap<String, String>().apply {
                    put("loginEntrance", viewModel.tipText.value ?: "")
                }
            }.callSync()

            // Compares against localized string resources, so the mapping works only when tipText
            // was filled from these same resources. Text that matches none of the three yields an
            // empty typeId, which is still passed to gotoThirdLogin.
            val typeId = when (viewModel.tipText.value) {
                getString(StringRes.huawei) -> {
                    LoginType.HW.id
                }
                getString(StringRes.xiaomi) -> {
                    LoginType.XM.id
                }
                getString(StringRes.honor) -> {
                    LoginType.HONOR.id
                }
                else -> {
                    ""
                }
            }
            gotoThirdLogin(typeId)
        }
    }

    fun onWeChatLoginClick() {  //微信
        if (!termsChecked) {
            ToastUtils.showToastText(getString(StringRes.check_terms_and_protocol))
        } else {
            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "popupLoginClick"
                params["map"] = LinkedHashMap<String, String>().apply { put("loginEntrance", "微信") }
            }.callSync()
            gotoThirdLogin(LoginType.WX.id)
        }
    }

    /**
     * The terms check runs before the network check, so with both failing only the terms toast
     * appears.
     */
    fun onFastLoginClick() {
        when {
            !termsChecked -> ToastUtils.showToastText(getString(StringRes.check_terms_and_protocol))
            !NetworkMonitor.isConnected -> ToastUtils.showToast(StringRes.network_error)
            else -> {
                //快捷登录
                ComponentBus.with("Statistics", "gioEvent").apply {
                    params["eventId"] = "appLogin"
                    params["map"] = LinkedHashMap<String, String>().apply { put("loginMethod", "快捷登录") }
                }.callSync()

                //当前完成授权登陆的账号信息
                val tag = KeyStore.store.getNullableString(LoginFragment.authLoginTag)
                // A cached token takes priority: the loading dialog is shown here and closed later
                // by onLoginResult when loginResult arrives.
                if (fastToken.isNotEmpty()) {
                    ComponentBus.with("Statistics", "gioEvent").apply {
                        params["eventId"] = "popupLoginClick"
                        params["map"] = LinkedHashMap<String, String>().apply { put("loginEntrance", "快捷登录") }
                    }.callSync()
                    loadingDialog?.show(parentFragmentManager, "showLoadingDialog")
                    viewModel.fastLogin(fastToken)
                } else if (tag == null || tag==LoginType.PHONE.id || tag==LoginType.EMAIL.id){
                    ToastUtils.showToast(StringRes.LOGIN_FAILED)
                    loginWithAccessCode()
                    UsercenterComponent.clearFastLoginInfo()
                } else {
                    ComponentBus.with("Statistics", "gioEvent").apply {
                        params["eventId"] = "popupLoginClick"
                        params["map"] = LinkedHashMap<String, String>().apply { put("loginEntrance", "第三方登录") }
                    }.callSync()
                    // The remembered auth tag is treated as a LoginType id and reused for
                    // third-party login.
                    gotoThirdLogin(tag!!)
                }
            }
        }
    }

    /**
     * Requests the access code with type "1", whereas onLoginResult sends "2" or "3", and then
     * closes this dialog.
     */
    private fun loginWithAccessCode() {
        ComponentBus.with("OneClickLogin", "getLoginAccessCode")
            .params("type", "1")
            .callSync()
        dismissDialog()
    }

    private fun gotoThirdLogin(typeId: String) {
        // For any type other than GLOBAL, the cached fast-login info is cleared and login runs
        // straight away.
        lifecycleScope.launch {
            if (typeId != LoginType.GLOBAL.id) {
                UsercenterComponent.clearFastLoginInfo()
                login(loginTypeId = typeId)
            } else {
                // For GLOBAL, no login starts here. The success callback stores the verification
                // values and opens the web login page, and login runs later from
                // onAccessCodeChanged when the token is posted.
                ComponentBus.with("SafetyVerification", "showSafetyVerificationPage").apply {
                    params["isLoginByGlobal"] = true
                    params["successCallback"] = { randStr: String?, scenes: String?, ticket: String? ->
                        globalRandStr = randStr
                        globalScenes = scenes
                        globalTicket = ticket
                        ComponentBus.with("Content", "showContent").apply {
                            params["activity"] = requireActivity()
                            params["target"] = "outline"
                            params["url"] = "https://u.global-portal.example/ext/login/portal.html?app=1&backurl=https://u.news-portal.example/user/third_party/loginCallback.html?state=STATE_PLACEHOLDER"
                            params["isShowMoreAction"] = false
                            params["isCanGoBack"] = false
                        }.callSync()
                    }
                }.callSync()
            }
        }
    }

    /**
     * Opens the privacy page with the same content parameters as the terms page, apart from the
     * URL.
     */
    private fun showPrivacyPage() {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://corp.news-portal.example/priv-andriod/"
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()
        }
    }

    /**
     * Called through the view model's terms action set in onViewCreated, and needs the fragment to
     * be attached for requireActivity.
     */
    private fun showTermsPage() {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://corp.news-portal.example/item-mobile/"
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()
        }
    }

}
