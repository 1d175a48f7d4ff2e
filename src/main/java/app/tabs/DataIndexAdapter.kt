/*
 * Feeds a RecyclerView with an endlessly repeating list of index rows, each showing a name and a
 * formatted price-and-change line. The item count is huge whenever data exists, and binding wraps
 * the position back into mData with a modulo. Each holder subscribes to ThemeState once, when it
 * is created, and keeps a painting lambda. Binding stores the row's item in the holder and re-runs
 * that lambda, so text colour follows both the theme and the sign of the change rate.
 */
package app.tabs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.device.NumberFormatter
import com.zenmenix.android.component_data.R
import com.zenmenix.android.component_data.info.DataIndexInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import theme.ThemeState
import tracking.ClickTracker

class DataIndexAdapter(
    val mData: MutableList<DataIndexInfo>,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<DataIndexAdapter.DataIndexViewHolder>() {

    inner class DataIndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The item currently bound to this row; the theme observer reads it when painting.
        var info: DataIndexInfo? = null
        /**
         * Stays null until the theme observer first delivers a state; until then, binding leaves
         * the colours as they are.
         */
        var applyTheme: (() -> Unit)? = null

        init {
            val shareName = itemView.findViewById<TextView>(R.id.tv_share_name)
            val shareNum = itemView.findViewById<TextView>(R.id.tv_share_num)
            // The subscription is tied to lifecycleOwner rather than to the holder, so a theme
            // change repaints every holder created so far.
            ThemeState.observe(lifecycleOwner) { state ->
                applyTheme = {
                    shareName.setTextColor(state.color("#FF5E5873", "#FFD0D0D0"))
                    val current = info
                    if (current != null) {
                        // A negative changeRate picks the first colour pair, while zero and
                        // positive rates pick the second.
                        val color = if (current.changeRate < 0)
                            state.color("#FF25BE3C", "#FF1F7B2D")
                        else
                            state.color("#FFFF5349", "#FFA23B35")
                        shareNum.setTextColor(color)
                    }
                }
                applyTheme?.invoke()
            }
        }
    }

    /**
     * Replaces the contents of the very list passed to the constructor, so the caller's list
     * changes too.
     */
    fun addData(data: List<DataIndexInfo>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    // 无数据时不展示，有数据时无限循环
    override fun getItemCount(): Int = if (mData.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataIndexViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_real_player_data_index, parent, false)
        return DataIndexViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DataIndexViewHolder, position: Int) {

        // Maps the unbounded position back into the list; with 5 items, position 12 shows item 2.
        val info = mData[position % mData.size]
        val shareName = holder.itemView.findViewById<TextView>(R.id.tv_share_name)
        val shareNum = holder.itemView.findViewById<TextView>(R.id.tv_share_num)
        shareName.text = info.indShortName

        shareNum.text = NumberFormatter.formatDecimal(info.curPrice)
        shareNum.append(" ")
        shareNum.append(NumberFormatter.formatArrowChange(info.priceUpdown1, info.changeRate))
        shareNum.append(NumberFormatter.formatParenPercent(info.changeRate))

        holder.info = info
        // Repaints right away so the number colour matches the new item's sign instead of the
        // previously bound one.
        holder.applyTheme?.invoke()

        holder.itemView.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            VdsAgent.lambdaOnClick(view)
            // Reports the raw adapter position, not the index into mData; with 5 items a click on
            // position 12 refers to item 2.
            onItemClick.invoke(position)
        }

    }
}
