/*
 * Shows one Image as a page of the image pager: the Image travels in the arguments, is bound to
 * the layout, and its URL is loaded by Glide as a bitmap into the photo view. The loading bar is
 * hidden once the request succeeds or fails, the title is hidden without a summary, and the text
 * container's height is capped by orientation. toggleStates flips full screen and the description
 * and toolbar flags in the activity-scoped ContentViewModel the parent pager also writes.
 */
package com.zenmenix.android.component_content.content.image

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.DrawableIds
import app.binding3.ImagePageBinding
import app.content.ui.ContentViewModel
import app.util.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenmenix.android.component_content.content.info.Image
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * 文稿中图显示页。ViewPager子Fragment
 */
class ImageFromContentPagerFragment(imageInfo: Image = Image()) : BaseFragmentExtendStatus() {
    init {
        // Kept in the arguments, which the fragment manager hands back to the page it rebuilds.
        arguments = bundleOf("imageInfo" to imageInfo)
    }

    @Suppress("DEPRECATION")
    private val imageInfo: Image by lazy { arguments?.getSerializable("imageInfo") as Image }
    private lateinit var mBinding: ImagePageBinding
    private val viewModel: ContentViewModel by activityViewModels()

    fun toggleStates() {
        // Example: not full screen with the description shown becomes full screen with description
        // and toolbar hidden; the toolbar follows the description's new value, not its own.
        viewModel.isFullScreen.postValue(viewModel.isFullScreen.value != true)
        val show = viewModel.showDescription.value != true
        viewModel.showDescription.postValue(show)
        viewModel.showToolbar.postValue(show)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ImagePageBinding.inflate(inflater, container, false)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel
        mBinding.pagerFragment = this@ImageFromContentPagerFragment
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.image = imageInfo

        // Tied to the activity rather than this fragment; the placeholder shows until the bitmap
        // arrives.
        Glide.with(requireActivity())
            .asBitmap()
            .placeholder(DrawableIds.defaultImage)
            .load(imageInfo.url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    val loadingBar = mBinding.loadingBar
                    loadingBar.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(loadingBar, View.GONE)
                    // Returning false lets Glide continue its own failure handling on the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val loadingBar = mBinding.loadingBar
                    loadingBar.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(loadingBar, View.GONE)
                    // Returning false lets Glide set the bitmap into photoView as usual.
                    return false
                }

            }).into(mBinding.photoView)
        if (imageInfo.url_summary.isNullOrEmpty()) {
            val titleText = mBinding.titleText
            titleText.visibility = View.GONE
            VdsAgent.onSetViewVisibility(titleText, View.GONE)
        }
        // 220 dp is the default cap; landscape lowers it to 130 dp.
        mBinding.container.maxHeight = DimensionUtils.dpToPx(220f).toInt()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.container.maxHeight = DimensionUtils.dpToPx(130f).toInt()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The cap comes from viewModel.currentPage, not newConfig: 1 gives 220 dp and 2 gives 130
        // dp, the heights onViewCreated picks for portrait and landscape; any other value leaves
        // it unchanged.
        when (viewModel.currentPage) {
            1 -> {
                mBinding.container.maxHeight = DimensionUtils.dpToPx(220f).toInt()
            }
            2 -> {
                mBinding.container.maxHeight = DimensionUtils.dpToPx(130f).toInt()
            }
        }
    }
}
