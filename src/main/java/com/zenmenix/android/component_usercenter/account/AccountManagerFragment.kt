/*
 * Drives the account-management screen: it lists the sign-in channels that can be bound, sends a
 * tap on a row to a per-channel handler, and reports bind and unbind outcomes. Each handler does
 * one of three things: it asks AccountManagerViewModel to bind, it shows an unbind confirmation
 * through a ComponentBus dialog, or it swaps in another fragment in the same container. Results
 * come back through fourteen ApiResult LiveData fields, seven for binds and seven for unbinds.
 * These feed two shared observers, which hide the loading dialog and toast the outcome. For the
 * zenmenixGlobal channel the work waits for a web login: a pending flag is set, and the bind or
 * unbind runs once tokenLiveData delivers a non-empty token.
 */
package com.zenmenix.android.component_usercenter.account

import account.AccountManagerViewModel
import account.AccountTypeAdapter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import app.AnimIds
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.bind.BindEmailFragment
import com.zenmenix.android.component_usercenter.bind.BindMobileFragment
import com.zenmenix.android.component_usercenter.account.service.AccountTypeInfo
import com.zenmenix.android.component_usercenter.login.service.LoginType
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.component_usercenter.password.ModifyPasswordFragment
import com.zenmenix.android.component_usercenter.password.SetPasswordFragment
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import common.AppGlobals
import app.util.AppUtils
import app.util.DimensionUtils
import app.binding.AccountManagerBinding
import decoration.ItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.generated.AppLayout
import app.generated.StringRes
import app.generated.UsercenterComponent
import util.AppCheckUtils
import app.device.RomUtils
import app.device.ToastUtils
import java.math.RoundingMode

class AccountManagerFragment : BaseFragment("AccountManagerFragment") {


    /**
     * Set by showLoading(true). Cleared by showLoading(false), by every bind or unbind result, by
     * onResume and by onDestroyView. While it is true, onResume shows the loading dialog again, so
     * a dialog opened before the user left the screen comes back on return if no result has
     * arrived yet.
     */
    private var showLoadingOnResume = false
    val viewModel: AccountManagerViewModel by viewModels()

    /**
     * Assigned in onCreateView. The dialog callback classes read it to find the container view id,
     * so they may only run while the view exists.
     */
    lateinit var mBinding: AccountManagerBinding

    /**
     * Created in setupAccountList. The item decoration reads its itemCount to skip the divider
     * under the last row.
     */
    private lateinit var accountManagerTypeAdapter: AccountTypeAdapter
    /**
     * These two flags record which zenmenixGlobal action is waiting for the web login.
     * handleZenmenixGlobalClick sets exactly one of them, and onLoginTokenChanged runs that action
     * and clears both.
     */
    private var pendingBindZenmenixGlobal = false
    private var pendingUnbindZenmenixGlobal = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val binding: AccountManagerBinding =
            DataBindingUtil.inflate(inflater, AppLayout.fragmentAccountManager, container, false)
        mBinding = binding
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        // With a lifecycle owner set, the LiveData used in binding expressions updates the layout
        // while the fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pending flags are dropped with the view, so a later token cannot replay an action
        // the user started on a view that no longer exists.
        showLoadingOnResume = false
        pendingBindZenmenixGlobal = false
        pendingUnbindZenmenixGlobal = false
        // 重置全局token
        UsercenterComponent.instance.globalToken.postValue("")
    }

    override fun onResume() {
        super.onResume()
        // The dialog is shown again only once per showLoading(true). Clearing the flag means a
        // second leave and return will not show it again.
        if (showLoadingOnResume) {
            showLoadingDialog()
            showLoadingOnResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackPressed()
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the load is tied to this fragment's lifecycle.
            viewModel.loadBindTips()
        }

        setupAccountList()

        // A null user closes the screen. Any other user reloads the channel rows from that user's
        // data.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) { onUserInfoChanged(it) }

        // A single observer serves all seven bind results, so the feedback is the same whichever
        // channel answered.
        val bindObserver = Observer<ApiResult<Any>?> { onBindResult(it) }

        // The ViewModel can outlive the view, so a result left from an earlier view would be
        // delivered again on observe and toast a second time. Writing null first makes the first
        // delivery null, which onBindResult only uses to clear the flag and schedule hiding the
        // loading dialog.
        viewModel.wbBindResultLiveData.value = null
        viewModel.wxBindResultLiveData.value = null
        viewModel.hwBindResultLiveData.value = null
        viewModel.xmBindResultLiveData.value = null
        viewModel.honorBindResultLiveData.value = null
        viewModel.qqBindResultLiveData.value = null
        viewModel.globalBindResultLiveData.value = null

        viewModel.wbBindResultLiveData.observe(viewLifecycleOwner, bindObserver)
        viewModel.wxBindResultLiveData.observe(viewLifecycleOwner, bindObserver)
        viewModel.hwBindResultLiveData.observe(viewLifecycleOwner, bindObserver)
        viewModel.xmBindResultLiveData.observe(viewLifecycleOwner, bindObserver)
        viewModel.honorBindResultLiveData.observe(viewLifecycleOwner, bindObserver)
        viewModel.qqBindResultLiveData.observe(viewLifecycleOwner, bindObserver)
        viewModel.globalBindResultLiveData.observe(viewLifecycleOwner, bindObserver)

        val unbindObserver = Observer<ApiResult<Any>?> { onUnbindResult(it) }

        // The unbind results are nulled for the same reason, so onUnbindResult sees null on first
        // observe instead of an old outcome.
        viewModel.wbUnbindResultLiveData.value = null
        viewModel.wxUnbindResultLiveData.value = null
        viewModel.hwUnbindResultLiveData.value = null
        viewModel.xmUnbindResultLiveData.value = null
        viewModel.honorUnbindResultLiveData.value = null
        viewModel.qqUnbindResultLiveData.value = null
        viewModel.globalUnbindResultLiveData.value = null

        viewModel.wbUnbindResultLiveData.observe(viewLifecycleOwner, unbindObserver)
        viewModel.wxUnbindResultLiveData.observe(viewLifecycleOwner, unbindObserver)
        viewModel.hwUnbindResultLiveData.observe(viewLifecycleOwner, unbindObserver)
        viewModel.xmUnbindResultLiveData.observe(viewLifecycleOwner, unbindObserver)
        viewModel.honorUnbindResultLiveData.observe(viewLifecycleOwner, unbindObserver)
        viewModel.qqUnbindResultLiveData.observe(viewLifecycleOwner, unbindObserver)
        viewModel.globalUnbindResultLiveData.observe(viewLifecycleOwner, unbindObserver)

        // 财新国际账号登录回来后，继续之前的绑定或解绑
        viewModel.tokenLiveData.observe(viewLifecycleOwner) { onLoginTokenChanged(it) }
    }

    /**
     * 账号注销跳转web
     */
    fun showAccountCancellation() {
        // Opens the account-cancellation web page through the "Content" component with the
        // "LoginInterceptor" interceptor named. It is launched in lifecycleScope, so the request
        // is tied to the fragment lifecycle.
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent")
                .apply {
                    interceptors.add("LoginInterceptor")
                    params["activity"] = requireActivity()
                    params["target"] = "outline"
                    params["url"] = "https://u.newsportal.example/web/cancellation"
                    // 隐藏不需要的控件
                    params["isShowMoreAction"] = false
                    params["isCanGoBack"] = false
                }.call()
        }
    }

    fun onClickPassword() {
        // hasPasswordLiveData holds a wrapper whose value says whether a password exists. A null
        // wrapper or null value counts as no password and leads to SetPasswordFragment.
        val isPassword = viewModel.hasPasswordLiveData.value?.value == true
        // Both branches replace this fragment inside the container that holds its root view. The
        // back-stack entry lets Back return to this screen.
        val transaction = if (isPassword) {
            parentFragmentManager.beginTransaction().setCustomAnimations(
                AnimIds.enter,
                AnimIds.exit,
                AnimIds.popEnter,
                AnimIds.popExit
            ).addToBackStack(ModifyPasswordFragment::class.java.simpleName)
                .replace((mBinding.root.parent as View).id, ModifyPasswordFragment())
        } else {
            parentFragmentManager.beginTransaction().setCustomAnimations(
                AnimIds.enter,
                AnimIds.exit,
                AnimIds.popEnter,
                AnimIds.popExit
            ).addToBackStack(SetPasswordFragment::class.java.simpleName)
                .replace((mBinding.root.parent as View).id, SetPasswordFragment())
        }

        transaction.commit()
    }

    private fun setupAccountList() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The click lambda receives the row's channel key and its current label. Each handler uses
        // the label text, compared against string resources, to decide between bind and unbind.
        accountManagerTypeAdapter = AccountTypeAdapter(
            AppLayout.accountTypeItem,
            null,
            viewModel,
            this
        ) { channel, name ->
            showLoading(true)
            // showLoading(true) has already run for every channel. zenmenixGlobal, email and phone
            // hide it at once, because they open a page or dialog instead of calling a bind API.
            when (channel) {
                "sinaWeibo" -> onClickWeibo(name.toString())
                "huawei" -> onClickHuawei(name.toString())
                "wechat" -> onClickWechat(name.toString())
                "xiaomi" -> onClickXiaomi(name.toString())
                "zenmenixGlobal" -> {
                    showLoading(false)
                    handleZenmenixGlobalClick(name.toString())
                }
                "QQ" -> onClickQq(name.toString())
                "email" -> {
                    showLoading(false)
                    onClickEmail()
                }
                "honor" -> onClickHonor(name.toString())
                "phone" -> {
                    showLoading(false)
                    onClickPhone()
                }
            }
        }
        mBinding.recyclerView.addItemDecoration(object : ItemDecoration() {
            override fun onDecorate(
                direction: ItemDecoration.Direction,
                info: ItemDecoration.ItemDecorationInfo,
                position: Int
            ) {
            }

            override fun getDecorationInfo(
                direction: ItemDecoration.Direction,
                position: Int
            ): ItemDecoration.ItemDecorationInfo? {
                // Only bottom gaps get a divider. Returning null means no decoration in that
                // direction.
                if (direction != ItemDecoration.Direction.Bottom) {
                    return null
                }
                // 最后一项下方不画分割线
                if (position == accountManagerTypeAdapter.itemCount - 1) {
                    return null
                }
                val info = ItemDecoration.ItemDecorationInfo()
                // theme must already hold a value, or the !! throws. The theme's pickColor chooses
                // one of the two ARGB hex colours.
                val color = viewModel.theme.value!!.pickColor(
                    "#1A000820",
                    "#14F1F3FA"
                )
                info.drawable = ColorDrawable(color)
                // The 0.5 dp line is rounded up to a whole pixel so a sub-pixel width still draws.
                // For example, if dpToPx returns 1.5 the result is 2, and if it returns 0.5 the
                // result is 1.
                val size = DimensionUtils.dpToPx(0.5f).toBigDecimal()
                    .setScale(0, RoundingMode.UP).toInt()
                info.size = size
                // The inset is truncated, not rounded. For example, if dpToPx returns 52.5, toInt
                // gives 52.
                val offset = DimensionUtils.dpToPx(20.0f).toInt()
                info.leftMargin = offset
                return info
            }
        })
        mBinding.recyclerView.adapter = accountManagerTypeAdapter

        // Observed only after the adapter is attached, because onAccountTypesChanged writes into
        // it.
        viewModel.accountTypesLiveData.observe(viewLifecycleOwner) { onAccountTypesChanged(it) }
    }

    private fun onAccountTypesChanged(value: List<AccountTypeInfo>?) {
        // A null or empty list is ignored, so the rows already shown stay on screen. Otherwise the
        // whole list is replaced and redrawn.
        if (!value.isNullOrEmpty()) {
            accountManagerTypeAdapter.clearData()
            accountManagerTypeAdapter.addData(value)
            accountManagerTypeAdapter.notifyDataSetChanged()
        }
    }

    fun onClickQq(name: String) {
        // A channel the user signed in with cannot be bound or unbound here, so the tap only hides
        // the loading dialog. comeFrom is compared with the LoginType id converted to Int.
        val isQQLogin =
            viewModel.userInfoLiveData.value?.let { it.comeFrom == LoginType.QQ.id.toInt() } == true
        if (isQQLogin) {
            showLoading(false)
            return
        }

        val action: String

        // The label decides the action. The bind label, or any label starting with "积分", starts a
        // bind. Any other label means the channel is bound, so the user is asked to confirm the
        // unbind.
        if (name == getString(StringRes.bindLabel) || name.startsWith("积分")) {
            // The loading dialog stays up until qqBindResultLiveData delivers to onBindResult. In
            // the unbind branch, the dialog's cancel callback hides it instead.
            viewModel.bindQq()
            action = "BindQQClick"
        } else {
            showThirdUnbindDialog(LoginType.QQ)
            action = "UnbindQQClick"
        }

        // The statistics event is sent synchronously after either branch, using the event id
        // chosen above.
        ComponentBus.with("Statistics", "umEvent")
            .apply {
                params["eventId"] = action
            }.callSync()
    }

    fun onClickWeibo(name: String) {
        val isWbLogin =
            viewModel.userInfoLiveData.value?.let { it.comeFrom == LoginType.WB.id.toInt() } == true
        if (isWbLogin) {
            showLoading(false)
            return
        }

        val action: String

        if (name == AppUtils.getContext().getString(StringRes.bindLabel) || name.startsWith("积分")) {
            viewModel.bindWb()
            action = "BindWeiboClick"
        } else {
            showThirdUnbindDialog(LoginType.WB)
            action = "UnbindWeiboClick"
        }

        ComponentBus.with("Statistics", "umEvent")
            .apply {
                params["eventId"] = action
            }.callSync()
    }

    fun onClickWechat(name: String) {
        val isWxLogin =
            viewModel.userInfoLiveData.value?.let { it.comeFrom == LoginType.WX.id.toInt() } == true
        if (isWxLogin) {
            showLoading(false)
            return
        }

        val action: String

        if (name == getString(StringRes.bindLabel) || name.startsWith("积分")) {
            viewModel.bindWx()
            action = "BindWechatClick"
        } else {
            showThirdUnbindDialog(LoginType.WX)
            action = "UnbindWechatClick"
        }

        ComponentBus.with("Statistics", "umEvent")
            .apply {
                params["eventId"] = action
            }.callSync()
    }

    fun onClickXiaomi(name: String) {
        val isXmLogin =
            viewModel.userInfoLiveData.value?.let { it.comeFrom == LoginType.XM.id.toInt() } == true
        if (isXmLogin) {
            showLoading(false)
            return
        }

        val action: String

        if (name == AppUtils.getContext().getString(StringRes.bindLabel) || name.startsWith("积分")) {
            // Both branches require the RomUtils check and the installed-app check to pass. If
            // either fails, the tap ends with the loading dialog hidden and no statistics event.
            if (!RomUtils.isXiaomi() || !AppCheckUtils.isXiaomiInstalled(AppGlobals.context)) {
                showLoading(false)
                return
            }
            viewModel.bindXm()
            action = "BindXiaomiClick"
        } else {
            if (!RomUtils.isXiaomi() || !AppCheckUtils.isXiaomiInstalled(AppGlobals.context)) {
                showLoading(false)
                return
            }
            showThirdUnbindDialog(LoginType.XM)
            action = "UnbindXiaomiClick"
        }

        ComponentBus.with("Statistics", "umEvent")
            .params("eventId", action)
            .callSync()
    }

    fun onClickHuawei(name: String) {
        val isHwLogin =
            viewModel.userInfoLiveData.value?.let { it.comeFrom == LoginType.HW.id.toInt() } == true
        if (isHwLogin) {
            showLoading(false)
            return
        }

        val action: String

        if (name == AppUtils.getContext().getString(StringRes.bindLabel) || name.startsWith("积分")) {
            // The same two-part gate as onClickXiaomi, using the matching RomUtils and
            // AppCheckUtils checks.
            if (!RomUtils.isHuawei() || !AppCheckUtils.isHuaweiInstalled(AppGlobals.context)) {
                showLoading(false)
                return
            }
            viewModel.bindHw()
            action = "BindHuaweiClick"
        } else {
            if (!RomUtils.isHuawei() || !AppCheckUtils.isHuaweiInstalled(AppGlobals.context)) {
                showLoading(false)
                return
            }
            showThirdUnbindDialog(LoginType.HW)
            action = "UnbindHuaweiClick"
        }

        ComponentBus.with("Statistics", "umEvent")
            .apply {
                params["eventId"] = action
            }.callSync()
    }

    fun onClickHonor(name: String) {
        val isHonorLogin =
            viewModel.userInfoLiveData.value?.let { it.comeFrom == LoginType.HONOR.id.toInt() } == true
        if (isHonorLogin) {
            showLoading(false)
            return
        }

        val action: String

        if (name == AppUtils.getContext().getString(StringRes.bindLabel) || name.startsWith("积分")) {
            // The same two-part gate as onClickXiaomi, using the honor checks.
            if (!RomUtils.isHonor() || !AppCheckUtils.isHonorInstalled(AppGlobals.context)) {
                showLoading(false)
                return
            }
            viewModel.bindHonor()
            action = "BindHonorClick"
        } else {
            if (!RomUtils.isHonor() || !AppCheckUtils.isHonorInstalled(AppGlobals.context)) {
                showLoading(false)
                return
            }
            showThirdUnbindDialog(LoginType.HONOR)
            action = "UnbindHonorClick"
        }

        ComponentBus.with("Statistics", "umEvent")
            .params("eventId", action)
            .callSync()
    }

    private fun handleZenmenixGlobalClick(bindData: String) {
        // The caller has already hidden the loading dialog, so this early return leaves nothing to
        // clean up. Unlike the other channels, only the exact bind label counts as a bind, and the
        // "积分" prefix is not checked.
        val isGlobal =
            viewModel.userInfoLiveData.value?.let { it.comeFrom == LoginType.GLOBAL.id.toInt() } == true
        if (isGlobal) {
            return
        }

        val action: String
        if (bindData == getString(StringRes.bindLabel)) {
            // A bind needs a web login first. The flag is set, the login page opens, and
            // bindGlobal runs in onLoginTokenChanged once a token arrives.
            pendingBindZenmenixGlobal = true
            pendingUnbindZenmenixGlobal = false
            openLoginWebPage()
            action = "BindZenmenixGlobalClick"
        } else {
            pendingBindZenmenixGlobal = false
            // An unbind also goes through the web login. Confirming the dialog makes
            // UnbindConfirmCallback open the login page, and the token that follows triggers
            // unbindGlobal.
            pendingUnbindZenmenixGlobal = true
            showThirdUnbindDialog(LoginType.GLOBAL)
            action = "UnbindZenmenixGlobalClick"
        }

        ComponentBus.with("Statistics", "umEvent")
            .params("eventId", action)
            .callSync()
    }

    fun onClickPhone() {
        val isPhoneLogin =
            viewModel.userInfoLiveData.value?.let { it.comeFrom == LoginType.PHONE.id.toInt() } == true
        if (isPhoneLogin) {
            return
        }

        // The wrapped value tells whether a mobile number is bound. True offers the change dialog;
        // false or null opens BindMobileFragment directly.
        val isPassword = viewModel.hasMobileLiveData.value?.value == true

        if (isPassword) {
            launchPhoneChange()

            ComponentBus.with("Statistics", "umEvent")
                .apply {
                    params["eventId"] = "ChangeBindMobileClick"
                }.callSync()
        } else {
            ComponentBus.with("Statistics", "umEvent")
                .apply {
                    params["eventId"] = "BindMobileClick"
                }.callSync()
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit)
                .addToBackStack(BindMobileFragment::class.java.simpleName)
                .replace((mBinding.root.parent as View).id, BindMobileFragment()).commit()
        }
    }

    fun onClickEmail() {
        if (viewModel.userInfoLiveData.value?.let { userInfo ->
                userInfo.comeFrom == LoginType.EMAIL.id.toInt()
            } == true) {
            return
        }

        // If userInfo is null, nothing happens. A non-empty email means one is bound, so the
        // change dialog is offered; otherwise BindEmailFragment replaces this screen.
        viewModel.userInfoLiveData.value?.let { userInfo ->
            if (!userInfo.email.isNullOrEmpty()) {
                launchEmailChange()

                ComponentBus.with("Statistics", "umEvent")
                    .apply {
                        params["eventId"] = "ChangeBindMailClick"
                    }.callSync()
            } else {
                ComponentBus.with("Statistics", "umEvent")
                    .apply {
                        params["eventId"] = "BindMailClick"
                    }.callSync()
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit)
                    .addToBackStack(BindEmailFragment::class.java.simpleName)
                    .replace((mBinding.root.parent as View).id, BindEmailFragment())
                    .commit()
            }
        }
    }

    private fun launchPhoneChange() {
        // Shows a two-button select dialog through the "Dialog" component, hosted in
        // childFragmentManager. The start callback hides loading and dismisses; the end callback
        // opens BindMobileFragment. validBackPressed is passed as false.
        lifecycleScope.launch {
            ComponentBus.with("Dialog", "showSelectDialog")
                .apply {
                    params["title"] =
                        getString(StringRes.changeMobileTitlePrefix) + viewModel.userInfoLiveData.value?.mobile + getString(StringRes.changeTitleSuffix)
                    params["startButton"] = getString(StringRes.dialogSelectCancel)
                    params["endButton"] = getString(StringRes.dialogSelectConfirm)
                    params["startCallback"] = MobileCancelCallback(this@AccountManagerFragment)
                    params["endCallback"] = MobileChangeCallback(this@AccountManagerFragment)
                    params["validBackPressed"] = false
                    params["fragmentManager"] = childFragmentManager
                }
                .call()
        }
    }

    private fun launchEmailChange() {
        // Mirrors launchPhoneChange for email, with EmailCancelCallback and EmailChangeCallback
        // and the bound email in the title.
        lifecycleScope.launch {
            ComponentBus.with("Dialog", "showSelectDialog")
                .apply {
                    params["title"] =
                        getString(StringRes.changeEmailTitlePrefix) + viewModel.userInfoLiveData.value?.email + getString(StringRes.changeTitleSuffix)
                    params["startButton"] = getString(StringRes.dialogSelectCancel)
                    params["endButton"] = getString(StringRes.dialogSelectConfirm)
                    params["startCallback"] = EmailCancelCallback(this@AccountManagerFragment)
                    params["endCallback"] = EmailChangeCallback(this@AccountManagerFragment)
                    params["validBackPressed"] = false
                    params["fragmentManager"] = childFragmentManager
                }
                .call()
        }
    }

    private fun showThirdUnbindDialog(type: LoginType) {
        // The confirm callback carries the LoginType, so one dialog serves every channel.
        // Cancelling hides the loading dialog that the row tap showed.
        lifecycleScope.launch {
            ComponentBus.with("Dialog", "showSelectDialog")
                .apply {
                    params["title"] = getString(StringRes.unbindDialogTitle)
                    params["startButton"] = getString(StringRes.dialogSelectCancel)
                    params["endButton"] = getString(StringRes.dialogSelectProceed)
                    params["startCallback"] = UnbindCancelCallback(this@AccountManagerFragment)
                    params["endCallback"] =
                        UnbindConfirmCallback(type, this@AccountManagerFragment)
                    params["validBackPressed"] = false
                    params["fragmentManager"] = childFragmentManager
                }.call()
        }
    }

    fun openLoginWebPage() {
        // Used for a zenmenixGlobal bind, and from UnbindConfirmCallback for an unbind. callSync
        // runs it on the caller's thread, and the work after the login is done in
        // onLoginTokenChanged.
        ComponentBus.with("Content", "showContent")
            .apply {
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] =
                    "https://u.newsportal-global.example/ext/login/portalnet.html?app=1&backurl=https://u.newsportal.example/user/third_party/loginCallback.html?state=eyJzdGF0ZSI6IlVTRVJfQ0VOVEVSXzU1RTM3OTgyODFBNTRENjA4NkJFQUYyNDhGNEU2MEY3In0%3D"
                // 隐藏不需要的控件
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.callSync()
    }

    private fun onUserInfoChanged(value: UserInfo?) {
        if (value == null) {
            onClickBack()
        } else {
            viewModel.loadAccountTypes(value)
        }
    }

    /**
     * Reached through the handler set up by registerBackPressed in onViewCreated.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    fun onClickBack() {
        // Finishes the host activity, not just this fragment, then applies the pop animations to
        // the pending transition. If the fragment has no activity, nothing happens.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    private fun onBindResult(result: ApiResult<Any>?) {
        // Clearing the flag first keeps onResume from showing the dialog again. Dismissal waits
        // until the fragment is resumed and then 300 ms more, so a result that arrives while
        // another app is in front is hidden after the user returns.
        showLoadingOnResume = false
        // 稍后关闭加载框
        lifecycleScope.launchWhenResumed {
            delay(300)
            dismissLoadingDialog()
        }
        if (result != null) {
            if (result.isSuccess) {
                ToastUtils.showRes(StringRes.bindSuccess)
            } else {
                // Order matters here. Code -1 or an empty message gives the generic failure before
                // any specific code is checked, so code -1000 with an empty msg shows bindFailed,
                // not bindErrorCode1000.
                if (result.code == -1 || result.msg.isNullOrEmpty()) {
                    ToastUtils.showText(getString(StringRes.bindFailed))
                } else {
                    if (result.code == -1000) {
                        ToastUtils.showRes(StringRes.bindErrorCode1000)
                    } else if (result.code == -1001) {
                        ToastUtils.showRes(StringRes.bindErrorCode1001)
                    } else if (result.code == 10401) {
                        // Code 10401 opens a notification dialog whose only action,
                        // BindExistsDismissCallback, just closes it.
                        lifecycleScope.launch {
                            ComponentBus.with("Dialog", "showNotificationDialog")
                                .apply {
                                    params["title"] = getString(StringRes.accountExistsTitle)
                                    params["content"] = getString(StringRes.accountExistsMsg)
                                    params["confirm"] = getString(StringRes.accountExistsConfirm)
                                    params["onComplete"] = BindExistsDismissCallback.instance
                                    params["fragmentManager"] = childFragmentManager
                                }
                                .call()
                        }
                    } else {
                        ToastUtils.showText(result.msg)
                    }
                }
            }
        }
    }

    private fun onUnbindResult(result: ApiResult<Any>?) {
        // Same flow as onBindResult, without the 10401 dialog case.
        showLoadingOnResume = false
        // 稍后关闭加载框
        lifecycleScope.launchWhenResumed {
            delay(300)
            dismissLoadingDialog()
        }
        if (result != null) {
            if (result.isSuccess) {
                ToastUtils.showRes(StringRes.unbindSuccess)
            } else {
                if (result.code == -1 || result.msg.isNullOrEmpty()) {
                    ToastUtils.showText(getString(StringRes.unbindFailed))
                } else {
                    if (result.code == -1000) {
                        ToastUtils.showRes(StringRes.unbindErrorCode1000)
                    } else if (result.code == -1001) {
                        ToastUtils.showRes(StringRes.unbindErrorCode1001)
                    } else {
                        ToastUtils.showText(result.msg)
                    }
                }
            }
        }
    }

    private fun onLoginTokenChanged(loginToken: String?) {
        // A null or empty token changes nothing and keeps the pending flags. With a token, the
        // pending action runs and both flags are cleared, so one login starts at most one request.
        if (!loginToken.isNullOrEmpty()) {
            if (pendingBindZenmenixGlobal) {
                showLoading(true)
                viewModel.bindGlobal()
            }
            if (pendingUnbindZenmenixGlobal) {
                showLoading(true)
                viewModel.unbindGlobal()
            }
            pendingBindZenmenixGlobal = false
            pendingUnbindZenmenixGlobal = false
        }
    }

    /**
     * Keeps the dialog and showLoadingOnResume in step, so a dialog opened before leaving the
     * screen comes back on resume. Passing false undoes both.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            showLoadingDialog()
            showLoadingOnResume = true
        } else {
            dismissLoadingDialog()
            showLoadingOnResume = false
        }
    }
}
