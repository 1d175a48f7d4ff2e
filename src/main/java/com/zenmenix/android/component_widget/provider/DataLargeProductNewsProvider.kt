/*
 * Builds the large widget, which holds a search list, a product list and a news list in one
 * layout, for each widget id the host asks to update. For every id it first asks ComponentBus for
 * the content container activity class. Only when that call succeeds does it build one click
 * template shared by all three lists and bind each list to its own RemoteViews service. The
 * product and news lists are then told their data changed, and the finished views are pushed with
 * updateAppWidget.
 */
package com.zenmenix.android.component_widget.provider

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_MUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_widget.service.WidgetNewsService
import com.zenmenix.android.component_widget.service.WidgetProductService
import com.zenmenix.android.component_widget.service.WidgetSearchService
import widget.R
import widget.ThemeSwitchMap

/**
 * 大的小部件
 * 搜索、新闻和行情
 */
class DataLargeProductNewsProvider : AppWidgetProvider() {

    companion object {}

    /**
     * Logs each broadcast, then must call super, because the base class is what turns update
     * broadcasts into onUpdate calls.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Log.i("widget receive", intent.toString())
        super.onReceive(context, intent)

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The activity class is looked up again for every id with a blocking call.
        appWidgetIds.forEach { appWidgetId ->
            val cbResult = ComponentBus.with("Content", "getContentContainerActivityClass").callSync()
            // If the bus lookup fails, this id is skipped and its widget keeps whatever views it
            // already had.
            if(cbResult.isSuccess){
                // 打开详情需要的intent
                val intent = Intent(context, cbResult.data as Class<*>)
                // NEW_TASK is needed because the activity is started from the widget host, not
                // from an activity of this app.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("isAd", false)
                intent.putExtra("isShowMoreAction", true)
                // From Android 12 a mutability flag is required, and the template must be mutable
                // so each list item's fill-in intent can be merged into it.
                val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    FLAG_UPDATE_CURRENT or FLAG_MUTABLE
                } else {
                    FLAG_UPDATE_CURRENT
                }
                // Using appWidgetId as the request code keeps one PendingIntent per widget, so
                // FLAG_UPDATE_CURRENT for one id does not replace another's.
                val pendingIntent =
                    PendingIntent.getActivity(context, appWidgetId, intent, pendingFlags)

                val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_large)
                //设置空视图
                remoteViews.setEmptyView(ThemeSwitchMap.searchList, ThemeSwitchMap.searchEmptyView)
                // Items in all three lists fill their own extras into this same template.
                remoteViews.setPendingIntentTemplate(ThemeSwitchMap.searchList, pendingIntent)
                remoteViews.setPendingIntentTemplate(ThemeSwitchMap.newsList, pendingIntent)
                remoteViews.setPendingIntentTemplate(ThemeSwitchMap.productList, pendingIntent)

                //配置数据绑定
                val serviceIntentSearch = Intent(context, WidgetSearchService::class.java)
                serviceIntentSearch.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Encoding the intent, extras included, into its data makes it differ per
                // appWidgetId, since intent equality ignores extras; without it, widgets could
                // share one adapter.
                serviceIntentSearch.data = Uri.parse(serviceIntentSearch.toUri(Intent.URI_INTENT_SCHEME))
                serviceIntentSearch.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                remoteViews.setRemoteAdapter(appWidgetId,ThemeSwitchMap.searchList, serviceIntentSearch)

                val serviceIntent = Intent(context, WidgetProductService::class.java)
                serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                serviceIntent.putExtra("type", "m_product")
                serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
                serviceIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                remoteViews.setRemoteAdapter(appWidgetId,ThemeSwitchMap.productList, serviceIntent)
                // Only the product and news lists are notified here; the search list gets no such
                // call in this method.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, ThemeSwitchMap.productList)

                val serviceNewsIntent = Intent(context, WidgetNewsService::class.java)
                serviceNewsIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                serviceNewsIntent.putExtra("type", "m_product")
                serviceNewsIntent.data = Uri.parse(serviceNewsIntent.toUri(Intent.URI_INTENT_SCHEME))
                serviceNewsIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                remoteViews.setRemoteAdapter(appWidgetId,ThemeSwitchMap.newsList, serviceNewsIntent)
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, ThemeSwitchMap.newsList)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

}
