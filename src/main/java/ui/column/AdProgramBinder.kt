/*
 * Shows an ad view inside a list row for any ColumnProgram that carries a non-null adView.
 * initHolder binds FrameContainerBinding once per recycled holder and gives it the lifecycle
 * owner. convert then fetches that binding and moves the item's ad view into the ad_container
 * frame.
 */
package ui.column

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import app.binding2.FrameContainerBinding
import resources.R
import audio.column.viewmodel.ColumnProgramViewModel
import com.zenmenix.android.component_fm.column.service.ColumnProgram

/**
 * 广告item，itemBinder
 */
class AdProgramBinder(
        private val viewModel: ColumnProgramViewModel,
        private val lifecycleOwner: LifecycleOwner
) : ItemDelegate2<ColumnProgram> {
    override fun getItemLayoutId(): Int = R.layout.component_fm_ad_layout

    override fun initHolder(adapter: MultiTypeAdapter<ColumnProgram>, holder: ItemViewHolder) {
        DataBindingUtil.bind<FrameContainerBinding>(holder.itemView)?.apply {
            this.lifecycleOwner = this@AdProgramBinder.lifecycleOwner
        }
    }

    /**
     * Mirrors ProgramBinder, which accepts only items whose adView is null, so each item is
     * claimed by exactly one of the two delegates.
     */
    override fun isForItemType(item: ColumnProgram, position: Int): Boolean = item.adView != null

    override fun convert(adapter: MultiTypeAdapter<ColumnProgram>, holder: ItemViewHolder, item: ColumnProgram, position: Int) {
        // Reads the binding created in initHolder; if the row has none, nothing is added.
        DataBindingUtil.getBinding<FrameContainerBinding>(holder.itemView)?.apply {
            val container = holder.getView(R.id.ad_container) as FrameLayout
            item.adView?.let { adView ->
                //先移除container中的所有view
                if (container.childCount > 0) {
                    container.removeAllViews()
                }
                //再将view从可能存在的父容器中移除
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                // An Android View can have only one parent, and addView throws if adView is still
                // attached elsewhere, such as to a recycled row; the two removals above prevent
                // that.
                container.addView(adView)
            }
            executePendingBindings()
        }
    }
}
