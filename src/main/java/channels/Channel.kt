/*
 * Joins the send and receive sides into one channel type and builds it by wrapping a
 * kotlinx.coroutines channel, whose calls the adapter passes straight through. The overflow mode
 * crosses over by constant name, so each value here needs a namesake in the kotlinx enum.
 */
package channels

import java.util.concurrent.CancellationException

interface Channel<E> : SendChannel<E>, ReceiveChannel<E>

/**
 * 创建通道，[capacity] 与 [onBufferOverflow] 的含义同 kotlinx.coroutines 的 Channel
 */
fun <E> Channel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Channel<E> =
    ChannelAdapter(kotlinx.coroutines.channels.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.valueOf(onBufferOverflow.name)))

private class ChannelAdapter<E>(private val channel: kotlinx.coroutines.channels.Channel<E>) : Channel<E> {

    override suspend fun send(element: E) = channel.send(element)

    override fun close(cause: Throwable?): Boolean = channel.close(cause)

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) = channel.invokeOnClose(handler)

    override fun cancel(cause: CancellationException?) = channel.cancel(cause)

    override suspend fun receive(): E = channel.receive()

    override fun iterator(): ChannelIterator<E> {
        val iterator = channel.iterator()
        return object : ChannelIterator<E> {
            override suspend fun hasNext(): Boolean = iterator.hasNext()
            override fun next(): E = iterator.next()
        }
    }

    override suspend fun receiveCatching(): ChannelResult<E> {
        val result = channel.receiveCatching()
        // A closed channel gives isSuccess false with its close cause, which is null when it was
        // closed without one.
        return if (result.isSuccess) ChannelResult(result.getOrThrow(), true, null)
        else ChannelResult(null, false, result.exceptionOrNull())
    }

    /**
     * tryReceive fails on an empty or closed channel, so poll returns null in both cases.
     */
    override fun poll(): E? = channel.tryReceive().getOrNull()
}
