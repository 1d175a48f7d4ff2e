/*
 * Picks each page's fragment from the runtime type of its list element. An Image gets an image
 * page, a FinishPage the finish page, and a List the related-articles page, with the article id
 * passed along. Any other element gets an empty Fragment. Ids are the adapter's default ones.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmenix.android.component_content.content.image.ImageFinishPagerFragment
import com.zenmenix.android.component_content.content.image.ImagePagerFragment
import com.zenmenix.android.component_content.content.image.ImageRelationNewsPagerFragment
import com.zenmenix.android.component_content.content.info.FinishPage
import com.zenmenix.android.component_content.content.info.Image
import com.zenmenix.android.component_content.content.info.RelationNewsInfo

/**
 * Pages of a picture article: one page per image, then the related articles, then the page that
 * leads to the previous and next articles.
 */
class ImagePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tag: String?,
    private val fromContent: Boolean,
    private val articleId: String?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Holds mixed element types; their order, as the caller gives it, is the page order.
     */
    private val pages = ArrayList<Any>()

    fun setData(list: List<Any>) {
        pages.clear()
        pages.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Notifies as well, so the pager drops every page at once.
     */
    fun clear() {
        pages.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pages.size

    /**
     * Generic types are erased at runtime, so the check only sees List. The cast to
     * List<RelationNewsInfo> is unchecked, and the suppression hides that warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFragment(position: Int): Fragment = when (val page = pages[position]) {
        is Image -> ImagePagerFragment(page)
        is FinishPage -> ImageFinishPagerFragment(page)
        is List<*> -> ImageRelationNewsPagerFragment(articleId, page as List<RelationNewsInfo>)
        else -> Fragment()
    }
}
