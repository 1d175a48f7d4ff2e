/*
 * Shows six fixed amounts in a list-style view and highlights the row at selectedPosition. Each
 * row is inflated once from the amount layout, and its two child views are kept in a holder stored
 * in the view tag. When a row is recycled, the holder is read back from the tag, so findViewById
 * runs only for new rows.
 */
package pay2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import pay.DiscountLayouts
import pay.ViewIds

class AmountAdapter(private val context: Context) : BaseAdapter() {
    private val amounts: MutableList<Int> = mutableListOf(1, 3, 6, 12, 50, 108)
    /**
     * -1 means no row is selected. Setting any value redraws every visible row, so the old and the
     * new selection update together.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = amounts.size

    /**
     * A position outside the list returns 0 instead of throwing; for example, getItem(6) returns
     * 0.
     */
    override fun getItem(position: Int) = (if (position in amounts.indices) amounts[position] else 0)

    override fun getItemId(position: Int) = position.toLong()

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val amount = amounts[position]
        val vh: ViewHolder
        val view: View
        if (convertView == null) {
            vh = ViewHolder()
            view = LayoutInflater.from(context).inflate(DiscountLayouts.itemAmount, parent, false)
            vh.itemView = view.findViewById(ViewIds.amountItem)
            vh.priceView = view.findViewById(ViewIds.amountText)
            view.tag = vh
        } else {
            view = convertView
            // A recycled row always has a holder in its tag, because every new row gets its tag
            // before it is returned.
            vh = convertView.tag as ViewHolder
        }
        vh.itemView.isSelected = selectedPosition == position
        vh.priceView.text = "$amount"

        return view
    }

    private class ViewHolder {
        lateinit var itemView: View
        lateinit var priceView: TextView
    }
}
