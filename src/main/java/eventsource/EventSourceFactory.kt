/*
 * Creates event-stream calls backed by one OkHttp client. Each create call made through the
 * returned factory builds a RealEventSource and calls connect on it before returning, so
 * connecting starts at once and results reach the listener.
 */
package eventsource

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Factory to create [EventSourceCall].
 */
object EventSourceFactory {
    @JvmStatic
    fun newCallFactory(client: OkHttpClient): EventSourceCall.CallFactory {
        return EventSourceCall.CallFactory { request, listener -> newEventSourceCall(client, request, listener) }
    }

    private fun newEventSourceCall(
        client: OkHttpClient,
        request: Request,
        listener: EventSourceListener
    ): EventSourceCall {
        var request = request
        // ask for an event stream unless the caller set its own Accept header
        if (request.header("Accept") == null) {
            request = request
                .newBuilder()
                .addHeader("Accept", "text/event-stream")
                .build()
        }
        val eventSource = RealEventSource(request, listener)
        eventSource.connect(client)
        return eventSource
    }
}
