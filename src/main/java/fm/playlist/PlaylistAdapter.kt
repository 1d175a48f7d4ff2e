/*
 * Binds audio items into playlist rows, highlights the row at currentIndex, and sends row taps and
 * close-icon taps to the caller's callbacks by position. The shared view model, lifecycle owner
 * and click listeners are attached once per holder when it is created. onBindItem then sets only
 * the item, the title colour and the icon. removeItem and setCurrentIndex keep currentIndex in
 * step with the list and redraw every row.
 */
package fm.playlist

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.annotation.SuppressLint
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding2.AudioItemBinding
import app.util.DefaultHandler
import app.generated2.DrawableIds
import com.zenmenix.android.component_fm.info.AudioMediaItem

class PlaylistAdapter(
    private var currentIndex: Int,
    private val viewModel: PlaylistViewModel,
    private val lifecycleOwner: LifecycleOwner,
    layout: Int,
    data: MutableList<AudioMediaItem>?,
    val onItemClick: ((pos: Int) -> Unit),
    private val onCloseClick: ((pos: Int) -> Unit),
    private val listType: Int
) : ItemBinder<AudioMediaItem>(layout, data) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val binding: AudioItemBinding? = DataBindingUtil.bind(holder.itemView)
        if (binding != null) {
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = lifecycleOwner
            // The position is read at click time, so callbacks get the row's current position
            // after removals. It can be -1 (RecyclerView.NO_POSITION) while the holder is being
            // removed.
            holder.itemView.setOnClickListener { v ->
                onItemClick(holder.bindingAdapterPosition)
            }
            binding.imageView.setOnClickListener { v ->
                onCloseClick(holder.bindingAdapterPosition)
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: AudioMediaItem, position: Int) {
        val binding: AudioItemBinding? = DataBindingUtil.findBinding(holder.itemView)
        if (binding != null) {
            binding.setAudioItem(item)
            if (position == currentIndex) {
                binding.titleView.setTextColor(Color.parseColor("#FFB2E0F8"))
                binding.imageView.setImageResource(DrawableIds.currentCloseIcon)
            } else {
                // Rows that are not current are dimmed only when the stored audio_is_successive
                // flag (default true) is false and listType is 2.
                if (!DefaultHandler.instance.getBoolean("audio_is_successive", true) && listType == 2) {
                    binding.titleView.setTextColor(Color.parseColor("#FF999999"))
                } else {
                    binding.titleView.setTextColor(Color.parseColor("#FFF5F6F8"))
                }
                binding.imageView.setImageResource(DrawableIds.closeIcon)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(position: Int) {
        // Positions at or past the end are ignored.
        if (position < items.size) {
            removeData(position)
            // Example: with current 3, removing 1 gives current 2, so the same item stays
            // highlighted. Removing the current row leaves the index unchanged, so the next item
            // takes the highlight.
            if (position < currentIndex) {
                currentIndex--
            }
            // Every row is refreshed because any row's highlight or colour may have changed.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentIndex(index: Int) {
        currentIndex = index
        notifyDataSetChanged()
    }
}
