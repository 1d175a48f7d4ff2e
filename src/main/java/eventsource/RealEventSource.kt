/*
 * Wraps OkHttp's server-sent-events source behind the app's EventSourceCall and forwards the open,
 * event and failure callbacks to the app's listener, with this wrapper as the source. cancel may
 * come before, during or after connect. The volatile canceled flag is checked both before and
 * after the stream is created, so a cancel that races with connect still stops the new stream.
 */
package eventsource

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources

/**
 * An [EventSourceCall] over OkHttp's server-sent events: [connect] opens the stream with the given
 * client and hands each callback on to [listener].
 */
class RealEventSource(
    private val request: Request,
    private val listener: EventSourceListener,
) : EventSourceCall {

    @Volatile
    private var source: EventSource? = null

    @Volatile
    private var canceled = false

    fun connect(client: OkHttpClient) {
        if (canceled) return
        source = EventSources.createFactory(client).newEventSource(request, object : okhttp3.sse.EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                listener.onOpen(this@RealEventSource)
                // An open is reported twice: first as onOpen, then as onResponse with the HTTP
                // response.
                listener.onResponse(this@RealEventSource, response)
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                listener.onEvent(this@RealEventSource, id, type, data)
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                listener.onFailure(this@RealEventSource, t, response)
            }
        })
        if (canceled) source?.cancel()
    }

    override fun cancel() {
        canceled = true
        source?.cancel()
    }
}
