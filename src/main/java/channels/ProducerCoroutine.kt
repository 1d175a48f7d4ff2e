/*
 * Coroutine that owns the producer's channel and closes it when it ends: with no cause on
 * completion, or with the cause on cancellation.
 */
package channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

class ProducerCoroutine<E>(parentContext: CoroutineContext, channel: Channel<E>) : ChannelCoroutine<E>(parentContext,channel,true,true), ProducerScope<E> {

    override fun onCancelled(e: Throwable, handled: Boolean): Unit{
        // The error goes to the context's exception handler only if close fails and no one has
        // handled it yet.
        if (!_channel.close(e) && !handled){
            handleCoroutineException(this.context, e)
        }
    }

    override fun onCompleted(value: Unit): Unit{
        _channel.close()
    }

    override val isActive: Boolean
        get() = super.isActive
}
