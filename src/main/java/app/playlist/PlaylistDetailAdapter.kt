/*
 * Lists playlist detail entries for multi-selection, with a cap on how many can be picked. Only
 * rows whose cmsArticles.status is 2 are clickable and counted toward "all selected". A tap flips
 * the row's flag in a position-keyed SparseBooleanArray and undoes it when the count passes
 * FloatWindowState.getPosition(). It then posts isEditing and isCollapsed to the shared
 * FmViewModel. Checked rows are read back as Detail objects or as a JSON array of AudioMediaItem
 * built from their articles.
 */
package app.playlist

import android.util.SparseBooleanArray
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import adapter.core.ItemBinder
import app.audio.tracking.FloatWindowState
import com.zenmenix.android.component_fm.info.AudioMediaItem
import com.zenmenix.android.component_fm.playlist.add.ChooseAudioAddToPlayerFragment
import com.zenmenix.android.component_fm.playlist.info.Detail
import com.growingio.android.sdk.autoburry.VdsAgent
import app.binding2.ChooseAudioAddToPlayerBinding
import app.device.IconTextHelper
import app.generated2.FmViewModel
import app.generated2.StringRes
import app.json.JsonUtils
import app.json.TypeToken
import tracking.ClickTracker
import app.util.ToastUtils
import adapter.ItemViewHolder

class PlaylistDetailAdapter(
    @LayoutRes layoutId: Int,
    list: ArrayList<Detail>?,
    private val viewModel: FmViewModel,
    private val fragment: ChooseAudioAddToPlayerFragment,
) : ItemBinder<Detail>(layoutId, list) {

    private val checkedItems = SparseBooleanArray()

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<ChooseAudioAddToPlayerBinding>(holder.itemView)
        binding?.apply {
            setViewModel(this@PlaylistDetailAdapter.viewModel)
            setFragment(this@PlaylistDetailAdapter.fragment)
            lifecycleOwner = this@PlaylistDetailAdapter.fragment.viewLifecycleOwner
            root.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                setChecked(holder.bindingAdapterPosition, !isChecked(holder.bindingAdapterPosition))
                notifyItemChanged(holder.bindingAdapterPosition)
                var checkSize = checkedItems.checkedSize()
                val successSize = items.successSize()

                // Undo the selection once the limit is exceeded.
                if (checkSize > FloatWindowState.getPosition()){
                    if (isChecked(holder.bindingAdapterPosition))
                        ToastUtils.toast(StringRes.selectionLimit)
                    setChecked(holder.bindingAdapterPosition, false)
                    notifyItemChanged(holder.bindingAdapterPosition)
                    checkSize = checkedItems.checkedSize()
                }

                this@PlaylistDetailAdapter.viewModel.isEditing.postValue(checkSize > 0)
                // isCollapsed compares against the number of status-2 rows rather than itemCount,
                // since only those rows can be checked by a tap.
                this@PlaylistDetailAdapter.viewModel.isCollapsed.postValue(checkSize == successSize)
            }
        }
    }

    /**
     * Only status-2 rows are flipped, and other rows keep their flag. postValue is deferred, so
     * the last line still reads the old isCollapsed and isEditing gets the new state; isCollapsed
     * must already hold a value because of !!.
     */
    fun toggleAll() {
        items.forEachIndexed { index, detail ->
            if (detail.cmsArticles?.status == 2)
                setChecked(index, !this.viewModel.isCollapsed.value!!)
        }
        this.viewModel.isCollapsed.postValue(!this.viewModel.isCollapsed.value!!)
        notifyDataSetChanged()
        this.viewModel.isEditing.postValue(!this.viewModel.isCollapsed.value!!)
    }

    fun getSelectedAudiosJson(): String {
        // Checked rows whose cmsArticles is null are skipped. Nullable fields go through
        // toString(), so a missing title becomes the text "null".
        val audios = items.foldIndexed(arrayListOf<Any>()) { index, acc, detail ->
            if (isChecked(index))
                detail.cmsArticles?.apply {
                    acc.add(
                        AudioMediaItem(
                            id = id.toString(),
                            audio_title = title.toString(),
                            audio_image_url = picture.toString(),
                            source_id = articles_id.toString(),
                            oneLineNewsCode = "",
                            web_url = url,
                            article_type = aType,
                            category_id = category_id.toString(),
                            audioIsCheckAuth = isFree,
                            audioUrl = audio,
                            productCodeList = productCodeList,
                            categoryId = subjectId
                        )
                    )
                }
            acc
        }
        // If the token yields no type, let returns null and the method returns the string "null".
        return SelectedAudiosType().type?.let {
            JsonUtils.getAdapter<Array<Any>>(it).toJson(audios.toTypedArray())
        }.toString()
    }

    fun getSelectedDetails(): List<Detail> {
        return items.foldIndexed(arrayListOf<Detail>()) { index, acc, detail ->
            if (isChecked(index))
                acc.add(detail)
            acc
        }
    }

    /**
     * This subclass only supplies the Array<Any> type that is handed to JsonUtils.getAdapter.
     */
    private class SelectedAudiosType : TypeToken<Array<Any>>()

    fun isChecked(position: Int): Boolean {
        return checkedItems.get(position)
    }

    override fun onBindItem(holder: ItemViewHolder, item: Detail, position: Int) {
        DataBindingUtil.findBinding<ChooseAudioAddToPlayerBinding>(holder.itemView)?.apply binding@{
            setDetail(item)
            item.cmsArticles?.apply {
                // timestamp is in seconds and is converted to milliseconds for formatTime.
                action.text = this@PlaylistDetailAdapter.viewModel.formatTime(timestamp * 1000L)
                // A non-clickable root drops taps, so the click handler never sees rows whose
                // status is not 2. Rows with a null cmsArticles keep the clickability they had
                // before.
                root.isClickable = status == 2
                duration.text = subject
                // The binding@ label is needed because a plain title inside this apply means the
                // article's title, not the binding's view.
                IconTextHelper.setTextWithIcon(this@binding.title, title, aType, fee_duration)
            }
            image.setImageDrawable(this@PlaylistDetailAdapter.viewModel.getPlayIcon(isChecked(position)) )
        }
    }

    private fun setChecked(position: Int, checked: Boolean) {
        checkedItems.put(position, checked)
    }

    private fun SparseBooleanArray.checkedSize(): Int {
        var sum = 0
        for (i in 0 until size()) {
            if (valueAt(i)) sum++
        }
        return sum
    }

    // Only items with status 2 can be selected.
    private fun Collection<Detail>.successSize(): Int {
        // This count is the "all selected" target for isCollapsed; for example, statuses 2, 1, 2,
        // 2, 0 give 3.
        return foldIndexed(0) { _, acc, detail ->
            if (detail.cmsArticles?.status == 2)
                return@foldIndexed acc + 1
            else acc
        }
    }

}
