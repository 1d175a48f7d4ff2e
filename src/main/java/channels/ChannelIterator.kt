/*
 * Iterates a channel's elements; hasNext is called before each next.
 */
package channels

interface ChannelIterator<out E> {

    /**
     * 挂起直到有元素或通道关闭
     */
    suspend operator fun hasNext(): Boolean

    operator fun next(): E
}
