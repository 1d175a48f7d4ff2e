/*
 * Coroutine that is also a channel: channel calls go to the wrapped channel, and cancel cancels
 * that channel and then the coroutine with one shared exception.
 */
package channels

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * 既是协程又是通道：通道操作交给 [_channel]，取消时通道与协程一起取消
 */
@OptIn(InternalCoroutinesApi::class)
open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    protected val _channel: Channel<E>,
    initParentJob: Boolean,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob, active), Channel<E> by _channel {

    val channel: Channel<E> get() = this

    final override fun cancel(cause: CancellationException?) {
        // A cancel after the coroutine is already cancelled does nothing.
        if (isCancelled) return
        val exception = cause ?: CancellationException("$this was cancelled")
        _channel.cancel(exception)
        super<AbstractCoroutine>.cancel(exception)
    }
}
