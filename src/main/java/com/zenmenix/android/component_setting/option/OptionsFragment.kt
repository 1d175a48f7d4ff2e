/*
 * Settings screen that inflates an options layout, hands itself and an OptionsViewModel to the
 * binding as click handler and data source, and reacts to clicks and switch changes. Most actions
 * are named calls through ComponentBus to other components (content pages, dialogs, user center,
 * push, statistics), often launched in lifecycleScope. onCreateView must run first because every
 * other method reads mBinding. Switch listeners are attached in onViewCreated, and onResume then
 * re-reads notification and push state, so the push switch always follows the notification switch.
 */
package com.zenmenix.android.component_setting.option

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding6.FragmentBindingBase
import app.device.RomUtils
import app.device.ToastUtils
import app.environment.AppUrlConfig
import app.setting.NotificationHelper
import app.setting.SettingBindingIds
import app.setting.SettingComponent
import setting.SettingStrings
import app.util.AppUtils
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import component.setting.option.OptionsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.ThemeColors
import theme.ThemeState
import tracking.ClickTracker

class OptionsFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentBindingBase

    // region viewModel

    private val viewModel: OptionsViewModel by viewModels()

    // endregion

    // region Event Handler

    fun onClickBack() {
        // When the fragment is detached, activity is null and the click does nothing.
        activity?.onBackPressed()
    }

    fun onClickShareSetting() {
        SettingComponent.openOperationPage("ShareSetting")
    }

    fun onClickPrivate() {
        // The coroutine is cancelled with the fragment's lifecycle, and requireActivity throws if
        // the fragment is no longer attached when it runs.
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params.put("activity", requireActivity())
                params.put("target", "outline")
                params.put("url", "https://corp.news.example/priv-andriod/")
                // These two flags turn off the page's extra-actions menu and its in-page back
                // navigation.
                params.put("isShowMoreAction", false)
                params.put("isCanGoBack", false)
            }.call()
        }
    }

    fun onClickThirdPartySharing() {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params.put("activity", requireActivity())
                params.put("target", "outline")
                params.put("url", "https://corp.news.example/priv-androidsdk/")
                params.put("isShowMoreAction", false)
                params.put("isCanGoBack", false)
                // Unlike the privacy page, this call also sets the title, to a single space.
                params.put("title", " ")
            }.call()
        }
    }

    fun onClickAbout() {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params.put("activity", requireActivity())
                params.put("target", "outline")
                // The version is added as a query value, so app version 5.2.0 gives a URL ending
                // in "about.html?v=5.2.0".
                val url = "${AppUrlConfig.mapiUrl}android/views/about.html?v=${ScreenUtils.appVersion}"
                params.put("url", url)
                params.put("isShowMoreAction", false)
                params.put("isCanGoBack", false)
            }.call()
        }
    }

    fun onClickRate() {
        try {
            // Honor devices get their own store scheme; any other device uses the generic market
            // scheme, with the package name as the id in both.
            val marketUrl = if (RomUtils.isHonorDevice()) {
                "honormarket://details?id=${AppUtils.appContext.packageName}"
            } else {
                "market://details?id=${AppUtils.appContext.packageName}"
            }
            val uri = Uri.parse(marketUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Needed because the intent opens another app's activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.show(SettingStrings.marketUnavailable)
        }
    }

    fun onClickCache() {
        lifecycleScope.launch {
            showLoadingDialog()
            viewModel.clearAppCacheDirSize()
            // Keeps the loading dialog up for at least 200 ms after the clear finishes, so it
            // never just flickers.
            delay(200)
            ToastUtils.show(SettingStrings.cacheCleared)
            dismissLoadingDialog()
        }
    }

    fun onClickAccountManager() {
        lifecycleScope.launch {
            ComponentBus.with("Usercenter", "showAccountManagerPage").call()
        }
    }

    fun onClickLogout() {
        lifecycleScope.launch {
            ComponentBus.with("Dialog", "showBottomListDialog").apply {
                // Each label is paired with a number, and the dialog receives both as they stand.
                params.put("itemList", listOf(getString(SettingStrings.accountManager) to 4, getString(SettingStrings.logout) to 3))
                params.put("itemClickCallback") { dialog: BaseBottomDialog, item: String ->
                    if (item == getString(SettingStrings.logout)) {
                        lifecycleScope.launch {
                            ComponentBus.with("Usercenter", "logoutSuspend").call()
                            // Shown only after the suspend logout call returns.
                            ToastUtils.show(SettingStrings.logoutSuccess)
                        }
                        dialog.dismiss()
                    }
                }
                // The child manager ties the dialog to this fragment rather than to the activity.
                params.put("fragmentManager", childFragmentManager)
            }.call()
        }
    }

    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, SettingBindingIds.optionsLayout, container, false)
        mBinding.handler = this
        mBinding.viewModel = viewModel
        // Without a lifecycle owner, observable values in the view model would not update the
        // layout.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so the switch reflects changes the user made in system settings.
        mBinding.notificationSwitch.isChecked = NotificationHelper.isNotificationEnabled()
        // If the call fails or returns null data, the push switch keeps its previous checked
        // state.
        var result = ComponentBus.with("Push", "getPushOneLineFlag").callSync()
        if (result.isSuccessAndDataNotNull()) {
            // The push flag only shows as on while notifications are enabled
            mBinding.pushSwitch.isChecked = (result.data!! as Boolean) && mBinding.notificationSwitch.isChecked
        }
        // Push cannot be toggled while notifications are off.
        mBinding.pushSwitch.isEnabled = mBinding.notificationSwitch.isChecked
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the listener is attached, so restoring the saved state does not run the
        // listener.
        mBinding.autoNightSwitch.isChecked = ThemeState.isAutoNightMode()
        mBinding.autoNightSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            ClickTracker.trackCompoundButton(buttonView, isChecked)
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked)

            ThemeState.setAutoNightMode(isChecked)
            if (isChecked) {
                // Turning auto mode on immediately applies whichever theme isNightMode reports.
                ThemeState.setThemeMode(if (ThemeState.isNightMode()) ThemeColors.Night else ThemeColors.Day)
            }

        }

        mBinding.nightModeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            ClickTracker.trackCompoundButton(buttonView, isChecked)
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked)

            // In auto mode, a manual choice that disagrees with the current theme turns auto off.
            // For example, at night with auto on, unchecking gives Day and unchecks the auto
            // switch, whose listener then stores auto mode as off.
            if (ThemeState.isAutoNightMode()) {
                if (ThemeState.isNightMode() && !isChecked) {
                    mBinding.autoNightSwitch.isChecked = false
                    ThemeState.setThemeMode(ThemeColors.Day)
                }

                if (!ThemeState.isNightMode() && isChecked) {
                    mBinding.autoNightSwitch.isChecked = false
                    ThemeState.setThemeMode(ThemeColors.Night)
                }
            } else {
                // Outside auto mode the theme simply follows the switch, and choosing night also
                // unchecks auto.
                ThemeState.setThemeMode(if (isChecked) ThemeColors.Night else ThemeColors.Day)
                if (isChecked) {
                    mBinding.autoNightSwitch.isChecked = false
                }
            }

            // Sent on every change, including changes made from code.
            ComponentBus.with("Statistics", "umEvent").apply {
                params.put("eventId", "NightModeClick")
            }.callSync()
        }

        mBinding.loadImageSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            ClickTracker.trackCompoundButton(buttonView, isChecked)
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked)

            // isPressed keeps programmatic changes, such as binding updates, from being saved as
            // user choices.
            if (buttonView.isPressed) {
                viewModel.setLoadImage(isChecked)
            }
        }
        mBinding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            ClickTracker.trackCompoundButton(buttonView, isChecked)
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked)

            if (buttonView.isPressed) {
                // The switch does not change the setting itself; it opens system settings, and
                // onResume re-reads the real value.
                NotificationHelper.openNotificationSettings()
            }
        }
        mBinding.pushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            ClickTracker.trackCompoundButton(buttonView, isChecked)
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked)

            if (buttonView.isPressed) {
                // The flag is stored synchronously and only for changes the user makes by touch.
                ComponentBus.with("Push", "setPushOneLineFlag").params("flag", isChecked).callSync()
            }
        }
        mBinding.wifiOnlySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            ClickTracker.trackCompoundButton(buttonView, isChecked)
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked)

            if (buttonView.isPressed) {
                viewModel.setWifiOnly(isChecked)
            }
        }
    }
}
