package widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.AbsListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.ContentContainerActivity
import com.zenmenix.android.component_widget.provider.DataMiddleNewsProvider
import com.zenmenix.android.component_widget.provider.DataMiddleProductProvider
import com.zenmenix.android.component_widget.service.WidgetNewsService
import com.zenmenix.android.component_widget.service.WidgetProductService
import com.zenmenix.android.component_content.outline.OutLineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * updateDataWidget as the main page sends it: each placed widget's provider builds its RemoteViews, the
 * list's service fills the rows from the server, and a tapped row opens the page it names.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetUpdateTest {

    @get:Rule
    val localServer = LocalServer()

    @Test
    fun updatedWidgetsShowTheServersRowsAndARowOpensItsPage() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        manager.bindAppWidgetId(7, ComponentName(context, DataMiddleProductProvider::class.java))
        manager.bindAppWidgetId(8, ComponentName(context, DataMiddleNewsProvider::class.java))
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()

        // each update goes to the provider that its intent names, as on a device (the host would hand it
        // to every receiver of the action)
        shadowOf(context).clearRegisteredReceivers()
        ComponentBus.with("Widget", "updateDataWidget").callSync<Unit>()
        val updates = shadowOf(context).broadcastIntents.filter { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
        assertEquals(4, updates.size)
        updates.forEach { intent ->
            (Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as AppWidgetProvider)
                .onReceive(context, intent)
        }

        // the host binds each list's service with the intent that the provider set
        val productIntent = serviceIntent(manager.getViewFor(7).findViewById(ThemeSwitchMap.productList))
        assertEquals(WidgetProductService::class.java.name, productIntent.component?.className)
        val products = Robolectric.buildService(WidgetProductService::class.java, productIntent).create().get()
            .onGetViewFactory(productIntent).apply { onCreate(); onDataSetChanged() }
        assertEquals(8, products.count)
        val row = products.getViewAt(0).asListRow().apply(context, FrameLayout(context))
        assertEquals("宏观数据", row.findViewById<TextView>(R.id.product_name).text.toString())

        val newsIntent = serviceIntent(manager.getViewFor(8).findViewById(ThemeSwitchMap.newsList))
        val news = Robolectric.buildService(WidgetNewsService::class.java, newsIntent).create().get()
            .onGetViewFactory(newsIntent).apply { onCreate(); onDataSetChanged() }
        val newsRow = news.getViewAt(1).apply(context, FrameLayout(context))
        assertEquals("十月社会消费品零售总额公布", newsRow.findViewById<TextView>(R.id.news_title).text.toString())

        // a tap on the first product row sends the list's click template with the row's fill-in
        val fillInId = Class.forName("com.android.internal.R\$id").getField("fillInIntent").getInt(null)
        val fillIn = ReflectionHelpers.getField<Intent>(row.getTag(fillInId), "mFillIntent")
        PendingIntent.getActivity(context, 7, Intent(context, ContentContainerActivity::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE).send(context, 0, fillIn)
        val started = shadowOf(context).nextStartedActivity
        assertEquals(ContentContainerActivity::class.java.name, started.component?.className)
        Robolectric.buildActivity(ContentContainerActivity::class.java, started).setup()
        val outline = shadowOf(context).nextStartedActivity
        assertEquals(OutLineActivity::class.java.name, outline.component?.className)
        assertEquals("https://data.media.example/product/p0", outline.getStringExtra("url"))
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, outline.flags)
    }

    /** As the host's list adapter marks the rows that it loads from the factory. */
    private fun RemoteViews.asListRow() = apply {
        ReflectionHelpers.callInstanceMethod<Unit>(this, "addFlags", ReflectionHelpers.ClassParameter.from(Int::class.java, 2))
    }

    private fun serviceIntent(list: AbsListView): Intent {
        val adapter = ReflectionHelpers.getField<Any>(list, "mRemoteAdapter")
        assertNotNull(adapter)
        return ReflectionHelpers.getField(adapter, "mIntent")
    }
}
