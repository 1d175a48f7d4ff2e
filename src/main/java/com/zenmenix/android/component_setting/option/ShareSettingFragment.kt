/*
 * Shows the share-font setting, persists the on/off choice and mirrors it into the view model's
 * live data, which the bound layout observes. onCreateView binds both this fragment and the view
 * model, so the layout can call the public methods directly. After the view exists, back handling
 * is registered, and both the back key and the back icon finish the hosting activity rather than
 * popping the fragment.
 */
package com.zenmenix.android.component_setting.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding6.ShareSettingFragmentBinding
import app.setting.SettingBindingIds
import component.setting.option.ShareSettingViewModel
import app.util.KeyStore

/**
 * @Description 分享设置fragment
 *
 */
class ShareSettingFragment : BaseFragment(sign = "UserInfo") {


    lateinit var mBinding: ShareSettingFragmentBinding

    /**
     * Scoped to this fragment, so the page state lives and dies with it.
     */
    private val viewModel: ShareSettingViewModel by viewModels()

    /**
     * @Description back键
     */
    override fun onBackPressed() {
        onClickBack()
    }


    fun setShareFontOff() {
        // The stored flag and the two complementary live values change together, so enabled and
        // disabled always stay opposite. postValue delivers them to observers later on the main
        // thread.
        KeyStore.putBoolean("saveShareFont", false)
        viewModel.saveFontEnabled.postValue(false)
        viewModel.saveFontDisabled.postValue(true)
    }


    fun setShareFontOn() {
        KeyStore.putBoolean("saveShareFont", true)
        viewModel.saveFontEnabled.postValue(true)
        viewModel.saveFontDisabled.postValue(false)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, SettingBindingIds.shareSetting, container, false)

        mBinding.fragment = this
        mBinding.viewModel = viewModel
        // Without a lifecycle owner the binding would not observe live data, and posted values
        // would never reach the layout.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
    }

    /**
     * @Description 点击返回icon 执行返回事件
     **/
    fun onClickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Does nothing if the fragment has detached by the time the coroutine runs.
            activity?.let {
                it.finish()
                // Applied right after finish, so the pending exit transition uses the navigator's
                // pop animations.
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }


}
