/*
 * Supplies one SearchListContentFragment per search category tab to a ViewPager2, built from the
 * SearchResultInfo list passed to addData. Each fragment gets the category id, first filter id,
 * first sort value, keyword and tab name as arguments, and is stored by category id so
 * setFilterValue and setSortValue can pass changes to pages already created. Item ids come from
 * the numeric category id, which FragmentStateAdapter compares through containsItem to decide
 * which saved fragments still belong.
 */
package app.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.Logger2
import com.zenmenix.android.component_search.search.SearchListContentFragment
import com.zenmenix.android.component_search.search.SearchResultFragment
import com.zenmenix.android.component_search.search.service.SearchResultInfo
import com.zenmenix.android.lib_core.base.BaseFragment

class SearchResultPagerAdapter(
    val fragment: SearchResultFragment,
    var keyWord:String
):FragmentStateAdapter(fragment) {

    private var mDataList = ArrayList<SearchResultInfo>()
    private val fragmentMap: MutableMap<String,BaseFragment> = LinkedHashMap()

    fun addData(data: List<SearchResultInfo>) {
        // Appends without calling notifyDataSetChanged.
        if (data.isNotEmpty()) {
            this.mDataList.addAll(data)
        }
    }

    fun getItem(position: Int): SearchResultInfo {
        // An empty list yields a default SearchResultInfo; otherwise the position must be in
        // range.
        return if (mDataList.isNotEmpty()) mDataList[position] else SearchResultInfo()
    }

    fun clearData() {
        mDataList.clear()
        // Also drops the fragment references, then notifies the pager so its pages are removed.
        fragmentMap.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun createFragment(position: Int): Fragment {
        val item = getItem(position)
        val categoryId = item.id
        //代表筛选的id
        val filterId = item.childrenList?.firstOrNull()?.id
        //代表排序的值
        val value = item.sortList?.firstOrNull()?.value
        val fragment = SearchListContentFragment()
        val bundle = Bundle().apply {
            putString("categoryId",categoryId)
            putString("filterId",filterId)
            putString("value",value)
            putString("keyWord",keyWord)
            putString("tabName",item.name)
        }
        fragment.arguments = bundle
        // A new fragment for a category replaces any earlier map entry with the same id.
        fragmentMap[categoryId] = fragment
        return fragment
    }

    override fun getItemId(position: Int): Long =
        try {
            // A non-numeric category id falls back to the default id, which is the position.
            getItem(position).id.toLong()
        } catch (error: Exception) {
            Logger2.log("SearchPagerAdapter getItemId: ${error.stackTraceToString()}")
            super.getItemId(position)
        }

    override fun containsItem(itemId: Long): Boolean {
        // Matches itemId against each category id; if any id fails to parse, the superclass check
        // is used instead.
        return try {
            for (item in mDataList) {
                if (itemId == item.id.toLong()) {
                    return true
                }
            }
            false
        } catch (error: Exception) {
            Logger2.log("NewsPagerAdapter containsItem: ${error.stackTraceToString()}")
            super.containsItem(itemId)
        }
    }

    fun getFragmentByCategoryId(categoryId: String): BaseFragment? {
        return fragmentMap[categoryId]
    }

    fun setFilterValue(categoryId:String,filterId:String?,value:String?){
        // Only categories whose fragment has been created are updated; the others get the default
        // values from createFragment.
        if (fragmentMap.containsKey(categoryId)){
            val fragment = fragmentMap[categoryId]
            (fragment as SearchListContentFragment).applyFilter(filterId,value)
        }
    }

    fun setSortValue(categoryId: String,sortId: String?,value: String?){
        if (fragmentMap.containsKey(categoryId)){
            val fragment = fragmentMap[categoryId]
            (fragment as SearchListContentFragment).applySort(sortId,value)
        }
    }
}
