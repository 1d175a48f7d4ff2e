/*
 * Binds one article row of the weekly detail list through data binding. `initHolder` creates the
 * binding once per row view, and `convert` looks it up again on every bind. `convert` decides
 * whether the category header shows by comparing the item with the previous entry of
 * `detailInfo.showList`, loads the first picture, and appends a title icon fetched through
 * `ComponentBus`. It also colours the title by read state and then hands off to `setAudioLayout`.
 * The row's `audioLayout.tag` carries the play-state LiveData and observer between binds, so a
 * recycled row can detach from the article it showed before.
 */
package weekly.delegate

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailIndexFragment
import com.zenmenix.android.component_weekly.info.ArticleBean
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import app.App
import weekly.databinding.WeeklyDetailIndexBinding2
import app.json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import adapter.core.MultiTypeAdapter
import app.device.IdGenerator
import adapters.appendSpan
import transition.MyTransitionFactory
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.KeyStore
import app.weekly.WeeklyDetailViewModel
import app.weekly.CommentLauncher
import weekly.R
import weekly.WeeklyUtils

/**
 * 周刊详情
 */

class WeeklyDetailItemDelegate constructor(
    private val viewModel: CommentLauncher,
    private val detailInfo: WeeklyDetailInfo,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: WeeklyDetailIndexFragment,
    private val callback: (Int) -> Unit
) : ItemDelegate2<ArticleBean> {
    /**
     * Created once per delegate and reused by every header image request in `convert`, so each
     * load uses the same transition built from `MyTransitionFactory`.
     */
    private val transitionOptions: BitmapTransitionOptions =
        BitmapTransitionOptions.with(BitmapTransitionFactory(MyTransitionFactory()))

    /**
     * Creates the binding for a freshly inflated row. `convert` only calls `getBinding`, so a row
     * view that never passed through here is skipped there.
     */
    override fun initHolder(adapter: MultiTypeAdapter<ArticleBean>, holder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<WeeklyDetailIndexBinding2>(holder.itemView)
        binding?.executePendingBindings()
    }

    /**
     * Width over height of the drawable's intrinsic size; a 36×18 icon gives 2.0.
     */
    private fun getAspectRatio(drawable: Drawable): Float {
        return drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
    }

    /**
     * Claims an item only when `pics` has a non-empty first segment before `#`. For example,
     * "a.jpg#b.jpg" matches, while "#b.jpg" and null do not.
     */
    override fun isForItemType(item: ArticleBean, position: Int): Boolean {
        return item.pics != null && !TextUtils.isEmpty(item.pics!!.split("#").toTypedArray()[0])
    }

    override fun getItemLayoutId(): Int {
        return R.layout.weekly_detail_index
    }

    override fun convert(
        adapter: MultiTypeAdapter<ArticleBean>,
        holder: ItemViewHolder,
        item: ArticleBean,
        position: Int
    ) {

        val binding = DataBindingUtil.getBinding<WeeklyDetailIndexBinding2>(holder.itemView)
        if (binding == null) {
            return
        }
        // All variables are set before `executePendingBindings`, so the layout expressions
        // evaluate once against the current article, presenter and fragment.
        binding.setPresenter(viewModel)
        binding.setArticle(item)
        binding.setFragment(fragment)
        binding.executePendingBindings()
        // Reads `detailInfo.showList[position-1]`, so the adapter position must index `showList`.
        // Row 0 always shows the header with a white title and no dividers. A later row shows it
        // only when its `category_id` is null or differs from the previous item's. For category
        // ids A, A, B, headers appear on rows 0 and 2.
        if (!item.category_name.isNullOrEmpty())  {
            if (position == 0) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.titleView.setTextColor(Color.parseColor("#ffffff"))
                binding.secondDivider.visibility = View.GONE
                binding.firstDivider.visibility = View.GONE
            } else {
                if (item.category_id == null || item.category_id != detailInfo.showList[position-1].category_id) {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.titleView.setTextColor(Color.parseColor("#f8ad18"))
                    binding.titleView.setBackgroundColor(Color.parseColor("#00000000"))
                    binding.firstDivider.visibility = View.VISIBLE
                    binding.secondDivider.visibility = View.VISIBLE
                } else {
                    // Same category as the row above, so this row continues that header's group
                    // without repeating it.
                    binding.contentLayout.visibility = View.GONE
                }
            }
        } else {
            binding.contentLayout.visibility = View.GONE
        }

        // Same `#` split as `isForItemType`; only the first URL is used below.
        val picUrls = if (item.pics != null) {
            item.pics!!.split("#").toTypedArray()
        } else {
            // With no pics, every entry is null, so picUrls[0] counts as empty and the header image is
            // hidden.
            arrayOfNulls<String>(4)
        }

        if (!TextUtils.isEmpty(picUrls[0])) {
            binding.headerLayout.visibility = View.VISIBLE
            binding.favoriteImage.visibility = View.VISIBLE
            val builder = Glide.with(holder.itemView.context)
                .asBitmap()
                .transition(transitionOptions)
                .placeholder(app.R.drawable.default_cover)
            builder.load(picUrls[0]).into(binding.favoriteImage)
            // A null, 0 or unrecognised `icon_tag` keeps the tag's space (INVISIBLE), while 1 or 2
            // collapse it (GONE). Only 3 shows the tag icon.
            if (item.icon_tag == null || item.icon_tag == 0) {
                binding.likeImage.visibility = View.INVISIBLE
            } else if (item.icon_tag == 1 || item.icon_tag == 2) {
                binding.likeImage.visibility = View.GONE
            } else if (item.icon_tag == 3) {
                binding.likeImage.visibility = View.VISIBLE
                binding.likeImage.setImageResource(R.drawable.weekly_title_tag_icon)
            } else {
                binding.likeImage.visibility = View.INVISIBLE
            }

        } else
            binding.headerLayout.visibility = View.GONE

        // With no summary, INVISIBLE keeps the row height when a header image is shown; without an
        // image the summary collapses completely.
        if (!TextUtils.isEmpty(item.summary)) {
            binding.summaryView.visibility = View.VISIBLE
        } else {
            binding.summaryView.visibility = View.INVISIBLE
            if (TextUtils.isEmpty(picUrls[0])) {
                binding.summaryView.visibility = View.GONE
            }
        }

        // `categoryView` shows the article title; an icon may be appended to it below.
        binding.categoryView.text = item.title
        // Synchronous bus call. `aType` and `freeDuration` are passed only when the item has them,
        // while `listType` 9 and `isWeekly` are always sent.
        val call =
            ComponentBus.with("AddTitleIcon", "execute").apply {
                item.aType?.toInt()?.let { params["aType"] = it }
                params["listType"] = 9
                item.fee_duration?.toInt()?.let { params["freeDuration"] = it }
                params["isWeekly"] = true
            }.callSync()

        // The icon is appended only when the call succeeds with data, which is then used as a
        // Drawable. It is 18dp high and scaled by its aspect ratio, so a ratio of 2.0 gives 36dp ×
        // 18dp.
        if (call.isSuccess && call.data != null) {
            binding.categoryView.append(" ")
            // Appends the returned icon after the title, 18dp high and scaled to its aspect ratio
            binding.categoryView.appendSpan(
                "clc",
                null,
                call.data!! as Drawable,
                DimensionUtils.dp2px(18 * getAspectRatio(call.data!! as Drawable)).toInt(),
                DimensionUtils.dp2px(18).toInt()
            )
        }
        // The read list comes from the News component. Articles whose id is in it get the selected
        // colour; `onItemClick` applies the same colour directly after marking an article read.
        val list = ComponentBus.with("News", "getNewsListItemReadList")
            .callSync().data!! as Iterable<String?>
        binding.categoryView.setTextColor(if (list.contains(item.id)) WeeklyDetailViewModel.selectedColor else WeeklyDetailViewModel.normalColor)
        // Reset on every bind so the listener captures this bind's position and item.
        binding.root.setOnClickListener {
            onItemClick(binding, position, item)
        }
        setAudioLayout(binding, item, detailInfo.showList, position)
    }

    private fun setAudioLayout(
        binding: WeeklyDetailIndexBinding2,
        bean: ArticleBean,
        list: List<ArticleBean>,
        position: Int
    ) {
        // Launched on the main dispatcher in the application scope, so these view changes run
        // after `convert` returns rather than inside it.
        App.applicationScope.launch(Dispatchers.Main) {
            // The row's observer of the article it showed before goes first, so a recycled row
            // follows only its current article.
            (binding.audioLayout.tag as? Pair<LiveData<Pair<Int, Bundle?>>, Observer<Pair<Int, Bundle?>>>)
                ?.let { (data, observer) -> data.removeObserver(observer) }
            binding.audioLayout.tag = null
            // Only `audioStatus` "2" gets audio controls. Any other status hides them with no
            // observer attached and no click listener set.
            if (bean.audioStatus != "2") {
                binding.audioLayout.visibility = View.GONE
                return@launch
            }
            binding.audioLayout.visibility = View.VISIBLE
            // Resets to the idle look before any play event arrives, since the recycled row may
            // still show another article's playing state.
            binding.playIcon.setBackgroundResource(R.drawable.weekly_audio_list_play_layer)
            Glide.with(AppUtils.appContext).asDrawable()
                .load(R.drawable.weekly_audio_play_icon)
                .into(binding.playStateImage)
            // The LiveData may be null. In that case the row keeps its idle icon, but the click
            // listener below is still set.
            val callback = ComponentBus.with("Audio", "getPlayStateCallback")
                .call()
                .data as LiveData<Pair<Int, Bundle?>>?
            callback?.let {
                val observer = Observer<Pair<Int, Bundle?>> { playEvent ->
                    onPlayStateChanged(binding, bean, playEvent)
                }
                // Tied to `lifecycleOwner`, so the observer is also dropped when that owner is
                // destroyed.
                it.observe(lifecycleOwner, observer)
                // Read back and removed at the start of the next `setAudioLayout` for this row.
                binding.audioLayout.tag = it to observer
            }

            binding.audioLayout.setOnClickListener { view: View ->
                onPlaylistClick(list, position, view)
            }
        }
    }

    /**
     * Events without a Bundle are ignored. Event 4 always resets the row to idle, and events other
     * than 0, 2, 11 and 4 leave it unchanged.
     */
    private fun onPlayStateChanged(binding: WeeklyDetailIndexBinding2, bean: ArticleBean, m: Pair<Int, Bundle?>) {
        val bundle = m.second ?: return
        val requestBuilder: RequestBuilder<*>
        val drawableId: Int
        when (m.first) {
            0, 2, 11 -> {
                // Only the article matching `currentMediaId` reflects the play state; every other
                // row is reset to idle. For example, event 2 with a matching id and `playState` 1
                // shows the active layer and the animated GIF.
                if (bean.id == bundle.get("currentMediaId")) {
                    when (bundle.get("playState")) {
                        0 -> {
                            binding.playIcon.setBackgroundResource(R.drawable.weekly_audio_list_play_layer)
                            requestBuilder = Glide.with(AppUtils.appContext).asDrawable()
                            drawableId = R.drawable.weekly_audio_play_icon
                        }
                        1 -> {
                            binding.playIcon.setBackgroundResource(R.drawable.weekly_audio_list_active_layer)
                            requestBuilder = Glide.with(AppUtils.appContext).asGif()
                            drawableId = R.drawable.weekly_audio_playing_icon
                        }
                        2 -> {
                            binding.playIcon.setBackgroundResource(R.drawable.weekly_audio_list_active_layer)
                            requestBuilder = Glide.with(AppUtils.appContext).asDrawable()
                            drawableId = R.drawable.weekly_audio_play_icon
                        }
                        else -> return
                    }
                } else {
                    binding.playIcon.setBackgroundResource(R.drawable.weekly_audio_list_play_layer)
                    requestBuilder = Glide.with(AppUtils.appContext).asDrawable()
                    drawableId = R.drawable.weekly_audio_play_icon
                }
            }
            4 -> {
                binding.playIcon.setBackgroundResource(R.drawable.weekly_audio_list_play_layer)
                requestBuilder = Glide.with(AppUtils.appContext).asDrawable()
                drawableId = R.drawable.weekly_audio_play_icon
            }
            else -> return
        }
        // Every branch that does not return assigns both the builder and the resource, so this
        // load always has them.
        requestBuilder.load(drawableId).into(binding.playStateImage)
    }

    /**
     * Builds the playlist from the whole list in order, keeping only articles with a non-blank id
     * and `audioStatus` "2". `index` is the tapped article's place in that filtered list: for
     * items [audio, text, audio], tapping position 2 gives index 1.
     */
    private fun onPlaylistClick(list: List<ArticleBean>, position: Int, view: View) {
        App.applicationScope.launch {
            var index = -1
            val audioList = arrayListOf<ArrayMap<String, Any?>>()
            list.forEach {
                if (!it.id.isNullOrBlank()) {
                    if (it.audioStatus == "2") {
                        val map = ArrayMap<String, Any?>()
                        map["id"] = it.id
                        map["audio_title"] = it.title
                        map["audio_image_url"] = it.audio_image_url
                        map["source_id"] = it.source_id
                        map["web_url"] = it.web_url
                        map["aType"] = it.aType
                        // When `article_type` is null, the `!!` throws, the exception is
                        // swallowed, and the key is left out of the map.
                        try {
                            map["article_type"] = it.article_type!!
                        } catch (e: Exception) {
                        }
                        map["audioIsCheckAuth"] = it.audioIsCheckAuth
                        map["productCodeList"] = it.product_code
                        map["categoryId"] = it.category_id
                        map["tabFrom"] = "weekly"
                        map["appChannel"] = it.category_name
                        map["impPosition"] = "list_weekly"
                        map["index"] = it.index
                        map["sessionId"] = IdGenerator.sessionId
                        map["source_session_id"] = it.record_id
                        audioList.add(map)
                    }
                }
            }
            // The loop does not stop at the first hit, so with duplicate ids the last match wins.
            for (i in audioList.indices) {
                if (audioList[i]["id"] == list[position].id) {
                    index = i
                }
            }

            KeyStore.putString("audio_open_type", "2") // 这个是记录audio 入口信息
            // When the tapped article is not in the playlist nothing plays, though
            // `audio_open_type` has already been written.
            if (index != -1) {
                ComponentBus.with("Audio", "playAudioList").apply {
                    params["index"] = index
                    params["listId"] = "周刊"
                    list[position].category_id?.let { params["categoryId"] = it }
                    list[position].category_name?.let { params["categoryName"] = it }
                    // The whole filtered list is sent as one JSON array, with `index` choosing
                    // where playback starts.
                    params["audioJson"] = JsonUtils.toJson(audioList.toArray()).toString()
                }
                    .apply {
                        // The player receives the fragment manager of the activity currently held
                        // by `ActivityTracker`.
                        val activity = ActivityTracker.currentActivity.get() as FragmentActivity
                        activity.supportFragmentManager.let {
                            params["fragmentManager"] = it
                        }
                    }
                    .call()
            }
        }
    }

    /**
     * Four effects in order: a statistics record is saved on the Default dispatcher, the article
     * is marked read synchronously, the title is recoloured, and then the delegate's callback
     * receives the position.
     */
    private fun onItemClick(binding: WeeklyDetailIndexBinding2, position: Int, bean: ArticleBean) {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            val article = detailInfo.showList[position]
            val weeklyInfo = detailInfo.magazine
            // A magazine without an id falls back to "", so the statistics record is still built.
            val id = weeklyInfo?.id ?: ""
            val json = WeeklyUtils.buildDislikeParams(article, id, 3, 0)
            ComponentBus.with("Statistics", "saveWeBankCensusSuspend").apply {
                params["weBankBean"] = json
            }.call()
        }
        bean.id?.let { id ->
            ComponentBus.with("News", "addNewsListItemRead").apply {
                params["id"] = id
            }.callSync()
        }
        // Recolours at once instead of waiting for the next bind to read the updated read list.
        binding.categoryView.setTextColor(WeeklyDetailViewModel.selectedColor)
        callback.invoke(position)
    }
}
