/*
 * Binds played-history entries (PlayedAudio) into list rows and starts playback of the whole list
 * through the component bus. Click handling is attached once per holder when it is created, while
 * onBindItem refreshes row content from each item's cmsArticles. updatePlayState and
 * resetPlayStates change those audio objects in place. They set the play state and a listened
 * percentage read from JSON stored under "audio_<id>", then redraw every row with
 * notifyDataSetChanged, so onBindItem sees the new values.
 */
package playlist.history

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.audio.tracking.AudioTrackingJson
import app.binding2.PlayedAudioItemBinding
import app.device.IconTextHelper
import app.generated2.FmViewModel
import app.generated2.StringRes
import app.json.JsonUtils
import app.util.AppUtils
import app.util.DefaultHandler
import app.util.ToastUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.info.AudioInfo
import com.zenmenix.android.component_fm.info.AudioListenInfo
import com.zenmenix.android.component_fm.playlist.info.PlayedAudio
import com.zenmenix.android.component_fm.playlist.pager.history.HistoryPlayedFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker
import kotlinx.coroutines.launch

class HistoryPlayedAdapter(
    layoutId: Int,
    playedAudioList: MutableList<PlayedAudio>?,
    private val listId: String,
    private val viewModel: FmViewModel,
    private val fragment: HistoryPlayedFragment
) : ItemBinder<PlayedAudio>(layoutId, playedAudioList) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<PlayedAudioItemBinding>(holder.itemView)
        binding?.apply {
            this.viewModel = this@HistoryPlayedAdapter.viewModel
            this.lifecycleOwner = fragment.viewLifecycleOwner
            root.setOnClickListener {
                ClickTracker.onClick(it)
                VdsAgent.lambdaOnClick(it)
                // bindingAdapterPosition is negative when the holder is no longer bound to an
                // item, so the guard stops items[...] from being read with an invalid index.
                if (holder.bindingAdapterPosition < 0) return@setOnClickListener
                // Only entries whose cmsArticles.status is exactly 2 can be played; any other
                // status shows the invalid-item toast and does nothing more.
                if (items[holder.bindingAdapterPosition].cmsArticles.status != 2) {
                    ToastUtils.show(AppUtils.getAppContext().getString(StringRes.component_fm_invalid_tips))
                    return@setOnClickListener
                }
                playAudio(holder.bindingAdapterPosition)
            }
        }
    }

    fun getFragment() = fragment

    fun updatePlayState(currentMediaId: String, state: Int) {
        items.forEachIndexed { index, item ->
            val audio = item.cmsArticles
            // The id is compared in its string form because the media id arrives as a String; each
            // matching item gets the new state and all others are reset to 0.
            if (currentMediaId == audio.id.toString()) {
                audio.state = state
            } else {
                audio.state = 0
            }
            val audioListenInfoJson =
                DefaultHandler.getString("audio_" + audio.id, "")
            // With no stored progress the item's percent and isListen keep their previous values.
            if (audioListenInfoJson.isNotEmpty().not()) return@forEachIndexed
            val audioListenInfo = JsonUtils.toObject<AudioListenInfo>(audioListenInfoJson)
            if (audioListenInfo != null) {
                // Example: progress 30000 and duration 120000 give 30000*100/120000 = 25, so
                // percent is 25 and isListen is true; progress 1000 gives about 0.83, which toInt
                // truncates to 0, so isListen is false.
                audio.percent = (audioListenInfo.progress * 100 / audioListenInfo.duration).toInt()
                audio.isListen = audio.percent >= 1
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindItem(holder: ItemViewHolder, item: PlayedAudio, position: Int) {
        val binding = DataBindingUtil.findBinding<PlayedAudioItemBinding>(holder.itemView)
        if (binding != null) {
            binding.setPlayedAudio(item)
            val audio = item.cmsArticles
            IconTextHelper.setTextWithIcon(binding.titleText,
                audio.title,
                audio.aType,
                audio.fee_duration)
            viewModel.loadCoverImage(audio.state, binding.playIcon)
            // Applies the bindings immediately rather than on the next frame, so a recycled row
            // does not briefly show the previous item's data.
            binding.executePendingBindings()
        }
    }

    /**
     * 播放列表中指定位置的音频
     *
     */
    fun playAudio(index: Int) {
        // Launching in the fragment's lifecycleScope cancels the bus call if the fragment is
        // destroyed first.
        fragment.lifecycleScope.launch {
            ComponentBus.with("Audio", "playAudioList").apply {
                params["index"] = index
                params["listId"] = listId
                // The whole history is sent as the queue, and index selects the entry to start
                // from.
                val audioInfoList = items.mapTo(ArrayList<AudioInfo>()) { it.cmsArticles }
                params["audioJson"] = AudioTrackingJson.toAudioInfoListJson(audioInfoList)
                params["context"] = fragment.requireContext()
                params["fragmentManager"] = fragment.childFragmentManager
                call()
            }
        }
    }

    /**
     * 重置播放记录播放状态
     *
     */
    fun resetPlayStates() {
        items.forEachIndexed { index, item ->
            val audio = item.cmsArticles
            // Unlike updatePlayState, this sets every item's state to 0 with no matching step.
            audio.state = 0
            val audioListenInfoJson =
                DefaultHandler.getString("audio_" + audio.id, "")
            if (audioListenInfoJson.isNotEmpty().not()) return@forEachIndexed
            val audioListenInfo = JsonUtils.toObject<AudioListenInfo>(audioListenInfoJson)
            if (audioListenInfo != null) {
                audio.percent = (audioListenInfo.progress * 100 / audioListenInfo.duration).toInt()
                audio.isListen = audio.percent >= 1
            }
        }
        notifyDataSetChanged()
    }
}
