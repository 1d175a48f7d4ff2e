/*
 * Renders a home-list row for channel items and turns taps on its icon into audio commands sent
 * over the component bus. initHolder binds the row layout once per holder and attaches an
 * AiItemHolder and the lifecycle owner. convert then fills that holder with the news and channel
 * lists, picks the icon from the audio state and wires the click. onPlayClick launches its bus
 * calls in the lifecycle owner's coroutine scope, so they are tied to that owner's lifecycle.
 */
package fm.home.item

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.audio.tracking.AudioTrackingJson
import app.binding2.ViewFlipperBinding
import app.generated2.DrawableIds
import app.generated2.LayoutIds
import app.util.AppUtils
import app.util.KeyStore
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_fm.home.FmHomeListFragment
import com.zenmenix.android.component_fm.home.info.ArticleInfo
import com.zenmenix.android.component_fm.home.info.AudioInfo
import kotlinx.coroutines.launch

class FmListItemAi(
    private val lifecycleOwner: LifecycleOwner,
    val fragment: FmHomeListFragment
) : ItemDelegate2<FmInfoOptions> {

    override fun getItemLayoutId(): Int = LayoutIds.fmListItemAi

    /**
     * Sent as the "listId" parameter when a list starts playing from this row.
     */
    private val listId = "fm_home_ai"

    override fun initHolder(adapter: MultiTypeAdapter<FmInfoOptions>, holder: ItemViewHolder) {

        // convert reads this binding back with getBinding, so the flipperItem set here is the one
        // it later fills.
        DataBindingUtil.bind<ViewFlipperBinding>(holder.itemView)?.let {
            it.flipperItem = AiItemHolder(it, lifecycleOwner)
            it.lifecycleOwner = lifecycleOwner
        }
    }

    /**
     * Only channel items are drawn by this delegate.
     */
    override fun isForItemType(item: FmInfoOptions, position: Int): Boolean {
        return item.audioInfo.isChannel
    }

    override fun convert(
        adapter: MultiTypeAdapter<FmInfoOptions>,
        holder: ItemViewHolder,
        item: FmInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<ViewFlipperBinding>(holder.itemView)?.let { binding ->
            binding.columnItem = item
            // The lists are only refreshed when initHolder managed to attach a flipperItem to this
            // binding.
            binding.flipperItem?.let {
                val audioInfo = item.audioInfo
                // At most the first two news entries are shown, e.g. five entries give two.
                audioInfo.newsFm?.let { list ->
                    it.showExclusiveList(list.take(2).toMutableList())
                }
                audioInfo.channelsList?.let { list ->
                    it.showChannelList(list.toMutableList())
                }
            }

            val audioInfo = item.audioInfo
            // Captured for the click handler; when newsFm is null, a tap in any state other than 1
            // or 2 does nothing.
            val list = audioInfo.newsFm

            val image = binding.icon
            val imageUrl = image

            val state = audioInfo.state

            // state 1 shows an animated icon, every other state a still one
            val request = if (state == 1) {
                Glide.with(AppUtils.getAppContext()).asDrawable()
            } else {
                Glide.with(AppUtils.getAppContext()).asDrawable()
            }

            // For example, state 1 gives iconPlaying, 2 gives iconPaused and 0 gives iconIdle.
            val resId = when (state) {
                1 -> DrawableIds.iconPlaying
                2 -> DrawableIds.iconPaused
                else -> DrawableIds.iconIdle
            }
            request.load(resId)
                .into(imageUrl)
            // The listener is set again on every bind, so a recycled row acts on its current
            // item's audio and list, not the earlier one's.
            image.setOnClickListener {
                onPlayClick(audioInfo, this, list, it)
            }
            // Applies columnItem at once, so a recycled row does not briefly show the previous
            // item.
            binding.executePendingBindings()
        }
    }

    companion object {

        /**
         * Kept in the companion and given the row delegate explicitly, so it reads that instance's
         * private lifecycleOwner and listId.
         */
        private fun onPlayClick(
            audioInfo: AudioInfo,
            listItem: FmListItemAi,
            list: List<ArticleInfo>?,
            view: View
        ) {
            with(listItem.lifecycleOwner.lifecycleScope) {
                // states 1 and 2 toggle the current audio, any other state starts the list
                when (audioInfo.state) {
                    1 -> {
                        launch {
                            ComponentBus.with("Audio", "playOrPause").call()
                        }
                    }
                    2 -> {
                        launch {
                            ComponentBus.with("Audio", "playOrPause").call()
                        }
                    }
                    else -> {
                        if (list != null) {
                            launch {
                                // Written inside the same coroutine before the call, so the open
                                // type is stored before playAudioList runs.
                                KeyStore.putString("audio_open_type", "3")
                                with(ComponentBus.with("Audio", "playAudioList")) {
                                    params.put("listId", listItem.listId)
                                    params.put("index", 0)
                                    params.put(
                                        "audioJson",
                                        AudioTrackingJson.toArticleListJson(audioInfo, list)
                                    )
                                    // requireContext throws if the fragment is no longer attached
                                    // when the coroutine runs.
                                    params.put("context", listItem.fragment.requireContext())
                                    params.put("fragmentManager", listItem.fragment.childFragmentManager)
                                    call()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
