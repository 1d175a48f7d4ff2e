package app.json

import app.io.c
import app.io.d_2
import app.io.g_2
import app.io.m_2
import pp.c0_2
import pp.x_2

class ProgressRequestBody : c0_2 {

    private val body: c0_2
    private var listener: (Long, Long, Float) -> Unit

    constructor(mRequestBody: c0_2, mListener: (Long, Long, Float) -> Unit) : super() {
        this.body = mRequestBody
        this.listener = mListener
    }

    // length of the wrapped body
    override fun a(): Long {
        return body.a()
    }

    override fun f(): Boolean {
        return true
    }

    // media type of the wrapped body
    override fun b(): x_2? {
        return body.b()
    }


    override fun g(sink: d_2) {
        // With a length of 1000, 250 written bytes report 0.25; a length of 0 or -1 makes the
        // fraction infinite, NaN or negative.
        val contentLength = a()
        // Wrap the sink with our own Sink that can notify a listener
        val progressSink = object : g_2(sink) {
            private var totalBytesWritten: Long = 0
            // 计数器，记录当前上传的总长度
            override fun g0(source: c, byteCount: Long) {
                // The listener fires before the bytes are passed on, on the writing thread, once
                // per write.
                totalBytesWritten += byteCount
                // Call the listener with the updated progress
                listener.invoke(
                    contentLength,
                    totalBytesWritten,
                    totalBytesWritten.toFloat() / contentLength.toFloat()
                )
                // Call the superclass to write the data to the sink
                super.g0(source, byteCount)
            }
        }

        // Wrap our Sink in a BufferedSink
        val bufferedSink: d_2 = m_2.c(progressSink)
        body.g(bufferedSink) // Send the request body to the server
        // Flushing pushes the buffered tail through progressSink, so the final callback reaches
        // totalBytesWritten equal to the full length.
        bufferedSink.flush()
    }

}
