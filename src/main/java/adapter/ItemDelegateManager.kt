/*
 * Keeps delegates in a SparseArray keyed by view type, which holds keys in ascending order. Lookup
 * scans that key order, not insertion order, so explicit keys change which delegate is asked
 * first. The create and bind calls fetch the delegate again by the key that getItemViewType
 * returned.
 */
package adapter

import android.util.SparseArray
import adapter.core.MultiTypeAdapter

/**
 * The row delegates of one adapter. A delegate's view type is the order it was added in; an item
 * takes the first delegate that accepts it.
 */
class ItemDelegateManager<T> {

    private val delegates = SparseArray<ItemViewDelegate<T>>()

    fun getItemViewDelegateCount(): Int = delegates.size()

    fun addDelegate(delegate: ItemViewDelegate<T>): ItemDelegateManager<T> {
        // Starts at the count and steps past taken keys: with keys 0 and 5 the next automatic key
        // is 2; with 0, 1 and 2 it is 3.
        var viewType = delegates.size()
        while (delegates.indexOfKey(viewType) >= 0) viewType++
        delegates.put(viewType, delegate)
        return this
    }

    fun addDelegate(viewType: Int, delegate: ItemViewDelegate<T>): ItemDelegateManager<T> {
        // Explicit keys must be unique; a clash throws IllegalArgumentException from require.
        require(delegates.get(viewType) == null) { "An ItemViewDelegate is already registered for the viewType $viewType" }
        delegates.put(viewType, delegate)
        return this
    }

    fun removeDelegate(delegate: ItemViewDelegate<T>): ItemDelegateManager<T> {
        val index = delegates.indexOfValue(delegate)
        // indexOfValue compares by identity and finds the first match only. The key it frees may
        // be reused by a later automatic add.
        if (index >= 0) delegates.removeAt(index)
        return this
    }

    fun getItemViewType(item: T, position: Int): Int {
        for (i in 0 until delegates.size()) {
            if (delegates.valueAt(i).isForItemType(item, position)) return delegates.keyAt(i)
        }
        // An item that no delegate accepts is an error; there is no fallback view type.
        throw IllegalArgumentException("No ItemViewDelegate added that matches position=$position in data source")
    }

    fun getDelegate(viewType: Int): ItemViewDelegate<T> =
        delegates.get(viewType) ?: throw IllegalArgumentException("No ItemViewDelegate for viewType $viewType")

    fun getItemViewLayoutId(viewType: Int): Int = getDelegate(viewType).getItemLayoutId()

    fun onCreateViewHolder(adapter: MultiTypeAdapter<T>, holder: ItemViewHolder, viewType: Int): ItemViewHolder {
        getDelegate(viewType).initHolder(adapter, holder)
        return holder
    }

    fun onBindViewHolder(adapter: MultiTypeAdapter<T>, holder: ItemViewHolder, item: T, position: Int) {
        // Uses the holder's own view type, so the delegate that created the holder is the one that
        // binds it.
        getDelegate(holder.itemViewType).convert(adapter, holder, item, position)
    }
}
