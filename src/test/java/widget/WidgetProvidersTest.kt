/*
 * Checks under Robolectric that the bus's "Widget" component hands out widget provider classes and
 * loads widget data. The first test compares the class the bus gives against the manifest's
 * receivers of the widget update broadcast in this app's package. The second starts a local
 * server, puts its URL in a system property, then reads products and news through the suspend
 * actions. The finally block clears the property and stops the server, so later tests do not see a
 * stale URL.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_widget.provider.DataLargeProductNewsProvider
import app.json.ServerOverride
import appserver.AppServer
import com.zenmenix.android.component_widget.info.DataNewsInfo
import com.zenmenix.android.component_widget.info.ProductInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home-screen widgets: the bus hands out their provider classes, and each provider is a
 * receiver of widget updates in the manifest.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetProvidersTest {

    @Test
    fun busGivesProviderClassesThatReceiveWidgetUpdates() {
        val result = ComponentBus.with("Widget", "getDataLargeProductNewsProviderClass").callSync()
        assertTrue(result.isSuccess)
        assertEquals(DataLargeProductNewsProvider::class.java, result.data)

        val context = RuntimeEnvironment.getApplication()
        // The package on the intent limits the query to this app's own receivers, and each name is
        // the fully qualified class name, so it can be compared with Class.name.
        val receivers = context.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), 0
        ).map { it.activityInfo.name }
        listOf("getDataSmallProductProviderClass", "getDataMiddleProductProviderClass",
            "getDataMiddleNewsProviderClass", "getDataLargeProductNewsProviderClass").forEach { action ->
            val provider = ComponentBus.with("Widget", action).callSync().data as Class<*>
            // The provider's name is the failure message, so a failed assert names the provider
            // that no manifest receiver matched.
            assertTrue(provider.name, receivers.contains(provider.name))
        }
    }

    @Test
    fun widgetsShowTheServersProductsAndDataNews() {
        val server = AppServer.start(0)
        // The property is set before any bus call, so the widget data loads read the local
        // server's URL.
        System.setProperty(ServerOverride.PROPERTY, server.url())
        try {
            // The product widgets show at most 8 products; the server holds 9.
            val products = runBlocking { ComponentBus.with("Widget", "getDataProductSuspend").call() }.data as List<*>
            assertEquals(8, products.size)
            assertEquals("宏观数据", (products[0] as ProductInfo).name)

            // The news widgets show the first two items of the column flagged "news".
            val news = runBlocking { ComponentBus.with("Widget", "getDataNewsSuspend").call() }.data as List<*>
            // The list is compared whole, so the order of the ids matters as well as their values.
            assertEquals(listOf("1001", "1002"), news.map { (it as DataNewsInfo).id })
        } finally {
            System.clearProperty(ServerOverride.PROPERTY)
            server.stop()
        }
    }
}
