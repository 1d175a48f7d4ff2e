/*
 * Shows the downloaded articles of one magazine as a flat list with a sticky category title above
 * each group, and lets the user open, swipe-delete or bulk-delete articles. On each resume the
 * view model queries the magazine by id. The observed magazine info is then flattened into the
 * adapter, while categoryStartPositions and categoryNames record where each named group begins.
 * HeaderDecoration reads those two lists to decide which positions get a header and which title to
 * show, so they must be rebuilt together with the adapter data. If a query returns no articles,
 * the magazine record itself is deleted.
 */
package com.zenmenix.android.component_download.magazine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo
import com.zenmenix.android.component_download.delete.DeleteFragment
import com.zenmenix.android.lib_core.base.BaseFragment
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend

import app.download2.DimenResIds
import app.download2.DrawableResIds
import app.download2.DownloadStrings
import app.download2.LayoutIds
import app.download2.ViewResIds

import adapter.core.ItemBinder
import adapter.ItemViewHolder

import app.AnimIds
import app.databinding3.DownloadTitleBinding
import databinding.MagaArticleItemBinding
import app.databinding3.MagaIndexBinding

import app.device.ToastUtils
import app.json.ConnectionState
import app.json.NetworkMonitor
import app.magazine.MagazineIndexViewModel
import app.util.DimensionUtils
import download.manager.DownloadManager
import theme.ThemeColors

import decoration.StickyHeaderSection as SectionDecoration
import decoration.StickyHeaderSection.Location
import decoration.StickyHeaderSection.SectionInfo
import swipe.SwipeMenuItem

import kotlinx.coroutines.launch

/**
 * magazineInfo supplies the id used for every query and delete, and the title handed to
 * DeleteFragment; by default it is an empty info.
 */
class MagaIndexFragment(private val magazineInfo: MagazineDownloadInfo = MagazineDownloadInfo()) :
    BaseFragment() {

    private val viewModel by viewModels<MagazineIndexViewModel>()
    private lateinit var mBinding: MagaIndexBinding
    private lateinit var adapter: ItemBinder<DormeVioInfo>
    /**
     * Parallel to categoryNames: entry i is the adapter position of the first article of the
     * category named categoryNames[i]; both lists are cleared and refilled on each magazineInfo
     * emission.
     */
    private val categoryStartPositions = mutableListOf<Int>()
    private val categoryNames = mutableListOf<String>()

    fun goBack() {
        parentFragmentManager.popBackStack()
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.magazineIndex, container, false);
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the DeleteFragment that showDeleteFragment puts
        // on the back stack reloads the list.
        viewModel.queryMagazine(magazineInfo.magazineId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackPressed()
        setupSwipeMenu()

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // onViewHolderCreated binds each item view once; onBindItem then only looks up that
        // existing binding and gives it the row's article.
        adapter = object : ItemBinder<DormeVioInfo>(LayoutIds.magazineItem, null) {
            override fun onBindItem(holder: ItemViewHolder, t: DormeVioInfo, i: Int) {
                DataBindingUtil.findBinding<MagaArticleItemBinding>(holder.getView(ViewResIds.primaryId))
                    ?.apply {
                        setDormeVioInfo(t)
                        executePendingBindings()

                        // Rows for which DownloadManager.checkPowerSync returns true hide the
                        // divider but keep its space.
                        divider.visibility =
                            if (DownloadManager.checkPowerSync(t)) View.INVISIBLE else View.VISIBLE
                    }
            }

            override fun onViewHolderCreated(holder: ItemViewHolder) {
                DataBindingUtil.bind<MagaArticleItemBinding>(holder.itemView)?.apply {
                    setViewModel(this@MagaIndexFragment.viewModel)
                    lifecycleOwner = this@MagaIndexFragment

                    root.setOnClickListener {
                        // The position is read at click time because the holder is reused across
                        // rows; NO_POSITION means the holder no longer maps to adapter data, so
                        // the click is ignored.
                        val position = holder.bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        openArticle(getItemAt(position))
                    }
                }
            }
        }
        mBinding.recyclerView.adapter = adapter

        var lp =
            mBinding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        // Places the list below a 180 dp band, converted to pixels, plus the view model's
        // topOffset.
        lp.topMargin = viewModel.topOffset() + DimensionUtils.dpToPx(180).toInt()
        mBinding.recyclerView.layoutParams = lp

        val sectionDecoration = HeaderDecoration(mBinding.recyclerView)
        viewModel.magazineInfo.observe(viewLifecycleOwner) { info ->
            info?.apply {
                viewModel.title.postValue(imageUrl)
                viewModel.magazineId.postValue(title)
                viewModel.totalSize.postValue(createTime)
                viewModel.dateText.postValue(stageNumber)

                categoryStartPositions.clear()
                categoryNames.clear()

                val allArticles = mutableListOf<DormeVioInfo>()
                // Example: a category A with 2 articles, an unnamed one with 1 and a category C
                // with 3 give 6 rows, categoryStartPositions [0, 3] and categoryNames [A, C]. A
                // named category with no articles gets no entry.
                list.forEach { categoryInfo ->
                    if (categoryInfo.categoryName.isNotEmpty() && categoryInfo.articleList.isNotEmpty()) {
                        categoryStartPositions.add(allArticles.size)
                        categoryNames.add(categoryInfo.categoryName)
                    }
                    // A category without a name gets no header, but its articles are listed.
                    allArticles.addAll(categoryInfo.articleList)
                }

                // The decoration and the adapter are reset before the new rows are added, so
                // headers follow the start positions just rebuilt.
                sectionDecoration.clear()
                adapter.clearData()
                adapter.addData(allArticles)
                adapter.notifyDataSetChanged()

                // An emission with no articles at all removes this magazine from the downloads.
                if (adapter.itemCount == 0) {
                    viewModel.deleteMagazines(listOf(magazineInfo))
                }
            }
        }
        // Whenever loadingState turns true, the magazine is queried again, which re-runs the
        // magazineInfo observer above.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.queryMagazine(magazineInfo.magazineId)
            }
        }
    }

    /**
     * The article is opened in a coroutine tied to the fragment's lifecycle, so it is cancelled if
     * the fragment is destroyed.
     */
    private fun openArticle(dormeVioInfo: DormeVioInfo) {
        lifecycleScope.launch {
            DownloadManager.openOfflineArticle(dormeVioInfo)
        }
    }

    /**
     * 设置滑动删除菜单
     */
    private fun setupSwipeMenu() {
        // 设置菜单创建器
        mBinding.recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, position ->
            val deleteItem = SwipeMenuItem(context)
                .setIconRes(DrawableResIds.delete)
                .setBackgroundColor(Color.parseColor(if (viewModel.theme.value!! == ThemeColors.Day) "#FFFFFFFF" else "#FFF6F6F6"))
                .setTitle(getString(DownloadStrings.deleteText))
                .setTextSize(16)
                .setWidth(resources.getDimensionPixelSize(DimenResIds.delete_button_width))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

            // Each row gets one right-side delete item. Its background depends on whether the
            // current theme is Day, and theme.value must be non-null when the menu is created.
            rightMenu.addMenuItem(deleteItem)
        }

        // 设置菜单点击监听器
        mBinding.recyclerView.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // Only the swiped article is deleted, so the hint is formatted with a count of 1.
            viewModel.deleteArticles(listOf(adapter.getItemAt(position)))
            ToastUtils.show(
                String.format(
                    getString(DownloadStrings.deleteArticleHint),
                    1.toString()
                )
            )
        }
    }

    /**
     * 跳转杂志目录页
     */
    fun openWeeklyDetail() {
        // The catalogue is opened through the component bus only when the network state is Linked;
        // otherwise a toast is shown.
        if (NetworkMonitor.value == ConnectionState.Linked) {
            val request = ComponentBus.with("Weekly", "openWeeklyDetailActivity")
            request.params["context"] = requireActivity()
            request.params["magazineId"] = magazineInfo.magazineId
            request.params["isCatalogue"] = true
            request.callSync()
        } else {
            ToastUtils.show(getString(DownloadStrings.loginRequired))
        }
    }

    fun showDeleteFragment() {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.enterAnim,
                AnimIds.exitAnim,
                AnimIds.popEnterAnim,
                AnimIds.popExitAnim
            ).replace(
                (mBinding.root.parent as View).id,
                DeleteFragment(
                    magazineInfo.title,
                    viewModel.magazineInfo.value!!.list.flatMap { it.articleList } as MutableList<DormeVioInfo>
                ),
            ).let {
                // The transaction is added to the back stack under the DeleteFragment class name,
                // so back navigation returns here and onResume reloads the list.
                it.addToBackStack(DeleteFragment::class.java.simpleName)

                it.commit()
            }
    }

    /**
     * 自定义 Section，自定义实现上吸顶效果
     */
    inner class HeaderDecoration(recyclerView: RecyclerViewExtend) :
        SectionDecoration(recyclerView, true) {
        /**
         * Only Header locations are bound. The title is found by looking up position in
         * categoryStartPositions and reading the name at the same index, which relies on
         * createSection having made sections only at those start positions.
         */
        override fun bindSection(
            location: Location,
            info: SectionInfo,
            position: Int
        ) {
            // 头部显示该位置所在分类的标题
            if (location == Location.Header) {
                DataBindingUtil.findBinding<DownloadTitleBinding>(info.view)?.apply {
                    this@MagaIndexFragment.viewModel.magazineInfo.value?.list
                    setTitle(
                        categoryNames[categoryStartPositions.indexOf(position)])

                    executePendingBindings()
                }
            }
        }

        /**
         * Synchronized on this decoration, so concurrent createSection calls run one at a time. It
         * returns null, meaning no section, when the loaded magazine has no categories, the
         * location is not Header, or position does not start a named category.
         */
        @Synchronized
        override fun createSection(
            location: Location,
            position: Int
        ): SectionInfo? {
            viewModel.magazineInfo.value?.list?.apply {
                if (isEmpty() || location != Location.Header ||
                    !categoryStartPositions.contains(position)
                ) return null

                // The header view takes its layout params from the RecyclerView but is not
                // attached to it; its binding gets the fragment's view model and lifecycle so
                // bound data stays current.
                val view = LayoutInflater.from(context)
                    .inflate(LayoutIds.magazineHeader, mBinding.recyclerView, false)

                // 绑定
                DataBindingUtil.bind<DownloadTitleBinding>(view)?.apply {
                    setViewModel(this@MagaIndexFragment.viewModel)
                    lifecycleOwner = this@MagaIndexFragment
                }
                return SectionInfo(view)
            }

            return null
        }

        override fun onInterceptTouchEvent(
            view: RecyclerView,
            e: MotionEvent
        ): Boolean {
            // Returning false means touches are never intercepted, so events still reach the rows
            // beneath a pinned header.
            return false
        }
    }
}
