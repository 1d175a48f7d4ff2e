/*
 * Holds a receive outcome that only this module can build; isClosed is the negation of isSuccess.
 */
package channels

/**
 * receiveCatching 的结果：收到的元素，或通道关闭的原因
 */
class ChannelResult<out T> internal constructor(
    private val value: T?,
    val isSuccess: Boolean,
    private val cause: Throwable?
) {
    val isClosed: Boolean get() = !isSuccess

    fun getOrNull(): T? = if (isSuccess) value else null

    fun exceptionOrNull(): Throwable? = cause
}
