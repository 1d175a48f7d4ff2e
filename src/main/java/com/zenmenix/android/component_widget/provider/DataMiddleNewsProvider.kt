/*
 * Builds the medium news widget for each id the host updates: one news list whose item taps open
 * the content container activity that ComponentBus returns. When that lookup fails the id is
 * skipped. Otherwise the list gets an empty view, a mutable click template and a WidgetNewsService
 * adapter, is told its data changed, and the views are pushed.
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
import widget.R
import widget.ThemeSwitchMap

/**
 * 中等小部件
 * 新闻
 */
class DataMiddleNewsProvider : AppWidgetProvider() {

    companion object {}

    /**
     * Logs each broadcast, then defers to super, which dispatches update broadcasts to onUpdate.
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
        appWidgetIds.forEach { appWidgetId ->
            val cbResult = ComponentBus.with("Content", "getContentContainerActivityClass").callSync()
            if(cbResult.isSuccess){
                // 打开详情需要的intent
                val intent = Intent(context, cbResult.data as Class<*>)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("isAd", false)
                intent.putExtra("isShowMoreAction", true)
                // Android 12 and later require a mutability flag, and fill-in intents from list
                // items need the template to be mutable.
                val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    FLAG_UPDATE_CURRENT or FLAG_MUTABLE
                } else {
                    FLAG_UPDATE_CURRENT
                }
                // appWidgetId as the request code gives each widget its own PendingIntent.
                val pendingIntent =
                    PendingIntent.getActivity(context, appWidgetId, intent, pendingFlags)

                val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_middle)
                //设置空视图
                remoteViews.setEmptyView(ThemeSwitchMap.newsList, ThemeSwitchMap.emptyView)
                remoteViews.setPendingIntentTemplate(ThemeSwitchMap.newsList, pendingIntent)

                //配置数据绑定
                val serviceIntent = Intent(context, WidgetNewsService::class.java)
                serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // The intent's own URI form, with its extras, becomes its data, so each widget id
                // yields a distinct adapter intent; unlike the product widgets, no type extra is
                // sent.
                serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
                serviceIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                remoteViews.setRemoteAdapter(appWidgetId,ThemeSwitchMap.newsList, serviceIntent)
                // Notifying before updateAppWidget makes an already bound list reload its data.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, ThemeSwitchMap.newsList)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

}
