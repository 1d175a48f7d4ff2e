package com.zenmenix.android.component_router

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.util.KeyStore
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_launcher.LauncherContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A deep link (ACTION_VIEW with a URI) opening the launcher hands its host and path to the Router
 * component (setDeeplinkData); the main page's routing step then finds them pending.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun deepLinkReachesTheRouterWithHostAndPath() {
        val uri = Uri.parse("zenmenix://content?id=42&article_type=1")
        val activity = Robolectric.buildActivity(
            LauncherContainerActivity::class.java, Intent(Intent.ACTION_VIEW, uri)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val routed = ComponentBus.with("Router", "startPageFromPath").params("activity", activity).callSync()
        assertTrue(routed.isSuccess)
        assertEquals("6", KeyStore.getString("appOpenType", ""))
        assertEquals(uri.toString(), KeyStore.getString("appOpenUrl", ""))

        // consumed: a second routing finds nothing pending
        assertFalse(ComponentBus.with("Router", "startPageFromPath").params("activity", activity).callSync().isSuccess)
    }
}
