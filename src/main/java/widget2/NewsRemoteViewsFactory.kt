/*
 * Supplies the rows of a news collection widget. onCreate fills a fixed number of empty slots,
 * onDataSetChanged overwrites those slots in place with loaded news, and getViewAt turns one slot
 * into a row with title, image and click extras. Loading replaces entries by index and never adds
 * any, so the row count stays at itemCount from creation until onDestroy empties the list. Data
 * and images are fetched synchronously, which the framework permits in onDataSetChanged and
 * getViewAt.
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
import com.zenmenix.android.component_widget.info.DataNewsInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class NewsRemoteViewsFactory(private val context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {

    private val items = mutableListOf<DataNewsInfo>()
    private val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    /**
     * Number of slots created and refreshed, so getCount reports 2 after onCreate.
     */
    private val itemCount = 2

    override fun onCreate() {
        // Empty placeholder entries until the real data is loaded
        for (i in 0 until itemCount) {
            items.add(DataNewsInfo().apply { })
        }
    }

    override fun onDataSetChanged() {
        // Blocks until the loaded items have replaced the current ones
        runBlocking {
            App.state.launch {
                val newItems = WidgetComponent.getDataNewsSuspend()
                for (index in 0 until itemCount) {
                    // Only the first itemCount loaded entries are copied, each into the slot it
                    // replaces.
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
        var remoteViews = RemoteViews(context.packageName, R.layout.widget_news_item)
        remoteViews.setTextViewText(R.id.news_title, items[position].title)

        if (!items[position].pic.isNullOrEmpty()) {
            try {
                // submit(150,100).get() blocks until Glide delivers a 150 by 100 center-cropped
                // bitmap; any exception is logged and the default drawable is shown instead.
                val bitmap = Glide.with(context)
                .asBitmap()
                .load(items[position].pic)
                .placeholder(DrawableIds.defaultImage)
                    .error(DrawableIds.defaultImage)
                    .centerCrop()
                    .submit(150,100)
                    .get()
                remoteViews.setImageViewBitmap(R.id.news_image, bitmap)
            } catch (e: Exception) {
                Logger2.log(e.toString(), "widget")
                remoteViews.setImageViewResource(R.id.news_image, DrawableIds.defaultImage)
            }
        } else {
            remoteViews.setImageViewResource(R.id.news_image, DrawableIds.defaultImage)
        }

        var bundle = Bundle().apply {
            putInt("com.zenmenix.android.component_widget.NEWS_ITEM", position)
            // Types 2 and 3 open in-app content by articleId, and any other type opens its url as
            // an outline target.
            if (items[position].type == 2 || items[position].type == 3) {
                putString("target", "content")
                putString("articleId", items[position].articleId)
                if (!items[position].articleContentTag.isNullOrEmpty()) {
                    putString("articleContentTag", items[position].articleContentTag)
                }
                if (items[position].isHttp != null) {
                    putInt("isHttp", items[position].isHttp!!.toInt())
                }
            } else {
                putString("url", items[position].url)
                putString("target", "outline")
            }
            putString("from", "widget")
        }
        val fillInIntent = Intent()
        fillInIntent.putExtras(bundle)
        fillInIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // The framework merges these extras into the collection's click template when this row is
        // tapped.
        remoteViews.setOnClickFillInIntent(R.id.news_item, fillInIntent)

        return remoteViews
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids are the positions themselves, which stay stable because slots are replaced in place and
     * never reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

}
