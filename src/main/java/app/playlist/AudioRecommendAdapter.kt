/*
 * Binds recommended audio entries into rows whose square icon takes a third of the usable screen
 * width, with two buttons that swap depending on whether the entry is selected. Selection lives in
 * a SparseBooleanArray keyed by position. Binding marks an entry selected when PlaylistCache holds
 * its subjectId. setCheckedAndNotify lets the fragment change a row and have it redrawn.
 * onViewHolderCreated attaches theme state, fragment and lifecycle once per holder, and onBindItem
 * fills the binding for each item.
 */
package app.playlist

import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import adapter.core.ItemBinder
import app.audio.tracking.PlaylistCache
import com.zenmenix.android.component_fm.info.AudioRecommendItemInfo
import com.zenmenix.android.component_fm.playlist.add.AddColumnToPlayListFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import app.binding2.AddColumnToPlayListBinding2
import app.generated2.StringRes
import theme.ThemeColors
import theme.ThemeState
import app.util.AppUtils
import app.util.ScreenUtils
import app.util.dpToPx
import adapter.ItemViewHolder

class AudioRecommendAdapter(
    layoutId: Int,
    dataList: List<AudioRecommendItemInfo>,
    val fragment: AddColumnToPlayListFragment,
) : ItemBinder<AudioRecommendItemInfo>(layoutId, dataList) {

    /**
     * Flags are keyed by adapter position, not by item, and a position never set reads as false.
     */
    private val checkedItems = SparseBooleanArray()

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<AddColumnToPlayListBinding2>(holder.itemView)
        binding?.apply {
            state = ThemeState
            setFragment(this@AudioRecommendAdapter.fragment)
            lifecycleOwner = this@AudioRecommendAdapter.fragment.viewLifecycleOwner
        }
    }

    fun isChecked(position: Int): Boolean {
        return checkedItems.get(position)
    }

    override fun onBindItem(holder: ItemViewHolder, item: AudioRecommendItemInfo, position: Int) {
        // findBinding returns the binding made in onViewHolderCreated. Icon size example: on a
        // 1080 px screen where dpToPx(20) is 60 and dpToPx(15) is 45, each side is (1080 - 120 -
        // 90) / 3 = 290 px.
        DataBindingUtil.findBinding<AddColumnToPlayListBinding2>(holder.itemView)?.apply {
            // Three square icons per row between the screen and item margins.
            icon.layoutParams = ConstraintLayout.LayoutParams(
                (ScreenUtils.screenWidth() - dpToPx(20).toInt() * 2 - dpToPx(15).toInt() * 2) / 3,
                (ScreenUtils.screenWidth() - dpToPx(20).toInt() * 2 - dpToPx(15).toInt() * 2) / 3
            )
            setItem(item)
            setPosition(position)

            // This only ever sets true. An entry missing from the cache keeps whatever flag its
            // position already had, so clearing a selection goes through setCheckedAndNotify.
            if (PlaylistCache.loadPlaylist()?.isNotEmpty() == true) {
                if (PlaylistCache.loadPlaylist()?.contains(item.subjectId) == true) {
                    setChecked(position, true)
                }
            }
            // An unselected row shows firstButton and a selected row shows secondButton, and each
            // change is also reported to VdsAgent.
            val firstVisibility = if (isChecked(position)) View.GONE else View.VISIBLE
            firstButton.visibility = firstVisibility
            VdsAgent.onSetViewVisibility(firstButton, firstVisibility)
            val secondVisibility = if (isChecked(position)) View.VISIBLE else View.GONE
            secondButton.visibility = secondVisibility
            VdsAgent.onSetViewVisibility(secondButton, secondVisibility)

            titleView.text = AppUtils.getAppContext().resources.getString(StringRes.totalCount, item.total.toString())
            // An entry with only a subjectId and no tag text still shows the subtitle, using the
            // fallback colour and text below.
            if ((!item.tagText.isNullOrBlank()) || item.subjectId.isNotEmpty()) {
                subtitleView.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(subtitleView, View.VISIBLE)
                // Color.parseColor throws on a malformed string. tagColor is used only when both
                // the tag text and the colour are non-blank; otherwise a fixed colour is chosen by
                // whether the theme is Day.
                subtitleView.setBackgroundColor(
                    Color.parseColor(
                        if (!item.tagText.isNullOrBlank() && item.tagColor.isNotBlank()) {
                            item.tagColor
                        } else {
                            if (state?.value == ThemeColors.Day) "#FF0050F2" else "#FF173FD7"
                        }
                    )
                )
                // The text is tagText first, then the defaultTag string when attr is 0, otherwise
                // fromChannelName.
                subtitleView.text =
                    if (!item.tagText.isNullOrBlank()) item.tagText
                    else if (item.attr == 0) {
                        AppUtils.getAppContext().resources.getString(StringRes.defaultTag)
                    } else item.fromChannelName

            } else {
                subtitleView.visibility = View.GONE
                VdsAgent.onSetViewVisibility(subtitleView, View.GONE)
            }
        }
    }

    private fun setChecked(position: Int, checked: Boolean) {
        checkedItems.put(position, checked)
    }

    /**
     * Updates the flag and rebinds just that row, so the buttons swap on the next bind.
     */
    fun setCheckedAndNotify(position: Int, checked: Boolean) {
        setChecked(position, checked)
        notifyItemChanged(position)
    }
}
