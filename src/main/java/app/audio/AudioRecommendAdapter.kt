/*
 * Binds recommended-audio items into RecyclerView rows through data binding. onViewHolderCreated
 * binds each row once: it attaches the fragment's view lifecycle, the view model and the fragment,
 * and sets a click listener. onBindItem then fills the per-item text, sizes the cover as a square
 * and sets up the tag label.
 */
package app.audio

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AudioRecommendFragmentBinding
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.ScreenUtils
import com.zenmenix.android.component_fm.R
import com.zenmenix.android.component_fm.control.AudioRecommendFragment
import com.zenmenix.android.component_fm.info.AudioRecommendItemInfo
import theme.ThemeColors

class AudioRecommendAdapter(
    private val fragment: AudioRecommendFragment,
    private val viewModel: AudioRecommendViewModel,
    layoutId: Int,
    dataList: List<AudioRecommendItemInfo>?,
    private val onItemClick: (AudioRecommendItemInfo) -> Unit
) :
    ItemBinder<AudioRecommendItemInfo>(layoutId, dataList) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<AudioRecommendFragmentBinding>(holder.itemView)?.let {
            it.lifecycleOwner = fragment.viewLifecycleOwner
            it.setViewModel(viewModel)
            it.setFragment(fragment)
            holder.itemView.setOnClickListener { view ->
                val pos = holder.bindingAdapterPosition
                // NO_POSITION occurs while the row is being removed or has no adapter position
                // yet; the click is ignored then.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick.invoke(getItem(pos)!!)
            }
        }
    }


    override fun onBindItem(holder: ItemViewHolder, item: AudioRecommendItemInfo, position: Int) {
        DataBindingUtil.findBinding<AudioRecommendFragmentBinding>(holder.itemView)?.let {
            it.setItemInfo(item)
            it.subtitleView.text =
                AppUtils.getAppContext().resources.getString(R.string.audio_album_played, item.total.toString())
            // The screen width minus two 20dp and two 15dp margins, divided by spanCount. For
            // example, a 1080px screen at density 3 gives 1080 − 120 − 90 = 870; with a spanCount
            // of 3 that makes 290px.
            val imageLength =
                (ScreenUtils.screenWidth - (DimensionUtils.dpToPx(20).toInt() * 2) - (DimensionUtils.dpToPx(15).toInt() * 2)) / AudioRecommendFragment.spanCount
            // The cover is made square: width and height are both imageLength.
            val layoutParams = ConstraintLayout.LayoutParams(imageLength, imageLength)
            it.playButton.layoutParams = layoutParams
            // The tag label appears only for items with a non-blank subjectId. Otherwise it is
            // GONE and takes no space.
            if (!item.subjectId.isBlank()) {
                it.titleView.visibility = View.VISIBLE
                // item.tagColor is used only when both tagText and tagColor are non-blank.
                // Otherwise the colour depends on whether the theme is Day.
                var color = if (item.tagText.isNullOrBlank() || item.tagColor.isBlank())
                    if (viewModel.theme.value == ThemeColors.Day) "#FF0050F2" else "#FF173FD7" else item.tagColor

                it.titleView.setBackgroundColor(Color.parseColor(color))
                // The text is tagText when it is non-blank. Otherwise it is the string resource
                // when attr is 0, or else fromChannelName.
                it.titleView.text = if (item.tagText.isNullOrBlank()) if (item.attr == 0) AppUtils.getAppContext().resources.getString(
                    R.string.label_zhuanti
                ) else item.fromChannelName else item.tagText
            } else {
                it.titleView.visibility = View.GONE
            }
            // This applies setItemInfo at once, so the row shows the new item before RecyclerView
            // measures it instead of on the next frame.
            it.executePendingBindings()
        }
    }


}
