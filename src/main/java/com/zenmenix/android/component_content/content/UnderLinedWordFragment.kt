/*
 * Shows a web page in a bottom sheet that the user drags by touch; the sheet's translationY is its
 * position, where 0 is fully raised and 40% of its height is half-open. show() adds the fragment
 * to a back stack and keeps the manager, and dismiss() slides the sheet out and pops that back
 * stack once the animation ends. One touch listener on both the WebView and the container moves
 * the sheet and records a state. The WebView's scroll listener reads that state and holds the page
 * at its top unless the sheet is at rest fully raised. Links tapped in the page are resolved and
 * sent to other screens or to back navigation instead of loading in place.
 */
package com.zenmenix.android.component_content.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding3.UnderLinedWordBinding
import app.content.ui.PlayerIconViewModel
import app.resources2.ContentStrings
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.util.AppUtils
import app.webjs.OutLineWebJsInterface
import app.webjs.WebHelper
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.ContentContainerActivity
import resolve.UrlResolveManager
import com.zenmenix.android.component_content.view.WebViewExtension
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.launch
import theme.ThemeColors
import theme.ThemeState

class UnderLinedWordFragment : BaseFragment() {

    //划词解释弹窗状态
    private val stateExpanded = 1 //拖动中
    private val stateHalf = 2 //半开
    /**
     * Assigned whenever the sheet rests at translationY 0; it is the only state in which the
     * scroll listener lets the page scroll.
     */
    private val stateCollapsed = 3 //完全展开
    private val stateDismissed = 4 //销毁

    /**
     * Never reassigned in the shown code. When true the sheet opens half-way and uses the two-stop
     * release rules; otherwise it opens raised and uses a single 50px threshold.
     */
    private var slideEnabled = true //可上拉

    private var state = stateDismissed //弹窗初始状态为销毁
    /**
     * The move handler only drags the sheet down while this is true, so a downward swipe over a
     * scrolled page scrolls the page instead of moving the sheet.
     */
    private var canScroll = true

    private var url: String? = null
    private lateinit var mBinding: UnderLinedWordBinding
    private var manager: FragmentManager? = null

    /**
     * Pinning the page to the top in every other state keeps one drag from both scrolling the page
     * and moving the sheet.
     */
    private val scrollListener = WebViewExtension.ScrollListener { _, y, _, _ ->
        //只有在stateCollapsed状态下WebView才能滚动，避免冲突
        if (state != stateCollapsed) {
            mBinding.webView.scrollTo(0, 0)
            canScroll = true
        } else {
            // Example: at y = 120 the page is mid-scroll and canScroll is false; once it is back
            // at y = 0 a downward drag moves the sheet again.
            canScroll = y <= 0
        }
    }

    private val viewModel by viewModels<PlayerIconViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragmentUnderlinedWord,
            container,
            false
        )
        mBinding.viewModel = viewModel
        mBinding.fragment = this
        // Setting the lifecycle owner lets the view model's icon and loading LiveData values reach
        // the bound views.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        setState(stateDismissed)
    }

    override fun onResume() {
        super.onResume()
        // Returns to the resting state that matches the starting offset: half-open when sliding is
        // enabled, raised otherwise.
        if (slideEnabled) setState(stateHalf) else setState(stateCollapsed)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        //获取Url
        arguments?.let {
            // Read under the key "Url"; if it is missing, url stays null and setupWebView loads
            // nothing.
            url = it.getString("Url")
        }
        setupWebView()
        if (ThemeState.value == ThemeColors.Night) {
            viewModel.normalIcon.postValue(AppUtils.getAppContext().resources.getDrawable(ResourceIds.normalIconNight))
            viewModel.selectedIcon.postValue(AppUtils.getAppContext().resources.getDrawable(ResourceIds.selectedIconNight))
        } else {
            viewModel.normalIcon.postValue(AppUtils.getAppContext().resources.getDrawable(ResourceIds.normalIconDay))
            viewModel.selectedIcon.postValue(AppUtils.getAppContext().resources.getDrawable(ResourceIds.selectedIconDay))
        }
        // 设置初始偏移
        if (slideEnabled) mBinding.coordinatorLayout.post {
            mBinding.coordinatorLayout.translationY = mBinding.coordinatorLayout.height * 0.4f
        }
    }

    /**
     * Asks the Dialog component through ComponentBus for a bottom list with one item. Choosing it
     * opens the same URL as a full outline page with "display=slideout" removed, so
     * "page?display=slideout" becomes "page?".
     */
    fun clickMore() {
        lifecycleScope.launch {
            val request = ComponentBus.with("Dialog", "showBottomListDialog")
            val itemList = listOf(
                getString(ContentStrings.viewFullPage) to 1
            )
            request.params["itemList"] = itemList
            request.params["canceledOnTouchOutside"] = true
            request.params["itemClickCallback"] =
                { dialog: BaseBottomDialog, item: String ->
                    when (item) {
                        // The item is matched by its label text, not by the number paired with it.
                        getString(ContentStrings.viewFullPage) -> {
                            activity?.let {
                                ContentContainerActivity.startByTarget(
                                    it,
                                    UrlResolveManager.outline,
                                    url?.replace("display=slideout", "")
                                )
                            }
                            dialog.dismiss()
                        }
                        else -> {}
                    }
                }
            request.params["fragmentManager"] = childFragmentManager
            request.call()
        }


    }

    @SuppressLint("JavascriptInterface", "ClickableViewAccessibility")
    private fun setupWebView() {
        val webView = mBinding.webView

        WebHelper.setupWebSettings(webView)
        // Page scripts reach this interface under the name "zenmenix".
        webView.addJavascriptInterface(OutLineWebJsInterface(this, mBinding.webView), "zenmenix")
        webView.webChromeClient = object : WebChromeClient() {
            // Below 100 the loading view is shown and the bar gets the raw percentage. At 100 only
            // the loading view is hidden, and the bar keeps its last value.
            override fun onProgressChanged(
                view: WebView,
                newProgress: Int
            ) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    viewModel.loadingVisibility.postValue(View.GONE)
                } else {
                    viewModel.loadingVisibility.postValue(View.VISIBLE)
                    viewModel.barVisibility.postValue(newProgress)
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {

            // Returns true for every link, so the WebView never navigates by itself. The
            // resolver's callback routes by target: video opens in the browser, returnUrl goes
            // back, content and outline start ContentContainerActivity only when pageInfo.url is
            // non-null, and any other target does nothing.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                UrlResolveManager.overrideUrl(this@UnderLinedWordFragment, url) { pageInfo ->
                    when (pageInfo.target) {
                        UrlResolveManager.video -> {
                            activity?.let {
                                UrlResolveManager.openInBrowser(url, it)
                            }
                        }
                        UrlResolveManager.returnUrl -> {
                            navigateBack()
                        }
                        UrlResolveManager.content -> {
                            pageInfo.url?.let { link ->
                                activity?.let { act ->
                                    ContentContainerActivity.startWithArticle(
                                        act,
                                        UrlResolveManager.content,
                                        pageInfo.articleId,
                                        link
                                    )
                                }
                            }
                        }
                        UrlResolveManager.outline -> {
                            pageInfo.url?.let { link ->
                                activity?.let { act ->
                                    ContentContainerActivity.startByTarget(
                                        act,
                                        UrlResolveManager.outline,
                                        link
                                    )
                                }
                            }
                        }
                    }
                }
                return true
            }
        }

        webView.setListener(scrollListener)
        webView.setOnTouchListener(touchListener)
        url?.let {
            WebHelper.syncCookies(it)
            mBinding.webView.loadUrl(it)
        }
        // Attaching the same listener to the container lets drags outside the page also move the
        // sheet.
        mBinding.coordinatorLayout.setOnTouchListener(touchListener)
    }

    /**
     * Raw screen Y of the drag reference point. It is moved forward when a drag should not carry
     * the sheet, so the sheet does not jump later.
     */
    private var startY = 0f
    private var currentY = 0f
    /**
     * Sheet offset at the moment of the press. Each move adds the finger's travel to this value.
     */
    private var startTranslationY = 0F

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener =
        View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY
                    startTranslationY = mBinding.coordinatorLayout.translationY
                    // A negative offset is clamped to 0 at the press. startTranslationY keeps the
                    // unclamped value, so below it still counts as a press on a raised sheet.
                    if (startTranslationY < 0F) {
                        mBinding.coordinatorLayout.translationY = 0F
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val newState = if (slideEnabled) {
                        when {
                            // Pressed while half-open. With a height of 1000 the half line is 400:
                            // a release below 450 dismisses, one above 350 raises the sheet fully,
                            // and anything between snaps back to 400.
                            startTranslationY > 0F -> {
                                //按下时弹窗未完全展开
                                when {
                                    mBinding.coordinatorLayout.translationY > mBinding.coordinatorLayout.height * 0.4f + 50f -> {
                                        dismiss()
                                        stateDismissed
                                    }
                                    mBinding.coordinatorLayout.translationY < mBinding.coordinatorLayout.height * 0.4f - 50f -> {
                                        animateReset()
                                        stateCollapsed
                                    }
                                    else -> {
                                        mBinding.coordinatorLayout.animate()
                                            .y(mBinding.coordinatorLayout.height * 0.4f)
                                            .setDuration(100)
                                            .start()
                                        stateHalf
                                    }
                                }
                            }
                            else -> {
                                //按下时弹窗已完全展开
                                when {
                                    // Pressed while raised: a release more than 100px down
                                    // dismisses, and anything less springs back to 0.
                                    mBinding.coordinatorLayout.translationY > 100f -> {
                                        dismiss()
                                        stateDismissed
                                    }
                                    else -> {
                                        animateReset()
                                        stateCollapsed
                                    }
                                }
                            }
                        }
                    } else {
                        when {
                            // With sliding off there is no half stop: more than 50px down
                            // dismisses, and anything less raises the sheet.
                            mBinding.coordinatorLayout.translationY > 50f -> {
                                dismiss()
                                stateDismissed
                            }
                            else -> {
                                animateReset()
                                stateCollapsed
                            }
                        }
                    }
                    setState(newState)
                    // Cleared so the next gesture starts from the offset read at its own press.
                    startTranslationY = 0F
                }
                MotionEvent.ACTION_MOVE -> {
                    currentY = event.rawY
                    // Only travel of more than 10px downward counts as a downward drag; smaller
                    // moves fall to the upward branch. Example: startY 500, startTranslationY 400,
                    // currentY 560 gives an offset of 460.
                    if (currentY - startY > 10f) {
                        // 向下滑动
                        if (!canScroll) {
                            startY = currentY
                        } else {
                            mBinding.coordinatorLayout.translationY =
                                if (currentY - startY + startTranslationY < 0f) 0f else (currentY - startY + startTranslationY)
                            setState(stateExpanded)
                        }
                    } else {
                        // 向上滑动
                        if (mBinding.coordinatorLayout.translationY > 0f &&
                            currentY - startY + startTranslationY >= 0f
                        ) {
                            // Follows the finger while the sheet is still below the top and the
                            // result stays at or above 0. Otherwise the sheet pins at 0, the
                            // reference point resets, and the state allows the page to scroll.
                            mBinding.coordinatorLayout.translationY =
                                currentY - startY + startTranslationY
                            setState(stateExpanded)
                        } else {
                            mBinding.coordinatorLayout.translationY = 0f
                            startY = event.rawY
                            setState(stateCollapsed)
                        }
                    }
                }
            }
            false
        }

    private fun animateReset() {
        // Raises the sheet to offset 0 over 100ms. Callers set the matching state themselves.
        mBinding.coordinatorLayout.animate().translationY(0f).setDuration(100).start()
    }

    /**
     * Slides the sheet down by its full height over 200ms with acceleration, then pops the back
     * stack of the manager given to show(). If show() was not used, manager is null and nothing is
     * popped.
     */
    fun dismiss() {
        val animator = mBinding.coordinatorLayout.animate()
            .translationY(mBinding.coordinatorLayout.height.toFloat())
            .apply {
                interpolator = AccelerateInterpolator()
                duration = 200
            }
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                manager?.popBackStack()
            }
        })
        animator.start()
    }

    fun navigateBack() {
        // Web history is used first; the sheet is dismissed only when the page cannot go back and
        // the fragment is attached to an activity.
        if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else if (activity != null) dismiss()
    }

    private fun setState(stateToBeSet: Int) {
        // The only writer of state, which the scroll listener reads on every scroll.
        this.state = stateToBeSet
    }

    override fun onBackPressed() {
        navigateBack()
    }

    /**
     * Adds the fragment and pushes it on the back stack under the same tag, so dismiss() can pop
     * it. commitAllowingStateLoss commits even after the host has saved its state.
     */
    fun show(manager: androidx.fragment.app.FragmentManager, containerViewId: Int) {
        this.manager = manager
        manager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(containerViewId, this, "UnderlinedWordDialog")
            .addToBackStack("UnderlinedWordDialog")
            .commitAllowingStateLoss()
    }
}
