/*
 * Tracks which column programs are chosen for adding to a play list and reports that choice to the
 * shared FmViewModel. A tap flips the row's flag in a SparseBooleanArray keyed by position,
 * rebinds the row, and posts isEditing (any row chosen) and isCollapsed (every row chosen).
 * toggleSelectAll flips every row based on the current isCollapsed value. The getters walk items
 * in order, keep the positions that are flagged, and return id lists or a JSON array of
 * AudioMediaItem.
 */
package app.playlist

import android.util.SparseBooleanArray
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.binding2.ChooseColumnAddBinding
import app.generated2.FmViewModel
import app.json.JsonUtils
import app.json.TypeToken
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import com.zenmenix.android.component_fm.column.service.ColumnProgram
import com.zenmenix.android.component_fm.info.AudioMediaItem
import com.zenmenix.android.component_fm.playlist.add.ChooseColumnAudioAddToPlayListFragment

class ColumnAudioSelectAdapter(
    layoutId: Int,
    list: ArrayList<ColumnProgram>?,
    private val viewModel: FmViewModel,
    private val fragment: ChooseColumnAudioAddToPlayListFragment
) : ItemBinder<ColumnProgram>(layoutId, list) {

    // Selection state keyed by adapter position
    private val selections = SparseBooleanArray()

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // The binding is made once per holder, and the listener reads bindingAdapterPosition at
        // tap time, so it follows the row even after items move.
        DataBindingUtil.bind<ChooseColumnAddBinding>(holder.itemView)?.apply {
            itemViewModel = viewModel
            addToPlayListFragment = fragment
            lifecycleOwner = fragment.viewLifecycleOwner
            root.setOnClickListener {
                holder.bindingAdapterPosition.let {
                    setSelected(
                        it,
                        !isSelected(holder.bindingAdapterPosition)
                    )
                    // Rebinds the row so onBindItem redraws its cover from the new flag.
                    notifyItemChanged(it)
                    // Only true values are counted, because deselected rows stay in the array as
                    // false entries. With 3 items, 0 chosen gives isEditing false, and 3 chosen
                    // gives isCollapsed true.
                    var selectedCount = 0
                    val size: Int = selections.size()
                    for (index in 0 until size) {
                        val selected: Boolean = selections.valueAt(index)
                        if (selected) {
                            selectedCount++
                        }
                    }
                    viewModel.isEditing.postValue(selectedCount > 0)
                    viewModel.isCollapsed.postValue(selectedCount == itemCount)
                }
            }
        }
    }

    fun toggleSelectAll() {
        for (i in items.withIndex()) {
            // Selects every row when isCollapsed is false and clears every row when it is true;
            // isCollapsed must already hold a value, or the !! throws.
            setSelected(i.index, !viewModel.isCollapsed.value!!)
        }
        viewModel.isCollapsed.postValue(!viewModel.isCollapsed.value!!)
        notifyDataSetChanged()
        // postValue applies its value later on the main thread, so this read still sees the value
        // from before the toggle. Starting from false, isCollapsed becomes true and isEditing
        // becomes true; starting from true, both become false.
        viewModel.isEditing.postValue(!viewModel.isCollapsed.value!!)
    }

    /**
     * Subclassing keeps Array<Any> in the class signature, so buildAudioJson can read that type
     * back at runtime for serialization.
     */
    class ObjectArrayTypeToken : TypeToken<Array<Any>>()

    fun getSelectedSourceIds(): ArrayList<String> {
        return arrayListOf<String>().apply {
            items.toList().withIndex()
                .filter { isSelected(it.index) }
                .forEach { this@apply.add(it.value.source_id) }
        }
    }

    /**
     * Serialises the selected programs, in list order, as a JSON array. If the token yields no
     * type, toString on the null result gives the text null. oneLineNewsCode is left empty, and
     * isFree must be non-null.
     */
    fun buildAudioJson(): String {
        return mutableListOf<AudioMediaItem>().apply {
            items.toList().withIndex()
                .filter { isSelected(it.index) }
                .forEach {
                    this@apply.add(
                        AudioMediaItem(
                            id = it.value.id.toString(),
                            audio_title = it.value.title.toString(),
                            audio_image_url = it.value.picture.toString(),
                            source_id = it.value.source_id,
                            oneLineNewsCode = "",
                            web_url = it.value.url.toString(),
                            article_type = it.value.aType,
                            category_id = it.value.category_id.toString(),
                            audioIsCheckAuth = it.value.isFree!!.toInt(),
                            audioUrl = it.value.audio,
                            productCodeList = it.value.productCodeList,
                            categoryId = it.value.articles_id.toString()
                        )
                    )
                }
        }.run {
            val array = this.toTypedArray<Any>()
            ObjectArrayTypeToken().type?.let {
                JsonUtils.gson.adapter<Array<Any>>(it).toJson(array)
            }
        }.toString()
    }

    fun getSelectedIds(): ArrayList<String> {
        return arrayListOf<String>().apply {
            items.toList().withIndex()
                .filter { isSelected(it.index) }
                .forEach { this@apply.add(it.value.id) }
        }
    }

    /**
     * Positions that were never set read as false.
     */
    fun isSelected(position: Int): Boolean {
        return selections.get(position)
    }

    fun setSelected(position: Int, select: Boolean) {
        selections.put(position, select)
    }

    override fun onBindItem(holder: ItemViewHolder, info: ColumnProgram, position: Int) {
        DataBindingUtil.findBinding<ChooseColumnAddBinding>(holder.itemView)?.apply {
            setColumnProgram(info)
            title.text = info.title
            // Multiplying by 1000L makes the product a Long before it is formatted.
            subtitle.text = viewModel.formatTime(info.timestamp * 1000L)
            // The close icon shows only when the program's audio URL is empty.
            closeIcon.isVisible = info.audios.audio_url.isEmpty()
            cover.setImageDrawable(
                viewModel.getPlayIcon(isSelected(position))
            )
        }
    }
}
