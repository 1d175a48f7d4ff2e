/*
 * Binds list rows that play a video ad over a cover image, started either by a click on the card
 * or automatically in convert, with every start going through playVideo. The companion fields
 * playing and playingPosition are shared by all instances and rows, so a row starts only while
 * nothing is flagged as playing. convert uses the stored position to stop a video whose holder was
 * recycled for another item. resetPlayer and the player callbacks restore the cover and clear both
 * fields.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import adapters.setVisibleOrGone
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding5.VideoItemBinding
import app.json.NetworkMonitor
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.list.base.item.view.TextureVideoView
import kotlinx.coroutines.launch
import resources.Layouts

class AdVideoViewBinder(val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId() = Layouts.listItemAdVideo

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        val viewBinder = DataBindingUtil.bind<VideoItemBinding>(holder.itemView)
        viewBinder?.run {
            setLifecycleOwner(this@AdVideoViewBinder.lifecycleOwner)
            cardLayout.setOnClickListener { onAdClick(holder, adapter, this@AdVideoViewBinder, this) }
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int) = item.articleInfo.isAdVideo()

    override fun convert(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder, item: ArticleInfoOptions, position: Int) {
        val viewBinder = DataBindingUtil.getBinding<VideoItemBinding>(holder.itemView)
        viewBinder?.run {
            // A visible video with a different stored position means the holder was recycled; e.g.
            // a video started at position 3 and the holder is now bound to position 10, so
            // playback stops and the cover returns before rebinding.
            if (videoView.visibility == View.VISIBLE && playingPosition != position) {
                resetPlayer(this)
            }
            item.refreshCollectedFlag()
            item.updateNextVisible(adapter, position)
            setViewModel(item)
            item.bindTitleTextWithIcon(titleView)
            // The autoplay check runs in a coroutine tied to the owner's lifecycle, so it is
            // cancelled once that lifecycle is destroyed.
            this@AdVideoViewBinder.lifecycleOwner.lifecycleScope.launch {
                if (item.articleInfo.article_type == "7" && "1" == item.articleInfo.video_ad_web_url_play) {
                    val audiovisualPlayState = ComponentBus.with("Audio", "getPlayState").callSync().data!! as Int
                    // Autoplay needs all four conditions: a non-empty URL, no video flagged as
                    // playing, a Wi-Fi transport and an Audio play state other than 1.
                    if (!TextUtils.isEmpty(item.articleInfo.video_ad_web_url) && !playing && NetworkMonitor.value?.transport == "Wifi" && audiovisualPlayState != 1) {
                        playVideo(this@run, item, position)
                    }
                }
            }
            executePendingBindings()
        }
    }

    /**
     * Companion fields hold one flag and one position for the whole process, not one per binder;
     * playingPosition is -1 when nothing plays.
     */
    companion object {
        var playing = false
        var playingPosition = -1

        fun onAdClick(holder: ItemViewHolder, adapter: MultiTypeAdapter<ArticleInfoOptions>, viewBinder: AdVideoViewBinder, viewBinding: VideoItemBinding) {
            // The position is read at click time, so it follows the item currently bound to this
            // holder.
            val position = holder.bindingAdapterPosition
            val videoAd = adapter.getItem(position)!!
            videoAd.clearState()
            if (!TextUtils.isEmpty(videoAd.articleInfo.video_ad_web_url) && !playing) {
                viewBinder.playVideo(viewBinding, videoAd, position)
            }
        }

        fun resetPlayer(viewBinding: VideoItemBinding) {
            playing = false
            playingPosition = -1
            viewBinding.videoView.setVisibleOrGone(false)
            viewBinding.coverImage.setVisibleOrGone(true)
            viewBinding.videoView.stopPlayback()
        }
    }

    /**
     * Position and flag are set before playback starts so that a later convert of this holder can
     * tell whether the video belongs to the item being bound.
     */
    private fun playVideo(viewBinding: VideoItemBinding, item: ArticleInfoOptions, position: Int) {
        playingPosition = position
        playing = true
        viewBinding.videoView.visibility = View.VISIBLE
        viewBinding.videoView.setVideoPath(item.articleInfo.video_ad_web_url)
        viewBinding.videoView.startPlayback()
        viewBinding.videoView.setUiInterface { resetPlayer(viewBinding) }

        viewBinding.videoView.setMediaPlayerCallback(object : TextureVideoView.MediaPlayerCallback {
            override fun onCompletion(player: MediaPlayer?) {
                playing = false
                playingPosition = -1
                viewBinding.videoView.setVisibleOrGone(false)
                viewBinding.coverImage.setVisibleOrGone(true)
                viewBinding.videoView.stopPlayback()
            }

            // The cover is hidden only once the player is prepared, so it stays on screen while
            // the video loads.
            override fun onPrepared(mp: MediaPlayer?) {
                playing = true
                viewBinding.coverImage.setVisibleOrGone(false)
            }

            override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                return false
            }

            override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            }

            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                playing = false
                playingPosition = -1
                viewBinding.videoView.setVisibleOrGone(false)
                viewBinding.coverImage.setVisibleOrGone(true)
                viewBinding.videoView.stopPlayback()
                return false
            }

        })
    }
}
