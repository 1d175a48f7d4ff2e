/*
 * Each test starts an AppServer on a free port and points the app at it through the ServerOverride
 * system property. The test then records statistics through the component bus and reads back what
 * reached the server's census store. The received helper polls that store and drains the main
 * looper between reads, because sends finish off the test thread. Some tests stop the server to
 * make a send fail, then call serve for a new one and check that the failed visits or tracking
 * events arrive with a later send. The After hook clears the property and stops whichever server
 * is current.
 */
package app.statistics

import android.os.Looper
import app.json.ServerOverride
import app.util.ActivityTracker
import appserver.AppServer
import cn.britelor.component_bus.ComponentBus
import component.launcher.LauncherComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Census and tracking: events recorded through the Statistics component reach the server's census
 * endpoints when they are sent; a batch that could not be sent goes along with the next one.
 */
@RunWith(RobolectricTestRunner::class)
class CensusServerTest {

    /**
     * Reassigned by serve, so the After hook stops only the latest server.
     */
    private var server: AppServer? = null

    @Before
    fun start() = serve()

    @After
    fun stop() {
        // Cleared so a later test cannot reach a server this test stopped.
        System.clearProperty(ServerOverride.PROPERTY)
        server?.stop()
    }

    private fun serve() {
        // Port 0 lets the system choose a free port; the property is set before any bus call, so
        // sends go to this server.
        server = AppServer.start(0).also { System.setProperty(ServerOverride.PROPERTY, it.url()) }
    }

    /**
     * Copies each pair into the call's params and runs the call synchronously, returning the bus
     * result.
     */
    private fun bus(action: String, vararg params: Pair<String, Any>) =
        ComponentBus.with("Statistics", action).apply { params.forEach { this.params[it.first] = it.second } }.callSync()

    /** The values of field in the pages received on path, waiting for the app's sends. */
    private fun received(path: String, field: String, count: Int): List<Any?> {
        var values = listOf<Any?>()
        // Up to 50 rounds, 100 ms apart; each round drains the main looper, then reads the store
        // while holding its monitor, so the read does not interleave with writes that lock it.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            values = synchronized(server!!.store) {
                // Each matching census record holds an events map whose pages list carries the
                // sent entries; the field is read from every page of every record. For example,
                // two v1 sends of one visit each yield two visit_type values.
                server!!.store.list("census").filter { it["path"] == path }
                    .flatMap { ((it["events"] as Map<*, *>)["pages"] as List<*>).map { p -> (p as Map<*, *>)[field] } }
            }
            // Returns once count values are present; if the rounds run out, the last read is
            // returned and the caller's assertion decides.
            if (values.size >= count) return values
            Thread.sleep(100)
        }
        return values
    }

    @Test
    fun recordedVisitsAndTrackingReachTheServer() {
        bus("saveAppCensus", "visitType" to "141")
        bus("logCxtrackingAppOpen")
        bus("sendCensus")
        // Visits arrive on the v1 path and tracking events on the v2 path, so each is read from
        // its own path.
        assertTrue(received("/api/stat/v1/client_data/from_app", "visit_type", 1).contains("141"))
        assertTrue(received("/api/stat/v2/client_data/from_app", "event_id", 1).contains("app_open"))
    }

    @Test
    fun aBatchThatFailedGoesWithTheNext() {
        // With the server stopped, this send fails; the twenty idle rounds let the failure settle
        // before a new server starts.
        server!!.stop()
        bus("saveAppCensus", "visitType" to "9001")
        bus("sendCensus")
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }

        // serve starts a new server and re-points the property, so the next send reaches it.
        serve()
        bus("saveAppCensus", "visitType" to "9002")
        bus("sendCensus")
        assertTrue(received("/api/stat/v1/client_data/from_app", "visit_type", 2).containsAll(listOf("9001", "9002")))
    }

    @Test
    fun trackingThatFailedIsSentNextTime() {
        server!!.stop()
        bus("logCxtrackingAppOpen")
        bus("sendCensus")
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }

        serve()
        bus("sendCensus")
        assertTrue(received("/api/stat/v2/client_data/from_app", "event_id", 1).contains("app_open"))
    }

    @Test
    fun aVisitRecordedWhileABatchIsSentGoesWithTheNext() {
        bus("saveAppCensus", "visitType" to "9101")
        bus("sendCensus")
        // Recorded after the first send was requested; it is expected with the second send.
        bus("saveAppCensus", "visitType" to "9102")
        assertTrue(received("/api/stat/v1/client_data/from_app", "visit_type", 1).contains("9101"))
        bus("sendCensus")
        assertTrue(received("/api/stat/v1/client_data/from_app", "visit_type", 2).contains("9102"))
    }

    @Test
    fun onlyThePrivacyChoiceAddsAConsentVisit() {
        bus("saveAppCensus", "visitType" to "9201")
        shadowOf(Looper.getMainLooper()).idle()
        // Switching foreground on and then off must not add a visit of either value; only a single
        // 144 may appear.
        ActivityTracker.foregroundState.value = true
        ActivityTracker.foregroundState.value = false
        LauncherComponent.agreePrivacyAgreement()
        bus("sendCensus")
        val visits = received("/api/stat/v1/client_data/from_app", "visit_type", 2)
        assertEquals(listOf("144"), visits.filter { it == "143" || it == "144" })
    }

    @Test
    fun audioBeansAreSentOnceEach() {
        val ids = (1..51).map { "t54-$it" }
        ids.forEach { bus("saveAudioCensus", "audioCensusBean" to "{\"entity_id\":\"$it\"}") }
        bus("sendCensus")
        // With count 0, received returns after its first read; the loop below does the waiting, up
        // to 50 tries of 100 ms.
        fun sent() = received("/api/stat/v1/client_data/from_app", "entity_id", 0).filterIsInstance<String>().filter { it.startsWith("t54-") }
        var tries = 0
        while (sent().size < ids.size && tries++ < 50) Thread.sleep(100)
        // Comparing the sorted lists checks that every id arrived exactly once; a duplicate or a
        // missing bean makes them differ.
        assertEquals(ids.sorted(), sent().sorted())
    }
}
