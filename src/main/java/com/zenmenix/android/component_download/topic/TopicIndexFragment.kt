/*
 * Shows the downloaded articles of one topic as a single list grouped under sticky category
 * headers. Each row can be swiped to delete it or tapped to open the article offline, and the
 * screen also leads to the topic detail, a delete screen, or back. The topic and a pop flag live
 * in the fragment arguments, and the topic is queried again by id on every resume and whenever the
 * view model's loading value turns true. The topicInfo observer rebuilds two parallel header lists
 * that the section decoration reads, then refills the adapter with every article in category
 * order. When a refreshed topic has no articles left, the topic itself is deleted.
 */
package com.zenmenix.android.component_download.topic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AnimIds
import adapter.core.ItemBinder
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import com.zenmenix.android.component_download.delete.DeleteFragment
import com.zenmenix.android.lib_core.base.BaseFragment
import app.databinding3.DownloadTitleBinding
import app.databinding3.ItemDownloadBaseBinding
import app.databinding3.TopicIndexBinding
import decoration.StickyHeaderSection as SectionDecoration
import download.manager.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.json.ConnectionState
import app.json.NetworkMonitor
import app.download2.DimenResIds
import app.download2.DownloadStrings
import app.download2.DrawableResIds
import app.download2.LayoutIds
import app.download2.ViewResIds
import theme.ThemeColors
import app.device.ToastUtils
import app.util.DimensionUtils
import adapter.ItemViewHolder
import topic2.TopicIndexViewModel

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that fragment instantiation needs.
 */
class TopicIndexFragment(
    info: TopicDownloadInfo = TopicDownloadInfo(),
    isPop: Boolean = false
) : BaseFragment() {
    init {
        // Kept in the arguments, which the fragment that the system rebuilds gets back.
        arguments = bundleOf("info" to info, "isPop" to isPop)
    }

    /**
     * Read from the arguments on each access; the !! throws if the bundle has no "info" entry.
     */
    private val info: TopicDownloadInfo get() = requireArguments().getParcelable("info")!!
    lateinit var mBinding: TopicIndexBinding
    lateinit var adapter: ItemBinder<DormeVioInfo>
    /**
     * Parallel to visibleHeaderTitle: entry i here is the adapter position of the header whose
     * title is entry i there.
     */
    private val visibleHeaderIndex: ArrayList<Int> = arrayListOf()
    private val visibleHeaderTitle: ArrayList<String> = arrayListOf()
    private val viewModel: TopicIndexViewModel by viewModels()
    private val isPop get() = requireArguments().getBoolean("isPop")
    /**
     * The system back gesture takes the same path as the on-screen back action.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.topicIndex, container, false)
        mBinding.setFragment(this@TopicIndexFragment)
        mBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Querying on every resume keeps the list current after returning from the delete screen
        // or an opened article.
        viewModel.queryTopic(info.topicId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        initSwipeMenu()

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = object : ItemBinder<DormeVioInfo>(LayoutIds.itemDownloadBase, null) {
            override fun onViewHolderCreated(holder: ItemViewHolder) {
                DataBindingUtil.bind<ItemDownloadBaseBinding>(holder.itemView)?.apply {
                    setItemViewModel(this@TopicIndexFragment.viewModel)
                    lifecycleOwner = this@TopicIndexFragment
                    // The position is read at click time rather than bind time; it is NO_POSITION
                    // while the row is being removed or awaiting layout, and such clicks are
                    // ignored.
                    root.setOnClickListener {
                        val position = holder.bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        itemClick(getItemAt(position))
                    }
                }
            }

            override fun onBindItem(holder: ItemViewHolder, t: DormeVioInfo, position: Int) {
                DataBindingUtil.findBinding<ItemDownloadBaseBinding>(holder.getView<View>(ViewResIds.primaryId))?.apply {
                    setInfo(t)
                    // Binding immediately stops a recycled row from briefly showing the previous
                    // article's data.
                    executePendingBindings()
                    dividerView.visibility =
                        if (DownloadManager.checkPowerSync(t)) View.INVISIBLE else View.VISIBLE
                }
            }
        }

        mBinding.recyclerView.adapter = adapter

        mBinding.subtitleText.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener stays registered until both values are non-empty, so until then the
                // margin follows every layout pass as the texts fill in; the final pass still sets
                // the margin after unregistering.
                if (viewModel.title.value?.isNotEmpty() == true && viewModel.topicId.value?.isNotEmpty() == true) {
                    mBinding.subtitleText.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }

                mBinding.recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Example: topOffset 100, subtitle 60 px, description 80 px and 132 dp at
                    // density 2 (264 px) give a top margin of 504 px.
                    topMargin =
                        viewModel.topOffset() + mBinding.subtitleText.height + mBinding.descriptionText.height + DimensionUtils.dpToPx(
                            132
                        ).toInt()
                }
            }
        })

        val itemDecoration: SectionDecoration =
            object : SectionDecoration(mBinding.recyclerView, true) {
                override fun bindSection(
                    t: SectionDecoration.Location,
                    info: SectionDecoration.SectionInfo,
                    headerPos: Int
                ) {
                    // Only headers get data bound. The title is found through headerPos's index in
                    // visibleHeaderIndex; for header positions [0, 3], position 3 maps to index 1
                    // and takes the second title.
                    if (t == SectionDecoration.Location.Header) {
                        DataBindingUtil.findBinding<DownloadTitleBinding>(info.view)?.apply {
                            setTitle(
                                visibleHeaderTitle[visibleHeaderIndex.indexOf(headerPos)])
                            executePendingBindings()
                        }
                    }
                }

                // Locks on the decoration instance, so header views are created one call at a
                // time.
                @Synchronized
                override fun createSection(
                    location: SectionDecoration.Location,
                    position: Int
                ): SectionDecoration.SectionInfo? {
                    // No section is created for an empty topic or for positions that are not
                    // recorded headers.
                    if (!viewModel.topicInfo.value?.list.isNullOrEmpty()
                        && location == SectionDecoration.Location.Header
                        && visibleHeaderIndex.contains(position)
                    ) {
                        val headerView = LayoutInflater.from(this@TopicIndexFragment.context)
                            .inflate(LayoutIds.itemDownloadTitle, mBinding.recyclerView, false)
                        DataBindingUtil.bind<DownloadTitleBinding>(headerView)?.apply {
                            setViewModel(this@TopicIndexFragment.viewModel)
                            lifecycleOwner = this@TopicIndexFragment
                        }
                        return SectionDecoration.SectionInfo(headerView)
                    }
                    return null
                }

                override fun onInterceptTouchEvent(
                    recyclerView: RecyclerView,
                    event: MotionEvent
                ): Boolean {
                    // Never claims the touch stream, so taps and swipes still reach the rows and
                    // the swipe menu.
                    return false
                }
            }

        viewModel.topicInfo.observe(viewLifecycleOwner) {
            it?.apply {
                // Once both values are non-empty, the layout listener above unregisters itself.
                viewModel.topicId.postValue(this.title)
                viewModel.title.postValue(this.summary)
                visibleHeaderIndex.clear()
                visibleHeaderTitle.clear()
                // A header sits at the position of the first article of each named, non-empty category
                val headerArticles = arrayListOf<DormeVioInfo>()
                // Example: categories A (2 articles), unnamed (1), B (0) and C (3) give headers at
                // positions 0 and 3 with titles [A, C]. The unnamed category's article still takes
                // position 2, and B adds nothing.
                list.forEach { category ->
                    if (category.categoryName.isNotEmpty() && category.articleList.size > 0) {
                        visibleHeaderIndex.add(headerArticles.size)
                        visibleHeaderTitle.add(category.categoryName)
                    }
                    headerArticles.addAll(category.articleList)
                }
                // Cached header views are dropped so they are rebuilt from the new lists.
                itemDecoration.clear()
                adapter.clearData()
                // Articles are added in the same order as headerArticles, so the recorded header
                // positions match adapter positions.
                val allData = arrayListOf<DormeVioInfo>()
                list.forEach {
                    allData.addAll(it.articleList)
                }
                adapter.addData(allData)
                adapter.notifyDataSetChanged()

                // An empty refresh, for example after the last article was deleted, removes the
                // topic itself.
                if (adapter.itemCount == 0) {
                    viewModel.deleteTopics(listOf(info))
                }
            }

        }
        // Each time loading becomes true, the topic is queried again.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.queryTopic(info.topicId)
            }
        }
    }

    fun initSwipeMenu() {
        // Every view type gets one right-side delete item. Its background depends on the day
        // theme, and the !! throws if no theme mode has been set.
        mBinding.recyclerView.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            val item = swipe.SwipeMenuItem(context)
                .setBackground(DrawableResIds.drawableValue)
                .setBackgroundColor(Color.parseColor(if (viewModel.themeMode.value!! == ThemeColors.Day) "#FFFFFFFF" else "#FFF6F6F6"))
                .setText(getString(DownloadStrings.delete))
                .setTextSize(16)
                .setWidth(resources.getDimensionPixelSize(DimenResIds.dimenValue))
                .setTextColor(Color.WHITE)

            rightMenu.addMenuItem(item)
        }
        // The menu closes before the article at the swiped position is deleted. The toast fills
        // the batch hint with a count of "1".
        mBinding.recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val info = adapter.getItemAt(adapterPosition)
            viewModel.deleteArticles(listOf(info))
            val hint = getString(DownloadStrings.batchDeleteArticleHint)
            ToastUtils.show(String.format(hint, "1"))
        }
    }

    private fun itemClick(information: DormeVioInfo) {
        //打开本地离线包
        lifecycleScope.launch { DownloadManager.openOfflineArticle(information) }
    }

    fun onClickBack() {
        // When shown inside another screen's back stack, the fragment pops itself. Otherwise it
        // finishes the hosting activity and applies its pop transition.
        if (isPop) {
            parentFragmentManager.popBackStack()
        } else {
            // Launching on lifecycleScope skips the finish once this fragment's lifecycle is
            // destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                activity?.apply {
                    finish()
                    ActivityNavigator.applyPopAnimationsToPendingTransition(this)
                }
            }
        }
    }

    fun openTopicDetail() {
        // The detail is requested only while the network monitor reports a link; otherwise a hint
        // is shown instead.
        if (NetworkMonitor.value == ConnectionState.Linked) {
            val request = ComponentBus.with("Topic", "showTopicDetail")
            request.params["topicId"] = info.topicId
            request.callSync()
        } else {
            val hint = getString(DownloadStrings.networkUnavailable)
            ToastUtils.show(hint)
        }
    }

    fun openDeleteFragment() {
        // The delete screen gets the topic title and every article flattened across categories.
        // The !! throws if no topic has loaded yet, and the cast holds because flatMap builds an
        // ArrayList.
        val fragment = DeleteFragment(
            info.title,
            viewModel.topicInfo.value!!.list.flatMap { it.articleList } as MutableList<DormeVioInfo>
        )
        // Replaces whatever fills this fragment's container and records a back-stack entry, so
        // back returns here and onResume re-queries.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.enterAnim, AnimIds.exitAnim,
                AnimIds.popEnterAnim, AnimIds.popExitAnim
            )
            .addToBackStack(DeleteFragment::class.java.simpleName)
            .replace((mBinding.root.parent as View).id, fragment)
            .commit()
    }
}
