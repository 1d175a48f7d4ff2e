package mini

import android.content.Intent
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_mini.MiniContainerActivity
import com.zenmenix.android.component_mini.mini.MiniFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The mini-program page: opened through the bus, its activity shows the mini-program fragment;
 * at app start it is not shown unless the user chose so.
 */
@RunWith(RobolectricTestRunner::class)
class MiniPageTest {

    @Test
    fun busOpensTheMiniPage() {
        assertEquals(false, ComponentBus.with("Mini", "enterAppShowMiniPage").callSync().data)

        assert(ComponentBus.with("Mini", "showMiniPage").params("channelId", "c1").callSync().isSuccess)
        val started: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MiniContainerActivity::class.java.name, started.component?.className)
        assertEquals("c1", started.getStringExtra("channelId"))

        val activity = Robolectric.buildActivity(MiniContainerActivity::class.java, started).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("MiniFragmentTag") as MiniFragment
        assertNotNull(fragment.view)
        assertFalse(activity.isFinishing)
    }
}
