/*
 * Shows audio channels as grid rows, attaching each row's data binding once per view holder with
 * the fragment, view model and click handling. Each later bind fills in the channel, its title and
 * an image one grid column wide.
 */
package app.audio

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AudioChannelBinding3 as AudioChannelBinding
import app.util.dpToPx
import app.util.ScreenUtils
import com.zenmenix.android.component_fm.control.AudioRecommendFragment
import com.zenmenix.android.component_fm.info.AudioChannelItemInfo

class AudioChannelAdapter(
    private val fragment: AudioRecommendFragment,
    private val viewModel: AudioRecommendViewModel,
    layout: Int,
    items: MutableList<AudioChannelItemInfo>?,
    private val onItemClick: (AudioChannelItemInfo) -> Unit
) : ItemBinder<AudioChannelItemInfo>(layout, items) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // onBindItem retrieves this same binding through findBinding, so if bind yields null the
        // row gets neither a click listener nor data.
        DataBindingUtil.bind<AudioChannelBinding>(holder.itemView)?.apply {
            lifecycleOwner = fragment.viewLifecycleOwner
            model = viewModel
            audioFragment = fragment
            holder.itemView.setOnClickListener {
                // The position is read at click time because the holder is reused for other items,
                // and NO_POSITION drops clicks on a row being removed or awaiting layout.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick(getItem(position)!!)
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: AudioChannelItemInfo, position: Int) {
        DataBindingUtil.findBinding<AudioChannelBinding>(holder.itemView)?.apply {
            audioChannel = item
            titleView.text = item.name
            // Screen width minus 20dp and 15dp on each side, divided by spanCount, with each dp
            // value truncated first; e.g. 1080 px with dpToPx giving 60 and 45 leaves 870, so 3
            // columns give 290 px.
            val imgWidth =
                (ScreenUtils.getScreenWidth() - dpToPx(20).toInt() * 2 - dpToPx(15).toInt() * 2) / AudioRecommendFragment.spanCount
            val param = ConstraintLayout.LayoutParams(
                imgWidth, dpToPx(56).toInt()
            )
            imageView.layoutParams = param
        }

    }
}
