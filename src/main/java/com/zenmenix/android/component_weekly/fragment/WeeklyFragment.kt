/*
 * Hosts a two-page weekly pager under a pull-to-refresh layout, along with a horizontal top-right
 * menu and a first-visit hint dialog. onCreateView inflates the binding and configures the pager
 * and refresh layout, and onViewCreated then wires the observers and starts the first load. Every
 * load goes through loadData, which asks the activity-shared view model to fetch. Results arrive
 * on the view model's class-level LiveData and decide between content, the error layout and the
 * hint. currentPage mirrors the pager's selected page and steers both refresh enabling and
 * title-driven page switching.
 */
package com.zenmenix.android.component_weekly.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.R as AppR
import app.device.ChangeWatcher
import app.json.JsonUtils
import app.stats.UtilsWeekly
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.KeyStore
import app.util.Logger2
import app.util.ScreenUtils
import app.weekly.WeeklyFragmentViewModel
import app.weekly2.WeeklyPagerAdapter
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_core.refresh.NewsListRefreshHeader
import com.growingio.android.sdk.autoburry.VdsAgent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pager.PageTransformer
import pager.ViewPagerScroller
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import weekly.R
import weekly.databinding.WeeklyBinding
import weekly.databinding.WeeklyFragmentBindingBase

class WeeklyFragment : BaseFragmentExtendStatus() {

    /**
     * Keeps the last dialog created so dismissPromptDialog can close it; it is not cleared after
     * dismissal, so dismissPromptDialog checks isShowing.
     */
    private var promptDialog: Dialog? = null

    /**
     * Scoped to the activity, so other fragments in that activity get the same instance.
     */
    private val viewModel: WeeklyFragmentViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, so reading it before then throws; it is internal so
     * TopMenuObserver can hide the menu list.
     */
    internal lateinit var mBinding: WeeklyBinding
        private set
    private var pagerAdapter: WeeklyPagerAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * sync is called in onViewCreated, and watch is called in onResume with a callback that ends
     * the refresh animation.
     */
    private val helper = ChangeWatcher()
    /**
     * Index of the selected pager page, set by onPageSelected; the logic below treats it as 0 or
     * 1.
     */
    private var currentPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.weekly_fragment, container, false)
        mBinding.lifecycleOwner = this
        mBinding.setFragment(this)
        mBinding.setItem(viewModel)
        // Runs before the root is returned, so the pager and refresh layout are configured by the
        // time onViewCreated starts observing.
        setupViews()
        return mBinding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Reports a page start each time the fragment is shown again after being hidden, not
            // on its first display.
            ComponentBus.with("Statistics", "pageStart")
                .params("pageName", "WeeklyFragment")
                .callSync()
        }
    }

    override fun onResume() {
        super.onResume()
        helper.watch { finishRefresh() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper.sync()
        registerBackPressed()
        observeViewModel()
        setupNavigationMenu()
        // Passes false, so the first load shows the loading layout; pull-to-refresh and retry pass
        // true instead.
        loadInitialData()
    }

    private fun setupViews() {
        // A negative page margin makes neighbouring pages overlap. On a narrow screen 2000 px tall
        // it is -(2000 × 0.23) = -460 px; on a wide screen it is minus the height left after 611
        // dp and the status bar.
        val dimensionPixel = (if (this@WeeklyFragment.isWideScreen()) {
            -(ScreenUtils.getScreenHeight() - DimensionUtils.dpToPx(611) - ScreenUtils.getStatusBarHeight())
        } else {
            -(ScreenUtils.getScreenHeight() * 0.23)
        }).toInt()
        mBinding.pager.pageMargin = dimensionPixel
        refreshLayout = mBinding.refreshLayout
        refreshLayout!!.setRefreshHeader(NewsListRefreshHeader(requireActivity()))
        // With load-more disabled, the empty onLoadMore below is not triggered by the layout.
        refreshLayout!!.setEnableLoadMore(false)
        mBinding.pager.applyPageTransformer(false, PageTransformer())
        pagerAdapter = WeeklyPagerAdapter(requireActivity())
        mBinding.pager.adapter = pagerAdapter
        // Pages up to two positions away from the current one stay instantiated.
        mBinding.pager.offscreenPageLimit = 2
        mBinding.pager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Any scroll movement closes the first-visit hint.
                dismissPromptDialog()
            }

            override fun onPageSelected(position: Int) {
                setCurrentPage(position)
                super.onPageSelected(position)
                // Publishes the selected index to the class-level pageCountLiveData; postValue
                // delivers it later on the main thread.
                WeeklyFragmentViewModel.pageCountLiveData.postValue(position)
                // Fetches the page at position 1, reusing it if it already exists. When that page
                // is a WeeklyShelfFragment, its own scrolling is on only while it is selected, and
                // pull-to-refresh is off during that time and back on otherwise.
                val fragment = pagerAdapter!!.instantiateItem(mBinding.pager, 1) as Fragment
                if (fragment is WeeklyShelfFragment) {
                    if (position == 1) {
                        fragment.updateScrollState(true)
                        refreshLayout!!.setEnableRefresh(false)
                    } else {
                        fragment.updateScrollState(false)
                        refreshLayout!!.setEnableRefresh(true)
                    }
                }
            }
        })
        refreshLayout!!.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reloads without the loading layout; the observer in observeViewModel ends the
                // refresh animation when a result arrives.
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
        setScroller()
    }

    private fun observeViewModel() {
        // Accessed through the class rather than the instance; observing with viewLifecycleOwner
        // removes the observer when the view is destroyed.
        WeeklyFragmentViewModel.weeklyListLiveData.observe(viewLifecycleOwner) {
            // A null value is ignored entirely and leaves the refresh header running.
            it?.let {
                refreshLayout!!.finishRefresh()
                if (it.isSuccessAndDataNotNull()) {
                    // The flag defaults to true, so the first successful load shows the hint after
                    // 600 ms and then clears the flag. The dialog closes after 3 s, and the
                    // finally block also closes it if the scope is cancelled during that wait.
                    if (KeyStore.getBoolean("isfirst_visitingWeekly_5", true)) {
                        lifecycleScope.launch {
                            delay(600)
                            showPromptDialog()
                            KeyStore.putBoolean("isfirst_visitingWeekly_5", false)
                            try {
                                delay(3000)
                            } finally {
                                dismissPromptDialog()
                            }
                        }
                    }
                    // Null data leaves the observer without showing the error layout.
                    val listInfo = it.data ?: return@observe
                    Logger2.log("周刊页fragment周刊权限code：" + JsonUtils.toJson<List<String>>(listInfo.product_code))
                    lifecycleScope.launch {
                        // The product codes are saved over the bus, and only a successful save
                        // triggers a recheck of the weekly power.
                        val success = ComponentBus.with("Authority", "saveWeeklyPower")
                            .params("list", listInfo.product_code)
                            .call().isSuccess
                        if (success) {
                            viewModel.checkWeeklyPower()
                        }
                    }
                    // A null next-page url keeps whatever value was stored before.
                    if (listInfo.next_page_url != null) {
                        KeyStore.putString("next_page_url_weekly", listInfo.next_page_url)
                    }
                    // A non-empty list shows content and loads the first item's image into the
                    // menu icon with rounded corners (radius 20, margin 5), then returns. A failed
                    // result or an empty list falls through to the error layout.
                    if (listInfo.list.isNotEmpty()) {
                        removeLoadingLayout()
                        Glide.with(requireActivity())
                            .asBitmap()
                            .load(listInfo.list[0].image_url)
                            .apply(
                                RequestOptions()
                                    .transform(RoundedCornersTransformation(20, 5))
                            )
                            .into(mBinding.menuIcon)
                        return@observe
                    }
                }
                // Retry swaps the error layout for the loading layout itself and then loads with
                // isRefresh true, so loadData does not show the loading layout a second time.
                showErrorLayout {
                    removeErrorLayout()
                    showLoadingLayout()
                    loadData(true)
                }
            }
        }
        WeeklyFragmentViewModel.titleLiveData.observe(viewLifecycleOwner) {
            // Any title update flips the pager with animation: from page 0 to (0 + 1) % 2 = 1, and
            // from page 1 to (1 + 1) % 2 = 0.
            mBinding.pager.switchPage((getCurrentPage() + 1) % 2, true)
        }
    }

    private fun setupNavigationMenu() {
        val menuAdapter = TopRightMenuAdapter(this@WeeklyFragment, R.layout.menu)
        val recyclerView = mBinding.listView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        // Puts a 13 dp gap before each menu entry after the first.
        recyclerView.addItemDecoration(DirectionalSpacingDecoration())
        recyclerView.adapter = menuAdapter
        viewModel.topMenuLiveData.observe(viewLifecycleOwner, TopMenuObserver(menuAdapter, this))
    }

    private fun loadInitialData() {
        loadData(false)
    }

    /**
     * Any failure while building or showing the dialog is swallowed, leaving no prompt.
     * promptDialog is set before show so dismissPromptDialog can reach it.
     */
    private fun showPromptDialog() {
        try {
            val dialog = Dialog(requireActivity(), AppR.style.LoadingDialog)
            promptDialog =
                dialog
            val promptBinding = DataBindingUtil.inflate<WeeklyFragmentBindingBase>(
                LayoutInflater.from(requireContext()),
                R.layout.weekly_fragment_warm_prompt_dialog,
                null,
                false
            )
            promptBinding.fragment = this
            dialog.setContentView(promptBinding.root)
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            if (window != null) {
                // A not-focusable window does not take key input, so key events such as back stay
                // with the activity.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val attributes = window.attributes
                window.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                // Places the dialog at the bottom centre, raised by 18.7% of the screen height; on
                // a 2000 px screen that is 374 px.
                attributes.y = (ScreenUtils.getScreenHeight() * 0.187).toInt()
                window.attributes = attributes
            }
            dialog.show()
            VdsAgent.showDialog(dialog)
        } catch (e: Exception) {
        }
    }

    /**
     * Reloads only when the page at position 1 is a WeeklyShelfFragment and is also the selected
     * page; otherwise it does nothing.
     */
    fun refreshShelf() {
        val fragment = pagerAdapter!!.instantiateItem(mBinding.pager, 1) as Fragment
        if (fragment is WeeklyShelfFragment) {
            if (currentPage == 1) {
                loadData(true)
            }
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden; a failure during dismiss is only
     * printed.
     */
    fun dismissPromptDialog() {
        val dialog = promptDialog
        if (dialog != null) {
            if (dialog.isShowing) {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Swaps ViewPager's private mScroller through reflection for a ViewPagerScroller with an
     * accelerate interpolator. If the lookup or the assignment fails, the pager keeps its default
     * scroller.
     */
    private fun setScroller() {
        try {
            val declaredField = ViewPager::class.java.getDeclaredField("mScroller")
            declaredField.isAccessible = true
            val viewPagerScroller = ViewPagerScroller(requireActivity(), AccelerateInterpolator())
            declaredField[mBinding.pager] = viewPagerScroller
        } catch (e: Exception) {
        }
    }

    /**
     * Each call reports a census and asks the view model to load; the result comes back through
     * weeklyListLiveData.
     */
    private fun loadData(isRefresh: Boolean) {
        if (!isRefresh) {
            showLoadingLayout()
        }
        UtilsWeekly.reportCensus()
        viewModel.loadData()
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    /**
     * Runs through the ChangeWatcher callback registered in onResume.
     */
    private fun finishRefresh() {
        mBinding.refreshLayout.finishRefresh()
    }

    override fun onBackPressed() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                // The pop transition is applied after finish, which is when a pending transition
                // override takes effect.
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    /**
     * The screen counts as wide when its pixel width exceeds the pad_width dimension; this choice
     * selects the page margin formula in setupViews.
     */
    fun isWideScreen(): Boolean {
        return ScreenUtils.getScreenWidth() > (AppUtils.getAppContext().resources.getDimensionPixelSize(
            R.dimen.pad_width
        ))
    }

    companion object
}
