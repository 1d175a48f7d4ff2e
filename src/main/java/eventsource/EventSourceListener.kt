package eventsource

import pp.d0_2

/**
 * Subclasses must implement all four callbacks; a failure may carry neither a throwable nor a
 * response.
 */
abstract class EventSourceListener {
    abstract fun onOpen(eventSource: EventSourceCall)

    abstract fun onEvent(eventSource: EventSourceCall, id: String?, type: String?, data: String)

    abstract fun onFailure(eventSource: EventSourceCall, t: Throwable?, response: d0_2?)

    abstract fun onResponse(eventSource: EventSourceCall, response: d0_2)
}
