/*
 * Keeps only the Image entries of a list and gives each a new id from a counter that is never
 * reset. Ids therefore never repeat across setItems calls. FragmentStateAdapter then sees every
 * old page as gone and makes fresh fragments, rather than reusing saved state.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_content.content.image.ImageFromContentPagerFragment
import com.zenmenix.android.component_content.content.info.Image

/** Pages of the pictures opened from an article's text, one page per picture. */
class ImageFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tag: String?,
    private val fromContent: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val images = ArrayList<Image>()
    private val ids = ArrayList<Long>()
    /**
     * Grows across calls: ten images, then three more, get ids 0 to 9 and then 10 to 12.
     */
    private var nextId = 0L

    fun setItems(list: List<Any>) {
        images.clear()
        images.addAll(list.filterIsInstance<Image>())
        ids.clear()
        images.forEach { _ -> ids.add(nextId++) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size

    override fun getItemId(position: Int): Long = ids[position]

    /**
     * Must agree with getItemId. FragmentStateAdapter asks this to decide whether a kept
     * fragment's id still belongs to the current data.
     */
    override fun containsItem(itemId: Long): Boolean = ids.contains(itemId)

    override fun createFragment(position: Int): Fragment = ImageFromContentPagerFragment(images[position])
}
