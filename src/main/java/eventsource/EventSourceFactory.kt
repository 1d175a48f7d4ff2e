package eventsource

import pp.b0_2
import pp.z_2

/**
 * Factory to create [EventSourceCall].
 */
object EventSourceFactory {
    @JvmStatic
    fun newCallFactory(client: z_2): EventSourceCall.CallFactory {
        // Each create call builds a new event source, and every one uses the same client.
        return EventSourceCall.CallFactory { request, listener -> newEventSourceCall(client, request, listener) }
    }

    private fun newEventSourceCall(
        client: z_2,
        request: b0_2,
        listener: EventSourceListener
    ): EventSourceCall {
        // Reassigned only when the caller's request has no Accept header, so an explicit Accept
        // header is kept.
        var request = request
        // ask for an event stream unless the caller set its own Accept header
        if (request.d("Accept") == null) {
            request = request
                .i()
                .a("Accept", "text/event-stream")
                .b()
        }
        val eventSource = cq.a_2(request, listener)
        eventSource.e(client)
        return eventSource
    }
}
