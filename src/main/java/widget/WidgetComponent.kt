/*
 * Registered on the component bus as "Widget", this object exposes widget provider classes, loads
 * the data that the widgets show, and broadcasts widget refreshes. Data news takes two requests:
 * the columns list gives the URL of the "news" column, and that column's first page is then
 * fetched. Only its first two items are kept, and items marked as app links are rewritten through
 * a link-resolving endpoint. Products come from a single request, capped at eight. Every request
 * uses the shared common headers and parameters, and this object keeps no state between calls.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.TypeToken
import app.util.ActivityTracker
import app.util.Logger2
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_widget.info.DataNewsInfo
import com.zenmenix.android.component_widget.info.ProductInfo
import com.zenmenix.android.component_widget.info.ResolveUrlInfo
import com.zenmenix.android.component_widget.info.TabInfo
import com.zenmenix.android.component_widget.provider.DataLargeProductNewsProvider
import com.zenmenix.android.component_widget.provider.DataMiddleNewsProvider
import com.zenmenix.android.component_widget.provider.DataMiddleProductProvider
import com.zenmenix.android.component_widget.provider.DataSmallProductProvider
import com.zenmenix.android.lib_core.api.ApiResult

/**
 * Widget相关功能
 */
@Component(componentName = "Widget")
object WidgetComponent {
    /**
     * Each token subclass captures a full nested generic result type, which is passed to setType
     * so the response can be parsed into it.
     */
    private class TabInfoListToken : TypeToken<ApiResult<List<TabInfo>>>()
    private class DataNewsListToken : TypeToken<ApiResult<List<DataNewsInfo>>>()
    private class ResolveUrlToken : TypeToken<ApiResult<ResolveUrlInfo>>()
    private class ProductListToken : TypeToken<ApiResult<List<ProductInfo>>>()

    /**
     * Returns a provider class so callers reaching this component through the bus can get it; the
     * three actions below work the same way for the other providers.
     */
    @Action(actionName = "getDataSmallProductProviderClass")
    fun getDataSmallProductProviderClass(): Class<out DataSmallProductProvider> {
        return DataSmallProductProvider::class.java
    }

    @Action(actionName = "getDataMiddleProductProviderClass")
    fun getDataMiddleProductProviderClass(): Class<out DataMiddleProductProvider> {
        return DataMiddleProductProvider::class.java
    }

    @Action(actionName = "getDataMiddleNewsProviderClass")
    fun getDataMiddleNewsProviderClass(): Class<out DataMiddleNewsProvider> {
        return DataMiddleNewsProvider::class.java
    }

    @Action(actionName = "getDataLargeProductNewsProviderClass")
    fun getDataLargeProductNewsProviderClass(): Class<out DataLargeProductNewsProvider> {
        return DataLargeProductNewsProvider::class.java
    }

    @Action(actionName = "getDataNewsSuspend")
    suspend fun getDataNewsSuspend(): List<DataNewsInfo> {
        // A failed request becomes a result whose msg holds the stack trace, so the checks below
        // only need to look at success flags and data.
        val columnsResult = GetBuilder<ApiResult<List<TabInfo>>>("${AppUrlConfig.entitiesApiUrl}api/dataplus/columns", "数据获取新闻")
            .setType(TabInfoListToken().type)
            .setHeaders(NetConfig.instance.commonHeaders)
            .setForm(NetConfig.instance.commonParams)
            .build()
            .getOrElse { ApiResult<List<TabInfo>>(msg = it.stackTraceToString()) }

        if (!columnsResult.isSuccess) {
            return emptyList()
        }

        val columns = columnsResult.data

        // Either a null or an empty columns list ends the lookup with an empty list.
        if (columns.isNullOrEmpty()) {
            return emptyList()
        }

        var dataNewsUrl = ""

        // The loop does not break, so the last column flagged "news" wins; with two such columns,
        // the second one's URL is used.
        for (column in columns) {
            if (column.columnFlag == "news") {
                dataNewsUrl = "${column.columnUrl}"
            }
        }

        if (dataNewsUrl.isEmpty()) {
            return emptyList()
        }

        // Only the first page of the news column is requested.
        val dataNewsResult = GetBuilder<ApiResult<List<DataNewsInfo>>>(dataNewsUrl, "get").setType(DataNewsListToken().type)
            .setHeaders(NetConfig.instance.commonHeaders)
            .setForm(NetConfig.instance.commonParams)
            .addParam("pageNum", "1")
            .build()
            .getOrElse { ApiResult<List<DataNewsInfo>>(msg = it.stackTraceToString()) }

        if (!dataNewsResult.isSuccessAndDataNotNull) {
            return emptyList()
        }

        val dataNews = dataNewsResult.data

        if (dataNews.isNullOrEmpty()) {
            return emptyList()
        }
        // Keeps at most two items; a one-item list stays at one.
        val news = dataNews.take(2)

        news.forEach {
            if (it.url.contains("cxapp_link=true")) {
                val resolveUrl = it.url.replace(Regex("http"),"link")

                // One resolving request is made per marked item, run one after another in this
                // coroutine.
                val linkResult = GetBuilder<ApiResult<ResolveUrlInfo>>("${AppUrlConfig.mapiUrl}app_api/article/link", "数据新闻请求链接").setType(ResolveUrlToken().type)
                    .setHeaders(NetConfig.instance.commonHeaders)
                    .setForm(NetConfig.instance.commonParams)
                    .addParam("url",resolveUrl)
                    .build()
                    .getOrElse { e -> ApiResult<ResolveUrlInfo>(msg = e.stackTraceToString()) }
                // Items are changed in place; when resolving fails, the item keeps its original
                // url and fields.
                if(linkResult.isSuccessAndDataNotNull){
                    val info = linkResult.data
                    it.articleId = "${info?.id}"
                    it.articleContentTag = info?.articleContentTag
                    it.article_type = info?.article_type
                    it.url = "${info?.link}"
                    it.isHttp = info?.isHttp
                    it.type = info?.type
                }
            }
        }

        return news
    }

    @Action(actionName = "getDataProductSuspend")
    suspend fun getDataProductSuspend(): List<ProductInfo> {
        // The size parameter asks for eight products, and take(8) below still caps the list if
        // more come back.
        val productListResult = GetBuilder<ApiResult<List<ProductInfo>>>("${AppUrlConfig.entitiesApiUrl}api/dataplus/databases", "获取数据产品").setType(ProductListToken().type)
            .setHeaders(NetConfig.instance.commonHeaders)
            .setForm(NetConfig.instance.commonParams)
            .addParam("size","8")
            .build()
            .getOrElse { ApiResult<List<ProductInfo>>(msg = it.stackTraceToString()) }
        if(productListResult.isSuccessAndDataNotNull){
            val productList = productListResult.data
            if(!productList.isNullOrEmpty()){
                return productList.take(8)
            }
        }
        return emptyList()
    }

    @Action(actionName = "updateDataWidget")
    fun updateDataWidget(componentNames: List<ComponentName>?) {
        // Broadcasts need a context, which comes from the currently tracked activity; with no
        // activity, nothing is sent and only a log line is written.
        ActivityTracker.currentActivity.get()?.applicationContext?.also { context ->
            val _componentNames: List<ComponentName> = if (componentNames.isNullOrEmpty()) {
                arrayListOf<ComponentName>(
                    ComponentName(context, DataSmallProductProvider::class.java),
                    ComponentName(context, DataMiddleProductProvider::class.java),
                    ComponentName(context, DataMiddleNewsProvider::class.java),
                    ComponentName(context, DataLargeProductNewsProvider::class.java)
                )
            } else {
                componentNames
            }

            for (componentName in _componentNames) {
                // Builds a standard widget-update broadcast that carries the ids of the widgets
                // placed for this provider, which is an empty array when none are placed.
                val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context).getAppWidgetIds(componentName))
                    // Setting the component makes the intent explicit, so only this provider
                    // receives it.
                    component = componentName
                }
                context.sendBroadcast(intent)
            }
        } ?: run {
            Logger2.log("context is null", "updateDataWidget")
        }
    }
}
