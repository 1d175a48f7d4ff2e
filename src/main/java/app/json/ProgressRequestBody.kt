package app.json

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressRequestBody : RequestBody {

    private val body: RequestBody
    private var listener: (Long, Long, Float) -> Unit

    constructor(mRequestBody: RequestBody, mListener: (Long, Long, Float) -> Unit) : super() {
        this.body = mRequestBody
        this.listener = mListener
    }

    // length of the wrapped body
    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun isOneShot(): Boolean {
        return true
    }

    // media type of the wrapped body
    override fun contentType(): MediaType? {
        return body.contentType()
    }


    override fun writeTo(sink: BufferedSink) {
        // With a length of 1000, 250 written bytes report 0.25; a length of 0 or -1 makes the
        // fraction infinite, NaN or negative.
        val contentLength = contentLength()
        // Wrap the sink with our own Sink that can notify a listener
        val progressSink = object : ForwardingSink(sink) {
            private var totalBytesWritten: Long = 0
            // 计数器，记录当前上传的总长度
            override fun write(source: Buffer, byteCount: Long) {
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
                super.write(source, byteCount)
            }
        }

        // Wrap our Sink in a BufferedSink
        val bufferedSink: BufferedSink = progressSink.buffer()
        body.writeTo(bufferedSink) // Send the request body to the server
        // Flushing pushes the buffered tail through progressSink, so the final callback reaches
        // totalBytesWritten equal to the full length.
        bufferedSink.flush()
    }

}
