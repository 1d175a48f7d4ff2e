/*
 * Binds AuthorInfo rows through data binding, attaching the view model and lifecycle owner once
 * per holder and refreshing text and visibility on each bind. Click listeners are set at creation
 * and read the item at the holder's current position when tapped, so they stay correct after the
 * holder is reused.
 */
package focus

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.databinding.AuthorBinding
import com.zenmenix.android.component_focus.focus.service.ArticleInfo
import com.zenmenix.android.component_focus.focus.service.AuthorInfo

class FocusAuthorAdapter(
    layoutId: Int,
    items: MutableList<AuthorInfo>?,
    private val viewModel: FocusAuthorViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (AuthorInfo) -> Unit,
    private val onFocusBtClick: (AuthorInfo, Int) -> Unit
) : ItemBinder<AuthorInfo>(layoutId, items) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<AuthorBinding>(holder.itemView)
        binding?.apply {
            setAuthorState(this@FocusAuthorAdapter.viewModel)
            this.lifecycleOwner = this@FocusAuthorAdapter.lifecycleOwner
            // When getItem yields null for the current position, the tap is dropped instead of
            // calling back.
            root.setOnClickListener { onItemClick(getItem(holder.bindingAdapterPosition) ?: return@setOnClickListener) }
            avatar.setOnClickListener {
                // The avatar tap passes the adapter position along with the item.
                onFocusBtClick(
                    getItem(holder.bindingAdapterPosition) ?: return@setOnClickListener,
                    holder.bindingAdapterPosition
                )
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: AuthorInfo, position: Int) {
        // findBinding reuses the binding made in onViewHolderCreated; if none exists, nothing is
        // set.
        val binding = DataBindingUtil.findBinding<AuthorBinding>(holder.itemView)
        binding?.apply {
            setAuthor(item)

            // 有文章时显示最新文章的更新时间
            if (!item.news_list.isNullOrEmpty() && item.news_list!!.isNotEmpty())
                // Only the first news_list entry is used and cast to ArticleInfo. Its time is in
                // seconds, since formatTime multiplies by 1000. When the list is empty, authorTag
                // is cleared.
                authorTag.text =
                    "${viewModel.formatTime((item.news_list!![0] as ArticleInfo).time)}更新"
            else
                authorTag.text = ""

            authorName.visibility = if (item.authorTag.isNotBlank()) View.VISIBLE else View.GONE
            // Applies the new values now rather than on the next frame, so a reused row does not
            // briefly show the previous author.
            executePendingBindings()
        }
    }
}
