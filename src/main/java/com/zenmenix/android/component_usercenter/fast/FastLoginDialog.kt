package com.zenmenix.android.component_usercenter.fast

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.DialogStyles
import app.binding.FastLoginBinding
import app.generated.AppLayout
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.util.ToastUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.login.service.LoginType
import com.zenmenix.android.lib_core.base.BaseDialog
import fastlogin.FastLoginViewModel
import kotlinx.coroutines.launch

/**
 * A dialog offering quick login choices, each of which does nothing but show a toast until the
 * agreement checkbox has been ticked via toggleAgreement.
 */
class FastLoginDialog : BaseDialog() {

    private lateinit var binding: FastLoginBinding

    private val viewModel: FastLoginViewModel by viewModels()

    /**
     * This is the local gate every click handler checks; it starts false, so each login path is
     * blocked until the user ticks the agreement once.
     */
    private var agreed = false

    fun dismissDialog() {
        dismiss()
    }

    /**
     * Each call flips the flag and posts the new value to isChecked, so the bound checkbox view
     * follows this field rather than keeping its own state.
     */
    fun toggleAgreement() {
        agreed = !agreed
        viewModel.isChecked.postValue(agreed)
    }

    fun onClickMore() {
        // Logs the entrance click, then asks the OneClickLogin component for an access code with
        // type "1" before closing; onClickPhone sends the same request and differs only in the
        // logged entrance label.
        if (!agreed) ToastUtils.showToast(getString(StringRes.check_terms_and_protocol)) else {
            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "popupLoginClick"
                params["map"] = mutableMapOf<String?, String?>(
                    "loginEntrance" to "\u66f4\u591a"
                )
            }.callSync()
            ComponentBus.with("OneClickLogin", "getLoginAccessCode")
                .params("type", "1")
                .callSync()
            dismiss()
        }
    }

    fun onClickPhone() {
        if (!agreed) ToastUtils.showToast(getString(StringRes.check_terms_and_protocol)) else {
            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "popupLoginClick"
                params["map"] = mutableMapOf<String?, String?>(
                    "loginEntrance" to "\u624b\u673a\u53f7\u767b\u5f55"
                )
            }.callSync()
            ComponentBus.with("OneClickLogin", "getLoginAccessCode")
                .params("type", "1")
                .callSync()
            dismiss()
        }
    }

    /**
     * Here the logged entrance label is whatever channel text the view model currently shows, or
     * an empty string when tipText holds null.
     */
    fun onClickFastThird() {
        if (!agreed) ToastUtils.showToast(getString(StringRes.check_terms_and_protocol)) else {
            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "popupLoginClick"
                params["map"] = mutableMapOf<String?, String?>(
                    "loginEntrance" to (viewModel.tipText.value ?: "")
                )
            }.callSync()
            lifecycleScope.launch {
                // map the shown channel name back to its login type
                val type = when (viewModel.tipText.value) {
                    getString(StringRes.login_channel_hw) -> LoginType.HW.id
                    getString(StringRes.login_channel_xm) -> LoginType.XM.id
                    getString(StringRes.login_channel_honor) -> LoginType.HONOR.id
                    else -> ""
                }
                UsercenterComponent.thirdLogin(type, isFromFastLogin = true)
                // Being inside the coroutine, dismiss runs only after thirdLogin has returned, not
                // straight after the click.
                dismiss()
            }
        }
    }

    fun onClickFastWX() {
        if (!agreed) ToastUtils.showToast(getString(StringRes.check_terms_and_protocol)) else {
            ComponentBus.with("Statistics", "gioEvent").apply {
                params["eventId"] = "popupLoginClick"
                params["map"] = mutableMapOf<String?, String?>(
                    "loginEntrance" to "\u5fae\u4fe1"
                )
            }.callSync()
            lifecycleScope.launch {
                UsercenterComponent.thirdLogin(LoginType.WX.id, isFromFastLogin = true)
                dismiss()
            }
        }
    }

    /**
     * Opens the linked document page in the Content component; because it is launched on
     * lifecycleScope, the request is dropped if the dialog's lifecycle has already ended.
     */
    private fun onClickProtocol() {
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

    private fun onClickTerms() {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://corp.example/item-mobile/"
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is applied in onCreate because a DialogFragment style must be set
        // before its dialog is built.
        setStyle(STYLE_NO_TITLE, DialogStyles.fullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window is made full width, sized to its content and centred, so the layout controls
        // only the height.
        dialog?.window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
        }
        dialog?.setCanceledOnTouchOutside(true)

        binding = DataBindingUtil.inflate(inflater, AppLayout.dialog_fast_login, container, false)
        // The layout gets this dialog and the view model as variables, so its click bindings call
        // the public handlers above directly.
        binding.dialog = this
        binding.setViewModel(viewModel)
        // With a lifecycle owner set, LiveData values such as isChecked and tipText update the
        // bound views while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LinkMovementMethod is what lets the clickable spans in checkText receive taps, and the
        // transparent highlight hides the colour flash on the tapped link.
        binding.checkText.highlightColor = resources.getColor(android.R.color.transparent)
        binding.checkText.movementMethod = LinkMovementMethod.getInstance()
        // The order of the two callbacks matters: the view model gets the terms action first and
        // the protocol action second, and it wires them to spans in checkText.
        viewModel.setActions({
            onClickTerms()
        }, {
            onClickProtocol()
        })
    }
}
