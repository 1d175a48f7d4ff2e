/*
 * Defines a cancellable event-stream call and a factory that creates one.
 */
package eventsource

import okhttp3.Request

interface EventSourceCall {
    fun cancel()

    fun interface CallFactory {
        fun create(
            request: Request,
            listener: EventSourceListener,
        ): EventSourceCall
    }
}
