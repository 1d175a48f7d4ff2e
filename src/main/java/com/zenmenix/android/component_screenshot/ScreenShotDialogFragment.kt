/*
 * Shows a screenshot preview bound to ScreenShotViewModel, with actions to cancel, save or share.
 * The arguments from newInstance are passed to restoreState before loadScreenshot runs, and then
 * the image view is resized and filled. Each action path finishes the hosting activity, except
 * saveToAlbum.
 */
package com.zenmenix.android.component_screenshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.zenmenix.android.lib_core.base.BaseFragment
import screenshot.ScreenShotIds
import screenshot.ScreenShotLayouts
import screenshot.ScreenShotViewModel
import screenshot.databinding.ScreenShotBinding
import app.util.AppUtils
import app.util.ScreenUtils

class ScreenShotDialogFragment : BaseFragment() {

    private val viewModel by viewModels<ScreenShotViewModel>()
    private var finishOnResume = false

    private lateinit var mBinding: ScreenShotBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, ScreenShotLayouts.dialog, container, false)
        mBinding.viewModel = viewModel
        mBinding.dialogFragment = this
        // The binding gets both the view model and this fragment, and it observes LiveData for
        // this fragment's lifecycle.
        mBinding.lifecycleOwner = this

        viewModel.restoreState(arguments)
        viewModel.loadScreenshot()
        setupImageLayout()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before finishing, so the activity is finished at most once per set.
        if (finishOnResume) {
            finishOnResume = false
            activity?.finish()
        }
    }

    fun cancel() {
        viewModel.onCancel()
        // activity is null once the fragment is detached, and then nothing is finished.
        activity?.finish()
    }

    fun saveToAlbum() {
        viewModel.checkPermission(requireActivity(), this)
        // This runs right after checkPermission and passes a fixed label in place of a platform
        // name.
        viewModel.shareScreenshot("\u4fdd\u5b58\u5230\u76f8\u518c")
    }

    fun onPlatformSelected(platform: String) {
        viewModel.shareScreenshot(platform)
        activity?.finish()
    }

    private fun setupImageLayout() {
        mBinding.apply {
            val ivScreenShot = mBinding.ivScreenShot
            // With a screen width of 1080, w = 734 (734.4 truncated) and h = 1305 (734.4 × 16 / 9
            // = 1305.6).
            val w = (ScreenUtils.getScreenWidth() * .68).toInt()
            val h = (ScreenUtils.getScreenWidth() * .68 * 16 / 9).toInt()
            val constraintSet = ConstraintSet()
            // The constraints come from the layout resource, not the live views, so applyTo
            // replaces whatever constraints rootCl currently has.
            constraintSet.clone(AppUtils.instance.appContext,ScreenShotLayouts.dialog)
            constraintSet.constrainWidth(ScreenShotIds.imageView,w)
            constraintSet.constrainHeight(ScreenShotIds.imageView,h)
            constraintSet.connect(ivScreenShot.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(ivScreenShot.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(ivScreenShot.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // This centres the image horizontally and places it between the parent top and the top
            // of anchorBottom.
            constraintSet.connect(ivScreenShot.id, ConstraintSet.BOTTOM, ScreenShotIds.anchorBottom, ConstraintSet.TOP)
            constraintSet.applyTo(rootCl)
            Glide.with(requireActivity())
                .asBitmap()
                .load(this@ScreenShotDialogFragment.viewModel.screenshotBitmap)
                .into(ivScreenShot)
            root.setOnClickListener {
                activity?.finish()
            }
        }
    }

    companion object{
        fun newInstance(bundle: Bundle) = ScreenShotDialogFragment().apply {
            arguments = bundle
        }
    }
}
