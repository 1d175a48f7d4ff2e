/*
 * Renders article rows that have no leading picture in a data-bound list. initHolder binds each
 * row view once, and bindItem then fills that binding with the article, the category header, the
 * title with its bus-supplied icon and the read-state colour. bindItem hands off to
 * setAudioLayout, which keeps one play-state observer per row in bottomLayout.tag and sends each
 * playback event to AudioLayoutCoroutine.onPlayStateChanged. Row clicks go through onItemClick,
 * which records statistics, marks the article read and passes the adapter position to the
 * constructor callback. Audio-row clicks build a playlist and start playback through the component
 * bus.
 */
package weekly.delegate

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import adapters.appendSpan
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
import app.App
import app.device.IdGenerator
import app.json.JsonUtils
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.KeyStore
import app.weekly.CommentLauncher
import app.weekly.WeeklyDetailViewModel
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailIndexFragment
import com.zenmenix.android.component_weekly.info.ArticleBean
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import transition.MyTransitionFactory
import weekly.R
import weekly.WeeklyUtils
import weekly.databinding.WeeklyDetailBaseBinding

/**
 * Relies on detailInfo.showList being indexed like the adapter positions, because the header logic
 * and the click statistics read neighbours and items from it by position.
 */
class WeeklyDetailItemDelegateOnlyText(
    private val viewModel: CommentLauncher,
    private val detailInfo: WeeklyDetailInfo,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: WeeklyDetailIndexFragment,
    private val callback: (Int) -> Unit
) : ItemDelegate2<ArticleBean> {
    private val transitionOptions = BitmapTransitionOptions.with(BitmapTransitionFactory(MyTransitionFactory()))
    private val layoutId: Int = R.layout.weekly_detail_base

    /**
     * Binding once per holder here is what lets DataBindingUtil.getBinding in bindItem return a
     * non-null binding; flushing immediately applies the layout's initial expressions.
     */
    override fun initHolder(adapter: MultiTypeAdapter<ArticleBean>, holder: ItemViewHolder) {
        val binding: WeeklyDetailBaseBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.executePendingBindings()
    }

    /**
     * Width divided by height, e.g. a 36x18 drawable gives 2.0, used to scale the title icon's
     * width against its fixed 18sp height.
     */
    fun getAspectRatio(drawable: Drawable): Float {
        return (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight)
    }

    /**
     * Matches when pics is null or its first "#"-separated entry is empty, so "#a.jpg" matches
     * while "a.jpg#b.jpg" does not.
     */
    override fun isForItemType(item: ArticleBean, position: Int): Boolean {
        return item.pics == null || TextUtils.isEmpty(item.pics!!.split("#").toTypedArray()[0])
    }

    override fun getItemLayoutId(): Int {
        return layoutId
    }

    override fun bindItem(
        adapter: MultiTypeAdapter<ArticleBean>,
        holder: ItemViewHolder,
        item: ArticleBean,
        i: Int
    ) {
        // If the holder was never bound in initHolder this is null and the row is left untouched.
        DataBindingUtil.getBinding<WeeklyDetailBaseBinding>(holder.itemView)?.apply {
            //设置ViewModel
            setPresenter(this@WeeklyDetailItemDelegateOnlyText.viewModel)
            setArticle(item)
            setFragment(this@WeeklyDetailItemDelegateOnlyText.fragment)
            // Applies the binding expressions now, before the manual visibility and colour changes
            // below are made.
            executePendingBindings()

            // The category header is shown on the first item and wherever the category changes
            if(item.category_name?.isNotEmpty() == true) {
                // The first row shows the header without either divider.
                if (i == 0) {
                    contentLayout.visibility = View.VISIBLE
                    titleView.setTextColor(Color.parseColor("#ffffff"))
                    secondDivider.visibility = View.GONE
                    firstDivider.visibility = View.GONE
                } else {
                    // A null category_id always starts a new header; otherwise the id is compared
                    // with the previous showList entry, which assumes i >= 1 indexes the same
                    // list.
                    if ((item.category_id == null || item.category_id != detailInfo.showList.get(i-1).category_id)) {
                        contentLayout.visibility = View.VISIBLE
                        titleView.setTextColor(Color.parseColor("#f8ad18"))
                        titleView.setBackgroundColor(Color.parseColor("#00000000"))
                        firstDivider.visibility = View.VISIBLE
                        secondDivider.visibility = View.VISIBLE
                    } else {
                        // Same category as the row above, so the header is hidden.
                        contentLayout.visibility = View.GONE
                    }
                }
            } else {
                // A null or empty category name hides the header whatever the position.
                contentLayout.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(item.summary)) {
                summaryView.visibility = View.VISIBLE
            } else {
                summaryView.visibility = View.GONE
            }
            // categoryView carries the article title, not the category name.
            this.categoryView.text = item.title
            // Synchronous bus call; aType and freeDuration are only added when the fields are
            // non-null, while listType 9 and isWeekly are always sent.
            val res = ComponentBus.with("AddTitleIcon", "execute").apply {
                item.aType?.toInt()?.let {
                    params["aType"] = it
                }
                params["listType"] = 9
                item.fee_duration?.toInt()?.let {
                    params["freeDuration"] = it
                }
                params["isWeekly"] = true
            }.callSync()
            // Only a successful call with data adds the icon; the data is then cast to Drawable.
            if (res.isSuccess && res.data != null) {
                this.categoryView.run {
                    append(" ")
                    val drawable = res.data as Drawable

                    // The span is 18sp high and 18sp times the aspect ratio wide, e.g. a ratio of
                    // 2.0 gives 36sp, both converted to pixels.
                    appendSpan("clc", null, drawable,
                        DimensionUtils.spToPx(18 * getAspectRatio(res.data as Drawable)).toInt(),
                        DimensionUtils.intSpToPx(18).toInt()
                    )
                }
            }
            // The read list from the bus is asserted non-null, and the article counts as read when
            // its id is contained in it by equality.
            val isNewsRead =
                (ComponentBus.with("News", "getNewsListItemReadList").callSync().data!! as Iterable<Any?>).contains(
                    item.id
                )
            this.categoryView.setTextColor(
                if(isNewsRead) {
                    WeeklyDetailViewModel.selectedColor
                } else {
                    WeeklyDetailViewModel.normalColor
                }
            )

            // The listener captures the position i from this bind.
            this.root.setOnClickListener { onItemClick(this, i, item, it) }

            // A copy of showList is passed, so the audio click sees the list as it was at bind
            // time.
            setAudioLayout(this,item, detailInfo.showList.toMutableList(),i)
        }
    }

    /**
     * Runs in this order: statistics go out in the background, the article is marked read
     * synchronously, the title turns to the read colour without a rebind, and then the callback
     * gets the position.
     */
    private fun onItemClick(
        binding: WeeklyDetailBaseBinding,
        position: Int,
        bean: ArticleBean,
        view: View
    ) {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            // Builds the statistics from showList at position rather than from bean; a missing
            // magazine or magazine id falls back to an empty id.
            val dislikeBean = WeeklyUtils.buildDislikeParams(detailInfo.showList[position],detailInfo.magazine?.id?:"",3,0)
            ComponentBus.with("Statistics", "saveWeBankCensusSuspend").apply {
                params["weBankBean"] = dislikeBean
            }.call()
        }
        // Articles without an id are never recorded as read.
        bean.id?.let { id ->
            ComponentBus.with("News", "addNewsListItemRead").apply {
                params["id"] = id
            }.callSync()
        }

        binding.categoryView.setTextColor(WeeklyDetailViewModel.selectedColor)
        callback(position)
    }


    /**
     * Stateless helpers; every method takes the binding, bean or list it works on as arguments.
     */
    private class AudioLayoutCoroutine {
        companion object {
            /**
             * m.first is the event code and m.second its bundle; events without a bundle are
             * ignored.
             */
            fun onPlayStateChanged(
                binding: WeeklyDetailBaseBinding,
                bean: ArticleBean,
                m: Pair<Number, Bundle?>
            ) {
                m.second?.let { bundle ->
                    when (m.first.toInt()) {
                        // If the bundle's currentMediaId differs from this article or playState is
                        // 0, the row shows the idle play icon. The same article in state 1 shows
                        // the animated GIF with the pause background, and state 2 shows the static
                        // icon with the pause background. Any other state leaves the row
                        // unchanged.
                        0, 2 ,11-> {
                            var requestBuilder: RequestBuilder<*>
                            var resId = 0
                            val state = bundle.get("playState")
                            if (bean.id != (bundle.get("currentMediaId")) || state == 0) {
                                requestBuilder = Glide.with(AppUtils.getAppContext()).asBitmap()
                                resId = R.drawable.ic_play
                                binding.shareImage.setBackgroundResource(R.drawable.ic_weekly_play_back)
                            } else if (state == 1) {
                                requestBuilder = Glide.with(AppUtils.getAppContext()).asGif()
                                resId = R.drawable.play_statrt
                                binding.shareImage.setBackgroundResource(R.drawable.ic_weekly_pause)
                            } else if (state == 2) {
                                requestBuilder = Glide.with(AppUtils.getAppContext()).asBitmap()
                                resId = R.drawable.ic_play
                                binding.shareImage.setBackgroundResource(R.drawable.ic_weekly_pause)
                            } else {
                                return
                            }
                            requestBuilder.load(resId).into(binding.backImage)
                        }

                        // Code 4 resets every observing row to idle regardless of media id; codes
                        // not listed are ignored.
                        4 -> {
                            binding.shareImage.setBackgroundResource(R.drawable.ic_weekly_play_back)
                            Glide.with(AppUtils.getAppContext()).asBitmap().load(R.drawable.ic_play)
                                .into(binding.backImage)

                        }
                    }
                }
            }

            /**
             * Builds a playlist of items with a non-blank id and audioStatus "2" in list order,
             * then plays it from the clicked item.
             */
            fun onAudioClick(list: MutableList<ArticleBean>, position: Int, view: View) {
                App.getApplicationScope().launch {
                    var index = -1
                    val audioList = ArrayList<ArrayMap<String?, Any?>>()

                    for (bean in list) {
                        if (bean.id?.isBlank() == false && bean.audioStatus == "2") {
                            val arrayMap: ArrayMap<String?, Any?> = ArrayMap()
                            arrayMap["id"] = bean.id
                            arrayMap["audio_title"] = bean.title
                            arrayMap["audio_image_url"] = bean.audio_image_url
                            arrayMap["source_id"] = bean.source_id
                            arrayMap["web_url"] = bean.web_url
                            arrayMap["aType"] = bean.aType

                            // A null article_type throws on the assertion; the catch leaves the
                            // key absent rather than failing the click.
                            try {
                                arrayMap["article_type"] = bean.article_type!!
                            } catch (e: Exception) {

                            }
                            arrayMap["audioIsCheckAuth"] = bean.audioIsCheckAuth
                            arrayMap["productCodeList"] = bean.product_code



                            arrayMap["categoryId"] = bean.category_id
                            arrayMap["tabFrom"] = "weekly"
                            arrayMap["appChannel"] = bean.category_name
                            arrayMap["impPosition"] = "list_weekly"
                            arrayMap["index"] = bean.index
                            // A fresh session id is generated for every entry on every click.
                            arrayMap["sessionId"] = IdGenerator.newUniqueId()
                            arrayMap["source_session_id"] = bean.record_id
                            audioList.add(arrayMap)
                        }
                    }
                    // Maps the clicked list position into the filtered playlist, e.g. [A without
                    // audio, B, C] with C clicked at 2 gives playlist [B, C] and index 1; with
                    // duplicate ids the last match wins.
                    for (i in audioList.indices) {
                        if (audioList[i].get("id") == list[position].id) {
                            index = i
                        }
                    }
                    // This flag is stored even when the clicked item is not found.
                    KeyStore.put("audio_open_type", "2")

                    // Nothing is played when the clicked item is not in the playlist.
                    if (index != -1) {
                        ComponentBus.with("Audio", "playAudioList").apply {
                            params["index"] = index
                            params["listId"] = "周刊"
                            list[position].category_id?.let {
                                params["categoryId"] = it
                            }
                            list[position].category_name?.let {
                                params["categoryName"] = it
                            }


                            params["audioJson"] =
                                JsonUtils.toJson(audioList.toArray()).toString()
                            // Assumes the tracked current activity is a FragmentActivity.
                            params["fragmentManager"] =
                                (ActivityTracker.getCurrentActivity().get() as FragmentActivity).supportFragmentManager
                        }.call()
                    }
                }
            }
        }
    }


    /**
     * Runs on Main after bindItem returns. Items without audioStatus "2" hide bottomLayout.
     * Each call first removes the play-state observer that the row's previous bind added.
     */
    fun setAudioLayout(binding: WeeklyDetailBaseBinding, bean: ArticleBean, list: MutableList<ArticleBean>, position: Int) {
        App.getApplicationScope().launch(Dispatchers.Main){
        (binding.bottomLayout.tag as? Pair<LiveData<Pair<Number, Bundle?>>, Observer<Pair<Number, Bundle?>>>)
            ?.let { (data, observer) -> data.removeObserver(observer) }
        // Cleared so that, when no LiveData comes back below, the next bind has no stale observer
        // to remove.
        binding.bottomLayout.tag = null
        if (bean.audioStatus == "2") {
            binding.bottomLayout.visibility = View.VISIBLE
            // Resets the icons to idle first, because a recycled row may still show another
            // article's play state.
            binding.shareImage.setBackgroundResource(R.drawable.ic_weekly_play_back)
            Glide.with(AppUtils.getAppContext()).asBitmap().load(R.drawable.ic_play).into(binding.backImage)
            val result = ComponentBus.with("Audio", "getPlayStateCallback").call()

            (result.data as LiveData<Pair<Number, Bundle?>>?)?.let { liveData ->
                val observer = Observer<Pair<Number, Bundle?>> { playEvent ->
                    AudioLayoutCoroutine.onPlayStateChanged(binding, bean, playEvent)
                }
                // The observer is tied to lifecycleOwner, and LiveData hands it the latest value
                // once it is active, so the row catches up with the current play state.
                liveData.observe(lifecycleOwner, observer)
                // This stored pair is the only handle for removing the observer on the next bind;
                // without it, observers from recycled rows would pile up and repaint rows that now
                // show other articles.
                binding.bottomLayout.tag = liveData to observer
            }
            // The click uses the list copy and position captured in this bind.
            binding.bottomLayout.setOnClickListener {
                AudioLayoutCoroutine.onAudioClick(list, position, it)
            }
        } else {
            binding.bottomLayout.visibility = View.GONE
            // Clearing the listener keeps a recycled row from starting audio for an article that
            // has none.
            binding.bottomLayout.setOnClickListener(null)
        }
        }
    }
}
