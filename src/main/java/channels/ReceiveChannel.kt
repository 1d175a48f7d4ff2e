/*
 * Receiving side of a channel: suspending receive and receiveCatching, non-suspending poll,
 * iteration and cancellation with an optional cause.
 */
package channels

import java.util.concurrent.CancellationException

interface ReceiveChannel<E> {

    /**
     * 取消通道
     * @param cause 取消原因
     */
    public fun cancel(cause: CancellationException? = null)

    /**
     * 返回从此信道接收到的元素
     */
    public suspend fun receive(): E

    public fun iterator(): ChannelIterator<E>

    suspend fun receiveCatching(): ChannelResult<E>

    fun poll(): E?
}
