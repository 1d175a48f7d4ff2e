package app.statistics

import cn.britelor.component_bus.ComponentBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Statistics through the bus: data set in steps under one transaction id is sent once, then gone.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsTransactionTest {

    @Test
    fun dataIsCollectedUnderOneTransactionAndSentOnce() {
        val first = ComponentBus.with("Statistics", "setData")
            .params("data", mutableMapOf("channel" to "news"))
            .params("transactionId", null)
            .callSync()
        assertTrue(first.isSuccess)
        val id = first.data as String
        assertEquals(6, id.length)

        val second = ComponentBus.with("Statistics", "setData")
            .params("data", mutableMapOf("position" to "3"))
            .params("transactionId", id)
            .callSync()
        assertEquals(id, second.data)

        val send = ComponentBus.with("Statistics", "sendData")
            .params("transactionId", id)
            .params("eventId", "ArticleClick")
            .callSync()
        assertTrue(send.isSuccess)

        // The data went out with the first send, so the same transaction has nothing left.
        val again = ComponentBus.with("Statistics", "sendData")
            .params("transactionId", id)
            .params("eventId", "ArticleClick")
            .callSync()
        assertFalse(again.isSuccess)
    }
}
