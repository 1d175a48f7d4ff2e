/*
 * Shows an article's images in a ViewPager2 on a black page whose back press and drag-to-close
 * both finish the activity. Image URLs and summaries travel in the fragment arguments.
 * onViewCreated builds the adapter first and only then calls initImages, which turns them into
 * Image items for it. A page-change callback records the current position, which the close view's
 * reset handler reads. Both push description, toolbar and full-screen flags into the
 * activity-scoped ContentViewModel shared with the page fragments.
 */
package com.zenmenix.android.component_content.content.image

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding3.ImagePagerBinding
import app.content.ui.ContentViewModel
import com.zenmenix.android.component_content.content.info.Image
import com.zenmenix.android.component_content.view.DropdownCloseView
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import adapter.ImageFragmentAdapter

/**
 * Fragment showing the images of an article in a pager
 */
class ImageFromContentFragment() : BaseFragmentExtendStatus() {

    private lateinit var mBinding: ImagePagerBinding
    private var currentPosition: Int = 0
    private val viewModel: ContentViewModel by activityViewModels()
    /**
     * Pager items, typed Any so each entry is checked with is Image before image-only handling;
     * only initImages fills it.
     */
    private val objList = ArrayList<Any>()

    private val pageChangeListener = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentPosition(position)
            // On image pages the description follows the full screen state
            if (objList[currentPosition] is Image) {
                // A null isFullScreen counts as not full screen, so the description shows until
                // full screen is explicitly true.
                viewModel.showDescription.postValue(viewModel.isFullScreen.value != true)
            }
        }
    }

    /**
     * Null until onViewCreated creates it; initImages dereferences it with !!, so it must run
     * after that assignment.
     */
    private var pagerAdapter: ImageFragmentAdapter? = null

    /** Kept in the arguments (see the constructor), which the page that the system rebuilds gets back. */
    private val imageUrlList: List<String>?
        get() = arguments?.getStringArrayList("imageUrlList")
    private val summaryList: List<String>?
        get() = arguments?.getStringArrayList("summaryList")

    fun goBack() {
        onBackPressed()
    }

    /**
     * Override back press and finish
     */
    override fun onBackPressed() {
        // Launched in lifecycleScope, so the finish is dropped if the fragment's lifecycle is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.finish()
        }
    }

    /**
     * Constructor with specified image information
     * @param imageUrlList list of image url
     * @param summaryList list of summary
     */
    constructor(imageUrlList: ArrayList<String>?, summaryList: ArrayList<String>?) : this() {
        arguments = bundleOf("imageUrlList" to imageUrlList, "summaryList" to summaryList)
    }

    private fun initImages() {
        imageUrlList?.forEachIndexed { index, imgUrl ->
            objList.add(
                Image().also {
                    it.sum = imageUrlList!!.size
                    // Positions are 1-based: three URLs give Images with sum 3 and currentPosition
                    // 1, 2 and 3.
                    it.currentPosition = index + 1
                    it.url = imgUrl
                }
            )
        }

        // Attach the summaries to the images at the same position
        if (!summaryList.isNullOrEmpty()) {
            // Summaries are matched by index, so summaryList may be no longer than imageUrlList or
            // the objList lookup throws.
            summaryList?.forEachIndexed { index, summary ->
                (objList[index] as Image).url_summary = summary
            }
        }

        pagerAdapter!!.setItems(objList)
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun getCurrentPosition(): Int = currentPosition

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ImagePagerBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        mBinding.fragment = this
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration at the end of onViewCreated, so the callback does not
        // outlive this view.
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes to onBackPressed, which finishes the activity, instead of popping this only
        // fragment off the back stack and leaving an empty black page.
        registerBackPressed()
        viewModel.isFromCache = true
        showContent()

        // Created before initImages because initImages hands the items to it.
        pagerAdapter = ImageFragmentAdapter(childFragmentManager, lifecycle, null, true)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.container.background = ColorDrawable(Color.BLACK)
        initImages()

        // The close view gets the same black drawable the container was just given.
        mBinding.closeView.gradualBackground = mBinding.container.background
        mBinding.closeView.layoutScrollListener = object : DropdownCloseView.LayoutScrollListener {
            override fun onDrag(progress: Float) {
                viewModel.showDescription.postValue(false)
                viewModel.showToolbar.postValue(false)
            }

            override fun onClosed() {
                onBackPressed()
            }

            override fun onReset() {
                // After a drag that does not close, the guard avoids indexing an empty list, the
                // overlays return only when the current item is an Image, and full screen is
                // cleared either way.
                if (objList.isNotEmpty()) {
                    val isImage = objList[getCurrentPosition()] is Image
                    viewModel.showDescription.postValue(isImage)
                    viewModel.showToolbar.postValue(isImage)
                    viewModel.isFullScreen.postValue(false)
                }
            }
        }

        mBinding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

}
