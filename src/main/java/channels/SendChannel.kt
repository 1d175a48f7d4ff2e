/*
 * Sending side of a channel, implemented in this package by the adapter that wraps a
 * kotlinx.coroutines channel.
 */
package channels

interface SendChannel<in E> {

    suspend fun send(element: E)

    /**
     * 关闭通道，已关闭时返回 false
     */
    fun close(cause: Throwable? = null): Boolean

    /**
     * 通道关闭时调用 [handler]，已关闭时立即调用
     */
    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
}
