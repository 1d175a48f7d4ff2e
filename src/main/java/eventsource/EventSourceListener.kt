/*
 * Receives an event-stream call's callbacks, each of which passes that call so the listener can
 * act on it.
 */
package eventsource

import okhttp3.Response

abstract class EventSourceListener {
    abstract fun onOpen(eventSource: EventSourceCall)

    abstract fun onEvent(eventSource: EventSourceCall, id: String?, type: String?, data: String)

    abstract fun onFailure(eventSource: EventSourceCall, t: Throwable?, response: Response?)

    abstract fun onResponse(eventSource: EventSourceCall, response: Response)
}
