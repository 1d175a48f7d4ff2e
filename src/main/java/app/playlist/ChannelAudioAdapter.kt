/*
 * Lists a channel's audio items for multi-selection. Tapping a row flips its flag in a
 * position-keyed SparseBooleanArray and rebinds the row so its icon matches. It then posts to the
 * shared FmViewModel whether anything is selected (isEditing) and whether every row is
 * (isCollapsed). toggleAll sets the flags in bulk, and getIds or getSourceIds read the checked
 * rows back in list order.
 */
package app.playlist

import android.annotation.SuppressLint
import android.util.SparseBooleanArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import adapter.core.ItemBinder
import com.zenmenix.android.component_fm.info.AudioCommonInfo
import com.zenmenix.android.component_fm.playlist.add.ChooseChannelAudioAddToPlayListFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import app.binding2.ChooseChannelAudioBinding
import app.generated2.FmViewModel
import tracking.ClickTracker
import adapter.ItemViewHolder

@SuppressLint("NotifyDataSetChanged")
class ChannelAudioAdapter(
    @LayoutRes layoutId: Int,
    list: ArrayList<AudioCommonInfo>?,
    val viewModel: FmViewModel,
    val fragment: ChooseChannelAudioAddToPlayListFragment,
) : ItemBinder<AudioCommonInfo>(layoutId, list) {

    private val checkedItems = SparseBooleanArray()

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<ChooseChannelAudioBinding>(holder.itemView)
        binding?.apply {
            setViewState(this@ChannelAudioAdapter.viewModel)
            setFragment(this@ChannelAudioAdapter.fragment)
            lifecycleOwner = this@ChannelAudioAdapter.fragment.viewLifecycleOwner
            root.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                // The flag flips first, and the rebind then lets onBindItem swap the play icon for
                // the new state.
                setChecked(holder.bindingAdapterPosition, !isChecked(holder.bindingAdapterPosition))
                notifyItemChanged(holder.bindingAdapterPosition)
                val checkSize = checkedItems.checkedSize()

                // Example: with 5 items and 2 checked, isEditing is posted true and isCollapsed
                // false; checking all 5 makes isCollapsed true.
                this@ChannelAudioAdapter.viewModel.isEditing.postValue(checkSize > 0)
                this@ChannelAudioAdapter.viewModel.isCollapsed.postValue(checkSize == itemCount)
            }
        }
    }

    /**
     * Sets every row to the opposite of the current isCollapsed, so isCollapsed must already hold
     * a value. postValue is deferred, so the read on the last line still sees the old value and
     * isEditing receives the new state.
     */
    fun toggleAll() {
        items.forEachIndexed { index, _ ->
            setChecked(index, !this.viewModel.isCollapsed.value!!)
        }
        this.viewModel.isCollapsed.postValue(!this.viewModel.isCollapsed.value!!)
        notifyDataSetChanged()
        this.viewModel.isEditing.postValue(!this.viewModel.isCollapsed.value!!)
    }

    fun getSourceIds(): ArrayList<String> {
        // Collects source_id of checked rows in list order, giving an empty list when nothing is
        // checked.
        return items.foldIndexed(arrayListOf()) { index, acc, item ->
            if (isChecked(index))
                acc.add(item.source_id)
            acc
        }
    }

    fun getIds(): ArrayList<String> {
        return items.foldIndexed(arrayListOf()) { index, acc, item ->
            if (isChecked(index))
                acc.add(item.id)
            acc
        }
    }

    fun isChecked(position: Int): Boolean {
        return checkedItems.get(position)
    }

    override fun onBindItem(holder: ItemViewHolder, item: AudioCommonInfo, position: Int) {
        DataBindingUtil.findBinding<ChooseChannelAudioBinding>(holder.itemView)?.apply {
            setAudioInfo(item)
            titleView.text = item.title
            // timestamp is in seconds and formatTime receives milliseconds, so 90 becomes 90000.
            subtitleView.text = this@ChannelAudioAdapter.viewModel.formatTime(item.timestamp * 1000L)
            // checkView shows only when an audio URL exists and is empty; a null audios or a null
            // URL hides it.
            checkView.visibility = if (item.audios?.audio_url?.isEmpty() == true) View.VISIBLE else View.GONE
            iconView.setImageDrawable(this@ChannelAudioAdapter.viewModel.getPlayIcon(isChecked(position)))
        }
    }

    private fun setChecked(position: Int, checked: Boolean) {
        checkedItems.put(position, checked)
    }

    /**
     * Counts only true entries. Unchecked positions stay in the array with false, so size() alone
     * would overcount.
     */
    private fun SparseBooleanArray.checkedSize(): Int {
        var sum = 0
        for (i in 0 until size()) {
            if (valueAt(i)) sum++
        }
        return sum
    }

}
