/*
 * Builds producer coroutines. produceChannel creates a Channel with the given capacity and
 * overflow policy and wraps it in a ProducerCoroutine under a context derived from the receiver
 * scope. It may also register a completion callback, then starts the block and returns the
 * coroutine itself as the ReceiveChannel. awaitClose2 lets a producer body suspend until its
 * channel closes and then run cleanup.
 */
package channels

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 挂起直到通道关闭，无论正常结束还是异常都会执行 [block]
 */
suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // Throws IllegalStateException unless the caller runs as this producer's own Job.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Because this is in finally, block runs both when the channel closes and when the wait is
        // cancelled.
        block()
    }
}

fun <E> CoroutineScope.produceChannel(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        onCompletion: ((throwable: Throwable?) -> Unit)? = null,
        block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity,onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext,channel)
    onCompletion?.let {
        coroutine.invokeOnCompletion(handler = it)
    }
    coroutine.start(start,coroutine,block)
    return coroutine
}

/**
 * Shortcut that keeps the SUSPEND overflow, DEFAULT start and no completion callback.
 */
fun <E> CoroutineScope.produce(
        context: CoroutineContext,
        capacity: Int,
        block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = produceChannel(context, capacity, block = block)
