package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.resources2.BR

/**
 * List adapter for a data-binding item layout: each item is bound as `info`, with the page that
 * handles its clicks as `fragment` and the page's view model as `viewModel`.
 */
class ThemeSwitchMap(
    private val layoutId: Int,
    private val items: List<Any>,
    private val handler: Any?,
    private val viewModel: Any?
) : RecyclerView.Adapter<ThemeSwitchMap.BindingHolder>() {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.setVariable(BR.fragment, handler)
        holder.binding.setVariable(BR.viewModel, viewModel)
        holder.binding.setVariable(BR.info, items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
