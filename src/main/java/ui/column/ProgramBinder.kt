/*
 * Binds ordinary, non-ad column programs into list rows. initHolder attaches the click listeners
 * once per holder, and convert fills each row from its item. updatePlayState and resetPlayState
 * change state, percent and isListen directly on the adapter's data list, reading the saved listen
 * progress for each program. They then redraw every row.
 */
package ui.column

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import app.binding2.ColumnProgramItemBinding
import app.device.IconTextHelper
import resources.R
import app.json.JsonUtils
import app.json.TypeToken
import app.util.DefaultHandler
import audio.column.viewmodel.ColumnProgramViewModel
import com.zenmenix.android.component_fm.column.service.ColumnProgram
import com.zenmenix.android.component_fm.info.AudioListenInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker

/**
 * 专栏节目Item，ItemBinder
 */
class ProgramBinder(
        private val viewModel: ColumnProgramViewModel,
        private val lifecycleOwner: LifecycleOwner,
        private val onItemClick: (position: Int, item: ColumnProgram) -> Unit,
        private val onItemMoreClick: (item: ColumnProgram) -> Unit
) : ItemDelegate2<ColumnProgram> {
    override fun initHolder(adapter: MultiTypeAdapter<ColumnProgram>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ColumnProgramItemBinding>(holder.itemView)?.apply {
            setPlayerState(viewModel)
            this.lifecycleOwner = this@ProgramBinder.lifecycleOwner
            // The position is read when the click happens, not when the holder is bound, because
            // recycled holders move between items.
            itemRoot.setOnClickListener { v ->
                ClickTracker.trackClick(v)
                VdsAgent.lambdaOnClick(v)
                onItemClick(holder.layoutPosition, adapter.getItem(holder.layoutPosition)!!)
            }
            coverImage.setOnClickListener { v ->
                ClickTracker.trackClick(v)
                VdsAgent.lambdaOnClick(v)
                // bindingAdapterPosition is negative when the holder is no longer bound to an
                // item, for example while it is being removed, so the click is ignored.
                if (holder.bindingAdapterPosition < 0) return@setOnClickListener
                onItemMoreClick(adapter.getItem(holder.bindingAdapterPosition)!!)
            }
        }
    }

    /**
     * This is the opposite of AdProgramBinder's test, so ad items never reach this layout.
     */
    override fun isForItemType(item: ColumnProgram, position: Int): Boolean = item.adView == null

    override fun convert(adapter: MultiTypeAdapter<ColumnProgram>, holder: ItemViewHolder, item: ColumnProgram, position: Int) {
        DataBindingUtil.findBinding<ColumnProgramItemBinding>(holder.itemView)?.apply {
            setProgram(item)
            // This runs after setProgram, so the helper's text, built from title, aType and
            // fee_duration, is what durationText shows.
            IconTextHelper.setTextWithIcon(durationText, item.title, item.aType, item.fee_duration)
            executePendingBindings()
        }
    }

    /**
     * Only the program whose id equals currentMediaId gets the new state; every other program goes
     * back to 0.
     */
    fun updatePlayState(currentMediaId: String, state: Int, columnProgramAdapter: MultiTypeAdapter<ColumnProgram>) {
        for (program in columnProgramAdapter.getData()) {
            if (currentMediaId == program.id) {
                program.state = state
            } else {
                program.state = 0
            }
            // Progress is stored under the key "audio_" plus the program id. If nothing is stored,
            // percent and isListen keep their previous values.
            val spValue = DefaultHandler.getString("audio_" + program.id, "")
            if (spValue.isNotEmpty()) {
                val type = object : TypeToken<AudioListenInfo>() {}.type
                val info = if (type != null) JsonUtils.moshi.adapter<AudioListenInfo>(type).fromJson(spValue) else null
                if (info != null) {
                    //百分比
                    program.percent = (info.progress * 100 / info.duration).toInt()
                    program.isListen = program.percent >= 1
                }
            }
        }
        // The whole list is redrawn because any row's state or progress may have changed.
        columnProgramAdapter.notifyDataSetChanged()
    }

    /**
     * Works like updatePlayState, except every program's state becomes 0 and no program is marked
     * as current.
     */
    fun resetPlayState(columnProgramAdapter: MultiTypeAdapter<ColumnProgram>) {
        for (program in columnProgramAdapter.getData()) {
            program.state = 0
            val spValue = DefaultHandler.getString("audio_" + program.id, "")
            if (spValue.isNotEmpty()) {
                val type = object : TypeToken<AudioListenInfo>() {}.type
                val info = if (type != null) JsonUtils.moshi.adapter<AudioListenInfo>(type).fromJson(spValue) else null
                if (info != null) {
                    //百分比
                    program.percent = (info.progress * 100 / info.duration).toInt()
                    program.isListen = program.percent >= 1
                }
            }
        }
        columnProgramAdapter.notifyDataSetChanged()
    }

    override fun getItemLayoutId(): Int
        = R.layout.component_fm_column_program_item_layout

}
