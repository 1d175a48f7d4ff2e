/*
 * Shows a paged news feed in a RecyclerView, with several row layouts, optional product and ad
 * rows, and a loading or error footer at the end. The paged list drives the row count. The rows'
 * content comes from dataList, which addData, insertData and replaceData fill, and each of them
 * sends the matching notify call. Each position first gets a view type from getItemViewType, then
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from dataList. The
 * holders read bindingAdapterPosition when a click happens and pass the row's fields to the
 * callbacks given to the constructor. Holders that observe LiveData (audio play state, theme
 * colours, ad loading) keep their current observer and remove it before they subscribe again, so a
 * recycled holder reacts only to its newest row.
 */
package app.news.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.resource.DimenRes
import app.resource.LayoutIds
import resource.StringRes
import app.resource.ViewIds
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.Logger2
import app.util.ScreenUtils
import app.util.ThrottleGate
import app.util.dpToPx

import adapter.ItemViewHolder
import adapter.core.ItemBinder

import app.scope.AppScope

import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result

import com.bumptech.glide.Glide
import com.zenmenix.android.component_data.calvavio.dialog.CalvaVioPushDialog
import com.zenmenix.android.component_data.datasource.NetworkState
import com.zenmenix.android.component_data.info.DataNewsInfo
import com.zenmenix.android.component_data.info.Label
import com.zenmenix.android.component_data.info.ProductInfo
import com.zenmenix.android.component_data.news.DataTabPagerNewsFragment
import com.zenmenix.android.lib_core.utils.UtilsEventObserver

import databinding.BaseCenterItemBinding
import databinding.FrameBinding
import databinding.LabelBinding
import databinding.LoadingBaseBinding
import databinding.NewsInfoBaseBinding
import databinding.NewsInfoFrameBinding
import databinding.NewsItemBaseBinding
import databinding.NewsItemBinding
import databinding.NewsListBinding
import databinding.ProductBaseBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Rows are bound and clicked from dataList and counted from the paged list (super.getItemCount)
 * plus the rows only dataList holds (the data block, ads), so an insert into dataList moves the
 * rows after it, the footer too, in step with its notify.
 */
class NewsListAdapter(
    private var fragment: DataTabPagerNewsFragment,
    private val flag: String,
    data: MutableList<DataNewsInfo>?,
    val viewModel: DataTabPagerNewsViewModel,
    val lifecycleOwner: LifecycleOwner,
    private var mCollapsedStatus: SparseBooleanArray = SparseBooleanArray(),
    val onButtonClick: (String?, String?, String?, String?) -> Unit,
    val onShareClick: (String?, Int?, String?) -> Unit,
    val onItemClick: (View, String?, String?) -> Unit,
    val onLabelClick: (String?) -> Unit,
    val onCommentClick: (DataNewsInfo) -> Unit,
    val onAudioClick: (List<DataNewsInfo>?, Int) -> Unit,
    val logItem: (DataNewsInfo?, Int) -> Unit
) : PagedListAdapter<DataNewsInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The list that rows are read from by position. It stays null until the constructor or an add
     * method provides one. onBindViewHolder and getItemType dereference it with !!, so binding a
     * row while it is still null throws.
     */
    var dataList: MutableList<DataNewsInfo>? = data
        private set

    /**
     * Null or NetworkState.successState means no footer row. Any other state adds one row at the
     * end, which LoadingViewHolder renders.
     */
    private var networkState: NetworkState? = null

    /**
     * Appends to the end of dataList, creating the list first if it is null.
     */
    fun addData(dataPlusNewsInfos: MutableList<DataNewsInfo>) {
        if (dataList == null) {
            dataList = mutableListOf()
        }
        val oldSize = dataList?.size
        dataList?.addAll(dataPlusNewsInfos)
        // oldSize is the index where the appended rows start. The paged list counted and notified
        // them already, so they are only bound again now that dataList holds them.
        notifyItemRangeChanged(oldSize!!, dataPlusNewsInfos.size)
    }

    /**
     * Adds the item at position and shifts every later row, the footer too, down by one. position
     * must lie in 0..size, or MutableList.add throws. getItemCount grows for this insert only when
     * the item has type 999 or flag "DATA_INSERT".
     */
    fun insertData(position: Int, dataPlusNewsInfos: DataNewsInfo) {
        if (dataList == null) {
            dataList = mutableListOf()
        }
        dataList?.add(position, dataPlusNewsInfos)
        notifyItemInserted(position)
    }

    /**
     * Width in pixels for ad slots, with three bands of screen width. For example, if dpToPx(1f)
     * is 1: a 500 px screen gives 500 - 30 = 470. A 700 px screen gives 700 * 0.87 - 30 = 579. Any
     * screen wider than 840 px is capped at 840 * 0.87 - 30 = 700.8, which truncates to 700.
     */
    private val contentWidth: Int
        get() {
            return if (ScreenUtils.screenWidth > dpToPx(840f)) {
                (dpToPx(840f) * 0.87 - dpToPx(30f)).toInt()
            } else if (ScreenUtils.screenWidth <= dpToPx(610f)) {
                (ScreenUtils.screenWidth - dpToPx(30f)).toInt()
            } else {
                (ScreenUtils.screenWidth * 0.87 - dpToPx(30f)).toInt()
            }
        }

    /**
     * Made public so code outside the adapter can read paged items. With placeholders enabled it
     * returns null for a position whose page has not loaded.
     */
    public override fun getItem(position: Int): DataNewsInfo? {
        return super.getItem(position)
    }

    /**
     * Count worked through: 20 paged items, a dataList holding one type-999 row and one
     * "DATA_INSERT" row, and a RUNNING state give 20 + 2 + 1 = 23.
     */
    override fun getItemCount(): Int {
        val newsInfoExist = super.getItemCount() + (dataList?.count { it.type == 999 || it.flag == "DATA_INSERT" } ?: 0)
        val extraRow = if (shouldShowFooter()) 1 else 0
        return newsInfoExist + extraRow
    }

    /**
     * The footer can only be the last position, and only while shouldShowFooter() is true. Every
     * other position is typed by getItemType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (shouldShowFooter() && position == itemCount - 1) {
            true -> STATUS_FOOTER
            false -> getItemType(position)
        }
    }

    /**
     * The footer binds from the adapter's current networkState. A content position at or beyond
     * dataList.size gets no bind call, so its holder keeps whatever it last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == STATUS_FOOTER) {
            (holder as LoadingViewHolder).bindState(networkState)
        } else if (dataList!!.size > position) {
            // The adapter position indexes dataList directly. The paged item at the same position
            // is not read here.
            val dataPlusNewsInfo = dataList!![position]
            // The type is worked out again for the same position, so the holder cast below matches
            // the one onCreateViewHolder built for this type.
            when (getItemViewType(position)) {
                ONE_LINE_ITEM_TYPE -> (holder as OneLineItemViewHolder).bindData(
                    dataPlusNewsInfo,
                    position,
                    mCollapsedStatus
                )
                SIMPLE_ITEM_TYPE -> (holder as SimpleItemViewHolder).bindData(dataPlusNewsInfo, position)
                AD_TYPE -> (holder as AdViewHolder).bindAd(dataPlusNewsInfo)
                AD_LOADER_TYPE -> (holder as AdLoaderViewHolder).loadAd(dataPlusNewsInfo)
                ACTION_TYPE -> (holder as ActionViewHolder).bindData(dataPlusNewsInfo)
                DATA_INSERT -> (holder as DataInsertViewHolder).bindData(dataPlusNewsInfo)
                else -> (holder as TagViewHolder).bindData(dataPlusNewsInfo)
            }
        }
    }

    /**
     * Each view type inflates its own layout without attaching it to parent. An unknown type falls
     * back to the tag layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ONE_LINE_ITEM_TYPE -> OneLineItemViewHolder(
                layoutInflater.inflate(LayoutIds.oneLineItem, parent, false)
            )
            SIMPLE_ITEM_TYPE -> SimpleItemViewHolder(
                layoutInflater.inflate(LayoutIds.simpleItem, parent, false)
            )
            STATUS_FOOTER -> LoadingViewHolder(
                layoutInflater.inflate(LayoutIds.loadingItem, parent, false)
            )
            AD_LOADER_TYPE -> AdLoaderViewHolder(
                layoutInflater.inflate(LayoutIds.adLoaderItem, parent, false)
            )
            AD_TYPE -> AdViewHolder(
                layoutInflater.inflate(LayoutIds.adItem, parent, false)
            )
            ACTION_TYPE -> ActionViewHolder(
                layoutInflater.inflate(LayoutIds.actionItem, parent, false)
            )

            // The fragment is passed through because the product grid needs its context, its
            // activity and its child fragment manager.
            DATA_INSERT -> DataInsertViewHolder(fragment,
                layoutInflater.inflate(LayoutIds.dataInsertItem, parent, false)
            )

            TAG_TYPE -> TagViewHolder(
                layoutInflater.inflate(LayoutIds.tagItem, parent, false)
            )
            else -> TagViewHolder(
                layoutInflater.inflate(LayoutIds.tagItem, parent, false)
            )
        }
    }

    /**
     * The base layout comes from the tab flag, and three per-row markers override it. The first
     * match wins: type 999 gives AD_TYPE, flag "DATA_INSERT" gives DATA_INSERT, then flag "ad"
     * gives AD_LOADER_TYPE. The "ad" check reads the paged item, while the other two read dataList.
     */
    fun getItemType(position: Int): Int {
        // The tab flag picks the default layout for every row of this adapter: "rz", "kx" and "jx"
        // each have their own, and any other flag uses the tag layout.
        val itemType = when (flag) {
            "rz" -> SIMPLE_ITEM_TYPE

            "kx" -> ONE_LINE_ITEM_TYPE
            "jx" -> ACTION_TYPE
            else -> TAG_TYPE
        }
        // Each dataList check first compares position with the list size, and the "ad" check
        // compares position with the paged count. A position past either list therefore falls
        // through to the next rule instead of reading out of range.
        return if (dataList!!.size > position && dataList!![position].type == 999) {
            AD_TYPE
        } else if (dataList!!.size > position && dataList!![position].flag == "DATA_INSERT") {
            DATA_INSERT
        } else if (position < super.getItemCount() && "ad" == getItem(position)?.flag) {
            AD_LOADER_TYPE
        } else {
            itemType
        }
    }

    /**
     * Public so callers can tell whether the last adapter position is the footer rather than a
     * content row.
     */
    fun shouldShowFooter(): Boolean = networkState != null && networkState != NetworkState.successState

    /**
     * Replaces every dataList row and rebinds the whole list. It does not touch the paged list, so
     * the count changes only through rows that are type 999 or "DATA_INSERT".
     */
    fun replaceData(dataPlusNewsInfos: MutableList<DataNewsInfo>) {
        if (dataList == null) {
            dataList = mutableListOf()
        }
        dataList!!.clear()
        dataList!!.addAll(dataPlusNewsInfos)
        notifyDataSetChanged()
    }

    /**
     * The footer sits just past the last row (itemCount - 1 while shown). Comparing the footer
     * flag before and after the change decides whether to signal an insert, a removal, or only a
     * rebind. Calling notifyItemRemoved after the footer is already gone keeps the adapter's count
     * and the notification in step.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        // The previous state is kept so that a move between two non-success states, for example
        // RUNNING to FAILED, only rebinds the footer's text and progress bar.
        val previousState = this.networkState
        val hadExtraRow = shouldShowFooter()
        this.networkState = newNetworkState
        val hasExtraRow = shouldShowFooter()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // networkState is already updated here, so itemCount no longer includes the footer
                // and equals its old index. For example, 22 rows plus a footer: after the change
                // itemCount is 22, which was the footer's position.
                notifyItemRemoved(itemCount)
            } else {
                // The footer is now counted, so itemCount - 1 is its new index.
                notifyItemInserted(itemCount - 1)
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Holder for the "kx" layout. It routes five different tap targets to callbacks and swaps an
     * audio play-state icon while that row's audio is active.
     */
    inner class OneLineItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The play-state subscription this holder has open now, kept so the next bind can remove
         * it.
         */
        private var playStateData: LiveData<Pair<Int, Bundle?>>? = null
        private var playStateObserver: Observer<Pair<Int, Bundle?>>? = null

        /**
         * Binding and listeners are set up once per holder. The listeners read
         * bindingAdapterPosition when the tap happens, so they follow the row now bound, not the
         * one bound when the holder was created.
         */
        init {
            val itemBinding = DataBindingUtil.bind<NewsItemBaseBinding>(itemView)
            itemBinding?.let {
                it.setViewModel(viewModel)
                it.lifecycleOwner = lifecycleOwner
                // A tap on the whole row logs the item, then opens its url with its title.
                itemView.setOnClickListener { view ->
                    logItem(dataList?.get(bindingAdapterPosition), bindingAdapterPosition)
                    onItemClick(
                        view,
                        dataList?.get(bindingAdapterPosition)?.url,
                        dataList?.get(bindingAdapterPosition)?.title
                    )
                }
                // The divider logs the item, then passes relatedNewsUrl, title, tag and id to
                // onButtonClick.
                it.divider.setOnClickListener { view ->
                    logItem(dataList?.get(bindingAdapterPosition), bindingAdapterPosition)
                    onButtonClick(
                        dataList?.get(bindingAdapterPosition)?.relatedNewsUrl,
                        dataList?.get(bindingAdapterPosition)?.title,
                        dataList?.get(bindingAdapterPosition)?.tag,
                        dataList?.get(bindingAdapterPosition)?.id
                    )
                }
                // The play icon starts a share with SHARE_TYPE_2, the item id and the title.
                it.playIcon.setOnClickListener { view ->
                    onShareClick(
                        dataList?.get(bindingAdapterPosition)?.id,
                        SHARE_TYPE_2,
                        dataList?.get(bindingAdapterPosition)?.title
                    )
                }
                // Passes the whole row to onCommentClick. The cast needs a non-null item at that
                // position.
                it.pic.setOnClickListener { view ->
                    onCommentClick(dataList?.get(bindingAdapterPosition) as DataNewsInfo)
                }
                // Hands the whole dataList and the tapped position to onAudioClick, so the
                // callback can work with the rows around this one.
                it.headerLayout.setOnClickListener { view ->
                    onAudioClick(dataList, bindingAdapterPosition)
                }
            }
        }

        fun bindData(bean: DataNewsInfo, position: Int, mCollapsedStatus: SparseBooleanArray) {
            val binding = DataBindingUtil.findBinding<NewsItemBaseBinding>(itemView)
            binding?.let {
                it.setNews(bean)
                // The collapsed or expanded state of the text is kept in the shared
                // SparseBooleanArray, keyed by position, so it lasts through recycling.
                it.content.bindText(bean.text, mCollapsedStatus, position)
                // When the text contains this fixed marker sentence, the pic view is hidden;
                // otherwise it is shown.
                if (bean.text.contains(
                        "本文由星河智能写稿机器人小星基于星河数据内容发布"
                    )
                ) {
                    it.pic.visibility = View.GONE
                } else {
                    it.pic.visibility = View.VISIBLE
                }
                // Dispatchers.Main dispatches, so this block runs on a later main-thread turn,
                // after bindData has returned, not inside it.
                AppScope.scope.launch(Dispatchers.Main) {
                    // Drops the previous row's subscription first, so a recycled holder no longer
                    // changes the icon for a row it no longer shows.
                    playStateObserver?.let { o -> playStateData?.removeObserver(o) }
                    playStateObserver = null
                    playStateData = null
                    // Only audioStatus 2 shows the audio header and subscribes to play state. Any
                    // other value hides the header and leaves no observer.
                    if (bean.audioStatus != 2) {
                        it.headerLayout.visibility = View.GONE
                    } else {
                        it.headerLayout.visibility = View.VISIBLE
                        // Sets the play icon first. Play-state events change it afterwards.
                        Glide.with(AppUtils.appContext).asDrawable()
                            .load(DimenRes.d_audio_play_icon_day)
                            .into(it.cover)
                        // Gets the shared play-state LiveData through the component bus. A null
                        // result leaves the header showing with the default icon.
                        val request = ComponentBus.with("Audio", "getPlayStateCallback")

                        val playStateLiveData: LiveData<Pair<Int, Bundle?>>? =
                            request.call().data as LiveData<Pair<Int, Bundle?>>?
                        if (playStateLiveData != null) {
                            // Events without a Bundle are skipped, since the media id and play
                            // state come from it.
                            val observer = Observer<Pair<Int, Bundle?>> { playEvent ->
                                val queueState: Bundle = playEvent.second ?: return@Observer
                                val state = playEvent.first
                                when (state) {
                                    // For states 0, 2 and 11, a bundle whose currentMediaId equals
                                    // this row's id sets the icon from playState: 1 shows pause, 0
                                    // and 2 show play. Any other row resets to play. A different
                                    // playState value leaves the icon as it is.
                                    0, 2, 11 -> {
                                        if (bean.id == queueState["currentMediaId"]) {
                                            when (queueState["playState"]) {
                                                0 -> Glide.with(AppUtils.appContext).asDrawable()
                                                    .load(DimenRes.d_audio_play_icon_day).into(it.cover)

                                                1 -> Glide.with(AppUtils.appContext).asDrawable()
                                                    .load(DimenRes.d_audio_pause_icon_day).into(it.cover)

                                                2 -> Glide.with(AppUtils.appContext).asDrawable()
                                                    .load(DimenRes.d_audio_play_icon_day).into(it.cover)
                                            }
                                        } else {
                                            Glide.with(AppUtils.appContext).asDrawable()
                                                .load(DimenRes.d_audio_play_icon_day).into(it.cover)
                                        }
                                    }

                                    // State 4 resets the icon to play for every row. Any state not
                                    // listed leaves the icon unchanged.
                                    4 -> Glide.with(AppUtils.appContext).asDrawable()
                                        .load(DimenRes.d_audio_play_icon_day).into(it.cover)
                                }
                            }
                            // The observer stays attached until the next bind removes it or
                            // lifecycleOwner is destroyed.
                            playStateLiveData.observe(lifecycleOwner, observer)
                            playStateData = playStateLiveData
                            playStateObserver = observer
                        }


                    }
                }
            }
        }

    }

    /**
     * Holder for the "rz" layout. A row tap logs the item and opens its url.
     */
    inner class SimpleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val binding = DataBindingUtil.bind<NewsInfoBaseBinding>(itemView)
            binding?.let {
                it.setViewModel(viewModel)
                it.lifecycleOwner = lifecycleOwner
                itemView.setOnClickListener { view ->
                    logItem(dataList?.get(bindingAdapterPosition), bindingAdapterPosition)
                    onItemClick(
                        view,
                        dataList?.get(bindingAdapterPosition)?.url,
                        dataList?.get(bindingAdapterPosition)?.title
                    )
                }
            }
        }

        fun bindData(
            dataPlusNewsInfo: DataNewsInfo,
            position: Int
        ) {
            // Rebinding only sets the news item variable, and the layout's binding expressions
            // render it.
            val binding = DataBindingUtil.findBinding<NewsInfoBaseBinding>(itemView)
            if (binding != null) {
                binding.setNewsInfo(dataPlusNewsInfo)
            }
        }
    }

    /**
     * Holder for the default layout. It shows a title plus a horizontal strip of labels.
     */
    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val binding = DataBindingUtil.bind<NewsListBinding>(itemView)
            binding?.let {
                it.setViewModel(viewModel)
                it.lifecycleOwner = lifecycleOwner
                itemView.setOnClickListener { view ->
                    logItem(dataList?.get(bindingAdapterPosition), bindingAdapterPosition)
                    onItemClick(
                        view,
                        dataList?.get(bindingAdapterPosition)?.url,
                        dataList?.get(bindingAdapterPosition)?.title
                    )
                }
            }
        }

        fun bindData(
            dataPlusNewsInfo: DataNewsInfo
        ) {
            val binding = DataBindingUtil.findBinding<NewsListBinding>(itemView)
            binding?.let {
                it.setNewsInfo(dataPlusNewsInfo)
                // A blank or null tag leaves the plain title. Otherwise the view model builds a
                // styled title from the whole item.
                val title =
                    if (dataPlusNewsInfo.tag.isNullOrBlank()) {
                        dataPlusNewsInfo.title
                    } else {
                        viewModel.buildTitleSpannable(dataPlusNewsInfo)
                    }
                it.timeView.text = title
                // Each bind creates a new layout manager and a new LabelAdapter, so the strip
                // always shows this row's labels. A null label list shows no labels.
                val labelListLayoutManager =
                    LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                it.recyclerView.layoutManager = labelListLayoutManager
                val labels = dataPlusNewsInfo.labels
                val labelListAdapter =
                    LabelAdapter(LayoutIds.labelItem, labels, viewModel, lifecycleOwner)
                it.recyclerView.adapter = labelListAdapter
            }
        }
    }

    /**
     * Holder for the "jx" layout. The divider, the info area and the thumbnail open the item, and
     * the tag area shares it. themeObserver keeps the current theme subscription so rebinding can
     * replace it.
     */
    inner class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var themeObserver: Observer<Any?>? = null
        init {
            val binding = DataBindingUtil.bind<NewsItemBinding>(itemView)
            binding?.let {
                it.setViewModel(viewModel)
                it.lifecycleOwner = lifecycleOwner
                // The divider and the info container act alike: they log the item, pass url,
                // title, tag and id to onButtonClick, then report a "jx_click" event.
                it.divider.setOnClickListener { view ->
                    logItem(dataList?.get(bindingAdapterPosition), bindingAdapterPosition)
                    onButtonClick(
                        dataList?.get(adapterPosition)?.url,
                        dataList?.get(adapterPosition)?.title,
                        dataList?.get(adapterPosition)?.tag,
                        dataList?.get(adapterPosition)?.id
                    )
                    reportJxClick(dataList?.get(adapterPosition)?.title)
                }
                it.infoContainer.setOnClickListener { view ->
                    logItem(dataList?.get(bindingAdapterPosition), bindingAdapterPosition)
                    onButtonClick(
                        dataList?.get(adapterPosition)?.url,
                        dataList?.get(adapterPosition)?.title,
                        dataList?.get(adapterPosition)?.tag,
                        dataList?.get(adapterPosition)?.id
                    )
                    reportJxClick(dataList?.get(adapterPosition)?.title)
                }
                // Shares with SHARE_TYPE_1, the item id and its title. Nothing is logged.
                it.tagContainer.setOnClickListener { view ->
                    onShareClick(
                        dataList?.get(adapterPosition)?.id,
                        SHARE_TYPE_1,
                        dataList?.get(adapterPosition)?.title
                    )

                }
                // The thumbnail opens the item like the divider does but sends no click report.
                it.thumbnailView.setOnClickListener { view ->
                    logItem(dataList?.get(bindingAdapterPosition), bindingAdapterPosition)
                    onButtonClick(
                        dataList?.get(adapterPosition)?.url,
                        dataList?.get(adapterPosition)?.title,
                        dataList?.get(adapterPosition)?.tag,
                        dataList?.get(adapterPosition)?.id
                    )
                }
            }
        }

        /**
         * A null or empty title is sent as a single space, so the "jx_title" key is always present
         * in the JSON. The bus call is synchronous, so the click handler waits for it.
         */
        fun reportJxClick(title: String?) {
            val param = JSONObject()
            if (title == null || title.isEmpty()) {
                param.put("jx_title", " ")
            } else {
                param.put("jx_title", title)
            }
            val request = ComponentBus.with("AbTest", "sendHuoShanData")
            request.params["event"] = "jx_click"
            request.params["json"] = param
            request.callSync()
        }

        fun bindData(
            dataPlusNewsInfo: DataNewsInfo
        ) {
            // The placeholder and error drawables come from the theme's day and night audio icons,
            // chosen through themeColors. While themeColors has no value, both are null and Glide
            // shows none.
            val binding = DataBindingUtil.findBinding<NewsItemBinding>(itemView)
            binding?.let {
                it.setNewsInfo(dataPlusNewsInfo)
                Glide.with(it.thumbnailView).asDrawable()
                    .load(dataPlusNewsInfo.pic)
                    .placeholder(viewModel.themeColors.value?.selectDrawable(
                        ContextCompat.getDrawable(
                            AppUtils.appContext,
                            DimenRes.audioDayIcon
                        )!!,
                        ContextCompat.getDrawable(
                            AppUtils.appContext,
                            DimenRes.audioNightIcon
                        )!!,
                    ))
                    .error(viewModel.themeColors.value?.selectDrawable(
                        ContextCompat.getDrawable(
                            AppUtils.appContext,
                            DimenRes.audioDayIcon
                        )!!,
                        ContextCompat.getDrawable(
                            AppUtils.appContext,
                            DimenRes.audioNightIcon
                        )!!,
                    ))
                    .into(it.thumbnailView)
                // Removes the observer from the previous bind, so only this row's summary is
                // written into the reused timeView.
                themeObserver?.let { o -> viewModel.themeColors.removeObserver(o) }
                // The summary span is rebuilt on every theme emission. LiveData also delivers the
                // current value when observing starts, so the text is set right away if a theme
                // value exists.
                val observer = Observer<Any?> { _ ->
                    it.timeView.text = viewModel.buildSummarySpan(dataPlusNewsInfo)
                }
                themeObserver = observer
                viewModel.themeColors.observe(lifecycleOwner, observer)

            }
        }
    }

    /**
     * Shows an ad view that is already built and carried on the data item, by moving it into this
     * holder's container.
     */
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val frameBinding = DataBindingUtil.bind<FrameBinding>(itemView)
            frameBinding?.let {
                it.lifecycleOwner = lifecycleOwner
            }
        }

        fun bindAd(dataPlusNewsInfo: DataNewsInfo) {
            val binding = DataBindingUtil.findBinding<FrameBinding>(itemView)
            if (binding != null) {
                val adView = itemView.findViewById<FrameLayout>(ViewIds.adContainer)
                val adLayoutParam = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adLayoutParam.gravity = Gravity.CENTER
                if (dataPlusNewsInfo.adView != null) {
                    // The container is cleared, so it only ever holds this row's ad.
                    if (adView.childCount > 0) {
                        adView.removeAllViews()
                    }
                    // A view can have only one parent, and addView throws if it still has one. The
                    // ad is therefore detached from a container it may still sit in, for example
                    // another holder's.
                    if (dataPlusNewsInfo.adView?.parent != null) {
                        val newsAdView = dataPlusNewsInfo.adView?.parent as ViewGroup
                        newsAdView.removeView(dataPlusNewsInfo.adView!!)
                    }
                    // Fills the width, wraps the height, and is centered in the container.
                    adView.addView(dataPlusNewsInfo.adView!!, adLayoutParam)
                }
            }
        }
    }

    /**
     * Asks the ad component for an ad sized to the content width, then puts the view it delivers
     * into the frame. adData and adObserver track the open subscription.
     */
    inner class AdLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var adData: LiveData<Triple<String, Any?, View>>? = null
        private var adObserver: Observer<Triple<String, Any?, View>>? = null
        init {
            val frameBinding = DataBindingUtil.bind<NewsInfoFrameBinding>(itemView)
        }

        /**
         * Stops the previous row's ad stream before anything else, so a late "Success" for an old
         * row cannot add its view here.
         */
        fun loadAd(dataPlusNewsInfo: DataNewsInfo) {
            adObserver?.let { o -> adData?.removeObserver(o) }
            adObserver = null
            adData = null
            val binding = DataBindingUtil.findBinding<NewsInfoFrameBinding>(itemView)
            /**
             * 信息流获取流程：
             * 获取广告位大小，请求广告，接受回调，接收回调数据，回调中移除原有 view，展示目标 ad view
             */
            if (binding != null) {
                val proportion = dataPlusNewsInfo.proportion
                // An empty proportion or "0" sends no request, and the frame keeps whatever views
                // it had.
                if (proportion.isNotEmpty() && "0" != proportion) {

                    val request = ComponentBus.with("Ad", "loadAdForId")
                    // The ad request uses the activity currently tracked and casts it to Activity.
                    request.params["activity"] = ActivityTracker.currentActivity.get() as Activity
                    request.params["width"] = contentWidth
                    // Height is width times the proportion, truncated. For example, width 579 and
                    // proportion "0.5" give 289.
                    request.params["height"] = (contentWidth * proportion.toDouble()).toInt()
                    request.params["id"] = dataPlusNewsInfo.androidId

                    // The call is synchronous. A result that succeeded but has null data
                    // subscribes nothing.
                    val result: Result<Any?> = request.callSync()

                    if (result.isSuccessAndDataNotNull()) {
                        val data = result.data!! as LiveData<Triple<String, Any?, View>>
                        // Each event is a Triple of kind, payload and view. Only "Success" changes
                        // the layout. "Failed" only writes a log line.
                        val observer = Observer<Triple<String, Any?, View>> {
                            when (it.first) {
                                "Click" -> {
                                    val note = it.second
                                    if (note is String) {

                                    }
                                }
                                "Success" -> {
                                    val view = it.third
                                    // The view is added again only when it is not already the
                                    // frame's first child. Its old parent is emptied first, so
                                    // addView does not throw.
                                    if (binding.frameLayout.getChildAt(0) != view) {
                                        binding.frameLayout.removeAllViews()
                                        val parent = view.parent
                                        if (parent is ViewGroup) {
                                            parent.removeAllViews()
                                        }
                                        binding.frameLayout.addView(view)
                                    }
                                }

                                "Failed" -> {
                                    Logger2.log("content", "adFailed")
                                }
                            }
                        }
                        adData = data
                        adObserver = observer
                        data.observe(lifecycleOwner, observer)
                    }
                }
            }
        }
    }

    /**
     * Renders the footer from a NetworkState: a progress bar with loading text, failure text, or
     * an empty-state text.
     */
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: LoadingBaseBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView)
            binding?.setViewModel(viewModel)
            binding?.lifecycleOwner = lifecycleOwner
        }

        /**
         * A null state or a missing binding leaves the views as they are. Any status other than
         * RUNNING or FAILED shows the empty text without a progress bar.
         */
        fun bindState(networkState: NetworkState?) {
            if (networkState == null || binding == null) {
                return
            }
            binding!!.messageText.visibility = View.VISIBLE
            val text = when (networkState.status) {
                NetworkState.Status.RUNNING -> {
                    binding!!.progressBar.visibility = View.VISIBLE
                    StringRes.loading_text
                }
                NetworkState.Status.FAILED -> {
                    binding!!.progressBar.visibility = View.GONE
                    StringRes.failed_text
                }
                else -> {
                    binding!!.progressBar.visibility = View.GONE
                    StringRes.empty_text
                }
            }
            binding!!.messageText.setText(text)
        }
    }

    /**
     * Shows a block of product cards in a five-column grid. The grid and its click handling are
     * set up once in init, and bindData only swaps the items.
     */
    inner class DataInsertViewHolder(private var fragment: DataTabPagerNewsFragment,itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val binding = DataBindingUtil.bind<BaseCenterItemBinding>(itemView)
            binding?.let {
                it.lifecycleOwner = lifecycleOwner
                it.setViewModel(viewModel)
                setupProductList(fragment,it.recyclerList)
            }
        }
        fun setupProductList(fragment: DataTabPagerNewsFragment,recyclerView: RecyclerView) {
            val layoutManager: RecyclerView.LayoutManager =
                GridLayoutManager(fragment.requireContext(), 5, GridLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            // The adapter starts with no items, and bindData fills it. A tap sends two statistics
            // events with the product name first, then opens the product.
            val productAdapter = DataInsertItemAdapter(LayoutIds.productItem, null, lifecycleOwner) { item, _ ->
                item?.also {
                    ComponentBus.with("Statistics", "gioEvent").apply {
                        params["eventId"] = "cheak_database_insert"
                        params["map"] = hashMapOf<String,Any?>(Pair("databasename",item.name))
                    }.callSync()
                    ComponentBus.with("Statistics", "setGioEvar").let{
                        it.params["eventId"] = "subscriberEntry_evar"
                        it.params["value"] = "数据产品卡片" + "-" + item.name
                        it.callSync()
                    }
                    // isShow opens CalvaVioPushDialog as a child of the fragment. Otherwise the
                    // product url goes to the router with the fragment's activity. The url must be
                    // a non-null String for the cast.
                    if (item.isShow){
                        val push = CalvaVioPushDialog(item)
                        push.show(fragment.childFragmentManager,"CalvaVioPushDialog")
                    }else{
                        ComponentBus.with("Router", "urlResolve").apply {
                            params["activity"] = fragment.requireActivity()
                            params["url"] = item.url as String
                        }.callSync()
                    }

                }
            }
            recyclerView.adapter = productAdapter

        }

        /**
         * Items are swapped only when dataBases is non-null. A row without it keeps the grid items
         * of the row this holder showed before.
         */
        fun bindData(dataPlusNewsInfo: DataNewsInfo) {
            val binding = DataBindingUtil.findBinding<BaseCenterItemBinding>(itemView)
            binding?.let {
                it.setCenterInfo(dataPlusNewsInfo.dataInsert)
                dataPlusNewsInfo.dataInsert?.apply {
                    if (dataBases != null) {
                        (it.recyclerList.adapter as DataInsertItemAdapter).apply {
                            clearData()
                            dataBases?.let { bases -> this.addData(bases) }
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapter for the horizontal label strip inside a tag row. Label taps go to the outer
     * adapter's onLabelClick.
     */
    inner class LabelAdapter(
        private val layoutId: Int,
        private val labels: List<Label>?,
        val viewModel: DataTabPagerNewsViewModel,
        val lifecycleOwner: LifecycleOwner
    )
        : RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {

        /**
         * Binds nothing when the label list is null. getItemCount is then 0, so this is not
         * reached.
         */
        override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
            labels?.let { holder.bindLabel(it[position], position) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(layoutId, parent, false)
            return LabelViewHolder(view, labels)
        }

        override fun getItemCount() = labels?.size ?: 0

        inner class LabelViewHolder(itemView: View, private val labelList: List<Label>?)
            : RecyclerView.ViewHolder(itemView) {
            init {
                val binding = DataBindingUtil.bind<LabelBinding>(itemView)
                binding?.let {
                    it.setViewModel(viewModel)
                    it.lifecycleOwner = lifecycleOwner
                    // Passes the tapped label's link to onLabelClick.
                    itemView.setOnClickListener { view ->
                        onLabelClick(labelList?.get(bindingAdapterPosition)?.link)
                    }
                }
            }

            /**
             * itemCount here is the label adapter's. Every label except the last gets an 8 dp
             * right margin. For example, with three labels, positions 0 and 1 get the margin and 2
             * does not.
             */
            fun bindLabel(label: Label, position: Int) {
                val binding = DataBindingUtil.findBinding<LabelBinding>(itemView)
                if (binding != null) {
                    binding.setLabel(label)
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    if (position != itemCount - 1) {
                        layoutParams.rightMargin = dpToPx(8f).toInt()
                    }
                    itemView.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Grid adapter for product cards. Binding and click setup happen once per holder, and the
     * click callback receives the item and its position.
     */
    inner class DataInsertItemAdapter(
        layoutId: Int,
        list: List<ProductInfo>?,
        private val lifecycleOwner: LifecycleOwner,
        private val onItemClick: ((ProductInfo?, Int) -> Unit)
    ) :
        ItemBinder<ProductInfo>(layoutId, list) {

        private var itemLayoutId = layoutId
        private var products = list
        override fun onViewHolderCreated(holder: ItemViewHolder) {
            val binding = DataBindingUtil.bind<ProductBaseBinding>(holder.itemView)
            binding?.let {
                it.lifecycleOwner = lifecycleOwner
                holder.itemView.setOnClickListener(View.OnClickListener {

                    val position: Int = holder.getBindingAdapterPosition()
                    // ThrottleGate.tryAcquire() drops taps that come too close together. A
                    // negative position, such as RecyclerView.NO_POSITION while the holder is
                    // being removed, is ignored too.
                    if (ThrottleGate.tryAcquire() && position >= 0) {
                        onItemClick.let { callback ->
                            callback(getItem(position), position)
                        }
                    }

                })
            }
        }

        /**
         * Sets the product and the outer view model on each bind, so the card reflects the current
         * item.
         */
        override fun onBindItem(holder: ItemViewHolder, productInfo: ProductInfo, position: Int) {
            val binding = DataBindingUtil.findBinding<ProductBaseBinding>(holder.itemView)
            binding?.let {
                it.setProduct(productInfo)
                it.setViewModel(viewModel)
            }

        }
    }

    /**
     * The view types are distinct ints, so onCreateViewHolder can tell the holders apart.
     * STATUS_FOOTER is only ever returned for the last position.
     */
    companion object {
        private const val STATUS_FOOTER = 0
        private const val ONE_LINE_ITEM_TYPE = 1
        private const val SIMPLE_ITEM_TYPE = 2
        private const val AD_LOADER_TYPE = 3
        private const val ACTION_TYPE = 4
        private const val TAG_TYPE = 5
        private const val AD_TYPE = 6
        private const val DATA_INSERT = 7

        /**
         * Passed as the second argument of onShareClick: SHARE_TYPE_1 from the action row,
         * SHARE_TYPE_2 from the one-line row.
         */
        private const val SHARE_TYPE_1 = 18
        private const val SHARE_TYPE_2 = 2

        /**
         * Items with the same id count as the same item. Their contents count as the same only
         * when DataNewsInfo.equals says so.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataNewsInfo>() {
            override fun areItemsTheSame(oldItem: DataNewsInfo, newItem: DataNewsInfo): Boolean {
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: DataNewsInfo, newItem: DataNewsInfo): Boolean {
                return oldItem == newItem
            }
        }
    }
}
