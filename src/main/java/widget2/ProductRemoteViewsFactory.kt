/*
 * Supplies the rows of a product collection widget, sized by the launching intent. The "type"
 * extra picks 8 slots for "m_product" and 4 otherwise; a missing extra defaults to "s_product" and
 * gives 4. onCreate fills the slots with placeholders. onDataSetChanged replaces them in place
 * with loaded products and blocks until that is done. getViewAt renders one slot with its name,
 * its icon and a url click target.
 */
package widget2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.DrawableIds
import app.App
import app.util.Logger2
import com.bumptech.glide.Glide
import com.zenmenix.android.component_widget.R
import widget.WidgetComponent
import com.zenmenix.android.component_widget.info.ProductInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ProductRemoteViewsFactory(private val context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {

    private val items = mutableListOf<ProductInfo>()
    private val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    private val type = intent.getStringExtra("type") ?: "s_product"
    private val itemCount = if (type == "m_product") 8 else 4

    override fun onCreate() {
        // Placeholder entries until the real data is loaded
        for (i in 0 until itemCount) {
            // Each placeholder is built from its index plus "!", such as "0!" and "1!", so the
            // list already holds itemCount entries before any load.
            items.add(ProductInfo(i.toString() + "!"))
        }
    }

    override fun onDataSetChanged() {
        // Blocks until the loaded items have replaced the current ones
        runBlocking {
            // The load runs on Dispatchers.IO, and join inside runBlocking keeps the method from
            // returning until every slot has been overwritten.
            App.state.launch(Dispatchers.IO) {
                val newItems = WidgetComponent.getDataProductSuspend()
                for (index in 0 until itemCount) {
                    items[index] = newItems[index]
                }
            }.join()
        }
    }

    override fun onDestroy() {
        items.clear()
    }

    override fun getCount() = items.size

    override fun getViewAt(position: Int): RemoteViews {
        var remoteViews = RemoteViews(context.packageName, R.layout.widget_product_item)
        remoteViews.setTextViewText(R.id.product_name, items[position].name)

        if (!items[position].icon.isNullOrEmpty()) {
            try {
                // Blocks for a 150 by 150 center-cropped bitmap; on any exception it logs and
                // falls back to the default drawable, as it also does for a null or empty icon.
                val bitmap = Glide.with(context)
                .asBitmap()
                .load(items[position].icon)
                .placeholder(DrawableIds.defaultImage)
                    .error(DrawableIds.defaultImage)
                    .centerCrop()
                    .submit(150,150)
                    .get()
                remoteViews.setImageViewBitmap(R.id.product_icon, bitmap)
            } catch (e: Exception) {
                Logger2.log(e.toString(), "widget")
                remoteViews.setImageViewResource(R.id.product_icon, DrawableIds.defaultImage)
            }
        } else {
            remoteViews.setImageViewResource(R.id.product_icon, DrawableIds.defaultImage)
        }

        // Every product row opens its url as an outline target; unlike news rows, there is no
        // article branch.
        var bundle = Bundle().apply {
            putInt("com.zenmenix.android.component_widget.PRODUCT_ITEM", position)
            putString("url", items[position].url)
            putString("target", "outline")
            putString("from", "widget")
        }
        val fillInIntent = Intent()
        // Here the flags are set before the extras, and the order has no effect because both only
        // fill the same Intent.
        fillInIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        fillInIntent.putExtras(bundle)
        remoteViews.setOnClickFillInIntent(R.id.product_item, fillInIntent)

        return remoteViews
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
