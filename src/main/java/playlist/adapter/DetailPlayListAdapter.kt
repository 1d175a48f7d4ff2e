/*
 * Binds playlist rows for a detail page and keeps a selection map for an edit mode, which is on
 * while viewModel.isLoading is true. In edit mode a tap toggles a row and reports the selected
 * count and an all-selected flag through the view model. Outside edit mode a tap sends the whole
 * list to the audio player through ComponentBus. Touch listeners switch dragging on the swipe
 * callback, and onItemMoved and onItemDismissed reorder or remove items. updatePlayState and
 * refreshListenProgress rewrite each audio's state and listened percent from saved progress, then
 * redraw every row.
 */
package playlist.adapter

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.annotation.SuppressLint
import android.util.SparseBooleanArray
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.audio.tracking.AudioTrackingJson
import app.binding2.DetailPlayListBinding
import app.device.IconTextHelper
import app.generated2.FmViewModel
import app.json.JsonUtils
import app.util.DefaultHandler
import app.util.ThrottleGate
import app.util.ToastUtils
import app.util.Utils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.info.AudioListenInfo
import com.zenmenix.android.component_fm.playlist.info.Detail
import com.zenmenix.android.component_fm.playlist.pager.detail.DetailPlayListFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.launch
import swipe.ItemTouchAdapter
import swipe.SwipeTouchCallback
import tracking.ClickTracker

class DetailPlayListAdapter(
    layoutId: Int,
    items: ArrayList<Detail>?,
    private val listId: String,
    private val viewModel: FmViewModel,
    val fragment: DetailPlayListFragment
) : ItemBinder<Detail>(layoutId, items),
    ItemTouchAdapter {
    /**
     * Set through setListener; while it is null the drag switches in the touch listeners do
     * nothing.
     */
    private var listener: SwipeTouchCallback? = null

    /**
     * Keyed by the Detail id as an Int, not by position, so a checked row stays checked after it
     * is moved. Ids that were never set read as false.
     */
    private val checkedItems = SparseBooleanArray()

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<DetailPlayListBinding>(holder.itemView)?.apply {
            viewModel = this@DetailPlayListAdapter.viewModel
            fragment = this@DetailPlayListAdapter.fragment
            lifecycleOwner = this@DetailPlayListAdapter.fragment.viewLifecycleOwner
            // In edit mode, pressing the row body turns dragging off and pressing backIcon turns
            // it on. Both return false, so the click and long-click listeners still receive the
            // event.
            root.setOnTouchListener { _, event ->
                if (this@DetailPlayListAdapter.viewModel.isLoading.value == true) {
                    if (event.action == MotionEvent.ACTION_DOWN) listener?.setDragEnabled(false)
                }
                false
            }
            backIcon.setOnTouchListener { _, event ->
                if (this@DetailPlayListAdapter.viewModel.isLoading.value == true) {
                    if (event.action == MotionEvent.ACTION_DOWN) listener?.setDragEnabled(true)
                }
                false
            }
            // Returning true consumes the long press, so it is not also handled as a click.
            backIcon.setOnLongClickListener { _ ->
                if (this@DetailPlayListAdapter.viewModel.isLoading.value == true) listener?.setDragEnabled(true)
                true
            }
            root.setOnClickListener { v ->
                ClickTracker.trackClick(v)
                VdsAgent.lambdaOnClick(v)
                // Taps that ThrottleGate rejects are dropped before any state changes.
                if (!ThrottleGate.tryAcquire()) return@setOnClickListener
                // bindingAdapterPosition can be -1 while the layout is changing; the range check
                // skips those taps.
                if (holder.bindingAdapterPosition in items.indices) {
                    if (this@DetailPlayListAdapter.viewModel.isLoading.value == true) {
                        val detail = items[holder.bindingAdapterPosition]
                        // Rows whose audio state is 1 or 2 cannot be toggled; updatePlayState
                        // writes the new state to the current media's row.
                        if (detail.cmsArticles?.state == 1 || detail.cmsArticles?.state == 2) {
                            return@setOnClickListener
                        }
                        items[holder.bindingAdapterPosition].id?.toInt()?.let { id ->
                            this@DetailPlayListAdapter.setChecked(
                                id,
                                !isChecked(id)
                            )
                        }
                        notifyItemChanged(holder.bindingAdapterPosition)
                        // Counts only entries stored as true; ids toggled back to false stay in
                        // the map but are skipped. isCollapsed becomes true when the count equals
                        // itemCount, for example 5 checked out of 5 rows.
                        var cnt = 0
                        for (i in 0 until this@DetailPlayListAdapter.checkedItems.size()) {
                            this@DetailPlayListAdapter.checkedItems.keyAt(i)
                            if (this@DetailPlayListAdapter.checkedItems.valueAt(i)) {
                                cnt += 1
                            }
                        }
                        this@DetailPlayListAdapter.viewModel.selectedCount.postValue(cnt)
                        this@DetailPlayListAdapter.viewModel.isCollapsed.postValue(
                            cnt == itemCount
                        )
                    } else {
                        val cmsArticles = items[holder.bindingAdapterPosition].cmsArticles
                        // An entry with no cmsArticles goes to playAudio, which skips it. An entry
                        // whose status is anything other than 2 only shows the invalid tip.
                        if (cmsArticles != null && cmsArticles.status != 2) {
                            ToastUtils.show(
                                Utils.appContext.getString(
                                    com.zenmenix.android.component_fm.R.string.
                                        component_fm_invalid_tips
                                )
                            )
                        } else {
                            playAudio(holder.bindingAdapterPosition)
                        }
                    }
                }
            }
        }
    }

    override fun onBindItem(
        holder: ItemViewHolder,
        item: Detail,
        position: Int
    ) {
        // Reuses the binding created in onViewHolderCreated; a view without one is left unchanged.
        DataBindingUtil.findBinding<DetailPlayListBinding>(holder.itemView)?.apply {
            setDetail(item)
            val audioInfo = item.cmsArticles
            audioInfo?.let { data ->
                IconTextHelper.setTextWithIcon(
                    titleText,
                    data.title,
                    data.aType,
                    data.fee_duration
                )
                this@DetailPlayListAdapter.viewModel.loadCoverImage(data.state, coverImage)
            }
            // The cover image is then replaced by the drawable the view model returns for this
            // row's checked state. Rows with no id keep the loaded cover.
            item.id?.let {
                coverImage.setImageDrawable(
                    this@DetailPlayListAdapter.viewModel.getPlayIcon(isChecked(it.toInt()))
                )
            }
            // Applies the new binding values now rather than on the next frame, so recycled rows
            // do not briefly show old data.
            executePendingBindings()
        }
    }

    /**
     * Runs in the fragment's lifecycle scope, so the call is dropped if that scope is cancelled.
     * For items [A, B without audio, C] and index 2, take(2) counts one audio item, so audioIndex
     * is 1, which is C's position in [A, C].
     */
    fun playAudio(index: Int) {
        fragment.lifecycleScope.launch {
            // An index outside the list, or a row with no audio, sends nothing.
            if (this@DetailPlayListAdapter.items.getOrNull(index)?.cmsArticles == null) return@launch
            val audioIndex =
                this@DetailPlayListAdapter.items.take(index).count { it.cmsArticles != null }
            val audioInfos =
                this@DetailPlayListAdapter.items.mapNotNull {
                    it.cmsArticles
                }
            ComponentBus
                .with(
                    "Audio",
                    "playAudioList"
                ).apply {
                    // The whole list is sent along with the tapped row's index in that list.
                    // Entries without cmsArticles are left out of the list.
                    params["index"] = audioIndex
                    params["listId"] = this@DetailPlayListAdapter.listId
                    params["audioJson"] = AudioTrackingJson.toAudioInfoListJson(ArrayList(audioInfos))
                    params["context"] = this@DetailPlayListAdapter.fragment.requireContext()
                    params["fragmentManager"] =
                        this@DetailPlayListAdapter.fragment.childFragmentManager
                }.call<Boolean>()
        }
    }

    /**
     * Returns false for any id never passed to setChecked.
     */
    fun isChecked(audioId: Int) = checkedItems[audioId]

    /**
     * Removes the rows whose ids are checked; the selection map itself is not cleared here.
     */
    fun removeSelected() {
        removeData(getSelectedDetails())
    }

    fun setChecked(audioId: Int, isChecked: Boolean) {
        checkedItems.put(audioId, isChecked)
    }

    /**
     * Resets the selection map and both view-model values, then redraws every row so the checked
     * icons go away.
     */
    fun clearSelection() {
        checkedItems.clear()
        viewModel.isCollapsed.postValue(false)
        viewModel.selectedCount.postValue(0)
        notifyDataSetChanged()
    }

    /**
     * Only rows whose audio state is 0 are touched, and each one gets the opposite of the current
     * isCollapsed. enabled counts those rows, and all stays true only if every row had state 0.
     */
    fun toggleAll() {
        var enabled = 0
        var all = true
        items.forEach {
            if (it.cmsArticles?.state == 0) {
                it.id?.toInt()?.let { id ->
                    setChecked(id, !viewModel.isCollapsed.value!!)
                }
                enabled += 1
            } else {
                all = false
            }
        }
        // If no row has state 0, nothing is toggled or posted, but the rows are still redrawn.
        if (enabled > 0) {
            // postValue applies later on the main thread, so the check below still reads the old
            // flag. If that flag was true, 0 is posted. Otherwise the count is itemCount when
            // every row was toggled, or else the toggled count: 5 rows with 3 at state 0 post 3.
            viewModel.isCollapsed.postValue(!viewModel.isCollapsed.value!!)
            viewModel.selectedCount.postValue(
                if (viewModel.isCollapsed.value == true) {
                    0
                } else {
                    if (all) {
                        itemCount
                    } else {
                        enabled
                    }
                }
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Compares the JSON forms of both lists, so the same rows in a different order, or any field
     * that differs, count as a change.
     */
    fun isListChanged(newItems: ArrayList<Detail>): Boolean {
        val raw = JsonUtils.toJson<Array<Any>>(newItems.toTypedArray())
        return raw != JsonUtils.toJson<Array<Any>>(items.toTypedArray())
    }

    /**
     * The audio whose id string equals currentMediaId gets newState, and every other audio is
     * reset to 0. Listened percent is then reloaded from the key "audio_" plus the id. For
     * example, progress 30 and duration 120 give 30*100/120 = 25, so isListen becomes true. Rows
     * without audio still look up a key but write nothing.
     */
    fun updatePlayState(
        currentMediaId: String,
        newState: Int
    ) {
        items.forEach {
            val audioInfo = it.cmsArticles
            if (audioInfo != null) {
                if (currentMediaId==audioInfo.id.toString()) {
                    audioInfo.state = newState
                } else {
                    audioInfo.state = 0
                }
            }
            val audioListenInfo =
                DefaultHandler.instance.getString(
                    "audio_" +
                        audioInfo?.id,
                    ""
                )
            if (audioListenInfo!!.isNotEmpty()) {
                val audioListenObj =
                    JsonUtils.fromJson<AudioListenInfo>(
                        audioListenInfo
                    )
                if (audioListenObj != null) {
                    if (audioInfo != null) {
                        audioInfo.percent = (audioListenObj.progress * 100 / audioListenObj.duration).toInt()
                        audioInfo.isListen = audioInfo.percent >= 1
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the id of every row in list order; rows with a null id are skipped.
     */
    fun getAllIds(): List<Int> = getData().mapNotNull { it.id?.toInt() }

    /**
     * Works like updatePlayState but resets every audio state to 0, so no row stays marked as the
     * current one.
     */
    fun refreshListenProgress() {
        items.forEach {
            val audioInfo = it.cmsArticles
            audioInfo?.state = 0
            val audioListenInfo =
                DefaultHandler.instance.getString(
                    "audio_" +
                        audioInfo?.id,
                    ""
                )
            if (audioListenInfo!!.isNotEmpty()) {
                val audioListenObj =
                    JsonUtils.fromJson<AudioListenInfo>(
                        audioListenInfo
                    )
                if (audioListenObj != null) {
                    if (audioInfo != null) {
                        audioInfo.percent = (audioListenObj.progress * 100 / audioListenObj.duration).toInt()
                        audioInfo.isListen = audioInfo.percent >= 1
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns checked ids in the current list order. Checked ids that are no longer in the list
     * are not returned.
     */
    fun getSelectedIds(): List<Int> = getData().mapNotNull { it.id?.toInt()?.takeIf { id -> isChecked(id) } }

    /**
     * Returns the same rows as getSelectedIds, but as Detail objects; removeSelected relies on
     * this.
     */
    fun getSelectedDetails(): List<Detail> = getData().filter { detail -> detail.id?.let { isChecked(it.toInt()) } == true }

    fun setListener(callback: SwipeTouchCallback?) {
        listener = callback
    }

    /**
     * Removes the swiped row from the data and animates only that position.
     */
    override fun onItemDismissed(position: Int) {
        removeData(position)
        notifyItemRemoved(position)
    }

    override fun onItemMoved(
        fromPosition: Int,
        toPosition: Int
    ): Boolean {
        // Swaps the two positions instead of shifting the rows between them; returning true
        // accepts the move.
        java.util.Collections.swap(
            items,
            fromPosition,
            toPosition
        )
        notifyItemMoved(
            fromPosition,
            toPosition
        )
        return true
    }
}
