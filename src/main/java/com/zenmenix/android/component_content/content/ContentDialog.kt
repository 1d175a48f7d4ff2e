/*
 * A settings dialog that changes the reading font size with a seek bar and switches between day
 * and night themes. Data binding gets both the SettingsViewModel and the dialog, so layout
 * handlers can call dismissDialog and toggleDayNight. Each seek bar change away from
 * vm.readFontSizeLevel() saves the mapped size to FontSizeStore and sets needsRefresh; onDismiss
 * runs the constructor callback only when that flag is set. The show methods set hideBottomView
 * before showing, and onViewCreated reads it to hide the content section.
 */
package com.zenmenix.android.component_content.content

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import base.BaseActivity
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import app.binding3.ContentDialogBinding
import app.resources2.LayoutIds
import resources.StyleIds
import app.content.ui.FontSizeStore
import app.content.ui.SettingsViewModel
import theme.ThemeColors
import theme.ThemeState

class ContentDialog(private val onFontChangeRefreshListener: () -> Unit) : BaseBottomDialog() {

    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Holds only the result of the latest progress event, so dragging back to the level
     * vm.readFontSizeLevel() returns clears it and dismissing skips the callback.
     */
    private var needsRefresh: Boolean = false
    /**
     * onViewCreated reads this once, so it must be set before show.
     */
    private var hideBottomView = false
    private lateinit var mBinding: ContentDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // When a dialog exists, it closes on an outside tap and its window is centred, full width
        // and as tall as its content.
        dialog?.let {
            // 设置无标题
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setCanceledOnTouchOutside(true)
            it.window?.attributes?.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        mBinding = DataBindingUtil.inflate(
            inflater, LayoutIds.contentDialog, container, false
        )

        mBinding.setViewModel(viewModel)
        mBinding.setDialog(this)

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        mBinding.lifecycleOwner = this
        return mBinding.footerLayout
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (needsRefresh) {
            onFontChangeRefreshListener()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hideBottomView) {
            mBinding.contentLayout.visibility = View.GONE
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                val vm = this@ContentDialog.viewModel

                // Example: if readFontSizeLevel() returns 2 and the bar moves to 3, the size
                // mapped from 3 is saved and a refresh is flagged; moving back to 2 clears the
                // flag.
                if (progress != vm.readFontSizeLevel()) {

                    needsRefresh = true
                    FontSizeStore.saveFontSize(vm.mapProgress(progress))

                } else {

                    needsRefresh = false

                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    fun dismissDialog() {
        this.dismiss()
    }

    fun toggleDayNight() {
        // Flips the bound LiveData and applies the other palette; postValue hands the new value
        // over on a later main-thread pass.
        if (viewModel.isNightMode()) {
            viewModel.nightModeLiveData.postValue(false)
            ThemeState.applyTheme(ThemeColors.Day)
        } else {
            viewModel.nightModeLiveData.postValue(true)
            ThemeState.applyTheme(ThemeColors.Night)
        }
    }

    fun showFromFragment(fragment: Fragment) {
        hideBottomView = false
        show(fragment.childFragmentManager, fragment.tag)
    }

    fun showFromActivity(activity: BaseActivity) {
        // Resets hideBottomView, so the content section is shown like the other visible variants.
        hideBottomView = false
        show(activity.supportFragmentManager, "ContentDialog")
    }

    /**
     * Same as showFromFragment, but the content section is hidden once the view is created.
     */
    fun showFromFragmentHidden(fragment: Fragment) {
        hideBottomView = true
        show(fragment.childFragmentManager, fragment.tag)
    }

}
