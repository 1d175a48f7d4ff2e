package eventsource

import pp.b0_2

interface EventSourceCall {
    fun cancel()

    /**
     * A fun interface, so a lambda taking a request and a listener can implement it.
     */
    fun interface CallFactory {
        fun create(
            request: b0_2,
            listener: EventSourceListener,
        ): EventSourceCall
    }
}
