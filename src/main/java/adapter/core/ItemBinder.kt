/*
 * A single-layout adapter. Subclasses supply the holder-creation and binding callbacks. The init
 * block registers one private delegate that forwards to those callbacks, then adds any initial
 * data.
 */
package adapter.core

import androidx.annotation.LayoutRes
import adapter.ItemViewDelegate
import adapter.ItemViewHolder

abstract class ItemBinder<T>(@LayoutRes layoutId: Int, dataList: List<T>? = null) : MultiTypeAdapter<T>() {

    init {
        registerDelegate(SimpleItemDelegate<T>(layoutId,this))
        if (dataList != null) addData(dataList)
    }

    abstract fun onViewHolderCreated(holder: ItemViewHolder)

    abstract fun onBindItem(holder: ItemViewHolder,item: T,position:Int )

     private class SimpleItemDelegate<T> (private val layoutId: Int, private val binder: ItemBinder<T>) : ItemViewDelegate<T> {

        override fun initHolder(adapter: MultiTypeAdapter<T>, holder: ItemViewHolder) {
            binder.onViewHolderCreated(holder)
        }

        override fun convert(adapter: MultiTypeAdapter<T>, holder: ItemViewHolder, item: T, position: Int) {
            binder.onBindItem(holder,item,position)
        }

        override fun getItemLayoutId(): Int {
            return layoutId
        }

        // Returning true unconditionally makes this delegate claim every item, whatever its
        // position.
        override fun isForItemType(item: T, position: Int): Boolean = true
    }
}
