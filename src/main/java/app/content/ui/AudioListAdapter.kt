/*
 * Binds a list of AudioInfo items to rows through data binding and gives every row the same
 * ContentViewModel. A tap on a row whose article_type is 100 opens the content container for that
 * item's id. The two refresh methods set each item's play state, restore its listened percentage
 * from JSON stored per item, and then redraw the whole list. Rows display whatever state and
 * percent those methods leave in the shared items.
 */
package app.content.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.binding3.AudioItemBinding
import app.json.JsonUtils
import app.json.TypeToken
import tracking.ClickTracker
import app.util.DefaultHandler
import com.zenmenix.android.component_content.ContentContainerActivity
import com.zenmenix.android.component_content.content.ContentFragment
import com.zenmenix.android.component_content.content.info.AudioInfo
import com.zenmenix.android.component_content.content.info.AudioListenInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import resolve.UrlResolveManager

class AudioListAdapter(
    layoutRes: Int,
    data: ArrayList<AudioInfo>?,
    val playListId:String,
    fragment: ContentFragment,
    private val viewModel: ContentViewModel
) : ItemBinder<AudioInfo>(layoutRes, data) {

    companion object {
        /**
         * The click lambda calls this helper, which looks the item up by the holder's position at
         * click time rather than using the item that was bound when the holder was created. Both
         * click trackers are notified before the position is checked.
         */
        private fun onItemClicked(adapter:AudioListAdapter, holder: ItemViewHolder, view: View) {
            ClickTracker.onViewClicked(view)
            VdsAgent.lambdaOnClick(view)
            val position = holder.bindingAdapterPosition
            // A negative position means the holder has no current adapter position, and indexing
            // items with it would throw.
            if (position < 0) return
            val info = adapter.items[position]
            if(info.article_type==100){
                ContentContainerActivity.startWithArticle(adapter.fragment.requireActivity(), UrlResolveManager.audioContent, info.id.toString(), null)
            }
        }

    }

    /**
     * The fragment is kept as a public property so that the companion's click helper can reach
     * requireActivity(), which throws if the fragment is detached when the tap happens.
     */
    val fragment=fragment

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // The binding is created once for each holder here, and onBindItem only looks it up. If
        // bind returns null, the row gets neither the view model nor the click listener.
        val binding = DataBindingUtil.bind<AudioItemBinding>(holder.itemView)
        binding?.viewModel = viewModel
        // 设置点击事件
        binding?.root?.setOnClickListener {
            onItemClicked(this,holder,it)
        }
    }

    override fun onBindItem(holder: ItemViewHolder, info: AudioInfo, position: Int) {
        // This finds the binding made in onViewHolderCreated. When there is none, the row silently
        // keeps its old content.
        DataBindingUtil.findBinding<AudioItemBinding>(holder.itemView)?.apply {
            this.audioInfo=info
        }
    }



    /**
     * 重置所有音频的播放状态
     */
    fun resetListenState() {
        items.forEachIndexed { index, audioInfo ->
            // 重置播放状态
            audioInfo.state = 0

            // 尝试恢复监听进度
            val audioId = "audio_${audioInfo.id}"
            // History is keyed per item as "audio_" plus the id, so id 42 reads audio_42. An empty
            // result means there is no history, and the item's percent and isListen keep their
            // previous values.
            val historyJson = DefaultHandler.getString(audioId, "")
            if (historyJson.isNotEmpty()) {
                val history = JsonUtils.fromJson<AudioListenInfo>(
                    object : TypeToken<AudioListenInfo>() {}.type!!,
                    historyJson
                )
                if (history != null) {
                    // For example, a progress of 30000 and a duration of 120000 give
                    // 30000*100/120000 = 25. isListen turns true once the percentage reaches 1.
                    audioInfo.percent = (history.progress * 100 / history.duration).toInt()
                    audioInfo.isListen = audioInfo.percent >= 1
                }
            }

        }
        // The whole list is redrawn because any row's state or percent may have changed.
        notifyDataSetChanged()
    }

    fun updatePlayingState(currentMediaId: String, playingState: Int) {
        // Every item whose id, as a string, equals currentMediaId gets playingState, and every
        // other item goes to 0. One call therefore marks the playing row and clears rows left over
        // from earlier playback. Progress is then restored exactly as in resetListenState.
        items.forEachIndexed { index, audioInfo ->
            if (currentMediaId == audioInfo.id.toString()) {
                // 当前音频，更新状态
                audioInfo.state = playingState
            } else {
                // 其他音频重置状态
                audioInfo.state = 0
            }

            // 尝试恢复监听进度
            val audioId = "audio_${audioInfo.id}"
            val historyJson = DefaultHandler.getString(audioId, "")
            if (historyJson.isNotEmpty()) {
                val history = JsonUtils.fromJson<AudioListenInfo>(
                    object : TypeToken<AudioListenInfo>() {}.type!!,
                    historyJson
                )
                if (history != null) {
                    audioInfo.percent = (history.progress * 100 / history.duration).toInt()
                    audioInfo.isListen = audioInfo.percent >= 1
                }
            }

        }
        notifyDataSetChanged()
    }
}
