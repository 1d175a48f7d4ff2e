/*
 * Supplies a single fixed row for a search widget. getCount is always 1, nothing is loaded, and
 * the row only carries click extras that point at a search url built from AppUrlConfig.cxdataUrl.
 */
package widget2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.environment.AppUrlConfig
import com.zenmenix.android.component_widget.R
import com.zenmenix.android.component_widget.info.ProductInfo

class SearchRemoteViewsFactory(private val context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {

    private val items = mutableListOf<ProductInfo>()
    private val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

    /**
     * No setup is needed, because getViewAt builds the single row entirely from configuration.
     */
    override fun onCreate() {

    }

    override fun onDataSetChanged() {

    }

    override fun onDestroy() {
        items.clear()
    }

    override fun getCount() = 1

    override fun getViewAt(position: Int): RemoteViews {
        var remoteViews = RemoteViews(context.packageName, R.layout.widget_search_item)

        var bundle = Bundle().apply {
            putInt("com.zenmenix.android.component_widget.SEARCH_ITEM", position)
            // The url is the configured base with "search" appended directly, with no separator
            // added.
            putString("url", AppUrlConfig.cxdataUrl + "search")
            putString("target", "outline")
            putString("from", "widget")
        }
        val fillInIntent = Intent()
        fillInIntent.putExtras(bundle)
        fillInIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // The framework merges these extras into the collection's click template, so a tap on
        // search_item carries them.
        remoteViews.setOnClickFillInIntent(R.id.search_item, fillInIntent)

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
