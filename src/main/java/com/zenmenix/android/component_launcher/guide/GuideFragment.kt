/*
 * Shows the guide pages in a horizontal ViewPager2 built from the view model's drawables, and
 * reports each selected page back to the view model. The view model and this fragment are handed
 * to the page bindings. onPageNext handles leaving the last page: it marks the guide as shown,
 * then takes the first route that applies. The routes are the custom channel page, the host
 * LauncherContainerActivity's goMainPage, or a direct start of the main activity when the
 * isOutLineOpen argument is true.
 */
package com.zenmenix.android.component_launcher.guide

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.util.ScreenUtils
import app.util.ThrottleGate
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_launcher.LauncherContainerActivity
import com.zenmenix.android.lib_core.base.BaseFragment
import component.launcher.LauncherComponent
import component.launcher.LayoutIds
import launcher.binding.AbstractGuideBinding
import launcher.binding.GuideItemBinding
import fm.guide.GuideViewModel

/**
 * @desc 引导页，ViewPager展示引导图
 */
class GuideFragment : BaseFragment() {

    private lateinit var mBinding: AbstractGuideBinding

    private val viewModel by viewModels<GuideViewModel>()

    /**
     * Only the last index acts, e.g. with three drawables only 2 does, and 0 or 1 return with no
     * effect. The throttle gate is asked on every call, before that index check.
     */
    fun onPageNext(int: Int) {
        val isOutLineOpen = arguments?.getBoolean("isOutLineOpen", false) ?: false
        if (ThrottleGate.instance.tryAcquire()) {
            if (int == this.viewModel.drawables.size - 1) {
                LauncherComponent.markGuideShown()
                // Each route returns, so the custom channel wins over the host activity, which
                // wins over isOutLineOpen. If none applies, or the Main lookup fails, the guide
                // stays on screen.
                if (ScreenUtils.shouldShowCustomChannel()) {
                    ComponentBus.with("CustomChannel", "showCustomChannelPage").callSync()
                    requireActivity().finish()
                    return
                }

                if (activity is LauncherContainerActivity) {
                    //主页页面callback后，跳转
                    (activity as LauncherContainerActivity).goMainPage()
                    return
                }

                if (isOutLineOpen == true) {
                    // Unlike goMainPage, which calls the bus inside lifecycleScope, this uses
                    // callSync directly. The host is finished only when a class comes back.
                    val componentGetMain = ComponentBus.with("Main", "getMainActivityClass").callSync()
                    if (componentGetMain.isSuccess) {
                        val hostActivity = requireActivity()
                        hostActivity.startActivity(Intent(hostActivity, componentGetMain.data as Class<*>))
                        hostActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        hostActivity.finish()
                        hostActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.mBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentGuide, container, false)
        this.mBinding.setViewModel(this.viewModel)
        this.mBinding.setFragment(this)
        // Lets LiveData used by the layout update the views, following this fragment's lifecycle.
        this.mBinding.lifecycleOwner = this
        return this.mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        val viewPager = this.mBinding.viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page change, by swipe or programmatic, is pushed to the view model as the
                // selected slot.
                this@GuideFragment.viewModel.selectSlot(position)
            }
        })
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = object :
            ItemBinder<Drawable?>(LayoutIds.itemGuide, this.viewModel.drawables) {
            override fun onViewHolderCreated(itemViewHolder: ItemViewHolder) {
                // The binding is created here so onBindItem can look it up with findBinding.
                // Without one, the null-safe calls skip the page.
                DataBindingUtil.bind<GuideItemBinding>(itemViewHolder.itemView)?.apply {
                    this.setViewModel(this@GuideFragment.viewModel)
                    this.setFragment(this@GuideFragment)
                    this.lifecycleOwner = this@GuideFragment
                }
            }

            override fun onBindItem(itemViewHolder: ItemViewHolder, item: Drawable?, position: Int) {
                DataBindingUtil.findBinding<GuideItemBinding>(itemViewHolder.itemView)?.apply {
                    this.setDrawable(item)
                    this.setPosition(position)
                    // Applies the drawable and position now rather than on the next frame, so a
                    // recycled page does not briefly show its previous image.
                    this.executePendingBindings()
                }
            }
        }
    }
}
