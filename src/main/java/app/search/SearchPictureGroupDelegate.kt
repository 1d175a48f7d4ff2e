/*
 * Renders search results with uiType "4" as a title plus three pictures. initHolder binds the
 * layout once and sends taps to the callback with the current position and item. convert sets the
 * title and starts one Glide load per image view, each fed by viewModel.getSplitItem on
 * groupPicture with index 0, 1 and 2.
 */
package app.search

import android.text.Html
import androidx.databinding.DataBindingUtil
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import app.DrawableIds
import app.attrs.SearchIds
import app.search.binding.ArticleItemBaseBinding
import com.bumptech.glide.Glide
import com.zenmenix.android.component_search.search.SearchListContentFragment
import com.zenmenix.android.component_search.search.service.Article

class SearchPictureGroupDelegate(
    private val fragment: SearchListContentFragment,
    private val viewModel: SearchListContentFragmentViewModel,
    private val callback: (Int, Article) -> Unit
) : ItemDelegate2<Article> {
    private val layoutId = SearchIds.pictureGroupItem

    override fun getItemLayoutId(): Int =
        layoutId

    override fun initHolder(adapter: MultiTypeAdapter<Article>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ArticleItemBaseBinding>(holder.itemView)?.apply {
            this.viewModel = this@SearchPictureGroupDelegate.viewModel
            this.lifecycleOwner = fragment
            this.root.setOnClickListener {
                callback.invoke(holder.bindingAdapterPosition, adapter.getItem2(holder.bindingAdapterPosition))
            }
        }
    }

    override fun isForItemType(item: Article, position: Int): Boolean {
        // Only this exact string matches, and the default article delegate excludes it.
        return item.uiType == "4"
    }

    override fun convert(adapter: MultiTypeAdapter<Article>, holder: ItemViewHolder, item: Article, position: Int) {
        DataBindingUtil.getBinding<ArticleItemBaseBinding>(holder.itemView)?.apply {
            this.article = item
            // When title is null the text view is left untouched, so a recycled row keeps its
            // earlier title.
            item.title?.let {
                // 标题
                titleText.text = Html.fromHtml(it)
            }
            // Glide.with(fragment) ties each load to the fragment's lifecycle. The placeholder and
            // the error image are the same themed drawable, and both are null while themeColors
            // has no value.
            Glide.with(fragment)
                .asDrawable()
                .load(viewModel.getSplitItem(item.groupPicture, 0))
                .error(viewModel.themeColors.value?.getDrawable(DrawableIds.placeholder, DrawableIds.error))
                .placeholder(viewModel.themeColors.value?.getDrawable(DrawableIds.placeholder, DrawableIds.error))
                .apply(viewModel.requestOptions)
                .into(this@apply.firstImage)
            // Second picture, taken from index 1 of groupPicture.
            Glide.with(fragment)
                .asDrawable()
                .load(viewModel.getSplitItem(item.groupPicture, 1))
                .error(viewModel.themeColors.value?.getDrawable(DrawableIds.placeholder, DrawableIds.error))
                .placeholder(viewModel.themeColors.value?.getDrawable(DrawableIds.placeholder, DrawableIds.error))
                .apply(viewModel.requestOptions)
                .into(this@apply.secondImage)
            // Third picture, taken from index 2 of groupPicture.
            Glide.with(fragment)
                .asDrawable()
                .load(viewModel.getSplitItem(item.groupPicture, 2))
                .error(viewModel.themeColors.value?.getDrawable(DrawableIds.placeholder, DrawableIds.error))
                .placeholder(viewModel.themeColors.value?.getDrawable(DrawableIds.placeholder, DrawableIds.error))
                .apply(viewModel.requestOptions)
                .into(this@apply.thirdImage)
            // Applies the bound article now, before the row is drawn.
            executePendingBindings()
        }
    }
}
