package lannoto

import android.os.Looper
import app.databinding2.MineTabBinding
import app.json.ServerOverride
import app.util.ChannelStore
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_main.MainActivity
import main.bus.MainViewModel
import com.zenmenix.android.component_mine.MineTabFragment
import org.junit.After
import androidx.databinding.DataBindingUtil
import app.databinding2.DorbeVikRecommendBinding
import dorbevik.adapter.DorbeVikRecommendAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Mine tab: the main page gets it from the bus ("Mine"/"getMineTabFragment") and shows it
 * with its binding when the fourth tab is selected.
 */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start(0)
        System.setProperty(ServerOverride.PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.stop()
    }

    @Test
    fun mainPageShowsTheMineTabFromTheBus() {
        assertTrue(ComponentBus.with("Mine", "getMineTabFragment").callSync().data is MineTabFragment)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MainViewModel.selectedTab.value = 3
        shadowOf(Looper.getMainLooper()).idle()

        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single()
        assertNotNull(mine.view)
        assertTrue(mine.mBinding is MineTabBinding)
        assertTrue(mine.isVisible)
    }

    @Test
    fun recommendedProductsListTheModulesWithTheirProducts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the Google Market channel (the push component's default) never asks for recommendations
        ChannelStore.setDefaultChannel("zenmenix")
        MainViewModel.selectedTab.value = 3
        shadowOf(Looper.getMainLooper()).idle()
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single()
        val list = mine.mBinding.recordList
        repeat(100) {
            if ((list.adapter?.itemCount ?: 0) > 0) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val adapter = list.adapter as DorbeVikRecommendAdapter
        assertEquals((1..8).toList(), adapter.datas!!.map { it.dorbevikType })
        // the list module (type 5) binds its four products
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(4)).also { adapter.bindViewHolder(it, 4) }
        val inner = DataBindingUtil.findBinding<DorbeVikRecommendBinding>(holder.itemView)!!.recyclerView
        assertEquals(4, inner.adapter!!.itemCount)
    }

    @Test
    fun memberCardsComeFromTheServerAndNoneIsOpenWithoutARight() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MainViewModel.selectedTab.value = 3
        shadowOf(Looper.getMainLooper()).idle()
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<MineTabFragment>().single()
        repeat(100) {
            if (mine.viewModel.memberLevelLiveData.value != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val result = mine.viewModel.memberLevelLiveData.value!!
        assertTrue(result.msg, result.isSuccess)
        assertEquals(listOf("MINI", "QZSF", "PRO_LITE", "PRO"), result.data!!.map { it.authCode })
        assertTrue(result.data!!.all { it.openAuth == 0 })
    }
}
