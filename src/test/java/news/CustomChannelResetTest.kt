package news

import android.os.Looper
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.customchannel.CustomChannelComponent
import app.init.LibInitializer
import appserver.LocalServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_custom_channel.CustomChannelContainerActivity
import component.launcher.LauncherComponent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The channel tapped on the channel editing page is handed on as the position the News tab switches
 * to; when the app comes back to the front, "reset" clears it (own class: the activity tracker's
 * count of started activities lives as long as the JVM).
 */
@RunWith(RobolectricTestRunner::class)
class CustomChannelResetTest {

    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server

    @Test
    fun aTappedChannelIsHandedOnAndResetWhenTheAppComesBack() {
        // as the launcher does once the privacy agreement is accepted
        LauncherComponent.markPrivacyAgreed()
        LibInitializer.appInit(RuntimeEnvironment.getApplication())
        waitFor { CustomChannelComponent.getChannelLiveData().value != null }
        @Suppress("UNCHECKED_CAST")
        val position = ComponentBus.with("CustomChannel", "switchChannelPosition").callSync().data as LiveData<Int>
        ComponentBus.with("CustomChannel", "showCustomChannelPage").params("type", 0).callSync()
        val page = Robolectric.buildActivity(CustomChannelContainerActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = page.get().findViewById<GridView>(com.zenmenix.android.R.id.channelGrid)

        mine.performItemClick(mine.getChildAt(2), 2, 2L)
        waitFor { position.value == 2 }

        page.pause().stop()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        waitFor { position.value == -1 }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
