/*
 * Binds a list of AudioCommonInfo items into data-bound rows of an AudioChannelFragment, giving
 * each row binding the shared FmViewModel and fragment. A row click sends a playAudioList call
 * through ComponentBus with the clicked index and the whole list serialized to JSON. A tap on the
 * play icon opens an AudioChannelDialogFragment filled from that item. updatePlayState and
 * refreshListenProgress rewrite each item's state, percent and isListen fields from stored listen
 * records and then redraw the whole list.
 */
package app.appbar

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.audio.tracking.AudioTrackingJson
import app.binding2.AudioChannelBinding2
import app.device.IconTextHelper
import app.generated2.FmViewModel
import app.json.JsonUtils
import app.json.TypeToken
import app.util.DefaultHandler
import com.zenmenix.android.component_fm.channel.AudioChannelFragment
import com.zenmenix.android.component_fm.dialog.AudioChannelDialogFragment
import com.zenmenix.android.component_fm.info.AudioCommonInfo
import com.zenmenix.android.component_fm.info.AudioListenInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import cn.britelor.component_bus.ComponentBus
import kotlinx.coroutines.launch
import tracking.ClickTracker

/**
 * 音频频道列表数据适配器
 */
class AudioChannelAdapter(
    layoutId: Int,
    list: ArrayList<AudioCommonInfo>?,
    private val listId: String,
    private val viewModel: FmViewModel,
    val fragment: AudioChannelFragment
) :
    ItemBinder<AudioCommonInfo>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // The binding is created once per holder here, and onBindItem later fetches this same
        // binding with findBinding instead of binding again.
        val binding = DataBindingUtil.bind<AudioChannelBinding2>(holder.itemView)
        binding?.apply {
            itemViewModel = viewModel
            channelFragment = fragment
            // Using the view's lifecycle owner stops LiveData in the layout from updating once the
            // fragment's view is destroyed, even if the fragment itself lives on.
            lifecycleOwner = fragment.viewLifecycleOwner

            //item点击事件
            root.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                // bindingAdapterPosition is read at click time, not captured here, so the index
                // follows whatever item this recycled holder shows now; it can be NO_POSITION (-1)
                // while the holder is being removed.
                playAudio(holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * Uses the same serializer as playAudio, so callers get the JSON the player is sent.
     */
    fun getListJson():String {
        return AudioTrackingJson.toAudioCommonListJson(items)
    }

    /**
     * 音频频道列表 set DataBinding 数据
     */
    override fun onBindItem(holder: ItemViewHolder, item: AudioCommonInfo, position: Int) {
        DataBindingUtil.findBinding<AudioChannelBinding2>(holder.itemView)?.apply {
            setAudioCommonInfo(item)

            // aType and fee_duration are passed along with the text, so the helper can decide how
            // the title is shown.
            IconTextHelper.instance.setTextWithIcon(title, item.title, item.aType, item.fee_duration)


        // 格式化时间
            subtitle.text = viewModel.formatTime(item.timestamp * 1000L)
            cover.isVisible = if (item.audios == null) false else item.audios.audio_url.length == 0

            // The listener is replaced on every bind, so the dialog always uses the item now bound
            // to this row, not one from an earlier bind.
            playIcon.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                AudioChannelDialogFragment().apply {
                    albumId = item.id
                    channelId = item.title
                    pageType = item.article_type //内容类型
                    sourceId = item.source_id //来源id
                    tags = item.product_code
                    relatedTags = item.fee_content_id
                    productId = item.isFree
                    title = item.need_login
                    contentType = item.category_id
                    shareUrl = item.pics
                    author = item.web_url
                    appId = item.app_id //应用id
                    itemCount = 0
                }.show(fragment.childFragmentManager,"AudioChannelDialogFragment")
            }
        }
    }

    fun playAudio(index: Int) {
        // Running in the fragment's lifecycleScope cancels the call once the fragment is
        // destroyed; requireContext throws if the fragment is detached.
        fragment.lifecycleScope.launch {
            ComponentBus.with("Audio", "playAudioList").apply {
                params["index"] = index
                params["listId"] = listId
                // The list is serialized afresh on each click, so it matches the items at that
                // moment, and index picks the clicked entry in it.
                params["audioJson"] = AudioTrackingJson.toAudioCommonListJson(items)
                params["context"] = fragment.requireContext()
                params["fragmentManager"] = fragment.childFragmentManager
            }.call()
        }
    }

    /**
     * Any item whose id equals currentMediaId gets state, and every other item is reset to 0.
     */
    fun updatePlayState(currentMediaId: String, state: Int) {
        items.forEachIndexed { index, audio ->
            if (currentMediaId == audio.id) {
                audio.state = state
            } else {
                audio.state = 0
            }

            // Listen records are stored per item under audio_<id>, and a missing key returns the
            // empty default, which leaves percent and isListen unchanged.
            val key = "audio_${audio.id}"
            DefaultHandler.instance.getString(key, "").let { value ->
                if (value.isNotEmpty()) {
                    // The anonymous TypeToken subclass keeps the AudioListenInfo type for the JSON
                    // adapter, and a null type or a null parse result also leaves the item
                    // untouched.
                    val type = object : TypeToken<AudioListenInfo>() {}.type
                    val info = if (type != null) {
                        JsonUtils.instance.gson.adapter<AudioListenInfo>(type).fromJson(value) as AudioListenInfo?
                    } else null
                    if (info != null) {
                        // Multiplying before dividing keeps small ratios from dropping to 0, e.g.
                        // progress 45 of duration 300 gives 45*100/300 = 15.
                        audio.percent = (info.progress * 100 / info.duration).toInt()
                        // Progress of at least 1 percent counts as listened.
                        audio.isListen = audio.percent >= 1
                    }
                }
            }
        }
        // The whole list is redrawn because the loop may have changed any item.
        notifyDataSetChanged()
    }

    /**
     * Does the same listen-progress refresh as updatePlayState, but resets every item's state to
     * 0, so no row keeps a play state.
     */
    fun refreshListenProgress() {
        items.forEachIndexed { index, audio ->
            audio.state = 0
            val key = "audio_${audio.id}"
            DefaultHandler.instance.getString(key, "").let { value ->
                if (value.isNotEmpty()) {
                    val type = object : TypeToken<AudioListenInfo>() {}.type
                    val info = if (type != null) {
                        JsonUtils.instance.gson.adapter<AudioListenInfo>(type).fromJson(value) as AudioListenInfo?
                    } else null
                    if (info != null) {
                        audio.percent = (info.progress * 100 / info.duration).toInt()
                        audio.isListen = audio.percent >= 1
                    }
                }
            }
        }
        notifyDataSetChanged()
    }
}
