package app.share

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_share.ShareDialog
import com.zenmenix.android.component_share.SharePlatformEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Share component's panel opened through the bus, as an article page opens it. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {

    @Test
    fun sharePanelThroughTheBusListsTheRequestedPlatforms() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val result = ComponentBus.with("Share", "showShareDialog").apply {
            params["platforms"] = arrayListOf("Wechat", "QQ", "Unknown")
            params["shareType"] = 1
            params["id"] = "1001"
            params["fragmentManager"] = activity.supportFragmentManager
        }.callSync()
        assertTrue(result.isSuccess)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        // Unknown names are dropped; the rest keep their order.
        assertEquals(listOf(SharePlatformEnum.SHARE_WECHAT, SharePlatformEnum.SHARE_QQ), dialog.sharePlatforms)
        assertTrue(dialog.dialog!!.isShowing)
    }
}
