/*
 * Shows hot words in a RecyclerView and turns the list into an endless loop when the words would
 * not fit in one screen width. getItemCount estimates the total width and returns Int.MAX_VALUE in
 * that case, while onBindViewHolder wraps each position back into hotWords with a modulo. addData
 * replaces the whole list and redraws it.
 */
package app.tabs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.LayoutIds
import app.resource.ViewIds
import app.util.DimensionUtils
import app.util.ScreenUtils
import com.zenmenix.android.component_data.info.HotWordsInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker

/**
 * 热词
 */
class HotWordsAdapter(mData: MutableList<HotWordsInfo>, private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<HotWordsAdapter.HotWordsViewHolder>() {

    /**
     * This is the list object the caller passed in, so addData changes the caller's list too.
     */
    val hotWords: MutableList<HotWordsInfo> = mData

    fun addData(data: List<HotWordsInfo>) {
        hotWords.clear()
        hotWords.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list gives 0 and a single word gives 1, so binding never takes a modulo by
        // zero. At density 3 on a 1080 px screen: 1080 − 120 = 960, and four 4-letter words add 4
        // × 246 = 984, which is at least 960, so the count becomes Int.MAX_VALUE.
        if (hotWords.size > 1) {
            var width = ScreenUtils.screenWidth() - DimensionUtils.dpToPx(40)
            var totalWidth = 0
            hotWords.forEach {
                totalWidth += (it.name.length * DimensionUtils.dpToPx(13) + DimensionUtils.dpToPx(30)).toInt()
            }
            if (totalWidth - width >= 0) {
                return Int.MAX_VALUE
            }
        }
        return hotWords.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotWordsAdapter.HotWordsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.hotWordItem, parent, false)
        return HotWordsViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HotWordsAdapter.HotWordsViewHolder, position: Int) {
        val info = hotWords[position % hotWords.size]
        val name = holder.itemView.findViewById<View>(ViewIds.hotWordName) as TextView
        name.text = info.name
        holder.itemView.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            VdsAgent.lambdaOnClick(view)
            // Passes the raw adapter position, which in looping mode can be far past
            // hotWords.size.
            onItemClick(position)
        }
    }

    inner class HotWordsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
