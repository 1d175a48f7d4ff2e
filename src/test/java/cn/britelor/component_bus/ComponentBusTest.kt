package cn.britelor.component_bus

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The component bus: a call reaches a registered component by name and action, and the error
 * paths answer with their codes (-2 no component, -3 no action, -4 missing and -5 mistyped
 * parameter).
 */
@RunWith(RobolectricTestRunner::class)
class ComponentBusTest {

    @Test
    fun unknownComponentIsNotFound() {
        assertEquals(-2, ComponentBus.with("NoSuchComponent", "anything").callSync().code)
        assertEquals(-2, runBlocking { ComponentBus.with("NoSuchComponent", "anything").call() }.code)
    }

    @Test
    fun unknownActionGivesMinus3() {
        assertEquals(-3, ComponentBus.with("AbTest", "noSuchAction").callSync().code)
    }

    @Test
    fun missingParameterGivesMinus4() {
        val result = ComponentBus.with("AbTest", "sendHuoShanData").callSync()
        assertEquals(-4, result.code)
        assertEquals(false, result.isSuccess)
    }

    @Test
    fun parameterOfWrongTypeGivesMinus5() {
        val result = runBlocking {
            ComponentBus.with<Unit>("AbTest", "sendHuoShanData").params("event", 42).call()
        }
        assertEquals(-5, result.code)
    }
}
