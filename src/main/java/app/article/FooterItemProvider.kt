/*
 * Binds one string footer row, themed when its holder is created, and sends taps to the
 * ArticleInfoOptions given to the constructor.
 */
package app.article

import adapter.ItemViewHolder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.core.ItemBinder
import app.binding5.StateTextBinding
import resources.Layouts
import theme.ThemeState

class FooterItemProvider(private val lifecycleOwner: LifecycleOwner, private val item: ArticleInfoOptions) : ItemBinder<String>(Layouts.footerItem, null) {
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<StateTextBinding>(holder.itemView)?.run {
            setTheme(ThemeState)
            this.lifecycleOwner = this@FooterItemProvider.lifecycleOwner
        }
    }

    override fun onBindItem(holder: ItemViewHolder, text: String, position: Int) {
        val binding = DataBindingUtil.getBinding<StateTextBinding>(holder.itemView) ?: return
        binding.setText(text)
        binding.executePendingBindings()
        // Each bind replaces the previous listener, and the click goes to the constructor's item,
        // not to anything derived from the bound text.
        binding.rootLayout.setOnClickListener {
            item.clickBjjx()
        }
    }
}
