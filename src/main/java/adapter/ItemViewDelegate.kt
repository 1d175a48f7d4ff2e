package adapter

import adapter.core.MultiTypeAdapter

/**
 * One kind of row of a [MultiTypeAdapter]: the layout it inflates, which items it shows, and how
 * a holder is set up once and bound for each item. Rows implement either name of each step.
 */
interface ItemViewDelegate<T> {

    fun getItemLayoutId(): Int

    fun isForItemType(item: T, position: Int): Boolean

    fun initHolder(adapter: MultiTypeAdapter<T>, holder: ItemViewHolder) = onHolderCreated(adapter, holder)

    fun onHolderCreated(adapter: MultiTypeAdapter<T>, holder: ItemViewHolder) {}

    fun convert(adapter: MultiTypeAdapter<T>, holder: ItemViewHolder, item: T, position: Int) =
        bindItem(adapter, holder, item, position)

    fun bindItem(adapter: MultiTypeAdapter<T>, holder: ItemViewHolder, item: T, position: Int) =
        onBindHolder(adapter, holder, item, position)

    fun onBindHolder(adapter: MultiTypeAdapter<T>, holder: ItemViewHolder, item: T, position: Int) {}
}
