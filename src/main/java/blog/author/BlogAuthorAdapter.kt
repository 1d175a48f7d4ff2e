/*
 * Shows Blog entries as rows with a title, a publish time and an optional first picture, and sends
 * a page request for the tapped entry. onViewHolderCreated creates each row's binding once and
 * attaches the shared ContentViewModel, the fragment's view lifecycle and a click listener.
 * onBindItem finds that binding again to fill in each entry's values.
 */
package blog.author

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.view.View
import androidx.databinding.DataBindingUtil
import app.DrawableIds
import app.binding3.ItemTextBinding
import app.content.ui.ContentViewModel
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_content.content.blog.BlogAuthorFragment
import com.zenmenix.android.component_content.content.info.Blog
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker

class BlogAuthorAdapter(
    layoutId: Int,
    list: List<Blog>,
    @JvmField
    val viewModel: ContentViewModel,
    @JvmField
    val fragment: BlogAuthorFragment
) :
    ItemBinder<Blog>(layoutId, list) {
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<ItemTextBinding>(holder.itemView)?.apply {
            this.item = viewModel
            this.lifecycleOwner = fragment.viewLifecycleOwner
            root.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                // The position is read when the tap happens, not captured at creation, because the
                // holder is reused for other entries. A negative value means the row is no longer
                // bound, so the tap is dropped.
                val clickedPosition = holder.bindingAdapterPosition
                if (clickedPosition < 0) return@setOnClickListener
                val blogInfo = items[clickedPosition]
                val request = ComponentBus.with("Router", "startPage")
                request.params["activity"] = fragment.requireActivity()
                request.params["id"] = blogInfo.id as String
                request.params["isHttp"] = 0
                request.params["article_type"] = blogInfo.article_type
                request.callSync()
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, blogInfo: Blog, position: Int) {
        DataBindingUtil.findBinding<ItemTextBinding>(holder.itemView)?.apply {
            textValue.text = blogInfo.title
            // time is multiplied by 1000 before formatting, so a value of 5 is passed as 5000.
            textLabel.text =
                viewModel.formatPublishTime(blogInfo.time * 1000L)

            // pics holds image URLs separated by '#'; only the first one is shown
            val imageUrlList = blogInfo.pics.toString()
            if (imageUrlList.isNotEmpty()) {
                val split = imageUrlList.split("#")
                // split always returns at least one element, so index 0 exists. "a.jpg#b.jpg"
                // loads a.jpg, while "#b.jpg" gives an empty first entry and hides the image.
                if (split[0].isNotEmpty()) {
                    imageIcon.visibility = View.VISIBLE
                    Glide.with(fragment)
                        .asBitmap()
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(DrawableIds.placeholderImage)
                        .load(split[0])
                        .into(imageIcon)
                } else {
                    // Cancels any earlier load so that a reused row does not show a previous
                    // entry's picture.
                    Glide.with(fragment).clear(imageIcon)
                    imageIcon.visibility = View.GONE
                }
            } else {
                imageIcon.visibility = View.GONE
            }
            executePendingBindings()
        }
    }
}
