/*
 * Wraps one inflated row view and keeps each child found by id in a cache. Only the first lookup
 * of an id searches the row's view tree. Both getView forms go through one private lookup.
 */
package adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A holder of one list row; views looked up by id are kept for the row's next binds. */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Passes the parent so the row gets its layout params, but does not attach it, because the
     * RecyclerView adds rows itself.
     */
    constructor(parent: ViewGroup, @LayoutRes layoutId: Int) :
            this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    private val views = SparseArray<View>()

    fun getView(@IdRes viewId: Int): View = getViewOf(viewId)

    /**
     * The generic getView erases to the same JVM signature as the plain one, so it needs its own
     * JVM name.
     */
    @JvmName("getTypedView")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T = getViewOf(viewId) as T

    private fun getViewOf(viewId: Int): View {
        views.get(viewId)?.let { return it }
        // A missing id throws rather than returning null. Failures are not cached, so each later
        // call searches again.
        val view = itemView.findViewById<View>(viewId)
            ?: throw IllegalArgumentException("No view with id $viewId in this item")
        views.put(viewId, view)
        return view
    }
}
