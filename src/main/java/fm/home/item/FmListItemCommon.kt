/*
 * Renders a plain FM audio row in a multi-type list and wires up its two tap targets. The adapter
 * uses isForItemType to pick this delegate for every item that is not a banner, title, channel or
 * subject row. onHolderCreated attaches a data binding once per holder, and onBindHolder fetches
 * it to fill the title and cover icon from the audio state. Tapping the icon either toggles
 * playback or logs an event and starts a playlist built from the adapter's current data. Tapping
 * the content opens a column or article page, and every bus call runs in the lifecycle owner's
 * coroutine scope.
 */
package fm.home.item

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.app.Activity
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.audio.tracking.AudioTrackingJson
import app.binding2.FmListItemCommonBinding
import app.device.IconTextHelper
import app.generated2.DrawableIds
import app.generated2.LayoutIds
import app.generated2.StringRes
import app.generated2.ViewIds
import app.json.ConnectionState
import app.json.NetworkMonitor
import app.util.ActivityTracker
import app.util.AppUtils
import app.util.KeyStore
import app.util.ToastUtils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_fm.home.FmHomeListFragment
import kotlinx.coroutines.launch

class FmListItemCommon(
    private val lifecycleOwner: LifecycleOwner,
    val fragment: FmHomeListFragment
) : ItemDelegate2<FmInfoOptions> {

    /**
     * Prefix of the playlist id sent to the audio component; an audio with id 42 yields
     * "fm_home_id_42".
     */
    private val pageTag = "fm_home"

    @Override
    override fun onHolderCreated(adapter: MultiTypeAdapter<FmInfoOptions>, holder: ItemViewHolder) {
        // The binding is created once here and stored on the view, and onBindHolder retrieves it
        // with getBinding, so a view never bound here skips all bind work. Setting the lifecycle
        // owner lets LiveData-backed layout expressions update while the owner is active.
        DataBindingUtil.bind<FmListItemCommonBinding>(holder.itemView)?.apply {
            lifecycleOwner = this@FmListItemCommon.lifecycleOwner
        }
    }

    @Override
    override fun getItemLayoutId() = LayoutIds.fm_list_item_common

    @Override
    override fun isForItemType(item: FmInfoOptions, position: Int): Boolean {
        // Acts as the fallback row type: any item not flagged as banner, title, channel or subject
        // lands here, including items with isAd set, since that flag is not checked.
        return item.audioInfo.run { !isBanner && !isTitle && !isChannel && !isSubject }
    }

    @Override
    override fun onBindHolder(
        adapter: MultiTypeAdapter<FmInfoOptions>,
        holder: ItemViewHolder,
        item: FmInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<FmListItemCommonBinding>(holder.itemView)?.apply {
            // The item is refreshed before it becomes the view model, and executePendingBindings
            // runs at the end, so this pass shows the refreshed values immediately.
            item.updateCollected()
            item.updateDivider(adapter, position)
            setItemViewModel(item)
            with(item.audioInfo) {
                IconTextHelper.setTextWithIcon(
                    this@apply.titleView,
                    this.title,
                    this.aType,
                    this.feeDuration
                )

                val image = holder.itemView.findViewById<ImageView>(ViewIds.cover_img)
                // The cover icon follows the playback state: 1 shows the animated GIF, 2 the
                // paused image, and any other value the failure/play image.
                when (this.state) {
                    1 -> {
                        // Glide is given the application context, so these loads are tied to the
                        // application lifecycle rather than the fragment's.
                        Glide.with(AppUtils.appContext)
                            .asGif()
                            .load(DrawableIds.anim_loading_play)
                            .into(image)
                    }
                    2 -> {
                        Glide.with(AppUtils.appContext)
                            .asBitmap()
                            .load(DrawableIds.ic_loading_pause)
                            .into(image)
                    }
                    else -> {
                        Glide.with(AppUtils.appContext)
                            .asBitmap()
                            .load(DrawableIds.failure_play)
                            .into(image)
                    }
                }
            }
            iconView.setOnClickListener {
                with(item.audioInfo) {
                // For states 1 and 2 the tap only toggles playback through the bus. Any other
                // state first logs a statistics event with this audio's title and article id, then
                // starts a new playlist from this row.
                when (this.state) {
                    1, 2 -> {
                        this@FmListItemCommon.lifecycleOwner.lifecycleScope.launch {
                            ComponentBus.with("Audio", "playOrPause").call()
                        }
                    }
                    else -> {
                        this@FmListItemCommon.lifecycleOwner.lifecycleScope.launch {
                            ComponentBus.with("Statistics", "event").apply {
                                params["eventId"] = "hometodayPlayFM"
                                params["map"] = LinkedHashMap<String, Any?>().apply {
                                    put("articleTitle_var", this@with.title)
                                    put("articleId_var", this@with.articles_id)
                                    put("articleChannelName_var", "今日值得听")
                                    put("articleChannelId_var", "101384648")
                                }
                            }.call()

                            KeyStore.putString("audio_open_type", "3")
                            ComponentBus.with("Audio", "playAudioList").apply {
                                params["listId"] = pageTag + "_id_" + this@with.id
                                adapter.getData()[0].audioInfo.bannerList?.filter { !it.isAd }
                                // Playlist candidates are the adapter's rows that are plain audio
                                // entries (not banner, subject, channel, ad or title) with
                                // audioStatus "2", kept in adapter order.
                                val filteredList = adapter.getData()
                                    .filter { !it.audioInfo.isBanner && !it.audioInfo.isSubject && !it.audioInfo.isChannel && !it.audioInfo.isAd && !it.audioInfo.isTitle && it.audioInfo.audioStatus == "2" }
                                    .map { it.audioInfo }
                                // Example: with candidates [A, B, C, D] and a tap on C, index is
                                // 2, realList is [C, D], and playback starts at position 0, which
                                // is C. If the tapped audio is not among the candidates, index is
                                // -1 and the whole candidate list is sent.
                                val index = filteredList.indexOfFirst { it.id == this@with.id }
                                // the playlist starts at the clicked audio
                                val realList = if (index > 0) filteredList.drop(index) else filteredList
                                params["index"] = 0
                                params["audioJson"] = AudioTrackingJson.toAudioListJson(realList)
                                // requireContext needs the fragment to be attached when this
                                // coroutine runs.
                                params["context"] = fragment.requireContext()
                                params["fragmentManager"] = fragment.childFragmentManager
                            }.call()
                        }
                    }
                }}
            }
            contentLayout.setOnClickListener {
                // With no connection the tap only shows a toast; any other NetworkMonitor value
                // goes on to navigation.
                if (NetworkMonitor.value == ConnectionState.Disconnected) {
                    ToastUtils.showToast(fragment.getString(StringRes.component_fm_net_fail))
                } else {
                    this@FmListItemCommon.lifecycleOwner.lifecycleScope.launch {
                        // The column page is chosen only when category_id is non-empty and
                        // article_type is 100, and its columnId comes from sourceCategoryId, not
                        // category_id. Every other case, such as article_type 100 with an empty
                        // category_id, goes to the router.
                        if (!(item.audioInfo.category_id.isNullOrEmpty()) && item.audioInfo.article_type == 100) { // 专栏
                            ComponentBus.with("Fm", "showAudioColumnPage").apply {
                                params["columnId"] = item.audioInfo.sourceCategoryId
                            }.call()
                        } else { // 文章
                            ComponentBus.with("Router", "startPage").apply {
                                // The current activity is read from ActivityTracker at tap time,
                                // not when the row was bound.
                                params["activity"] = ActivityTracker.currentActivity.get() as Activity
                                params["id"] = item.audioInfo.id
                                params["url"] = item.audioInfo.webUrl
                                params["sourceId"] = item.audioInfo.sourceCategoryId
                                params["article_type"] = item.audioInfo.article_type
                                params["isHttp"] = 0
                            }.call()
                        }
                    }
                }
            }
            executePendingBindings()
        }
    }
}
