/*
 * Declares the callbacks invoked for headers, data and resets on a numbered stream, and provides
 * noOpListener, one shared instance whose methods return true and do nothing else except draining
 * data.
 */
package net.selnofen

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * 回调接口，用于处理流和会话事件
 */
interface StreamListener {

    /**
     * 远程节点通过此流发送请求头。
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * 对等节点针对此流发送响应头。
     */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * 远程节点通过此流发送数据。
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * 远程节点重置此流，放弃通信。
     */
    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object Defaults {
        // @JvmField exposes noOpListener as a static field, so Java callers read it without a
        // getter.
        @JvmField
        val noOpListener: StreamListener = NoOpStreamListener()

        class NoOpStreamListener : StreamListener {

            /** 远程节点通过此流发送请求头。 */
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                // Returns true without inspecting the headers.
                return true
            }

            /** 对等节点针对此流发送响应头。 */
            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }

            /** 远程节点通过此流发送数据。 */
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // Skips the payload so the source is left past this frame's bytes, even though
                // nothing reads them.
                source.skip(byteCount.toLong())
                return true
            }

            /** 远程节点重置此流，放弃通信。 */
            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {

            }

        }
    }
}
