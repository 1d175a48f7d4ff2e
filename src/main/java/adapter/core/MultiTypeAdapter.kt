/*
 * A RecyclerView adapter that keeps its items in one list and routes view-type lookup, holder
 * creation and binding through a delegate manager. Each delegate is registered with
 * registerDelegate. Every add, remove and clear method edits the list and then calls the
 * onDataChanged hook. None of these methods notifies RecyclerView itself, so any refresh must come
 * from an override of that hook.
 */
package adapter.core

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewDelegate
import adapter.ItemDelegateManager
import adapter.ItemViewHolder

open class MultiTypeAdapter<T> : RecyclerView.Adapter<ItemViewHolder>() {

    val items = arrayListOf<T>()

    private var delegateManager = ItemDelegateManager<T>()

    fun registerDelegate(itemViewDelegate: ItemViewDelegate<T>): MultiTypeAdapter<T> {
        delegateManager.addDelegate(itemViewDelegate)
        return this
    }

    // Hook called after the item list has been changed; does nothing by default.
    open fun onDataChanged(){
    }

    fun getItem(position: Int) : T?{
        return items[position]
    }

    fun getItem2(position: Int): T = items[position]

    fun getItemAt(position: Int): T = items[position]

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        delegateManager.onBindViewHolder(this, viewHolder, items[position], position)
    }

    /**
     * The holder is built from the layout id of the delegate registered for viewType. The manager
     * then receives that holder and can initialise it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder = delegateManager.onCreateViewHolder(
            this, ItemViewHolder(viewGroup, delegateManager.getDelegate(viewType).getItemLayoutId()), viewType)

    /**
     * This returns a new list holding the current items, so changes the caller makes to it leave
     * items untouched.
     */
    fun getData() = arrayListOf<T>().apply { addAll(items) }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(items[position], position)

    fun addData(index: Int, data: T) {
        items.add(index, data)
        onDataChanged()
    }

    fun addData(index: Int, data: List<T>) {
        // An empty list leaves items as they are and skips the hook.
        if (data.isNotEmpty()) {
            items.addAll(index, data)
            onDataChanged()
        }
    }


    fun addData(data: T) {
        items.add(data)
        onDataChanged()
    }

    fun addData(data: List<T>) {
        if (data.isNotEmpty()) {
            items.addAll(data)
            onDataChanged()
        }
    }

    fun removeData(index: Int): T? {
        // An out-of-range index, such as -1 or items.size, returns null and does not call the
        // hook.
        return if (index < 0 || index >= items.size) {
            null
        } else {
            val removed = items.removeAt(index)
            onDataChanged()
            removed
        }
    }

    fun removeData(data: T): Boolean {
        // The hook runs even when data was not found and the result is false.
        return items.remove(data).also { onDataChanged() }
    }


    fun removeData(collection: Collection<T>): Boolean {
        // As with single removal, the hook runs whether or not anything matched.
        return items.removeAll(collection).also {
            onDataChanged()
        }
    }


    fun clearData() {
        items.clear()
        onDataChanged()
    }

}
